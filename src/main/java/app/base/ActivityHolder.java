/*
 * Keeps a BaseActivity reference behind the AcknowledgeListener type; this class declares no
 * listener methods of its own.
 */
package app.base;

import app.billing.core.listener.AcknowledgeListener;

public class ActivityHolder implements AcknowledgeListener {
    public final BaseActivity activity;
    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
