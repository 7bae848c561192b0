/*
 * Shows a dialog offering two ways past the free recovery size limit: opening
 * SubscriptionActivity, or a watch option backed by the object loadRewardAd stores in rewardedAd.
 * All state is static, so the dialog, the pending flag, the loaded object and the callback are
 * shared, and a later showPurchaseDialog call replaces the earlier references. showPurchaseDialog
 * uses a stored timestamp to decide whether the watch option appears and starts a load when it
 * does. The watch click either shows the loaded object at once or sets adPending so the load
 * callback shows it.
 */
package app.recovery.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.ads.RemoteAdConfig;

import c.e.b.b.a.n;
import c.e.b.b.e.a.cj;
import c.e.b.b.e.a.hl2;
import c.e.b.b.e.a.ij;
import c.e.b.b.e.a.po2;

import com.app.photovideorecovery.MyApp;
import com.app.photovideorecovery.ScanActivity;
import com.app.photovideorecovery.SubscriptionActivity;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

public class RewardAdDialog
{
    public static AlertDialog dialog;
    /**
     * Set when the watch button is pressed before loading finishes. The load callback checks it,
     * and dismissDialog clears it.
     */
    public static boolean adPending = false;
    public static c.e.b.b.a.f0.a rewardedAd;
    public static InterstitialAds.InterstitialCallback callback;
    public static Context context;

    public static c.e.b.b.a.f0.b rewardCallback = new c.e.b.b.a.f0.b()
    {
    };


    /**
     * adPending is cleared even when no dialog is showing, so a load that finishes after closing
     * is not shown. The dialog reference is nulled only if the dialog was showing.
     */
    public static void dismissDialog() {
        adPending = false;
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void loadRewardAd(Context context)
    {
        // Each call replaces rewardedAd with a new object built from the "Admob_Reward" unit id
        // that RemoteAdConfig returns.
        c.e.b.b.a.f0.a ad = rewardedAd = new c.e.b.b.a.f0.a(context, RemoteAdConfig.getAdUnitId(context, "Admob_Reward"));
        c.e.b.b.a.e_2 advRequest = AdManager.buildRequest();

        // Inside this callback, context is loadRewardAd's parameter, which shadows the static
        // field. It must be an Activity whenever adPending is true, or the cast throws
        // ClassCastException.
        c.e.b.b.a.f0.c_2 loadCallback = new c.e.b.b.a.f0.c_2()
        {
            @Override
            public void a(n errorCode)
            {
                // On failure the field is nulled, so the next watch click starts a fresh load.
                rewardedAd = null;
            }

            @Override
            public void b()
            {
                // Only a pending click triggers rewardedAd.a here; otherwise the loaded object
                // waits for a later click.
                if (adPending)
                    rewardedAd.a((Activity) context, rewardCallback);
            }
        };

        // Starts loading the ad through the SDK's remote interface
        cj adImpl = ad.a;
        po2 requestImpl = advRequest.a;
        try
        {
            adImpl.a.I7(hl2.a(adImpl.b, requestImpl), new ij(loadCallback));
        }
        catch (RemoteException e)
        {
            // A RemoteException is logged and not rethrown.
            c.e.b.b.b.l.h_2.X2("#007 Could not call remote method.", e);
        }
    }

    public static void showPurchaseDialog(Context contxt, final InterstitialAds.InterstitialCallback cb)
    {
        try {
        context = contxt;
        callback = cb;
        AlertDialog.Builder builder = new AlertDialog.Builder(contxt);
        View view = LayoutInflater.from(contxt).inflate(R.layout.dialog_purchase, null);
        final ImageView closeIcon = view.findViewById(R.id.mIvClose);
        final Button mBtnSubscribe = view.findViewById(R.id.mBtnSubscribe);
        final MaterialButton mBtnWatchAd = view.findViewById(R.id.mBtnWatchAd);
        final LinearLayout mLLWatchAds = view.findViewById(R.id.mLLWatchAds);
        final TextView mTvDesc = view.findViewById(R.id.mTvDesc);
            SharedPreferences preferences = contxt.getSharedPreferences(contxt.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // A value of 0 means no timestamp was stored, which shows the watch option and starts
            // loading at once.
            long seenTime = preferences.getLong("rewardSeenTime", 0);
            if (seenTime != 0)
            {
                // The watch-ad option stays hidden for 24 hours after a reward was seen
                Calendar cal = Calendar.getInstance();
                long now = cal.getTimeInMillis();
                cal.setTimeInMillis(seenTime);
                cal.add(Calendar.HOUR, 24);
                // For example, a timestamp of 09:00 on one day keeps the option hidden until 09:00
                // the next day.
                if (now < cal.getTimeInMillis())
                {
                    mLLWatchAds.setVisibility(View.GONE);
                } else
                {
                    loadRewardAd(contxt);
                    mLLWatchAds.setVisibility(View.VISIBLE);
                }
            } else
            {
                loadRewardAd(contxt);
                mLLWatchAds.setVisibility(View.VISIBLE);
            }
            // Only scanType 2 gets the 5 MB text; type 1 and every other value get the photo
            // limit, matching the branches in FileUtils.isSizeAllowed.
            String size = ScanActivity.scanType == 1 ? "100KB" :
                    ScanActivity.scanType == 2 ? "5 MB" : "100 KB";
            String scanType = ScanActivity.scanType == 1 ? contxt.getResources().getString(R.string.photos) :
                    ScanActivity.scanType == 2 ? contxt.getResources().getString(R.string.videos) :
                            contxt.getResources().getString(R.string.photos);
            // The format string receives the size text first and the media name second.
            mTvDesc.setText(String.format(MyApp.getInstance().getResources().getString(R.string.you_can_only_recover_subscribe_to_premium), size, scanType));

        builder.setView(view);
        dialog = builder.create();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

            mBtnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dismissDialog();
                        // The callback is placed in a static field on SubscriptionActivity before
                        // the activity starts.
                        SubscriptionActivity.sBillingCallback = cb;
                        contxt.startActivity(new Intent(contxt, SubscriptionActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            mBtnWatchAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null field means the last load failed or none ran. The click then sets
                    // adPending and reloads, so the load callback shows the object once it
                    // arrives.
                    c.e.b.b.a.f0.a ad = rewardedAd;
                    if (ad == null) {
                        adPending = true;
                        loadRewardAd(contxt);
                    } else {
                        boolean loaded;
                        try {
                            // A RemoteException here counts as not loaded, so the click becomes
                            // pending instead of failing.
                            loaded = ad.a.a.a0();
                        } catch (RemoteException e) {
                            c.e.b.b.b.l.h_2.X2("#007 Could not call remote method.", e);
                            loaded = false;
                        }
                        if (loaded)
                            rewardedAd.a((Activity) contxt, rewardCallback);
                        else
                            adPending = true;
                    }
                }
            });
            // Everything from setup to show runs in one try, so a failure anywhere prints its
            // stack trace and no dialog appears.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        }catch (Exception e){e.printStackTrace();}
    }
}
