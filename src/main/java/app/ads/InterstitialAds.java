/*
 * Shows interstitial ads from static state shared by all callers: one ad object, its unit id, the
 * last context and pending id, and one callback that hears closes, skips and errors.
 * showInterstitial checks the network and AdManager.isAdsFree and creates the ad once. It then
 * either starts a load behind a progress dialog or, when the ad is already loading or a() is true,
 * calls showOrFail. The listener it attaches drives the rest: one method calls showOrFail only
 * while reloadOnClose is true, a close or a first failure clears the ad and calls showInterstitial
 * again, and a second failure in a row reports a skip.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.WindowManager;

import c.e.b.b.e.a.to2;

import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

public class InterstitialAds {
public static c.e.b.b.a.m interstitialAd;
public static String currentAdUnitId = "";
/**
 * Last context passed to showInterstitial; the listener reloads with it, and the progress dialog
 * casts it to Activity.
 */
public static Context context;
/**
 * Set after the first failed load and cleared by the listener's H, so only two failures in a row
 * end in onSkipped.
 */
public static boolean failedOnce;
public static String pendingAdUnitId = "";
public static boolean reloadOnClose = true;
public static boolean showProgress = true;
public static InterstitialAds.InterstitialCallback callback;

public interface InterstitialCallback {
  void onDisplayed(String adId);

  void onClosed(String adId);

  void onSkipped(String adId);

  void onError(String adId);
}

/**
 * Stores adUnitId as pending. When the ad exists and its a() is true, the given callback becomes
 * the shared one and f() is called. Otherwise the callback already stored, not the one passed in,
 * gets onSkipped, and nothing happens if none is stored.
 */
public static void showOrFail(InterstitialAds.InterstitialCallback callback, String adUnitId) {
  pendingAdUnitId = adUnitId;
  c.e.b.b.a.m localAd = interstitialAd;
  if (localAd != null && localAd.a()) {
    InterstitialAds.callback = callback;
    interstitialAd.f();
    return;
  }

  InterstitialAds.InterstitialCallback current = InterstitialAds.callback;
  if (current != null) {
    current.onSkipped(pendingAdUnitId);
  }
}

/**
 * Without a network the caller's callback gets onSkipped, and with ads off it gets onError; in
 * both cases no shared state changes.
 */
public static void showInterstitial(final Context context, String adId, final InterstitialCallback callback, final String pendingAdId) {
  // skip when there is no internet or ads are free
    if (!AppUtils.isNetworkConnected(context, false)) {

        if (callback != null)
        callback.onSkipped(pendingAdId);
        return;
    }

    if (AdManager.isAdsFree) {
        if (callback != null)
            callback.onError(pendingAdId);
        return;
    }

    InterstitialAds.callback = callback;
    currentAdUnitId = adId;
    InterstitialAds.context = context;
    pendingAdUnitId = pendingAdId;

    // The ad is created once and its unit id is set only then, so a later call with another adId
    // keeps the first id until a listener clears the ad.
    if (interstitialAd == null) {
      interstitialAd = new c.e.b.b.a.m(context);
      interstitialAd.d(currentAdUnitId);
    }

    c.e.b.b.a.m localAd = interstitialAd;
    if (localAd != null) {
        to2 adState = localAd.a;
        if (adState == null) {
            throw null;
        }
        // a request that is still in flight is not started again
        boolean loading;
        try {
            if (adState.e != null) {
                loading = adState.e.z();
            } else {
                loading = false;
            }
        } catch (RemoteException e) {
            // A remote failure counts as not loading.
            c.e.b.b.b.l.h_2.X2("#007 Could not call remote method.", e);
            loading = false;
        }
        // A new load starts only when the ad is neither loading nor reporting a() true; in every
        // other case showOrFail runs right away.
        if (!loading && !interstitialAd.a()) {
            if (showProgress) {
                Context progressContext = InterstitialAds.context;
                try {
                    // The dialog held in AppUtils is reused when it exists, and it is shown only
                    // if it is not already showing and the Activity is not finishing.
                    if (AppUtils.progressDialog == null || !AppUtils.progressDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(progressContext);
                        builder.setView(((Activity) progressContext).getLayoutInflater().inflate(R.layout.progressbar, null));
                        if (AppUtils.progressDialog == null) {
                            AppUtils.progressDialog = builder.create();
                        }
                        AppUtils.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        AppUtils.progressDialog.setCancelable(false);
                        WindowManager.LayoutParams attributes = AppUtils.progressDialog.getWindow().getAttributes();
                        // Full screen, centred and dimmed behind at half.
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.gravity = Gravity.CENTER;
                        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        attributes.dimAmount = 0.5F;
                        AppUtils.progressDialog.getWindow().setAttributes(attributes);
                        if (!AppUtils.progressDialog.isShowing() && !((Activity) progressContext).isFinishing()) {
                            AppUtils.progressDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showProgress = false;
            }
            interstitialAd.b(AdManager.buildRequest());
        }else
            InterstitialAds.showOrFail(callback,pendingAdId);
    } else
        InterstitialAds.showOrFail(callback,pendingAdId);

  // A new listener replaces the earlier one on every call that gets this far. It reports to the
  // pendingAdId of this call but reloads with the static fields, which a later call may have
  // changed.
  interstitialAd.c(new c.e.b.b.a.c_2() {
    @Override
    public void m() {
      interstitialAd = null;
      AppUtils.dismissProgressDialog();
      InterstitialAds.InterstitialCallback current = InterstitialAds.callback;
      if (current != null)
        current.onClosed(pendingAdId);
      Context currentContext = InterstitialAds.context;
      if (currentContext != null)
        showInterstitial(currentContext, currentAdUnitId, InterstitialAds.callback, pendingAdUnitId);
    }

    @Override
    public void s(int error) {
      interstitialAd = null;
      if (!failedOnce) {
        Context currentContext = InterstitialAds.context;
        if (currentContext != null)
          showInterstitial(currentContext, currentAdUnitId, InterstitialAds.callback, pendingAdUnitId);
        failedOnce = true;
      } else {
        if (InterstitialAds.callback != null) {
            AppUtils.dismissProgressDialog();
          InterstitialAds.callback.onSkipped(pendingAdId);
        }
      }
    }

    @Override
    public void H() {
      failedOnce = false;
      AppUtils.dismissProgressDialog();
      if(reloadOnClose) {
        showOrFail(callback, pendingAdUnitId);
        reloadOnClose = false;
      }
    }
    });
  }
}
