/*
 * Opens SettingsActivity once and taps each row in turn, checking what each one starts or asks
 * billing for. The Remove ads row is checked through an anonymous AdManager subclass that records
 * the requested SKU and then calls through, so the real purchase path runs but is answered unpaid.
 * The other rows are checked through the ShadowActivity queue of started intents. Each
 * getNextStartedActivity call removes one intent, so every check sees only what the last tap
 * started. The last step registers a browser for https and turns on activity resolution so Rate
 * takes its web fallback.
 */
package com.app.photovideorecovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's premium, remove ads, privacy, share and rate rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void reset() {
        AppUtils.lastTap = 0;
        // isAdsFree is static and would otherwise carry over from other tests.
        app.ads.AdManager.isAdsFree = false;
    }

    private static void tap(android.view.View v) {
        AppUtils.lastTap = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsRows() {
        Context ctx = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(settings);

        // Remove ads: the purchase of "skunoads" goes to billing, which answers unpaid.
        final List<String> asked = new ArrayList<>();
        // The client is replaced after setup, so the row's click handler reaches this instance.
        // Its two extra constructor arguments are passed as null here.
        settings.billingClient = new app.billing.helper.AdManager(settings,
                new app.recovery.listeners.SettingsPurchaseListener(settings), null, null) {
            @Override
            public void purchase(String sku) {
                asked.add(sku);
                super.purchase(sku);
            }
        };
        tap(settings.mLLNoAds);
        assertEquals("[skunoads]", asked.toString());
        // An unpaid answer must leave the removeAds key unwritten in the package-named preferences
        // and leave both ad-free flags false.
        assertFalse(ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).contains("removeAds"));
        assertFalse(settings.helper.isRemoveAds());
        assertFalse(app.ads.AdManager.isAdsFree);
        // Null here shows the purchase attempt started no activity.
        assertNull(shadow.getNextStartedActivity());

        tap(settings.mLLGetPremium);
        assertEquals(SubscriptionActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        tap(settings.mLLPolicy);
        Intent policy = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        String url = policy.getStringExtra("url");
        assertTrue(url, url.startsWith("https://"));
        // The policy intent is fed to a real WebActivity to check that its WebView loads the url
        // extra and its title reads the privacy policy string.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        assertEquals(url, shadowOf(web.webview).getLastLoadedUrl());
        assertEquals(settings.getString(com.binback.datarecovery.recyclebin.R.string.privacy_policy),
                web.mTvTitle.getText().toString());

        tap(settings.mLLShareApp);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(ctx.getPackageName()));

        tap(settings.mLLRateApp);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The first Rate tap runs before activity resolution is checked, so the market intent is
        // recorded even though nothing handles it.
        assertEquals("market://details?id=" + ctx.getPackageName(), rate.getDataString());

        // With no store app installed, Rate opens the web listing in a browser.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        // The fake activity only answers VIEW intents with the https scheme in the default
        // category, so it cannot resolve the market URI.
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(browser, https);
        // With checks on, starting an intent no activity resolves throws
        // ActivityNotFoundException, which is what sends Rate to the web listing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(settings.mLLRateApp);
        assertEquals("https://play.google.com/store/apps/details?id=" + ctx.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
    }
}
