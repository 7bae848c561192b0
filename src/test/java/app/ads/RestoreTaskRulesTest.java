/*
 * Checks under Robolectric the names RestoreTask gives the copies it writes to
 * StoragePaths.BIN_BACK_PATH. restore writes small files to external storage, starts the task and
 * polls the folder until one new name per input appears. unstamped then checks and strips the time
 * prefix, so the index and extension left over can be compared. scanType is static: restore sets
 * it, and reset puts it back to 1 after each test.
 */
package app.ads;

import android.app.Activity;
import android.os.Looper;

import com.app.photovideorecovery.ScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.Environment;

import app.recovery.media.StoragePaths;
import app.scan.model.FileNode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The names restored files get in BinBack. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTaskRulesTest {

    @After
    public void reset() {
        ScanActivity.scanType = 1;
    }

    static List<String> restore(int type, String... names) throws Exception {
        ScanActivity.scanType = type;
        // The folder's earlier contents are listed first, so names left by an earlier restore are
        // not counted.
        List<String> before = Arrays.asList(listBinBack());
        ArrayList<FileNode> files = new ArrayList<>();
        for (String name : names) {
            File f = new File(Environment.getExternalStorageDirectory(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            // Each node gets the scan type passed in, whatever the file's own name suggests.
            files.add(new FileNode(f.getPath(), name, 3, type, "", 0));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RestoreTask(activity, files, null).execute();
        long end = System.currentTimeMillis() + 10000;
        List<String> added = new ArrayList<>();
        // The loop sleeps and drains the main looper so work the task posts back to it can run,
        // repeating until every copy shows up; it fails after ten seconds.
        while (added.size() < names.length) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            added.clear();
            for (String n : listBinBack()) if (!before.contains(n)) added.add(n);
        }
        return added;
    }

    static String[] listBinBack() {
        String[] names = new File(StoragePaths.BIN_BACK_PATH).list();
        return names == null ? new String[0] : names;
    }

    /** Each name with its time stamp checked and cut off, e.g. "2021-03-07_12_00_001.mp4" -> "1.mp4". */
    static List<String> unstamped(List<String> names) {
        List<String> rest = new ArrayList<>();
        for (String name : names) {
            assertTrue(name, name.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d_\\d\\d_\\d\\d\\d\\..+"));
            // substring(19) removes the 19-character stamp of date and time fields and separators,
            // leaving the index and the extension.
            rest.add(name.substring(19));
        }
        // Sorting makes the comparison independent of the order in which the copies appeared.
        rest.sort(null);
        return rest;
    }

    @Test
    public void restoredNames() throws Exception {
        // New names: the time, the file's index, and its own extension when it fits the type.
        assertEquals(Arrays.asList("0.mov", "1.mp4", "2.mp4"), unstamped(restore(2, "clip.mov", "noext", "photo.jpg")));
        // Indexes follow input order: clip.mov is 0, noext 1 and photo.jpg 2. A file with no
        // extension, or one that does not fit the type, takes mp4 for type 2 and png for type 1.
        assertEquals(Arrays.asList("0.gif", "1.png"), unstamped(restore(1, "a.gif", "b.mp4")));
    }
}
