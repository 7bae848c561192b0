/*
 * Forwards the startup callback's permission grant to SplashActivity.openMainActivity, passing the
 * stored activity, so navigation waits for permissions.
 */
package app.recovery.listeners;

import com.app.photovideorecovery.SplashActivity;

import lib.base.core.api.StartupCallback;

public class SplashListener implements StartupCallback {
   public final SplashActivity activity;

   public SplashListener(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPermissionsGranted() {
      SplashActivity.openMainActivity(activity);
   }
}
