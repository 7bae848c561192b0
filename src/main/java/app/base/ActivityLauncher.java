/*
 * A Runnable that opens targetClass from the given activity as the root of a fresh task, clearing
 * any activities already in the task it lands in, so Back cannot return to them, and fades between
 * the screens.
 */
package app.base;

import android.content.Intent;

public class ActivityLauncher implements Runnable {
    public final BaseSimpleActivity activity;
    public final Class targetClass;

    public ActivityLauncher(BaseSimpleActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    public void run() {
        this.activity.startActivity(new Intent(this.activity, this.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
