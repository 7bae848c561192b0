/*
 * Binds an acknowledge callback to SettingsActivity, storing the activity and adding no behaviour
 * beyond what AcknowledgeListener defines.
 */
package app.recovery.listeners;

import app.billing.core.listener.AcknowledgeListener;

import com.app.photovideorecovery.SettingsActivity;

public class SettingsAckListener implements AcknowledgeListener {
   public final SettingsActivity activity;

   public SettingsAckListener(SettingsActivity activity) {
      this.activity = activity;
   }
}
