package app.recovery.listeners;

import com.app.photovideorecovery.SettingsActivity;

public class SettingsConsumeListener implements c.b.a.a.g_2 {
   public final SettingsActivity activity;

   public SettingsConsumeListener(SettingsActivity activity) {
      this.activity = activity;
   }
}
