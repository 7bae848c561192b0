/*
 * Drives MainActivity under Robolectric. The photo and video cards start ScanActivity with a
 * "type" extra of 1 or 2, the recovered button and the menu items start their screens, and Back
 * raises an exit dialog. The promo card in mLLCard can be closed, can open the subscription
 * screen, or can start a no-ads purchase, and an owned no-ads purchase hides it. The activity
 * instance, ad and interstitial state, progress dialog, last tap time and owned purchases are all
 * static and outlive a test. So setUp resets them before each test, and tearDown clears the owned
 * purchases again so one test's purchase cannot hide another's card.
 */
package com.app.photovideorecovery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.binback.datarecovery.recyclebin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's cards, button, menu, Back and promo card. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Before
    public void setUp() {
        MainActivity.instance = null;
        AdManager.isAdsFree = false;
        InterstitialAds.interstitialAd = null;
        InterstitialAds.callback = null;
        InterstitialAds.failedOnce = false;
        InterstitialAds.showProgress = true;
        AppUtils.progressDialog = null;
        // The last tap time is zeroed here, just as the recovered-screen tests zero it before
        // every click.
        AppUtils.lastTap = 0;
        owned().clear();
    }

    @After
    public void tearDown() {
        owned().clear();
    }

    /**
     * Reads the private static ownedPurchases list of the billing AdManager by reflection; this is
     * a different class from app.ads.AdManager. Clearing the returned list empties the shared one.
     */
    private static List<?> owned() {
        return ReflectionHelpers.getStaticField(app.billing.helper.AdManager.class, "ownedPurchases");
    }

    private static MainActivity open() {
        // setup() takes the activity through create, start and resume; the idle then runs anything
        // it posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the class name of the next started activity and fails if there is none. Each call
     * consumes one recorded intent, so checks must follow the clicks in order.
     */
    private static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void cardsButtonMenuAndBackOpenTheirScreens() {
        MainActivity main = open();

        click(main.mCardPhotos);
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), photos.getComponent().getClassName());
        // Photos pass type 1 and videos type 2, the same values the scan tests put in
        // ScanActivity.scanType.
        assertEquals(1, photos.getIntExtra("type", 0));
        click(main.mCardVideos);
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(2, videos.getIntExtra("type", 0));

        click(main.mBtnRecoveredData);
        assertEquals(RecoveredActivity.class.getName(), next(main));

        shadowOf(main).clickMenuItem(R.id.action_premium);
        assertEquals(SubscriptionActivity.class.getName(), next(main));
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), next(main));

        // Back alone does not finish the screen; the exit dialog's button does.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.mBtnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void closedPromoCardsStayClosed() {
        MainActivity main = open();
        assertEquals(View.VISIBLE, main.mLLCard.getVisibility());
        String first = title(main);

        // Closing removes the card's views as well as hiding the container.
        main.mLLCard.findViewById(R.id.mIvClose).performClick();
        assertEquals(View.GONE, main.mLLCard.getVisibility());
        assertEquals(0, main.mLLCard.getChildCount());

        // A new main screen shows the other card, never the closed one.
        main = open();
        String second = title(main);
        assertNotEquals(first, second);
        main.mLLCard.findViewById(R.id.mIvClose).performClick();

        // Once both cards have been closed, a new screen shows neither.
        main = open();
        assertEquals(View.GONE, main.mLLCard.getVisibility());
        assertEquals(0, main.mLLCard.getChildCount());
    }

    @Test
    public void promoCardsOpenPremiumOrBuyNoAdsAndAnOwnedNoAdsHidesCard2() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        // With "mCard2" set in the package-named preferences, the card with title hed_1 is shown,
        // and tapping it opens the subscription screen.
        prefs.edit().putBoolean("mCard2", true).commit();
        MainActivity main = open();
        assertEquals(ctx.getString(R.string.hed_1), title(main));
        click(main.mLLCard.getChildAt(0));
        assertEquals(SubscriptionActivity.class.getName(), next(main));

        // Setting "mCard1" instead brings up the hed_2 card, whose tap starts the no-ads purchase
        // rather than a screen.
        prefs.edit().putBoolean("mCard2", false).putBoolean("mCard1", true).commit();
        main = open();
        assertEquals(ctx.getString(R.string.hed_2), title(main));
        click(main.mLLCard.getChildAt(0));
        // The stand-in billing answers unpaid: no screen, no ad-free state, the card stays.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(prefs.getBoolean("removeAds", false));
        assertEquals(View.VISIBLE, main.mLLCard.getVisibility());

        // Registers an owned purchase of the no-ads product; the next main screen hides the card
        // and stores "removeAds" as true.
        app.billing.helper.AdManager.addOwnedPurchaseForTest(
                new Purchase("{\"productId\":\"skunoads\",\"purchaseTime\":1}", ""));
        main = open();
        assertEquals(View.GONE, main.mLLCard.getVisibility());
        assertTrue(prefs.getBoolean("removeAds", false));
        // Ad-free: Recovered data opens its screen with no ad-loading dialog.
        click(main.mBtnRecoveredData);
        assertEquals(RecoveredActivity.class.getName(), next(main));
        // No dialog at all is shown on the way to the recovered screen.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /**
     * Reads the title of whichever card mLLCard currently holds.
     */
    private static String title(MainActivity main) {
        TextView title = main.mLLCard.findViewById(R.id.mTvTitle);
        return title.getText().toString();
    }
}
