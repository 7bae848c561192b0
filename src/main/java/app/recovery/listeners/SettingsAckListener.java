package app.recovery.listeners;

import com.app.photovideorecovery.SettingsActivity;

public class SettingsAckListener implements c.b.a.a.a {
   public final SettingsActivity activity;

   public SettingsAckListener(SettingsActivity activity) {
      this.activity = activity;
   }
}
