/*
 * Keeps a BaseActivity reference behind the ConsumeListener type; this class declares no listener
 * methods of its own.
 */
package app.base;

import app.billing.core.listener.ConsumeListener;

public class ActivityCallback implements ConsumeListener {
    public final BaseActivity activity;
    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
