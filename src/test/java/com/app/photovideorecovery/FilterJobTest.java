/*
 * Scans five written files, then reopens the FilterDialog twice to change the format, DCIM, size
 * and date settings. Each change is checked against the grouped items in the scan list and against
 * the SettingBean that a fresh SettingsStore loads. Closing the sheet by cancelling its dialog
 * applies the filter and saves it, so the assertions come after cancel and an idle.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import app.dialog.FilterDialog;
import app.model.SettingBean;
import app.prefs.SettingsStore;
import calendar.CalendarDialog;
import calendar.ViewIds;

import static org.junit.Assert.*;

/** The filter sheet changes which found files show and saves the setting. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobTest extends ScanScreen {

    /**
     * Taps the filter icon and returns the FilterDialog found among the activity's fragments; the
     * test fails if none was added.
     */
    FilterDialog openFilter() {
        tap(scan.mIvFilter);
        for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilterDialog) return (FilterDialog) f;
        }
        throw new AssertionError("no filter sheet");
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the calendar from a date label, picks year (when given) and confirms. */
    static void pickDate(FilterDialog filter, View label, String year) {
        tap(label);
        // The end-date label is looked up under the same "Start" tag, so the calendar from either
        // label is found here.
        CalendarDialog calendar = (CalendarDialog) filter.getChildFragmentManager().findFragmentByTag("Start");
        if (year != null) {
            // Scrolls the year list to that year first, so its row is laid out and withText can
            // reach it.
            calendar.yearRV.scrollToPosition(calendar.yearAdapter.indexOfValue(Integer.parseInt(year)));
            idle();
            tap(withText(calendar.yearRV, year));
        }
        // With a null year the calendar's initial date is confirmed, which the test expects to be
        // TODAY.
        tap(calendar.getView().findViewById(ViewIds.btn_confirm));
    }

    @Test
    public void filterChangesShownFilesAndIsSaved() throws Exception {
        write(".hidden/a.jpg", 2000, OLD);
        write(".hidden/p.png", 3000, System.currentTimeMillis());
        write("DCIM/.thumbnails/t.jpg", 3000, OLD);
        write(".hidden/big.jpg", 150000, OLD);
        // Months are zero-based in GregorianCalendar, so 5 is June. A 2019 date falls before the
        // 2020 start picked later, so this file never shows.
        write(".hidden/older.jpg", 150000, new GregorianCalendar(2019, 5, 1, 12, 0).getTimeInMillis());
        scanToEnd(1);
        // With the starting filter, the big files and the DCIM thumbnail are hidden.
        assertEquals("{2021-03-07=[a.jpg], " + TODAY + "=[p.png]}", shown(scan.scanFragment.adapter.items));

        // PNG off, DCIM on.
        FilterDialog filter = openFilter();
        tap(withText(filter.mLLRowFormat, "png"));
        tap(filter.mSwitchCam);
        // Cancelling is what applies and saves the choices.
        filter.getDialog().cancel();
        idle();
        assertEquals("{2021-03-07=[a.jpg, t.jpg]}", shown(scan.scanFragment.adapter.items));
        SettingBean saved = new SettingsStore(app).loadSettings();
        assertTrue(saved.enableShowDCIM);
        assertFalse(saved.extensions.toString(), saved.extensions.contains("png"));
        // Each shown file counted once as unchecked after the lists are rebuilt.
        assertEquals(2, scan.scanPresenter.photoUnchecked);

        // Large files only, dated from a day in 2020 up to today.
        filter = openFilter();
        tap(filter.mBtnSizeGreater1);
        tap(filter.mSwitchFilterByDate);
        // The start year is 2020; the day within the year stays as the calendar had it, so only
        // the year prefix is asserted.
        pickDate(filter, filter.mTvStartDate, "2020");
        pickDate(filter, filter.mTvEndDate, null);
        filter.getDialog().cancel();
        idle();
        // ">" keeps only files of 150000 bytes, and the date range drops older.jpg, so only
        // big.jpg remains.
        assertEquals("{2021-03-07=[big.jpg]}", shown(scan.scanFragment.adapter.items));
        saved = new SettingsStore(app).loadSettings();
        assertEquals(">", saved.targetSizeFilter);
        assertTrue(saved.enableDateFilter);
        // Reopening kept the earlier format choice.
        assertFalse(saved.extensions.toString(), saved.extensions.contains("png"));
        assertTrue(saved.fromDate, saved.fromDate.startsWith("2020-"));
        assertEquals(TODAY, saved.toDate);
    }
}
