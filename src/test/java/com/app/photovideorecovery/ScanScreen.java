/*
 * Base class for the scan screen tests. Before each test it clears the static state of the scan
 * screen, the scan results and the ad and reward singletons, grants storage permission and saves
 * default settings. After each test it destroys the activity and waits on the shared executor. The
 * scan runs off the main thread and posts to the paused main looper, so every wait here both
 * sleeps and idles that looper. write builds the files a scan will find. shown and row read the
 * adapter's item list, where Section rows head the FileNode rows below them.
 */
package com.app.photovideorecovery;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.ads.ExecutorHolder;
import app.ads.InterstitialAds;
import app.model.SettingBean;
import app.model.Section;
import app.prefs.SettingsStore;
import app.recovery.media.RewardAdDialog;
import app.scan.ScanAdapter;
import app.scan.model.FileNode;
import app.scan2.ScanResults;
import app.util.AppUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the scan screen tests: files on storage, the screen opened as Main opens it. */
public abstract class ScanScreen {
    /**
     * GregorianCalendar months are zero-based, so 2 is March. This is noon on the date the tests
     * expect as 2021-03-07 in local time.
     */
    static final long OLD = new GregorianCalendar(2021, 2, 7, 12, 0).getTimeInMillis();
    /**
     * Same yyyy-MM-dd pattern as the Section.dateTime keys that shown collects, fixed once when
     * the class loads.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<ScanActivity> controller;
    ScanActivity scan;

    @Before
    public void resetScanState() {
        // These static fields keep their values from the previous test unless set here.
        AppUtils.lastTap = 0;
        ScanActivity.activeInstance = null;
        ScanActivity.scanType = 1;
        ScanActivity.scanDone = false;
        ScanActivity.topCounterShown = false;
        ScanResults.filter = new SettingBean();
        ScanResults.resultList.clear();
        ScanResults.albums.clear();
        ScanResults.selectedAlbums.clear();
        RewardAdDialog.dialog = null;
        InterstitialAds.interstitialAd = null;
        InterstitialAds.callback = null;
        InterstitialAds.failedOnce = false;
        // Both storage permissions are granted so the scan can read the files that write creates.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MainActivity saves the default settings on start.
        new SettingsStore(app).saveSettings(new SettingBean());
    }

    /** Closing the screen cancels its scan; its last reports arrive before the next test. */
    @After
    public void closeScan() throws Exception {
        // Tests that never opened the screen have nothing to close.
        if (controller == null) return;
        controller.pause().stop().destroy();
        controller = null;
        // An empty task is submitted and awaited. The wait lets work already queued on the shared
        // executor proceed, and get throws after 10 s, failing the teardown. The idle that follows
        // delivers what that work posted.
        ExecutorHolder.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        idle();
    }

    ScanActivity openScan(int type) {
        // setup drives create, start, resume and layout. The type extra selects the scan: 1 for
        // photos and 2 for videos in these tests.
        controller = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("type", type)).setup();
        return scan = controller.get();
    }

    ScanActivity scanToEnd(int type) throws Exception {
        openScan(type);
        waitFor(() -> ScanActivity.scanDone);
        return scan;
    }

    static void idle() {
        // Runs every message already due on the main looper, which Robolectric does not run on its
        // own in paused mode.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 20 ms while idling, failing with "timed out" once 10000 ms have passed
        // without the condition holding.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static void tap(View v) {
        // lastTap is cleared before every click, so no click depends on the time of an earlier
        // one.
        AppUtils.lastTap = 0;
        v.performClick();
        idle();
    }

    /** A small valid JPEG padded with zeros to size bytes, dated when. */
    static File write(String path, int size, long when) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // Encodes a 4×4 RGB image as JPEG into memory.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // copyOf cuts or zero-pads the encoded bytes to exactly size. A size of 2000 keeps the
            // JPEG start and pads the rest, but a size smaller than the encoding would cut the
            // image short.
            out.write(Arrays.copyOf(jpg.toByteArray(), size));
        }
        // The modification time decides the date header the file lands under, as the tests'
        // expected keys show.
        f.setLastModified(when);
        return f;
    }

    /** What a list shows: each date header with the names of the files under it. */
    static String shown(List<?> rows) {
        // TreeMap and TreeSet sort dates and names, so the string does not depend on the adapter's
        // row order.
        TreeMap<String, TreeSet<String>> groups = new TreeMap<>();
        String date = null;
        for (Object row : rows) {
            // A FileNode before any Section makes groups.get(null) throw, and a repeated header
            // replaces the names gathered under it so far.
            if (row instanceof Section) groups.put(date = ((Section) row).dateTime, new TreeSet<>());
            else groups.get(date).add(((FileNode) row).name);
        }
        return groups.toString();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        idle();
        List<?> rows = ((ScanAdapter) list.getAdapter()).items;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof FileNode && ((FileNode) rows.get(i)).name.equals(name)) {
                // The row is scrolled to and laid out first, because
                // findViewHolderForAdapterPosition returns null for positions that have no view.
                list.scrollToPosition(i);
                idle();
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        // Reached only when no FileNode has that exact name.
        throw new AssertionError(name + " not listed");
    }
}
