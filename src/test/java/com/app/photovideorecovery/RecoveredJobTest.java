/*
 * Tests RecoveredActivity, which lists the files in BinBack on external storage on a Photos page
 * and a Videos page. The files are sorted by date, and long press and tap select them for share or
 * delete. Each test writes small files into BinBack, opens the screen, and waits until each page
 * holds the expected number of items. It then acts through the views and through the DeleteDialog
 * owned by the current page. mediaList, the instance, the scan type, the ad flag, the last tap
 * time and the FileProvider cache are static, so reset clears them before every test.
 */
package com.app.photovideorecovery;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.RecoveredFragment;
import com.binback.datarecovery.recyclebin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.dialog.DeleteDialog;
import app.scan.model.FileNode;
import app.util.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The recovered screen lists BinBack in Photos / Videos, shares and deletes a selection. */
@RunWith(RobolectricTestRunner.class)
public class RecoveredJobTest {
    /**
     * This test's BinBack folder under the external storage root, created in reset.
     */
    private File binBack;

    @Before
    public void reset() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        // Grants the storage permissions up front, so the screen reads the folder without asking.
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUtils.lastTap = 0;
        app.ads.AdManager.isAdsFree = false;
        ScanActivity.scanType = 0;
        RecoveredActivity.mediaList.clear();
        RecoveredActivity.instance = null;
        clearProviderRoots();
        binBack = new File(Environment.getExternalStorageDirectory(), "BinBack");
        binBack.mkdirs();
    }

    /** FileProvider keeps its roots in a static cache; Robolectric gives each test new storage. */
    static void clearProviderRoots() throws Exception {
        // Reads the private static field "sCache" by reflection. Clearing it makes the next lookup
        // build its roots from this test's storage.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Content is irrelevant; the extension decides the page, with jpg and png as photos and mp4 as
     * videos.
     */
    static File write(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return f;
    }

    /**
     * Polls up to 500 times, sleeping 20 ms of real time and advancing the main looper 20 ms each
     * round, for about 10 s at most. It then asserts, so a timeout fails as an assertion.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    static void tap(View v) {
        // Zeroed before every click, so no earlier click's recorded time affects this one.
        AppUtils.lastTap = 0;
        v.performClick();
        // Runs 100 ms of looper time, so UI work posted or delayed by the click has happened
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecoveredActivity open(int photos, int videos) throws Exception {
        RecoveredActivity screen = Robolectric.buildActivity(RecoveredActivity.class).setup().get();
        // pagerAdapter is set only after loading, so it is checked first, before any page is read.
        waitFor(() -> screen.pagerAdapter != null
                && page(screen, 0).items.size() == photos && page(screen, 1).items.size() == videos);
        return screen;
    }

    static RecoveredFragment page(RecoveredActivity screen, int i) {
        // Page 0 is Photos and page 1 Videos.
        return (RecoveredFragment) screen.pagerAdapter.getFragment(i);
    }

    /** The card of row i of the screen's current page, laid out as the user sees it. */
    static View card(RecoveredActivity screen, int i) {
        // A RecyclerView gives no view holder for a position until it is laid out, so this
        // measures and lays out at 1080 × 1920 before asking.
        RecyclerView list = page(screen, screen.currentTab).recycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((RecoveredFragment.MediaAdapter.MediaViewHolder)
                list.findViewHolderForAdapterPosition(i)).cardView;
    }

    static void confirmDelete(RecoveredActivity screen) {
        DeleteDialog dialog = null;
        // The delete dialog belongs to the current page's child fragment manager, not the
        // activity's.
        for (Object f : page(screen, screen.currentTab).getChildFragmentManager().getFragments()) {
            if (f instanceof DeleteDialog) dialog = (DeleteDialog) f;
        }
        assertNotNull("delete asks first", dialog);
        tap(dialog.deleteButton);
    }

    @Test
    public void listShareAndDelete() throws Exception {
        File a = write(binBack, "a.jpg"), b = write(binBack, "b.png"), v = write(binBack, "v.mp4");
        RecoveredActivity screen = open(2, 1);
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals("Photos", ((TextView) screen.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.mTvName)).getText().toString());
        assertEquals("Videos", screen.pagerAdapter.getPageTitle(1));
        assertEquals(View.VISIBLE, page(screen, 0).recycler.getVisibility());
        // Items hold the plain file path in localUri.
        assertEquals(v.getPath(), page(screen, 1).items.get(0).localUri);
        assertEquals(View.GONE, screen.mIvShare.getVisibility());

        // Long-press a photo, tap the other: both are selected and share / delete show.
        assertTrue(card(screen, 0).performLongClick());
        tap(card(screen, 1));
        assertEquals("2 Selected", screen.mTvName.getText().toString());
        assertEquals(View.VISIBLE, screen.mIvShare.getVisibility());

        // Share builds a chooser over a SEND_MULTIPLE of the provider's content URIs.
        tap(screen.mIvShare);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One URI for each selected photo, in no fixed order, hence the sort below.
        assertEquals(2, uris.size());
        ArrayList<String> names = new ArrayList<>();
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals("com.binback.datarecovery.recyclebin.provider", uri.getAuthority());
            // Querying through the app's resolver returns the file's display name for a provider
            // URI.
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                    .query(uri, null, null, null, null)) {
                assertTrue(c.moveToFirst());
                names.add(c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            }
        }
        java.util.Collections.sort(names);
        assertEquals(java.util.Arrays.asList("a.jpg", "b.png"), names);
        // The send intent grants receivers read access to the URIs.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Sharing ends selection mode, so the share icon hides again.
        assertEquals(View.GONE, screen.mIvShare.getVisibility());

        // Select both photos again and delete them: the files go and the lists are rebuilt.
        assertTrue(card(screen, 0).performLongClick());
        tap(card(screen, 1));
        tap(screen.mIvDelete);
        confirmDelete(screen);
        // Deletion and the rebuilt lists arrive asynchronously.
        waitFor(() -> !a.exists() && !b.exists() && page(screen, 0).items.isEmpty());
        assertTrue(v.exists());
        // An empty page shows tvNoData instead of the list.
        assertEquals(View.VISIBLE, page(screen, 0).tvNoData.getVisibility());
        assertEquals(1, page(screen, 1).items.size());
        // After the delete, selection mode has ended.
        assertEquals(View.GONE, screen.mIvDelete.getVisibility());
    }

    @Test
    public void backForgetsSelectionAndEmptyBinBackEmptiesList() throws Exception {
        File a = write(binBack, "a.jpg"), b = write(binBack, "b.jpg");
        RecoveredActivity screen = open(2, 0);
        // Remembers the first row's path to show later that it was not deleted.
        String first = page(screen, 0).items.get(0).localUri;

        // Back while selecting only leaves selection mode, and forgets what was ticked.
        assertTrue(card(screen, 0).performLongClick());
        // Back during selection leaves selection mode without finishing the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.mIvDelete.getVisibility());
        assertEquals(getString(R.string.recovered_data), screen.mTvName.getText().toString());

        // A new selection of the other file deletes that file alone (one file: no ad first).
        assertTrue(card(screen, 1).performLongClick());
        assertEquals("1 Selected", screen.mTvName.getText().toString());
        tap(screen.mIvDelete);
        confirmDelete(screen);
        waitFor(() -> page(screen, 0).items.size() == 1);
        // The first file survives, so the tick placed on row 0 before Back was really forgotten.
        assertTrue(new File(first).exists());

        // Deleting the last recovered file leaves both pages empty, not showing the gone file.
        assertTrue(card(screen, 0).performLongClick());
        tap(screen.mIvDelete);
        confirmDelete(screen);
        waitFor(() -> !a.exists() && !b.exists() && page(screen, 0).items.isEmpty());
        assertEquals(View.VISIBLE, page(screen, 0).tvNoData.getVisibility());
    }

    @Test
    public void newestFirstAndUndatedFilesLast() throws Exception {
        write(binBack, "a.jpg");
        RecoveredActivity screen = open(1, 0);
        // Only the order of the three dates matters: newer is larger than older, and undated is
        // zero.
        FileNode newer = new FileNode("/n.jpg", "n.jpg", 4, 1, "jpg", 1600000000L);
        FileNode older = new FileNode("/o.jpg", "o.jpg", 4, 1, "jpg", 1500000000L);
        FileNode undated = new FileNode("/u.jpg", "u.jpg", 4, 1, "jpg", 0);
        // Message 1000 carries a list of nodes. Calling the handler directly runs it
        // synchronously, and it stores the nodes in mediaList newest first with zero dates last.
        screen.handler.handleMessage(screen.handler.obtainMessage(1000,
                new ArrayList<>(Arrays.asList(newer, undated, older))));
        // The input order newer, undated, older comes out as newer, older, undated.
        assertEquals(Arrays.asList(newer, older, undated), RecoveredActivity.mediaList);
    }

    @Test
    public void closedScreenIsNotHeldByItsPages() throws Exception {
        write(binBack, "a.jpg");
        // The controller is kept so the activity can be taken through pause, stop and destroy.
        ActivityController<RecoveredActivity> controller = Robolectric.buildActivity(RecoveredActivity.class).setup();
        RecoveredActivity screen = controller.get();
        waitFor(() -> screen.pagerAdapter != null && page(screen, 0).items.size() == 1);
        controller.pause().stop().destroy();
        // getFields returns public fields, including inherited ones. Only static values are read,
        // and any static LayoutInflater must not keep the destroyed activity as its context.
        for (java.lang.reflect.Field f : RecoveredFragment.class.getFields()) {
            Object held = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
            if (held instanceof LayoutInflater) assertNotSame(screen, ((LayoutInflater) held).getContext());
        }
    }

    static String getString(int id) {
        // Resolves a string resource through the application context.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
