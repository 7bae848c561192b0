/*
 * Shows the settings screen. It starts a billing helper on creation, buys the no-ads item on
 * request, and turns taps on the back arrow and the menu rows into navigation, store, share or
 * web-page intents. getLayoutId and initViews override BaseActivity hooks, and the generated
 * binding routes every tap to onViewClicked, which switches on the view id. Only the policy, rate
 * and share branches reach the shared analytics call at the end; the other branches log their own
 * event, or none, and return.
 */
package com.app.photovideorecovery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.recovery.listeners.SettingsAckListener;
import app.recovery.listeners.SettingsConsumeListener;
import app.recovery.listeners.SettingsPurchaseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.app.helpers.AppOpenHelper;
import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

import app.billing.helper.AdManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    /**
     * Built in initializeBillingClient; each of the three listener objects passed to it is given
     * this activity.
     */
    public AdManager billingClient;

    @BindView(R.id.mIvBack)
    public ImageView mIvBack;

    @BindView(R.id.mLLGetPremium)
    public LinearLayout mLLGetPremium;

    @BindView(R.id.mLLNoAds)
    public LinearLayout mLLNoAds;

    @BindView(R.id.mLLPolicy)
    public LinearLayout mLLPolicy;

    @BindView(R.id.mLLRateApp)
    public LinearLayout mLLRateApp;

    @BindView(R.id.mLLShareApp)
    public LinearLayout mLLShareApp;

    @BindView(R.id.mTvPlanPrice)
    public TextView mTvPlanPrice;
    public List<Purchase> purchaseList;
    /**
     * Starts as an empty list, unlike purchaseList, which stays null until something assigns it.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * Set to true when the helper is not ready right after construction; nothing in this class
     * sets it back to false.
     */
    public boolean billingFailed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews(Bundle bundle) {
        AppUtils.logEvent(this, "visit_Settings_Screen");

        initializeBillingClient();
    }

    private void initializeBillingClient() {
        final SettingsActivity settingActivity = this;
        this.billingClient = new AdManager(settingActivity, new SettingsPurchaseListener(settingActivity), new SettingsConsumeListener(settingActivity), new SettingsAckListener(settingActivity));
        AdManager manager = this.billingClient;
        // Only query existing in-app purchases once billing is ready
        if (!manager.ready) {
            // Readiness is checked once, right after construction, so if the helper becomes ready
            // later, queryPurchases is not called from here.
            this.billingFailed = true;
        } else {
            // The "inapp" type limits the query to one-time purchases rather than subscriptions.
            manager.queryPurchases("inapp");
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Holds the analytics event name for the three branches that break out of the switch; the
        // other branches return before it is used.
        String event;
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                return;
            case R.id.mLLGetPremium:
                AppUtils.logEvent(SettingsActivity.this, "click_setting_subscription");
                openActivity(SubscriptionActivity.class);
                return;
            case R.id.mLLNoAds:
                AppUtils.logEvent(SettingsActivity.this, "click_subs_no_ads_from_settings");
                // If the stored removeAds flag is set (default false), the user gets a toast
                // instead of a new checkout for the same item.
                if (helper.preferences.getBoolean("removeAds", false)) {
                    AppUtils.showToast(SettingsActivity.this, "Already Purchased");
                    return;
                }

                billingClient.purchase("skunoads");
                return;
            case R.id.mLLPolicy:
                // When isDoubleTap reports true, the tap is ignored and no event is logged.
                if (AppUtils.isDoubleTap()) {
                    return;
                }

                String title = getResources().getString(R.string.privacy_policy);
                Intent policyIntent = new Intent(this, WebActivity.class);
                policyIntent.putExtra("title", title);
                policyIntent.putExtra("url", "https://privacy.example/policy/");
                startActivity(policyIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                event = "click_policy";
                break;
            case R.id.mLLRateApp:
                String uri = "https://play.google.com/store/apps/details?id=" + getPackageName();
                // skipNextAd is cleared before handing off to another app, in both the rate and the
                // share branch.
                AppOpenHelper.skipNextAd = false;
                try {
                    // The market scheme targets the store app directly; if no activity handles it,
                    // the catch retries with the web URL built above.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                }
                event = "click_rate";
                break;
            case R.id.mLLShareApp:
                if (AppUtils.isDoubleTap()) {
                    return;
                }
                try {
                    AppOpenHelper.skipNextAd = false;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_desc) + "\n\n" + Uri.parse(getString(R.string.share_url) + getPackageName()));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_app)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                }
                event = "click_share";
                break;
            default:
                return;
        }
        AppUtils.logEvent(this, event);
    }

}
