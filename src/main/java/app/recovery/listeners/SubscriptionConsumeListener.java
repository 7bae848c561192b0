package app.recovery.listeners;

import com.app.photovideorecovery.SubscriptionActivity;

public class SubscriptionConsumeListener implements c.b.a.a.g_2 {
   public final SubscriptionActivity activity;

   public SubscriptionConsumeListener(SubscriptionActivity activity) {
      this.activity = activity;
   }
}
