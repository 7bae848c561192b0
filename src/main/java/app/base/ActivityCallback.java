package app.base;

import app.billing.g_2;

/**
 * Only keeps the activity it was built with, in a final field.
 */
public class ActivityCallback implements g_2 {
    public final BaseActivity activity;
    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
