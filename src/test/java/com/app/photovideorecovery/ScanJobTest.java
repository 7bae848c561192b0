/*
 * Robolectric tests that write dated files into emulated external storage, open the scan screen
 * through ScanScreen and check which files the scan lists and under which date headers. The photo
 * test runs the gallery listing by hand while holding the scanner's monitor, so the user's pause
 * lands before any file is reported. It then checks that nothing is listed and resumes to the end.
 * The video test lets a scan of type 2 run to completion and checks that only the video files
 * outside the gallery folder are grouped.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.scan2.FileScanner;
import app.scan2.ScanSettings;

import static org.junit.Assert.*;

/** The scan finds files the gallery does not list, grouped by date; pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest extends ScanScreen {

    @Test
    public void findsHiddenPhotosByDateWithPauseAndResume() throws Exception {
        // Both old files carry the same modification time, so they share one date header. c.png,
        // dated now, falls under today, and Pictures/gallery.jpg must not appear in the results.
        write(".hidden/a.jpg", 2000, OLD);
        write(".hidden/b.jpg", 3000, OLD);
        write(".thumbs/c.png", 3000, System.currentTimeMillis());
        write("Pictures/gallery.jpg", 3000, OLD);
        List<Runnable> galleryScan = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(galleryScan::add);
        openScan(1);
        FileScanner scanner = (FileScanner) ((ScanSettings) scan.scanPresenter.scanSettings).scanner;
        // The scan waits for the gallery's list; holding the scanner's lock keeps it at its next
        // pause point until the user has paused.
        synchronized (scanner) {
            galleryScan.forEach(Runnable::run);
            // The pause tap is only made once the scanner's paused flag reads false.
            waitFor(() -> !scanner.paused);
            tap(scan.mIvScanPause);
        }
        // After the lock is released, 15 rounds of 20 ms give the background scan about 300 ms and
        // idle the main looper, so any report it posted would reach the screen before the asserts.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Scan paused", scan.mTvScanProcess.getText().toString());
        assertEquals(View.VISIBLE, scan.mIvScanResume.getVisibility());
        assertEquals(0, scan.scanFragment.adapter.countFiles());
        assertFalse(ScanActivity.scanDone);

        tap(scan.mIvScanResume);
        waitFor(() -> ScanActivity.scanDone);
        // shown sorts the date keys as yyyy-MM-dd strings, so 2021-03-07 prints before today
        // whatever order the adapter uses.
        assertEquals("{2021-03-07=[a.jpg, b.jpg], " + TODAY + "=[c.png]}", shown(scan.scanFragment.adapter.items));
        List<String> headers = new ArrayList<>();
        RecyclerView list = scan.scanFragment.recycler;
        // Only attached child views are read, and rows without a tv_date view (the file rows) are
        // skipped, so only headers are collected.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView date = list.getChildAt(i).findViewById(com.binback.datarecovery.recyclebin.R.id.tv_date);
            if (date != null) headers.add(date.getText().toString());
        }
        String[] today = TODAY.split("-");
        // TODAY is split and reversed into dd-MM-yyyy, the header format. Today coming first shows
        // that the list puts newer dates above older ones.
        assertEquals("[" + today[2] + "-" + today[1] + "-" + today[0] + ", 07-03-2021]", headers.toString());
        assertEquals("Scan completed", scan.mTvScanProcess.getText().toString());
        // Three photos: a.jpg, b.jpg and c.png.
        assertEquals("3 Photos found", scan.mTvTotalFound.getText().toString());
    }

    @Test
    public void findsHiddenVideos() throws Exception {
        write(".hidden/clip.mp4", 3000, OLD);
        write(".hidden/movie.3gp", 3000, System.currentTimeMillis());
        write(".hidden/photo.jpg", 3000, OLD);
        write("Movies/gallery.mp4", 3000, OLD);
        scanToEnd(2);
        // photo.jpg is excluded by type and Movies/gallery.mp4 by folder, leaving one video per
        // date.
        assertEquals("{2021-03-07=[clip.mp4], " + TODAY + "=[movie.3gp]}", shown(scan.scanFragment.adapter.items));
        assertEquals("2 Videos found", scan.mTvTotalFound.getText().toString());
    }
}
