/*
 * Binds a consume callback to SubscriptionActivity, storing the activity and adding no behaviour
 * beyond what ConsumeListener defines.
 */
package app.recovery.listeners;

import app.billing.core.listener.ConsumeListener;

import com.app.photovideorecovery.SubscriptionActivity;

public class SubscriptionConsumeListener implements ConsumeListener {
   public final SubscriptionActivity activity;

   public SubscriptionConsumeListener(SubscriptionActivity activity) {
      this.activity = activity;
   }
}
