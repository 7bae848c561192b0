/*
 * Scans four written files and selects two of them with a long press plus the date's select-all.
 * Recover must then add exactly two new files to the BinBack folder, identified by their sizes
 * because the copies are renamed. The 150000-byte file appears only on the deep scan page.
 * Recovering it as a free user shows RewardAdDialog instead, and no file is added.
 */
package com.app.photovideorecovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.model.Section;
import app.recovery.media.RewardAdDialog;
import app.recovery.media.StoragePaths;
import app.scan.ScanAdapter;

import static org.junit.Assert.*;

/** Select found files, recover them into BinBack; a file over the free limit asks to buy. */
@RunWith(RobolectricTestRunner.class)
public class RecoverJobTest extends ScanScreen {

    /**
     * Lists the BinBack folder, or returns an empty list when listFiles gives null because the
     * folder is missing or unreadable.
     */
    static List<File> binBack() {
        File[] files = new File(StoragePaths.BIN_BACK_PATH).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    public void recoversSelectedFilesAndAsksToBuyOverTheFreeLimit() throws Exception {
        write(".hidden/a.jpg", 2000, OLD);
        write(".hidden/b.jpg", 3000, OLD);
        write(".hidden/c.png", 3000, System.currentTimeMillis());
        write(".hidden/big.jpg", 150000, OLD);
        // A snapshot taken before the scan, so only files added by this test are counted.
        List<File> before = binBack();
        scanToEnd(1);
        RecyclerView list = scan.scanFragment.recycler;

        // Long press selects a.jpg; the date's select-all adds b.jpg.
        ((ScanAdapter.FileHolder) row(list, "a.jpg")).cardView.performLongClick();
        idle();
        List<?> rows = scan.scanFragment.adapter.items;
        for (int i = 0; i < rows.size(); i++) {
            // Finds the header row for the 2021-03-07 group and taps its select-all box, which
            // adds b.jpg to the a.jpg already selected.
            if (rows.get(i) instanceof Section && ((Section) rows.get(i)).dateTime.equals("2021-03-07")) {
                tap(((ScanAdapter.DateHolder) list.findViewHolderForAdapterPosition(i)).selectAllBox);
            }
        }
        assertEquals("2  Photos Selected", scan.scanFragment.mTvSelectedCount.getText().toString());
        tap(scan.scanFragment.mBtnRecover);
        // Recovery finishes asynchronously, so the test waits for exactly two new files.
        waitFor(() -> binBack().size() == before.size() + 2);
        TreeSet<Long> sizes = new TreeSet<>();
        for (File f : binBack()) {
            if (before.contains(f)) continue;
            // Copies keep the .jpg ending but not the names a.jpg or b.jpg. The sorted sizes 2000
            // and 3000 show that both selected files arrived.
            assertTrue(f.getName(), f.getName().endsWith(".jpg") && !f.getName().matches("[ab]\\.jpg"));
            sizes.add(f.length());
        }
        assertEquals("[2000, 3000]", sizes.toString());

        // big.jpg is listed on the deep scan page only; a free user may not recover it.
        tap(scan.mBtnDeepScan);
        RecyclerView deep = scan.deepScanFragment.recycler;
        ((ScanAdapter.FileHolder) row(deep, "big.jpg")).cardView.performLongClick();
        idle();
        assertEquals(View.VISIBLE, scan.deepScanFragment.mBtnRecover.getVisibility());
        tap(scan.deepScanFragment.mBtnRecover);
        // The static dialog field points at the dialog now showing.
        assertTrue(RewardAdDialog.dialog.isShowing());
        assertSame(RewardAdDialog.dialog, ShadowDialog.getLatestDialog());
        // Gives background work ten rounds of about 20 ms; an unchanged count then shows big.jpg
        // was not copied.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(before.size() + 2, binBack().size());
    }
}
