/*
 * Holds scan results and selection state for a results screen. Static maps keep every found file
 * (albums) and the filtered subset (selectedAlbums), both keyed by Section in TreeMap order, while
 * listItems is the flat row list of each header followed by its nodes when expanded. shouldInclude
 * applies the shared filter, addItem places a node in a group, and positionOf finds its row.
 * Checked and unchecked counters per media type yield a status of 0, 1 or 2 through updateStatus.
 * The scan is paused and resumed through the FileScanner held in scanSettings.
 */
package app.scan2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.ads.Recoverable;
import app.ads.Restorable;
import app.ads.ScanTask2;
import app.model.Section;
import app.model.SettingBean;
import app.prefs.FileTypes;
import app.scan.model.FileNode;
import app.util.AppUtils;

import com.app.photovideorecovery.ScanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScanResults implements ScanState {
    public Restorable scanSettings;
    /**
     * Section made by the latest addItem call that opened a new group; ScanResultListener reads it
     * as the header to insert.
     */
    public Section currentAlbum;

    /**
     * Nodes of the current scan type added to albums; shown in progress and completion reports.
     */
    public int foundCount;
    /**
     * Path prefixes that shouldInclude rejects while the filter's DCIM switch is off.
     */
    public List<String> excludedPrefixes;

    /**
     * result stash displayed in ui views
     */
    public List listItems;
    public Context context;

    /**
     * shared static state
     */
    public static List resultList = new ArrayList();
    /**
     * Static, so they outlive this instance and are shared by every ScanResults; TreeMap lookups
     * match groups through Section's compareTo.
     */
    public static Map<Section, List<FileNode>> albums = new TreeMap();
    public static Map<Section, List<FileNode>> selectedAlbums = new TreeMap();
    public static SettingBean filter = new SettingBean();

    /**selection counters and check state of the photo group*/
    public int photoStatus;
    /**
     * Only nodes whose progress is -1 are counted, as updateCheckCounts requires.
     */
    public int photoChecked;
    public int photoUnchecked;

    /**
     * selection counters and check state of the video group
     */
    public int videoStatus;
    public int videoChecked;
    public int videoUnchecked;

    public Recoverable scanTask;
    public int insertedCount;
    public ScanView view;

    /**
     * resumes the scan when message 500 arrives
     */
    public UiHandler uiHandler;

    public ScanResults() {
        super();
        this.foundCount = 0;
        this.excludedPrefixes = new ArrayList<String>();
        this.photoChecked = 0;
        this.photoStatus = 0;
        this.photoUnchecked = 0;
        this.listItems = new ArrayList();
        this.videoChecked = 0;
        this.videoStatus = 0;
        this.videoUnchecked = 0;
        this.insertedCount = 0;
        this.context = null;
        this.uiHandler = null;
    }

    /**
     * Finds the group whose dateTime equals the node's tag, adds the node to that group's checked
     * or unchecked child count and to the type's counter, then recomputes the type's status. The
     * loop stops at the first matching group when the node's progress is not -1, so such nodes are
     * never counted.
     */
    public final void updateCheckCounts(Map<Section, List<FileNode>> groups, FileNode node) {
        Iterator it = groups.keySet().iterator();

        while(true) {
            if(!it.hasNext()) {
                break;
            }

            Section album = (Section) it.next();

            if(album.dateTime.compareTo(node.tag) == 0) {
                if(node.progress != -1) {
                    break;
                }

                if(node.isSelected) {
                    ++album.childCheckCount;
                    album.updateCheckedState();

                    if(album.type == 1) {
                        ++photoChecked;
                    }
                    else {
                        ++videoChecked;
                    }
                    updateStatus(album.type);
                }
                else {
                    ++album.childUnCheckCount;
                    album.updateCheckedState();

                    if(album.type == 1) {
                        ++photoUnchecked;
                    }
                    else {
                        ++videoUnchecked;
                    }
                    updateStatus(album.type);
                }
            }
        }
    }


    /**
     * Returns true only when the filter has extensions, the path passes the prefix rules, type and
     * extension match, and the size and date rules hold; every other case returns false.
     */
    public final boolean shouldInclude(FileNode fi) {
        boolean rejected = false;
        if(!AppUtils.isEmpty(filter.extensions)) {
            String path = fi.localUri;
            // Blank paths and .tmp files under the WhatsApp .Shared folder take the else branch.
            if(!AppUtils.isBlank(path) && (!path.startsWith("/storage/emulated/0/WhatsApp/.Shared/") || !path
                    .endsWith(".tmp"))) {

                /**paths already listed by ScanTask2 are skipped, except below show-java*/
                if(path.startsWith("/storage/emulated/0/show-java/")) {
                    // Paths under this prefix skip the foundPaths check.
                    rejected = false;
                }
                else if((ScanTask2.foundPaths != null) && !ScanTask2.foundPaths.isEmpty() && ScanTask2.foundPaths
                        .contains(path)) {
                    rejected = true;
                }

            }
            else {
                rejected = true;
            }

            if(!rejected) {
                // deleteMode 2 accepts any media type; otherwise it must equal fi.type.
                if(((filter.deleteMode == 2) || (fi.type == filter.deleteMode)) && filter.extensions
                        .contains(fi.getExtension())) {
                    // Prefix exclusion applies only while enableShowDCIM (the DCIM switch) is false.
                    if(!filter.enableShowDCIM && !AppUtils.isEmpty(fi.localUri)) {
                        String fip = fi.localUri;
                        boolean excluded = false;
                        for(String prefix : this.excludedPrefixes) {
                            if(fip.startsWith(prefix)) {
                                excluded = true;
                                break;
                            }
                        }

                        if(excluded) {
                            return false;
                        }
                    }

                    // "<" keeps only files under targetFileSize (small files), ">" only files over it.
                    if(!filter.targetSizeFilter.equals("<") || (fi.size < filter.targetFileSize)) {
                        if(!filter.targetSizeFilter.equals(">") || (fi.size > filter.targetFileSize)) {
                            // A node with date 0 passes whatever the range; otherwise its tag must
                            // lie between fromDate and toDate, both ends included.
                            if(!filter.enableDateFilter || (fi.date == 0)) {
                                return true;
                            }
                            else {
                                return (filter.fromDate.compareTo(fi.tag) <= 0) && (filter.toDate
                                        .compareTo(fi.tag) >= 0);
                            }
                        }
                        else {
                            return false;
                        }
                    }
                    else {
                        return false;
                    }
                }

            }
        }

        return false;
    }

    /**
     * Rebuilds listItems from selectedAlbums in map order and returns the change in row count;
     * with 3 rows before and 2 headers plus 4 expanded nodes after, it returns 3.
     */
    public final int rebuildItems(int type) {
        List items = this.listItems;

        int current = items.size();
        items.clear();

        for(Map.Entry<Section, List<FileNode>> e : selectedAlbums.entrySet()) {

            Section key = e.getKey();
            items.add(key);

            if(!key.isExpand)
                continue;

            items.addAll(e.getValue());
        }

        return items.size() - current;
    }


    /**
     * Resets one type's counters; with both at zero updateStatus changes nothing, so the status
     * stays at the 0 set here.
     */
    public void updateView(int type) {
        if(type == 1) {
            this.photoChecked = 0;
            this.photoUnchecked = 0;
            this.photoStatus = 0;
        }
        else {
            this.videoChecked = 0;
            this.videoUnchecked = 0;
            this.videoStatus = 0;
        }

        updateStatus(type);
        view.updateCount(type, (type == 1) ? photoStatus : videoStatus);
    }

    /**
     * Maps the counters to a status: 0 when nothing is checked but something is unchecked, 2 when
     * every counted node is checked, 1 when both kinds exist. With both counters at zero the
     * status keeps its previous value; for example 3 checked and 0 unchecked gives 2.
     */
    public final void updateStatus(int type) {
        if(((type == 1) ? photoChecked : videoChecked) == 0) {
            if(((type == 1) ? photoUnchecked : videoUnchecked) != 0) {
                if(type == 1) {
                    photoStatus = 0;
                    return;
                }
                else {
                    videoStatus = 0;
                    return;
                }
            }

        }

        if(((type == 1) ? photoUnchecked : videoUnchecked) == 0) {
            if(((type == 1) ? photoChecked : videoChecked) != 0) {
                if(type == 1) {
                    photoStatus = 2;
                    return;
                }
                else {
                    videoStatus = 2;
                    return;
                }
            }
        }

        if(((type == 1) ? photoUnchecked : videoUnchecked) != 0 && ((type == 1) ? photoChecked : videoChecked) != 0) {
            if(type == 1) {
                photoStatus = 1;
            }
            else {
                videoStatus = 1;
            }
        }
    }

    public final int getStatus(int type) {
        return (type == 1) ? photoStatus : videoStatus;
    }

    /**
     * Walks groups in map order, adding one row per header plus its nodes when expanded. For the
     * node's group it returns the header's index plus the group size, which is the row of the last
     * node; a collapsed group gives -1, and a missing group gives the total row count.
     */
    public int positionOf(Map<Section, List<FileNode>> groups, FileNode node) {
        int i = 0;
        Section section = null;

        for(Map.Entry<Section, List<FileNode>> e : groups.entrySet()) {
            section = e.getKey();
            // Groups are matched by compareTo against a probe built from the node's tag and type.
            if(section.compareTo(new Section(node.tag, node.type, false, 0)) != 0) {
                ++i;

                if(section.isExpand) {
                    i += e.getValue().size();
                }
            }
            else {
                if(section.isExpand == false) {
                    i = -1;
                    break;
                }

                i += e.getValue().size();
                return i;
            }
        }

        return i;
    }

    public class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 500 is handled: it shows the scan details panel when a ScanActivity is
            // active and then resumes the scanner.
            if(msg.what == 500) {
                if(ScanActivity.activeInstance != null) {
                    ScanActivity.activeInstance.mLLScanDetails.setVisibility(View.VISIBLE);
                }
                ScanResults.this.resumeScan();
            }

        }
    }

    /**
     * total number of files in all groups
     */
    public final int countItems(Map<Section, List<FileNode>>  groups) {
        // Null or empty groups add nothing.
        int i = 0;

        for(Map.Entry<Section, List<FileNode>> e : groups.entrySet()) {
            List<FileNode> items = e.getValue();

            if(!AppUtils.isEmpty(items)) {
                i += items.size();
            }
        }

        return i;
    }


    /**
     * status codes:
     * 1: added to an existing group
     * 2: a new group was created for the node
     * */
    public final int addItem(Map<Section, List<FileNode>> map, FileNode node, boolean expanded, boolean updateCounts) {
        // TreeMap finds the group by compareTo against this probe.
        List group = map.get(new Section(node.tag, node.type, expanded, 0));

        if(group == null) {
            ArrayList newGroup = new ArrayList();
            newGroup.add(node);
            // currentAlbum changes only here, when a group is created.
            map.put(currentAlbum = new Section(node.tag, node.type, expanded, newGroup.size()), newGroup);
            if(!updateCounts) {
                return 2;
            }

            // With updateCounts true, the check counters are updated too.
            updateCheckCounts(map, node);
            return 2;
        }
        else {
            // The group's header counts the node, so its check state knows when all are checked.
            for(Section key : map.keySet()) {
                if(key.compareTo(new Section(node.tag, node.type, expanded, 0)) == 0) {
                    key.totalChild++;
                }
            }
            // The node joins an existing group through the UI thread because that list feeds the
            // visible rows, so the add may happen after this method returns.
            if(context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        group.add(node);
                    }
                });
            }

            if(!updateCounts) {
                return 1;
            }

            updateCheckCounts(map, node);
            return 1;
        }
    }

    /**
     * Moves one node of the type from unchecked to checked and recomputes the status;
     * decrementCount does the reverse.
     */
    public void incrementCount(int type) {
        if(type == 1) {
            ++photoChecked;
            --photoUnchecked;
        }
        else {
            ++videoChecked;
            --videoUnchecked;
        }

        updateStatus(type);
    }

    public void decrementCount(int type) {
        if(type == 1) {
            --photoChecked;
            ++photoUnchecked;
        }
        else {
            --videoChecked;
            ++videoUnchecked;
        }

        updateStatus(type);
    }

    /**
     * Called when a node's check box changes; setBusy gets true while any photo or video is
     * checked.
     */
    public void onSelectionChanged(boolean isChecked, int type) {
        if(isChecked) {
            incrementCount(type);
        }
        else {
            decrementCount(type);
        }

        if(view != null) {
            view.updateCount(type, (type == 1) ? photoStatus : videoStatus);
            view.setBusy((photoChecked != 0) || (videoChecked != 0));
        }
    }

    /**
     * scanSettings must be a ScanSettings whose scanner is a FileScanner. notify under the
     * scanner's monitor wakes waitIfPaused.
     */
    public void resumeScan() {
        FileScanner scanner = (FileScanner) ((ScanSettings) this.scanSettings).scanner;
        synchronized(scanner) {
            scanner.paused = false;
            scanner.notify();
        }
    }

    /**
     * Only sets the flag; the scanner blocks at its next waitIfPaused call, between directories or
     * queue steps.
     */
    public void pauseScan() {
        ((FileScanner) ((ScanSettings) this.scanSettings).scanner).paused = true;
    }

    /**
     * Rebuilds the filtered groups from albums after a filter change, keeping each group's expand
     * state, then refreshes the rows.
     */
    public final void rebuildVisible(int type) {
        selectedAlbums.clear();
        // Every node is counted again below, so the check counters start from zero.
        photoChecked = photoUnchecked = videoChecked = videoUnchecked = 0;

        for(Map.Entry<Section, List<FileNode>> e : albums.entrySet()) {
            List<FileNode> nodes = e.getValue();

            if(!AppUtils.isEmpty(nodes)) {
                for(FileNode node : nodes) {
                    if(shouldInclude(node)) {
                        addItem(selectedAlbums, node, e.getKey().isExpand, true);
                    }
                }
            }
        }

        rebuildItems(type);
        // showEmptyState is reached only when no filter extension belongs to this type's list;
        // both paths refresh the group.
        List extensions = Arrays.asList(type == 1 ?
                FileTypes.imageExtensions : FileTypes.videoExtensions);
        for(String ext : filter.extensions) {
            if(extensions.contains(ext)) {
                view.updateGroup(type);
                return;
            }
        }

        view.updateGroup(type);
        view.showEmptyState(type);
    }

    /**
     * Recreates the shared list if it has been set to null.
     */
    public static List getResults() {
        if(resultList == null) {
            resultList = new ArrayList();
        }

        return resultList;
    }
}
