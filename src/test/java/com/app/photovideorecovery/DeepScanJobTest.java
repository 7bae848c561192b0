/*
 * Runs a photo scan over three written files with the ScanScreen helpers and closes it. Then it
 * starts DeepScanActivity directly and checks that the adapter holds that scan's results grouped
 * by date tag, including the 150000-byte file, and that the first row's date label shows today's
 * date with its three parts reversed.
 */
package com.app.photovideorecovery;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.scan.ScanAdapter;

import static org.junit.Assert.*;

/** DeepScanActivity, started directly, shows the last scan's files grouped by date. */
@RunWith(RobolectricTestRunner.class)
public class DeepScanJobTest extends ScanScreen {

    @Test
    public void showsLastScanGroupedByDate() throws Exception {
        write(".hidden/a.jpg", 2000, OLD);
        write(".hidden/big.jpg", 150000, OLD);
        write(".hidden/c.png", 3000, System.currentTimeMillis());
        scanToEnd(1);
        closeScan();

        DeepScanActivity deep = Robolectric.buildActivity(DeepScanActivity.class).setup().get();
        idle();
        assertEquals("{2021-03-07=[a.jpg, big.jpg], " + TODAY + "=[c.png]}",
                shown(((ScanAdapter) deep.mRvFiles.getAdapter()).items));
        TextView first = deep.mRvFiles.getChildAt(0).findViewById(com.binback.datarecovery.recyclebin.R.id.tv_date);
        String[] today = TODAY.split("-");
        // TODAY is year-month-day; the label shows the same parts in day-month-year order.
        assertEquals(today[2] + "-" + today[1] + "-" + today[0], first.getText().toString());
    }
}
