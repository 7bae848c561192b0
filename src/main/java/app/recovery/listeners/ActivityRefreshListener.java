/*
 * Ad callback bound to one MainActivity. Skipping, failing or closing the interstitial each opens
 * the recovered screen through MainActivity.openRecoveredActivity, while a display does nothing,
 * so that screen opens only once the ad ends or cannot show.
 */
package app.recovery.listeners;

import app.ads.InterstitialAds;

import com.app.photovideorecovery.MainActivity;

public class ActivityRefreshListener implements InterstitialAds.InterstitialCallback {
    public final MainActivity activity;
    public ActivityRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisplayed(String placement) {

    }

    @Override
    public void onSkipped(String placement) {
        MainActivity.openRecoveredActivity(activity);
    }

    @Override
    public void onError(String adId) {
        MainActivity.openRecoveredActivity(activity);

    }

    @Override
    public void onClosed(String placement) {
        MainActivity.openRecoveredActivity(activity);
    }
}
