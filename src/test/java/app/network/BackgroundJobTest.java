/*
 * Drives the app's start-up under Robolectric to check two background jobs. The first test opens
 * the splash and main screens offline and confirms the remote ad config is not fetched. It then
 * restores a connection and sends a connectivity broadcast, after which RemoteAdConfig.initialized
 * must be true and getAdUnitId must prefer a stored value over the bundled string. The second test
 * finds the AppOpenHelper among the application's lifecycle callbacks and checks that every move
 * to the foreground starts an ad load while no ad is shown. setUp resets the shared statics these
 * flows change, so the order of the tests does not matter.
 */
package app.network;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.app.helpers.AppOpenHelper;
import com.app.photovideorecovery.MainActivity;
import com.app.photovideorecovery.SplashActivity;
import com.binback.datarecovery.recyclebin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.ads.RemoteAdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Config fetch on connectivity, app-open ad request on every return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any screen starts, so checks that the
        // screens make find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity.instance = null;
        RemoteAdConfig.initialized = false;
        AppOpenHelper.isShowingAd = false;
        AppOpenHelper.skipNextAd = false;
    }

    @Test
    public void connectivityBroadcastFetchesConfigWhileMainIsOpen() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's current network is kept so it can be restored later; the shadow then
        // reports no network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let the splash screen's delayed work run and start the
        // next screen; that intent is then used to build MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RemoteAdConfig.initialized);

        // When the shadow had no network to begin with, a connected Wi-Fi NetworkInfo is built
        // instead.
        if (online == null) {
            online = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        }
        shadowOf(cm).setActiveNetworkInfo(online);
        // The action is given as a string; Robolectric delivers the broadcast to receivers in the
        // app registered for that action.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in's fetch fails; its completion still marks the config as initialised.
        assertTrue(RemoteAdConfig.initialized);

        // Unfetched ids fall back to the bundled ones; a stored (fetched) id wins.
        assertEquals(app.getString(R.string.interstitial_id), RemoteAdConfig.getAdUnitId(app, "Admob_Interstitial"));
        // commit writes synchronously, so the next read already sees the stored id.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("Admob_Interstitial", "fetched").commit();
        assertEquals("fetched", RemoteAdConfig.getAdUnitId(app, "Admob_Interstitial"));
    }

    @Test
    public void appOpenAdIsRequestedOnEachForegroundAndNoneShows() {
        AppOpenHelper helper = null;
        // mActivityLifecycleCallbacks is the Application's private list, read by reflection
        // because the helper is registered there and no public getter returns the list.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenHelper) helper = (AppOpenHelper) callback;
        }
        assertNotNull(helper);
        // Robolectric does not install manifest providers: install lifecycle-process's one as the
        // system does before the first activity.
        ProviderInfo info = app.getPackageManager().resolveContentProvider(
                app.getPackageName() + ".lifecycle-process", 0);
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create(info);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A set loadCallback shows that a load started; appOpenAd stays null because no ad arrives
        // here.
        assertNotNull("load requested on foreground", helper.loadCallback);
        assertNull(helper.appOpenAd);
        assertEquals(controller.get(), helper.currentActivity);

        // Clearing loadCallback makes the next check prove a new request rather than the first
        // one.
        helper.loadCallback = null;
        controller.pause().stop();
        // The process lifecycle reports a stop only after a short delay, so one second of idle
        // time lets it register the move to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("load requested again", helper.loadCallback);
        assertNull(helper.appOpenAd);
        assertFalse(AppOpenHelper.isShowingAd);
        // No activity was started, so no ad screen opened.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
