/*
 * Drives ShowMediaActivity after an interstitial ad. onDisplayed records the action string, and
 * onClosed starts the background task only when that action is "seen", clearing it so a later
 * close does not repeat the task. Any other close, and any skipped ad, shows a premium prompt,
 * while an ad error goes to checkPremiumAndRecover instead.
 */
package app.recovery.listeners;

import app.ads.InterstitialAds;

import com.app.photovideorecovery.ShowMediaActivity;

import app.util.AppUtils;

public class ShowMediaListener implements InterstitialAds.InterstitialCallback {
   public final ShowMediaActivity activity;

   public ShowMediaListener(ShowMediaActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClosed(String adId) {
      // equalsIgnoreCase is called on lastAction itself, so the field must be non-null whenever an
      // ad closes.
      if (this.activity.lastAction.equalsIgnoreCase("seen")) {
         this.activity.startBackgroundTask();
         this.activity.lastAction = "";
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Try Premium Feature once for better services!");
         AppUtils.showToast(this.activity, message.toString());
      }
   }

   @Override
   public void onDisplayed(String action) {
      this.activity.lastAction = action;
   }

   @Override
   public void onError(String adId) {
      ShowMediaActivity.checkPremiumAndRecover(this.activity);
   }

   @Override
   public void onSkipped(String adId) {
      StringBuilder message = new StringBuilder();
      message.append("Try Premium Feature once for better services!");
      AppUtils.showToast(this.activity, message.toString());
   }
}
