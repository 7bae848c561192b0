/*
 * Binds an acknowledge callback to SubscriptionActivity, storing the activity and adding no
 * behaviour beyond what AcknowledgeListener defines.
 */
package app.recovery.listeners;

import app.billing.core.listener.AcknowledgeListener;

import com.app.photovideorecovery.SubscriptionActivity;

public class SubscriptionAckListener implements AcknowledgeListener {
   public final SubscriptionActivity activity;

   public SubscriptionAckListener(SubscriptionActivity activity) {
      this.activity = activity;
   }
}
