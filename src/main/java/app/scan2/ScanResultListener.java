/*
 * Receives batches from the scanner and feeds them into a ScanResults owner. Each node that passes
 * the owner's filter joins the visible groups and is inserted into the row list on the UI thread.
 * Separately, each node of the current scan type goes into the full album map and the static
 * result list. Progress reports become percent values, with a completion call when done equals
 * total.
 */
package app.scan2;

import android.app.Activity;

import app.ads.ScanListener;
import app.model.Section;
import app.prefs.FileTypes;
import app.scan.model.FileNode;

import com.app.photovideorecovery.ScanActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ScanResultListener implements ScanListener {
    public final ScanResults owner;

    public ScanResultListener(ScanResults owner) {

        this.owner = owner;
    }

    @Override
    public void onFilesFound(final List<FileNode> files) {
        for(final FileNode node : files) {
            // Empty files are ignored entirely, in both the visible and the full result sets.
            if(node.size > 0) {
                if(owner.shouldInclude(node)) {
                    try {
                        final int status = owner.addItem(ScanResults.selectedAlbums, node, true, true);

                        // positionOf gives the row of the group's last node, or -1 when the group
                        // is collapsed, so collapsed groups get no row insert; a new group after
                        // four rows gives 5, with its header at 4.
                        int pos = owner.positionOf(ScanResults.selectedAlbums, node);
                        if((pos > 0)) {
                            if(owner.listItems != null) {
                                // A new group adds its header too, so its node may land one row
                                // past the current end.
                                int max = owner.listItems.size() + (status == 2 ? 1 : 0);
                                if(pos > max) {
                                    pos = max;
                                }
                            }

                            final int position = pos;
                            // Status 1 inserts only the node; the change runs on the UI thread
                            // because listItems feeds the visible rows.
                            if(status == 1) {
                                if(owner.context != null) {
                                    ((Activity) owner.context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            owner.listItems.add(position, node);
                                            owner.view.notifyRowsInserted(1, position, status);
                                        }
                                    });
                                }
                            }
                            else {
                                /**a new group was created: insert its header in front of the node*/
                                final int headerPosition = pos - 1;
                                // Read now: a later node of the batch may create another group.
                                final Section header = owner.currentAlbum;
                                if((headerPosition >= 0) && (owner.context != null)) {
                                    ((Activity) owner.context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            owner.listItems.add(headerPosition, header);
                                            owner.listItems.add(position, node);
                                            // When the node lands at row 1 its header is at row 0,
                                            // and the whole group view is refreshed instead of a
                                            // row insert.
                                            if(position != 1) {
                                                owner.view.notifyRowsInserted(1, headerPosition, 2);
                                            }
                                            else {
                                                owner.view.updateGroup(1);
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        // Pushes the type's check status after addItem has updated the counters.
                        owner.view.updateCount(node.type,
                                (node.type == 1) ? owner.photoStatus : owner.videoStatus);

                        // Counts nodes that passed shouldInclude. ProgressNotifier shows
                        // foundCount minus this value.
                        ++owner.insertedCount;
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                /**keep every file of the current scan type in the full result set*/
                File file = new File(node.localUri);
                // The extension is the text after the last dot, or the whole path when there is no
                // dot.
                String ext = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
                int scanType = ScanActivity.scanType;
                // scanType 1 accepts image extensions, 2 accepts video extensions, and any other
                // value accepts nothing.
                boolean accepted = (scanType != 1) ? (scanType == 2) && Arrays
                        .asList(FileTypes.videoExtensions).contains(ext) : Arrays.asList(FileTypes.imageExtensions)
                        .contains(ext);
                if(accepted) {
                    // Added without updating check counters, since albums holds every found file
                    // rather than the filtered view.
                    owner.addItem(ScanResults.albums, node, true, false);
                    ScanResults.getResults().add(node);
                    owner.foundCount++;
                }
            }
        }

        // One progress refresh per batch, posted after all nodes so foundCount and insertedCount
        // include the whole batch.
        if(owner.context != null) {
            ((Activity) owner.context).runOnUiThread(new ProgressNotifier(owner));
        }
    }

    @Override
    public void onProgress(int code) {
    }

    @Override
    public void onFilesProcessed(long done, long total) {
        // Guards the division below.
        if(total == 0) {
            return;
        }

        // Example: done 250 of total 1000 gives 25.
        int percent = (int) ((done * 100) / total);

        owner.view.showProgressPercent(percent);
        owner.view.showFoundCount(owner.foundCount);
        owner.view.showScanning(percent);
        // Only the scanner's final report, which passes the total as done, triggers completion.
        if(done == total) {
            owner.view.onScanComplete(owner.foundCount);
        }
    }

}
