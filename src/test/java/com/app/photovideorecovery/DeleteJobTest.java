/*
 * After a scan, a long press starts selection and a tap adds a second file. The delete icon's
 * click opens a DeleteDialog from the activity's fragment manager. Confirming it removes exactly
 * the selected files and dismisses the sheet, while the unselected png stays on disk.
 */
package com.app.photovideorecovery;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.dialog.DeleteDialog;
import app.scan.ScanAdapter;

import static org.junit.Assert.*;

/** Selected found files are deleted once the sheet's delete is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DeleteJobTest extends ScanScreen {

    @Test
    public void deletesSelectedFilesAfterConfirmation() throws Exception {
        File a = write(".hidden/a.jpg", 2000, OLD);
        File b = write(".hidden/b.jpg", 3000, OLD);
        File c = write(".hidden/c.png", 3000, System.currentTimeMillis());
        scanToEnd(1);
        RecyclerView list = scan.scanFragment.recycler;
        ((ScanAdapter.FileHolder) row(list, "a.jpg")).cardView.performLongClick();
        idle();
        // While selection mode is on, a tap adds the row to the selection instead of opening it.
        tap(((ScanAdapter.FileHolder) row(list, "b.jpg")).cardView);

        // The delete icon is hidden on this screen; its click still opens the sheet.
        tap(scan.mIvDelete);
        DeleteDialog sheet = null;
        for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeleteDialog) sheet = (DeleteDialog) f;
        }
        // Nothing is deleted until the sheet's button is pressed.
        assertTrue(a.exists() && b.exists());
        tap(sheet.deleteButton);
        // Deletion is awaited by polling rather than checked straight after the tap.
        waitFor(() -> !a.exists() && !b.exists());
        assertTrue(c.exists());
        // The sheet removes itself once the delete finishes.
        assertFalse(sheet.isAdded());
    }
}
