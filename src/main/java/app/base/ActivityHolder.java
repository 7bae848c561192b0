package app.base;

/**
 * Stores the activity it was created with; the reference never changes.
 */
public class ActivityHolder implements c.b.a.a.a {
    public final BaseActivity activity;
    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
