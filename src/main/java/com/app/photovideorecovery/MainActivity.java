/*
 * Home screen. It sets up the toolbar, a native ad container and the promo card, and starts the
 * billing helper's purchase queries. Clicks on the photo and video cards open ScanActivity with a
 * type; the recovered-data button shows an interstitial with an ActivityRefreshListener. The
 * static helpers turn a list of billing Purchase objects into stored preference values (removeAds,
 * mCard2, isSubscribed, plan and purchase time) and then call helper.isRemoveAds(). A back press
 * asks for confirmation in a custom exit dialog.
 */
package com.app.photovideorecovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.ads.PromoCard;
import app.ads.RemoteAdConfig;
import app.base.ActivityCallback;
import app.base.ActivityHolder;
import app.base.BaseActivity;
import app.model.SettingBean;
import app.recovery.listeners.ActivityRefreshListener;
import app.recovery.listeners.BillingListener;
import app.recovery.media.StoragePaths;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Static reference to the current activity, set in initViews and reset to null in onDestroy.
     */
    public static MainActivity instance;
    @BindView(R.id.mToolbar)
    public MaterialToolbar mToolbar;
    @BindView(R.id.mLLCard)
    public LinearLayout mLLCard;
    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.mCardPhotos)
    public MaterialCardView mCardPhotos;
    @BindView(R.id.mCardVideos)
    public MaterialCardView mCardVideos;
    @BindView(R.id.mBtnRecoveredData)
    public MaterialButton mBtnRecoveredData;


    @Override
    public void initViews(Bundle savedInstanceState) {
        instance = this;

        // Install the toolbar as the support action bar.
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so this line
        // must stay after that call; here it hides the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AdManager.showNativeAd(this, mFrameLayout);
        helper.saveSettings(new SettingBean());
        PromoCard.showPromoCard(this, mLLCard);

        // Built with listeners that each hold this activity; its ready flag decides whether
        // purchases are queried below.
        this.adManager = new app.billing.helper.AdManager(this,
                new BillingListener(this),
                new ActivityCallback(this),
                new ActivityHolder(this));

        // When adManager.ready is false, no purchases are queried and only isAdShown is set.
        if (!this.adManager.ready) {
            isAdShown = true;
            return;
        }
            // Both in-app items and subscriptions are queried, using the billing product type
            // strings "inapp" and "subs".
            this.adManager.queryPurchases("inapp");
            this.adManager.queryPurchases("subs");

    }

    /**
     * Resets the shared static ScanActivity.scanType to 0 before opening RecoveredActivity, so a
     * value set earlier does not carry over.
     */
    public static void openRecoveredActivity(MainActivity mainActivity) {
        ScanActivity.scanType = 0;
        mainActivity.openActivity(RecoveredActivity.class);
    }

    /**
     * Writes isSubscribed false, an empty plan string and time 0, committing after each put, then
     * calls helper.isRemoveAds().
     */
    public static void clearSubscription(MainActivity mainActivity) {
        mainActivity.helper.editor.putBoolean("isSubscribed", false);
        mainActivity.helper.editor.commit();
        mainActivity.helper.editor.putString("mSubscribedPlan", "");
        mainActivity.helper.editor.commit();
        mainActivity.helper.editor.putLong("mSubscribedTime", 0L);
        mainActivity.helper.editor.commit();
        mainActivity.helper.isRemoveAds();
    }

    /**
     * helper.clearSubscription() runs first, then each non-null Purchase is checked. skunoads sets
     * removeAds and mCard2 and redraws the promo card. sku1y or sku1m sets isSubscribed, the plan
     * SKU and its purchase time. If both subscription SKUs appear, the later entry in the list
     * decides the stored plan and time. Entries must be Purchase objects, or the cast throws.
     */
    public static void applyPurchases(MainActivity mainActivity, List provider) {
        mainActivity.helper.clearSubscription();
        if (provider != null && provider.size() > 0) {
            for (int i = 0; i < provider.size(); i++) {
                Purchase documentFile = (Purchase) provider.get(i);
                if (documentFile != null) {
                    if (documentFile.getSku().equals("skunoads")) {
                        mainActivity.helper.editor.putBoolean("removeAds", true);
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putBoolean("mCard2", true);
                        mainActivity.helper.editor.commit();
                        PromoCard.showPromoCard(mainActivity, mainActivity.mLLCard);
                    }
                    if (documentFile.getSku().equals("sku1y") || documentFile.getSku().equals("sku1m")) {
                        mainActivity.helper.editor.putBoolean("isSubscribed", true);
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putString("mSubscribedPlan", documentFile.getSku());
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putLong("mSubscribedTime", documentFile.getPurchaseTime());
                        mainActivity.helper.editor.commit();
                    }
                }
            }
        }
        // Refreshes AdManager.isAdsFree from the flags just written.
        mainActivity.helper.isRemoveAds();
    }

    /**
     * Applies purchases without calling clearSubscription first, so it only sets flags to true and
     * overwrites the plan and time. It calls isRemoveAds after each matching purchase rather than
     * once at the end, and a null list does nothing.
     */
    public static void applyPurchasesAndSync(MainActivity mainActivity, List provider) {
        if (provider != null) {
            for (int i = 0; i < provider.size(); i++) {
                Purchase documentFile = (Purchase) provider.get(i);
                if (documentFile != null) {
                    if (documentFile.getSku().equals("skunoads")) {
                        mainActivity.helper.editor.putBoolean("removeAds", true);
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putBoolean("mCard2", true);
                        mainActivity.helper.editor.commit();
                        PromoCard.showPromoCard(mainActivity, mainActivity.mLLCard);
                        mainActivity.helper.isRemoveAds();
                    }
                    if (documentFile.getSku().equals("sku1y") || documentFile.getSku().equals("sku1m")) {
                        mainActivity.helper.editor.putBoolean("isSubscribed", true);
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putString("mSubscribedPlan", documentFile.getSku());
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.editor.putLong("mSubscribedTime", documentFile.getPurchaseTime());
                        mainActivity.helper.editor.commit();
                        mainActivity.helper.isRemoveAds();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Any exception while building or showing the exit dialog is printed and the back press is
        // then ignored, so the activity stays open.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_exit, null);
            Button mButtonExit = view.findViewById(R.id.mBtnExit);
            MaterialButton mButtonCancel = view.findViewById(R.id.mBtnCancel);

            FrameLayout mLLFrame = view.findViewById(R.id.mLLFrame);
            // The exit dialog shows its own native ad in mLLFrame.
            AdManager.showNativeAd(this, mLLFrame);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            mButtonExit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // finish() closes only this activity; this method never calls the base
                        // back behaviour.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mButtonCancel.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
            // A transparent window, so only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_premium:
                openActivity(SubscriptionActivity.class);
                break;
            case R.id.action_settings:
                openActivity(SettingsActivity.class);
                break;
        }
        // The super call runs for every item, whether or not a case matched.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to the activity checks ad state again: if ads are removed, the native ad
        // container is emptied; otherwise a native ad is shown again.
        if (helper.isRemoveAds()) {
            mFrameLayout.removeAllViews();
        } else {
            AdManager.showNativeAd(this, mFrameLayout);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        int type;
        Intent intent;
        // Unknown ids return at once, and the recovered-data case returns from within its own
        // branch, so only the two cards reach the startActivity call below with type and intent
        // set.
        switch (view.getId()) {
            default:
                return;
            case R.id.mBtnRecoveredData:
                // The folder at StoragePaths.BIN_BACK_PATH is created before anything else, even
                // when the tap is then dropped as a double tap.
                File recovered = new File(StoragePaths.BIN_BACK_PATH);
                if (!recovered.exists()) {
                    recovered.mkdirs();
                }
                // When AppUtils.isDoubleTap() is true, no interstitial is shown and nothing is opened from this
                // click.
                if (AppUtils.isDoubleTap()) {
                    return;
                }

                InterstitialAds.showInterstitial(
                        MainActivity.this,
                        RemoteAdConfig.getAdUnitId(this, "Admob_Interstitial"),
                        new ActivityRefreshListener(MainActivity.this),
                        "ShowMedia");
                return;
            case R.id.mCardPhotos:
                // mCardPhotos sends type 1 and mCardVideos sends type 2 to ScanActivity as the
                // "type" extra.
                type = 1;
                intent = new Intent(this, ScanActivity.class);
                break;
            case R.id.mCardVideos:
                type = 2;
                intent = new Intent(this, ScanActivity.class);
                break;
        }
        startActivity(intent.putExtra("type", type));
        // Uses the platform's standard fade animations instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared before the receiver is unregistered, so the static no longer points at a
        // destroyed activity.
        instance = null;
        if (MyApp.getInstance() != null) {
            MyApp app = MyApp.getInstance();
            try {
                if (app.receiver != null) {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered; that case is caught and printed.
                    app.unregisterReceiver(app.receiver);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
