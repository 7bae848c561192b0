/*
 * Checks how SubscriptionActivity turns the purchases billing reports as owned into three
 * preference keys and the ad-free flag. reset runs both before and after each test. It clears
 * AdManager's private static ownedPurchases list through reflection, along with isAdsFree and the
 * static billing callback, so purchases added for one test never reach another. assertUnpaid
 * expects the keys to be present at their cleared values. The first test checks that stale keys
 * are cleared and that plan taps only request SKUs. The second checks that a yearly purchase is
 * restored, while a list with only a pending plan and another product is not.
 */
package com.app.photovideorecovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.billing.helper.AdManager;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Plans and purchases on the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    @Before
    @After
    public void reset() throws Exception {
        // ownedPurchases is private, so reflection is the only way to clear it here.
        Field owned = AdManager.class.getDeclaredField("ownedPurchases");
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
        app.ads.AdManager.isAdsFree = false;
        SubscriptionActivity.sBillingCallback = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE);
    }

    private static SubscriptionActivity open() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertUnpaid() {
        // Each default differs from the expected value (true, null and -1), so a missing key fails
        // just as a wrong one does.
        assertFalse(prefs().getBoolean("isSubscribed", true));
        assertEquals("", prefs().getString("mSubscribedPlan", null));
        assertEquals(0L, prefs().getLong("mSubscribedTime", -1));
        assertFalse(app.ads.AdManager.isAdsFree);
    }

    @Test
    public void purchasesStayUnpaid() {
        // A stale flag from an earlier run is cleared once billing reports no owned subscription.
        prefs().edit().putBoolean("isSubscribed", true).putString("mSubscribedPlan", "sku1y").commit();
        SubscriptionActivity activity = open();
        assertUnpaid();

        final List<String> asked = new ArrayList<>();
        // The billing object is replaced after open, so the plan clicks reach this recording
        // subclass, which still calls the real purchase.
        activity.billing = new AdManager(activity,
                new app.recovery.listeners.SubscriptionPurchaseListener(activity), null, null) {
            @Override
            public void purchase(String sku) {
                asked.add(sku);
                super.purchase(sku);
            }
        };
        activity.mLLMonth.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertUnpaid();
        activity.mLLYear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertUnpaid();
        // Month requests sku1m and year requests sku1y, in click order.
        assertEquals("[sku1m, sku1y]", asked.toString());
    }

    @Test
    public void ownedSubscriptionIsRestoredOnlyWhenPurchased() throws Exception {
        // The Purchase is built from JSON with productId, purchaseTime and purchaseState, and
        // purchaseTime 1234 must come back as mSubscribedTime.
        AdManager.addOwnedPurchaseForTest(new Purchase(
                "{\"productId\":\"sku1y\",\"purchaseTime\":1234,\"purchaseState\":0}", ""));
        SubscriptionActivity activity = open();
        assertTrue(prefs().getBoolean("isSubscribed", false));
        assertEquals("sku1y", prefs().getString("mSubscribedPlan", null));
        assertEquals(1234L, prefs().getLong("mSubscribedTime", 0));
        assertTrue(app.ads.AdManager.isAdsFree);
        assertEquals("Yearly Plan Already Purchased!!!", ShadowToast.getTextOfLatestToast());
        activity.mLLYear.performClick();
        // Once subscribed, tapping the yearly plan only shows this toast.
        assertEquals("Already Subscribed", ShadowToast.getTextOfLatestToast());

        // A list with only a pending plan and another product grants nothing and clears the keys.
        reset();
        AdManager.addOwnedPurchaseForTest(new Purchase(
                "{\"productId\":\"sku1m\",\"purchaseTime\":99,\"purchaseState\":4}", ""));
        // This purchase has no purchaseState field, and its product is not a subscription plan.
        AdManager.addOwnedPurchaseForTest(new Purchase(
                "{\"productId\":\"skunoads\",\"purchaseTime\":98}", ""));
        open();
        assertUnpaid();
    }
}
