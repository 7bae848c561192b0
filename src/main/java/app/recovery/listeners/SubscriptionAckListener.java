package app.recovery.listeners;

import com.app.photovideorecovery.SubscriptionActivity;

public class SubscriptionAckListener implements c.b.a.a.a {
   public final SubscriptionActivity activity;

   public SubscriptionAckListener(SubscriptionActivity activity) {
      this.activity = activity;
   }
}
