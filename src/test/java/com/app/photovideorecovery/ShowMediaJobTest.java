/*
 * Tests the media viewer in both of its modes. openFound builds the FileNode and extras for one
 * found file and checks that the viewer shows a single page with Recover visible and Delete
 * hidden. The first test recovers a file into BinBack, then reaches the viewer the way the
 * recovered screen does and shares and deletes through it. It also reloads that screen and plays a
 * video page. The second test shows that a large file is refused to a free user, even after a
 * subscription screen that closes with no purchase. tap, waitFor, write, page, card and
 * clearProviderRoots are the static helpers of RecoveredJobTest. Statics of the recovered screen,
 * the reward dialog and the ad flag are cleared before each test.
 */
package com.app.photovideorecovery;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.binback.datarecovery.recyclebin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.dialog.DeleteDialog;
import app.recovery.media.RewardAdDialog;
import app.recovery.media.StoragePaths;
import app.scan.model.FileNode;
import app.util.AppUtils;

import static com.app.photovideorecovery.RecoveredJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The media viewer recovers a found file (scan mode), shares and deletes (recovered mode). */
@RunWith(RobolectricTestRunner.class)
public class ShowMediaJobTest {
    private final Application ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUtils.lastTap = 0;
        app.ads.AdManager.isAdsFree = false;
        ScanActivity.scanType = 1;
        RecoveredActivity.mediaList.clear();
        RecoveredActivity.instance = null;
        RecoveredActivity.needsReload = false;
        RewardAdDialog.dialog = null;
        clearProviderRoots();
    }

    /** Opens the viewer on a found file with the extras ScanAdapter sends. */
    private ShowMediaActivity openFound(File found) {
        // lastModified is in milliseconds, and dividing by 1000 gives the seconds the node is
        // built with.
        FileNode node = new FileNode(found.getPath(), found.getName(), found.length(), 1, "jpg",
                found.lastModified() / 1000);
        Intent open = new Intent(ctx, ShowMediaActivity.class).putExtra("isFrom", "Scan")
                .putExtra("scanFor", 1).putExtra("model", node).putExtra("position", 3);
        ShowMediaActivity show = Robolectric.buildActivity(ShowMediaActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One model extra yields exactly one page, whatever the position extra says.
        assertEquals(1, show.viewpager.getAdapter().getCount());
        assertEquals(View.VISIBLE, show.mLLRecover.getVisibility());
        assertEquals(View.GONE, show.mLLDelete.getVisibility());
        return show;
    }

    private static Set<String> binBackFiles() {
        // list returns null when the directory is missing or unreadable, which counts as empty.
        String[] names = new File(StoragePaths.BIN_BACK_PATH).list();
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    private static File found(String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbs");
        dir.mkdirs();
        File f = new File(dir, name);
        // The file is size zero bytes followed by a 7, so its length is size + 1 and its contents
        // are not all zeros, which gives the byte comparison something to catch.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
            out.write(7);
        }
        return f;
    }

    @Test
    public void recoverThenShareAndDelete() throws Exception {
        // Scan mode: the found image shows, and recover copies it into BinBack.
        File found = found("x.jpg", 10);
        ShowMediaActivity show = openFound(found);
        assertEquals(View.VISIBLE, show.viewpager.getChildAt(0)
                .findViewById(R.id.imageThumbView).getVisibility());
        // The before and after difference finds the copy whatever name the app gives it, and
        // exactly one new file must appear.
        Set<String> before = binBackFiles();
        tap(show.mLLRecover);
        // Recovery finishes asynchronously, so the test polls until the success toast appears.
        waitFor(() -> "Restored successfully".equals(ShadowToast.getTextOfLatestToast()));
        Set<String> added = binBackFiles();
        added.removeAll(before);
        assertEquals(1, added.size());
        File copy = new File(StoragePaths.BIN_BACK_PATH, added.iterator().next());
        assertArrayEquals(Files.readAllBytes(found.toPath()), Files.readAllBytes(copy.toPath()));
        // The copy is removed so that later steps and tests start from the same BinBack contents.
        assertTrue(copy.delete());

        // Recovered mode, opened by tapping the second photo on the recovered screen.
        File bin = new File(Environment.getExternalStorageDirectory(), "BinBack");
        bin.mkdirs();
        write(bin, "a.jpg");
        write(bin, "b.jpg");
        write(bin, "v.mp4");
        // Scan type 0 selects the recovered-files mode of these screens.
        ScanActivity.scanType = 0; // as MainActivity.openRecoveredActivity sets it
        ActivityController<RecoveredActivity> recoveredScreen = Robolectric.buildActivity(RecoveredActivity.class).setup();
        RecoveredActivity screen = recoveredScreen.get();
        // The photos page holds a.jpg and b.jpg, while v.mp4 is kept for the videos tab.
        waitFor(() -> screen.pagerAdapter != null && page(screen, 0).items.size() == 2);
        // Tapping card index 1 opens the viewer on both photos at page 1, as the next asserts
        // check.
        tap(card(screen, 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        ShowMediaActivity viewer = Robolectric.buildActivity(ShowMediaActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewer.viewpager.getAdapter().getCount());
        assertEquals(1, viewer.viewpager.getCurrentItem());
        assertEquals(View.GONE, viewer.mLLRecover.getVisibility());
        // filteredList holds the viewer's entries in page order, so index 1 is the file on screen.
        File second = new File(viewer.filteredList.get(1).localUri);

        // Share sends the page's file as a content URI.
        tap(viewer.mLLShare);
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.binback.datarecovery.recyclebin.provider", uri.getAuthority());
        // Querying the URI through the content resolver shows the app's provider resolves it to
        // the shown file's display name.
        try (Cursor c = ctx.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(second.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        // Delete removes the shown file; deleting the last photo closes the viewer.
        deleteShown(viewer);
        assertFalse(second.exists());
        assertEquals(1, viewer.viewpager.getAdapter().getCount());
        assertEquals("Deleted Successfully!", ShadowToast.getTextOfLatestToast());
        deleteShown(viewer);
        assertTrue(viewer.isFinishing());

        // Back on the recovered screen, the list is read again.
        recoveredScreen.pause().stop().restart().start().resume();
        waitFor(() -> page(screen, 0).items.isEmpty() && page(screen, 1).items.size() == 1);

        // The Videos tab's file opens as a video page.
        screen.viewPager.setCurrentItem(1);
        // With the videos tab selected, card 0 is v.mp4.
        tap(card(screen, 0));
        ShowMediaActivity video = Robolectric.buildActivity(ShowMediaActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        View page = video.viewpager.getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRlVideo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mRlImage).getVisibility());

        // A tap on the video (its down and up events) plays it.
        VideoView player = page.findViewById(R.id.mVideoView);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point form a tap, which the video page answers by
        // starting playback.
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(player.isPlaying());
    }

    private static void deleteShown(ShowMediaActivity viewer) {
        tap(viewer.mLLDelete);
        DeleteDialog dialog = null;
        for (Object f : viewer.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeleteDialog) dialog = (DeleteDialog) f;
        }
        tap(dialog.deleteButton);
    }

    @Test
    public void freeUserGetsPurchaseDialogForLargeFile() throws Exception {
        // 200 KB is past the free limit for photos: the purchase dialog opens, nothing is copied.
        ShowMediaActivity show = openFound(found("big.jpg", 200 * 1024));
        Set<String> before = binBackFiles();
        tap(show.mLLRecover);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog on screen is the same instance the static RewardAdDialog.dialog holds.
        assertSame(ShadowDialog.getLatestDialog(), RewardAdDialog.dialog);

        // Subscribe, then the subscription screen closes without a purchase: still nothing.
        tap(RewardAdDialog.dialog.findViewById(R.id.mBtnSubscribe));
        Intent sub = shadowOf(show).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), sub.getComponent().getClassName());
        // The subscription screen runs its whole lifecycle and closes with no purchase made.
        Robolectric.buildActivity(SubscriptionActivity.class, sub).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, binBackFiles());
        assertEquals("Try Premium Feature once for better services!", ShadowToast.getTextOfLatestToast());
    }
}
