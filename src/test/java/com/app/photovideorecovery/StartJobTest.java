/*
 * Follows the app's start path. MyApp's statics are set when the application is created. With
 * storage granted, SplashActivity extracts the DiskIo helper and starts MainActivity after 2 s.
 * When offline, it registers a single connectivity receiver. Without permission, it asks for both
 * and starts MainActivity only once every one is granted. Time is moved by idling the paused main
 * looper for set durations, so the 2 s delay is checked to within 100 ms. setUp clears
 * MainActivity.instance and RemoteAdConfig.initialized, which are static and would otherwise carry
 * over between tests.
 */
package com.app.photovideorecovery;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.ads.RemoteAdConfig;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApp -> SplashActivity (DiskIo helper, permission request) -> MainActivity 2 s later. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainActivity.instance = null;
        RemoteAdConfig.initialized = false;
    }

    @Test
    public void grantedStorageOpensMainAfterTwoSecondsAndExtractsDiskIo() throws Exception {
        // Robolectric creates the application before the test body runs, so these statics are
        // already set.
        assertSame(app, MyApp.instance);
        assertNotNull(MyApp.prefs);
        assertSame(Looper.getMainLooper(), MyApp.mainHandler.getLooper());

        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        File diskIo = new File(AppUtils.getFilesDirPath(), "DiskIo");
        // Polls up to 500 × 20 ms = 10 s, idling each time so that results posted to the main
        // thread are delivered.
        for (int i = 0; i < 500 && !diskIo.isFile(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("DiskIo extracted from assets/<abi>.zip", diskIo.isFile() && diskIo.length() > 0);

        // 1900 ms of looper time starts nothing. The next 100 ms reaches 2000 ms, and MainActivity
        // must then be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineSplashListensOnceForConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Exactly one receiver must match the connectivity broadcast, so registering it twice
        // would fail the test.
        assertEquals(1, shadowOf(app).getReceiversForIntent(change).size());
    }

    @Test
    public void withoutPermissionsSplashAsksAndOpensMainOnlyOnFullGrant() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(splash).getLastRequestedPermission().requestCode;
        assertEquals(2, asked.length);
        // The intent recorded for the permission request is removed from the queue, so later
        // checks see only the launch of MainActivity.
        shadowOf(splash).getNextStartedActivity(); // the system's permission prompt

        int[] denied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // With one of the two permissions denied, even 3 s of looper time starts nothing.
        splash.onRequestPermissionsResult(code, asked, denied);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The grant is also made on the application, so permission checks agree with the result
        // passed below.
        shadowOf(app).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(code, asked, granted);
        // The same 2 s delay then applies after a full grant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
