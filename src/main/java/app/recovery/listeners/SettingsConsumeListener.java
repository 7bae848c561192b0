/*
 * Binds a consume callback to SettingsActivity, storing the activity and adding no behaviour
 * beyond what ConsumeListener defines.
 */
package app.recovery.listeners;

import app.billing.core.listener.ConsumeListener;

import com.app.photovideorecovery.SettingsActivity;

public class SettingsConsumeListener implements ConsumeListener {
   public final SettingsActivity activity;

   public SettingsConsumeListener(SettingsActivity activity) {
      this.activity = activity;
   }
}
