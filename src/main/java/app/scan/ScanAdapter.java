/*
 * Shows scan results in a RecyclerView as date header rows (Section) followed by file rows
 * (FileNode), both held in one mixed list. Headers take a full grid row, and files fill single
 * cells with a thumbnail, type, size and selection marks. Clicks on a header expand or collapse
 * its date group, or select and deselect all its files. Clicks on a file either toggle its
 * selection or open the media viewer, sometimes after an interstitial. Each selection change
 * updates the header's child counters, is reported to the presenter (cast to ScanResults in every
 * listener) and is passed to the running ScanActivity.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAds;
import app.ads.RemoteAdConfig;
import app.common.ImageLoader;
import app.model.Section;
import app.recovery.media.DateUtils;
import app.recovery.media.FileUtils;
import app.scan.model.FileNode;
import app.scan2.ScanResults;
import app.scan2.ScanState;
import app.scan2.ScanView;
import app.util.StringUtils;

import com.app.autolayout.AutoLinearLayout;
import com.app.autolayout.widget.MultiCheckBox;
import com.app.photovideorecovery.ScanActivity;
import com.app.photovideorecovery.ShowMediaActivity;
import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to start the media activity.
     */
    public Context context;
    /**
     * Compared case-insensitively to "root_and_permit" to choose which thumbnail loader runs for
     * each file cell.
     */
    public String permissionMode;
    /**
     * Every listener casts this to ScanResults, so any other ScanState implementation fails with
     * ClassCastException on the first click.
     */
    public ScanState presenter;
    /**
     * Set by each counted card click and read by openMedia, which sends it to the viewer together
     * with selectedPosition.
     */
    public FileNode selectedFile;
    public int selectedPosition;
    /**
     * Mixed list of Section headers and FileNode rows. A file's header is the nearest Section
     * above it, which the listeners find by walking backward from the file's position.
     */
    public List items;
    /**
     * A value of 1 makes header clicks rebuild the results list directly from albums; any other
     * value goes through rebuildItems.
     */
    public int scanMode;
    /**
     * When true, a card click toggles the file's selection instead of opening it.
     */
    public boolean inSelection = false;
    /**
     * Read at bind time to decide whether check boxes, overlays and select-all boxes are shown.
     */
    public boolean selectable = false;
    /**
     * Counts card clicks made after the scan is done, in both modes; from the third click on,
     * opening media first tries an interstitial.
     */
    public int clickCount = 0;
    /**
     * Cleared after an interstitial closes or fails, so later clicks open media directly; a
     * skipped interstitial leaves it set.
     */
    public boolean showInterstitial = true;

    /**
     * Holds the views of one date header row.
     */
    public static class DateHolder extends RecyclerView.ViewHolder {
        public ImageView arrowIcon;
        public TextView dateText;
        public AutoLinearLayout rootLayout;
        public MultiCheckBox selectAllBox;

        public DateHolder(View view) {
            super(view);
            this.dateText = (TextView) view.findViewById(R.id.tv_date);
            this.selectAllBox = (MultiCheckBox) view.findViewById(R.id.mcb_select_all);
            this.arrowIcon = (ImageView) view.findViewById(R.id.iv_section_arrow);
            this.rootLayout = (AutoLinearLayout) view.findViewById(R.id.ll_root);
        }
    }

    /**
     * Holds the views of one file cell; they are shown, hidden and filled in onBindViewHolder and
     * bindFileItem.
     */
    public static class FileHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView cartIcon;
        public TextView fileSizeText;
        public TextView fileTypeText;
        public ImageView pictureView;
        public AppCompatCheckBox selectBox;
        public ImageView selectedOverlay;
        public ImageView videoIcon;

        public FileHolder(View view) {
            super(view);
            this.pictureView = (ImageView) view.findViewById(R.id.iv_picture);
            this.selectedOverlay = (ImageView) view.findViewById(R.id.mIvSelectedLayer);
            this.fileTypeText = (TextView) view.findViewById(R.id.tv_file_type);
            this.fileSizeText = (TextView) view.findViewById(R.id.tv_file_size);
            this.cardView = (CardView) view.findViewById(R.id.cvMain);
            this.videoIcon = (ImageView) view.findViewById(R.id.iv_video_icon);
            this.cartIcon = (ImageView) view.findViewById(R.id.iv_cart_icon);
            this.selectBox = (AppCompatCheckBox) view.findViewById(R.id.cb_select);
        }
    }

    /**
     * Starts the viewer with the values stored by the last card click, so selectedFile and
     * selectedPosition must be set before it runs; the scan type comes from ScanActivity's static
     * field.
     */
    public static void openMedia(ScanAdapter scanAdapter) {
        scanAdapter.context.startActivity(new Intent(scanAdapter.context, ShowMediaActivity.class).putExtra("isFrom", "Scan").putExtra("scanFor", ScanActivity.scanType).putExtra("model", scanAdapter.selectedFile).putExtra("position", scanAdapter.selectedPosition));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only a GridLayoutManager gets a span lookup; other layout managers are left
            // unchanged.
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // date headers span the whole row
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
                    public int getSpanSize(int position) {
                        // Type 1 is the header type from getItemViewType; file cells, and any
                        // position that maps to type 2, take one span.
                        if (ScanAdapter.this.getItemViewType(position) == 1) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            // The row kind is chosen by the item's class, and the holder's class is checked too,
            // so a holder of the other kind is skipped rather than cast.
            if (this.items.get(i) instanceof Section) {
                if (holder instanceof DateHolder) {
                    final DateHolder dateHolder = (DateHolder) holder;
                    final Section section = (Section) this.items.get(i);
                    // A section whose date equals DateUtils.EPOCH_DATE shows the unknown-date text
                    // instead of a formatted date.
                    if (DateUtils.EPOCH_DATE.equals(section.dateTime)) {
                        dateHolder.dateText.setText(R.string.unknown_date);
                    } else {
                        // The stored date is split on "-" and shown with its parts reversed: parts
                        // A-B-C become C-B-A, with each part trimmed.
                        String[] split = section.dateTime.split("-");
                        if (split != null && split.length > 0) {
                            String year = split[0].trim();
                            String month = split[1].trim();
                            String day = split[2].trim();
                            dateHolder.dateText.setText(day + "-" + month + "-" + year);
                        }
                    }
                    // The select-all box appears only in selectable mode.
                    if (this.selectable) {
                        dateHolder.selectAllBox.setChecked(section.checkedState);
                        dateHolder.selectAllBox.setVisibility(View.VISIBLE);
                    } else {
                        dateHolder.selectAllBox.setVisibility(View.GONE);
                    }
                    // The arrow's selected state mirrors whether the group is expanded.
                    dateHolder.arrowIcon.setSelected(section.isExpand);
                    // Listeners are set again on every bind because they capture this row's
                    // Section object.
                    dateHolder.selectAllBox.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            ScanState iScanPresenter = ScanAdapter.this.presenter;
                            Section section2 = section;
                            ScanResults scanResults = (ScanResults) iScanPresenter;
                            if (scanResults == null) {
                                throw null;
                            }
                            // State 2 makes the click uncheck every file; any other value makes it
                            // check every file. For example, a state of 0 gives checkAll true, the
                            // header becomes 2, and every unselected file with progress -1 is
                            // flipped.
                            int checkedState = section2.checkedState;
                            int allChecked = 2;
                            boolean z = true;
                            boolean checkAll;
                            if (checkedState != 2) {
                                checkAll = true;
                            } else {
                                checkAll = false;
                            }
                            // The files come from the static selectedAlbums map keyed by this
                            // Section; with no entry the click does nothing, not even a state
                            // change.
                            List<FileNode> list = ScanResults.selectedAlbums.get(section2);
                            if (list != null) {
                                new HashMap<>().put(section2, list);
                                // The header state is set to 2 or 0 before any file is touched;
                                // the loop then adjusts the per-file counters.
                                section2.checkedState = !checkAll ? 0 : allChecked;
                                for (FileNode fileNode : list) {
                                    // Only files with progress -1 are changed. Counters move only for
                                    // files whose flag actually flips, so repeated clicks do not
                                    // count a file twice.
                                    if (fileNode.progress == -1 && fileNode.isSelected != checkAll) {
                                        fileNode.isSelected = checkAll;
                                        if (checkAll) {
                                            section2.childChecked();
                                            scanResults.incrementCount(section2.type);
                                            continue;
                                        }
                                        section2.childUnchecked();
                                        scanResults.decrementCount(section2.type);
                                    }
                                }
                                // After the loop the view redraws the group and shows the new
                                // count from getStatus. It is set busy when any photo or video is
                                // checked, and idle when both counts are zero.
                                scanResults.view.updateGroup(section2.type);
                                ScanView scanView = scanResults.view;
                                int type = section2.type;
                                scanView.updateCount(type, scanResults.getStatus(type));
                                scanResults.view.setBusy(scanResults.photoChecked == 0 && scanResults.videoChecked == 0 ? false : z);
                            }
                        }
                    });
                    dateHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            ScanState iScanPresenter = ScanAdapter.this.presenter;
                            Section section2 = section;
                            // The mode is read at click time, not at bind time.
                            int i2 = ScanAdapter.this.scanMode;
                            ScanResults scanResults = (ScanResults) iScanPresenter;
                            if (scanResults == null) {
                                throw null;
                            }
                            if (i2 == 1) {
                                // The captured Section may be a different object from the map
                                // keys, so the new flag is copied to every key that compareTo
                                // finds equal. The rebuild below reads the keys' flags, so this
                                // copy must come first.
                                section2.isExpand = !section2.isExpand;
                                for (Map.Entry<Section, List<FileNode>> entry : ScanResults.albums.entrySet()) {
                                    Section key = entry.getKey();
                                    if (key.compareTo(section2) == 0) {
                                        key.isExpand = section2.isExpand;
                                    }
                                }
                                List results = ScanResults.getResults();
                                results.size();
                                // Rebuilds the results list from albums in map order: each header,
                                // followed by its files only when it is expanded. For example, two
                                // sections with only the second expanded and holding 3 files give
                                // 1 + 1 + 3 = 5 entries.
                                results.clear();
                                for (Map.Entry<Section, List<FileNode>> entry2 : ScanResults.albums.entrySet()) {
                                    Section key2 = entry2.getKey();
                                    results.add(key2);
                                    if (key2.isExpand) {
                                        results.addAll(entry2.getValue());
                                    }
                                }
                                results.size();
                                ScanView scanView = scanResults.view;
                                // The group redraw is skipped when no view is attached.
                                if (scanView != null) {
                                    scanView.updateGroup(section2.type);
                                }
                            } else {
                                // Other modes copy the flag into the keys of both selectedAlbums
                                // and albums before rebuildItems regenerates the rows for this
                                // section's type.
                                section2.isExpand = !section2.isExpand;
                                for (Map.Entry<Section, List<FileNode>> entry3 : ScanResults.selectedAlbums.entrySet()) {
                                    Section key3 = entry3.getKey();
                                    if (key3.compareTo(section2) == 0) {
                                        key3.isExpand = section2.isExpand;
                                    }
                                }
                                for (Map.Entry<Section, List<FileNode>> entry4 : ScanResults.albums.entrySet()) {
                                    Section key4 = entry4.getKey();
                                    if (key4.compareTo(section2) == 0) {
                                        key4.isExpand = section2.isExpand;
                                    }
                                }
                                scanResults.rebuildItems(section2.type);
                                ScanView scanView2 = scanResults.view;
                                if (scanView2 != null) {
                                    scanView2.updateGroup(section2.type);
                                }
                            }
                        }
                    });
                }
            } else if (this.items.get(i) instanceof FileNode) {
                if (holder instanceof FileHolder) {
                    FileHolder fileHolder = (FileHolder) holder;
                    FileNode node = (FileNode) this.items.get(i);
                    if (node != null) {
                        // The extension is upper-cased for display, and the size is formatted by
                        // FileUtils.formatSize.
                        fileHolder.fileTypeText.setText(node.getExtension().toUpperCase());
                        fileHolder.fileSizeText.setText(FileUtils.formatSize(node.size));
                        if ("root_and_permit".equalsIgnoreCase(this.permissionMode)) {
                            ImageLoader.loadRootThumbnail(fileHolder.pictureView, node);
                        } else {
                            ImageLoader.loadThumbnail(fileHolder.pictureView, node);
                        }
                        // Type 1 files hide the play icon; every other type shows it.
                        if (node.type == 1) {
                            fileHolder.videoIcon.setVisibility(View.GONE);
                        } else {
                            fileHolder.videoIcon.setVisibility(View.VISIBLE);
                            ImageLoader.setImage(fileHolder.videoIcon, R.drawable.ic_play_fg);
                        }
                        // The cart icon appears only on files that are not previewable.
                        if (node.previewable) {
                            fileHolder.cartIcon.setVisibility(View.GONE);
                        } else {
                            fileHolder.cartIcon.setVisibility(View.VISIBLE);
                        }
                        // Selection state and click listeners are bound last, through the same
                        // method the payload bind uses.
                        bindFileItem(fileHolder, node, i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<FileNode> getSelectedItems() {
        // Returns only the FileNode rows present in items whose flag is set, in list order.
        // Headers are skipped, and a null list gives an empty result.
        ArrayList<FileNode> arrayList = new ArrayList<>();
        List list = this.items;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (this.items.get(i) instanceof FileNode) {
                    FileNode node = (FileNode) this.items.get(i);
                    if (node.isSelected) {
                        arrayList.add(node);
                    }
                }
            }
        }
        TextUtils.isEmpty(StringUtils.newBuilder("== ").append(arrayList.size()).toString());
        return arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List list = this.items;
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        List list = this.items;
        // Section rows are type 1. Everything else is type 2, including positions at or past the
        // end and the case of a null list.
        if (list != null) {
            try {
                if (i >= list.size()) {
                    return 2;
                }
                if (!(this.items.get(i) instanceof Section)) {
                    return 2;
                }
            } catch (Exception e) {
                // a position outside the list (such as -1) ends up here and counts as a header
                e.printStackTrace();
            }
            return 1;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> list) {
        // With no payload the row is fully rebound. With a payload, only file rows rebind their
        // selection state and listeners, leaving the text and thumbnail alone; header rows with a
        // payload are left unchanged.
        if (AppUtils.isEmpty(list)) {
            onBindViewHolder(holder, i);
        } else if (getItemViewType(i) == 2) {
            bindFileItem((FileHolder) holder, (FileNode) this.items.get(i), i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the header layout; any other type gets a file cell.
        if (viewType == 1) {
            return new DateHolder(LayoutInflater.from(this.context).inflate(R.layout.item_header, viewGroup, false));
        }
        return new FileHolder(LayoutInflater.from(this.context).inflate(R.layout.item_scan, viewGroup, false));
    }

    public void clearSelection() {
        try {
            List list = this.items;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (this.items.get(i) instanceof FileNode) {
                        FileNode node = (FileNode) this.items.get(i);
                        // Each selected file is cleared and its header's child counter is lowered.
                        // Because the flag was just set to false, the childUnchecked branch is the
                        // one that runs.
                        if (node.isSelected) {
                            node.isSelected = false;
                            int i2 = i;
                            // Walks up to the nearest header. With no header above, the walk stops
                            // at -1, because getItemViewType treats that position as a header, and
                            // the counter update is then skipped.
                            while (getItemViewType(i2) != 1) {
                                i2--;
                            }
                            if (i2 >= 0) {
                                Section section = (Section) this.items.get(i2);
                                if (node.isSelected) {
                                    section.childChecked();
                                } else {
                                    section.childUnchecked();
                                }
                            }
                            // The header row is rebound so it shows the changed counter.
                            notifyItemChanged(i2);
                        }
                    }
                }
            }
            // After the loop, selection mode is left and every row is rebound, which hides all
            // boxes and overlays. The presenter's counters are not changed here.
            this.selectable = false;
            this.inSelection = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int countFiles() {
        List list = this.items;
        // Counts file rows only and excludes headers; a null list gives 0. For example, [header,
        // file, file, header, file] gives 3.
        int i = 0;
        if (list != null) {
            int i2 = 0;
            for (int i3 = 0; i3 < list.size(); i3++) {
                if (this.items.get(i3) instanceof FileNode) {
                    i2++;
                }
            }
            i = i2;
        }
        return i;
    }

    /**
     * Listeners capture the position at bind time, so they depend on rows being rebound after the
     * list changes. Outside selectable mode the box is INVISIBLE, which keeps its layout
     * space, while the overlay is GONE.
     */
    public final void bindFileItem(final FileHolder holder, final FileNode node, final int position) {
        try {
            if (this.selectable) {
                holder.selectBox.setChecked(node.isSelected);
                holder.selectBox.setVisibility(View.VISIBLE);
                if (node.isSelected) {
                    holder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedOverlay.setVisibility(View.GONE);
                }
            } else {
                holder.selectBox.setVisibility(View.INVISIBLE);
                holder.selectedOverlay.setVisibility(View.GONE);
            }
            holder.selectBox.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ScanState iScanPresenter;
                    boolean selected;
                    int type;
                    try {
                        // The check box has already toggled itself, so its checked state is the
                        // new selection.
                        node.isSelected = ((AppCompatCheckBox) view).isChecked();
                        int i4 = position;
                        // Finds the nearest header above this file, starting from the position
                        // captured at bind time.
                        while (ScanAdapter.this.getItemViewType(i4) != 1) {
                            i4--;
                        }
                        Section section = (Section) ScanAdapter.this.items.get(i4);
                        if (node.isSelected) {
                            holder.selectedOverlay.setVisibility(View.VISIBLE);
                            section.childChecked();
                        } else {
                            holder.selectedOverlay.setVisibility(View.GONE);
                            section.childUnchecked();
                        }
                        // The header rebinds so its select-all box reflects the changed counter.
                        ScanAdapter.this.notifyItemChanged(i4);
                        iScanPresenter = ScanAdapter.this.presenter;
                        selected = node.isSelected;
                        type = node.type;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ScanResults scanResults = (ScanResults) iScanPresenter;
                    try {
                        // The presenter updates its per-type totals, then the activity shows a
                        // fresh count from getSelectedItems.
                        scanResults.onSelectionChanged(selected, type);
                        if (ScanActivity.activeInstance != null) {
                            ScanActivity.activeInstance.updateSelectionCount(ScanAdapter.this.getSelectedItems().size(), ScanAdapter.this.scanMode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public boolean onLongClick(View view) {
                    try {
                        // Only a long press made after the scan is done, while not already
                        // selecting, enters selection mode; later long presses are consumed and do
                        // nothing.
                        if (!ScanAdapter.this.inSelection && ScanActivity.scanDone) {
                            ScanAdapter.this.setSelectionMode(true, true);
                            if (ScanActivity.activeInstance != null) {
                                ScanActivity.activeInstance.setSelectionMode(true, ScanAdapter.this.scanMode);
                            }
                            ScanAdapter.this.inSelection = true;
                            // Because inSelection is now true, this synthetic click runs the
                            // toggle branch, so the pressed file becomes the first selection.
                            holder.cardView.performClick();
                        }
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            });
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ScanState iScanPresenter;
                    boolean selected;
                    int type;
                    try {
                        // Clicks made before the scan finishes are ignored and are not counted.
                        if (!ScanActivity.scanDone) {
                            return;
                        }
                        ScanAdapter scanAdapter = ScanAdapter.this;
                        scanAdapter.clickCount++;
                        // Stored before either branch runs, so openMedia always sees the file that
                        // was just clicked.
                        scanAdapter.selectedPosition = position;
                        scanAdapter.selectedFile = node;
                        if (scanAdapter.inSelection) {
                            // In selection mode the file's flag flips, and the box and overlay are
                            // set to match by hand, because this row is not rebound.
                            node.isSelected = !node.isSelected;
                            holder.selectBox.setChecked(node.isSelected);
                            if (node.isSelected) {
                                holder.selectedOverlay.setVisibility(View.VISIBLE);
                            } else {
                                holder.selectedOverlay.setVisibility(View.GONE);
                            }
                            String str = ScanAdapter.this.selectedFile.localUri;
                            int i4 = position;
                            while (ScanAdapter.this.getItemViewType(i4) != 1) {
                                i4--;
                            }
                            Section section = (Section) ScanAdapter.this.items.get(i4);
                            if (node.isSelected) {
                                section.childChecked();
                            } else {
                                section.childUnchecked();
                            }
                            ScanAdapter.this.notifyItemChanged(i4);
                            iScanPresenter = ScanAdapter.this.presenter;
                            selected = node.isSelected;
                            type = node.type;
                        } else {
                            // Media opens directly until the third counted click, or once the
                            // interstitial flag is cleared. For example, clicks 1 and 2 open
                            // media; click 3 calls showInterstitial; if that ad is closed, click 4
                            // opens directly.
                            if (!scanAdapter.showInterstitial || scanAdapter.clickCount < 3) {
                                ScanAdapter.openMedia(ScanAdapter.this);
                                return;
                            }
                            // Every callback except onDisplayed ends by opening the media, so the
                            // viewer opens after the ad is closed, skipped or fails.
                            InterstitialAds.showInterstitial(scanAdapter.context, RemoteAdConfig.getAdUnitId(ScanAdapter.this.context, "Admob_Interstitial"), new InterstitialAds.InterstitialCallback() {
                                @Override // app.ads.InterstitialAds.InterstitialCallback
                                public void onSkipped(String str2) {
                                    ScanAdapter.openMedia(ScanAdapter.this);
                                }

                                @Override // app.ads.InterstitialAds.InterstitialCallback
                                public void onError(String str2) {
                                    ScanAdapter.this.showInterstitial = false;
                                    ScanAdapter.openMedia(ScanAdapter.this);
                                }

                                @Override // app.ads.InterstitialAds.InterstitialCallback
                                public void onClosed(String str2) {
                                    ScanAdapter.this.showInterstitial = false;
                                    ScanAdapter.openMedia(ScanAdapter.this);
                                }

                                @Override // app.ads.InterstitialAds.InterstitialCallback
                                public void onDisplayed(String str2) {
                                }
                            }, "" + ScanActivity.scanType);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only from the selection branch; the browse branch has already
                    // returned.
                    ScanResults scanResults = (ScanResults) iScanPresenter;
                    try {
                        scanResults.onSelectionChanged(selected, type);
                        if (ScanActivity.activeInstance != null) {
                            ScanActivity.activeInstance.updateSelectionCount(ScanAdapter.this.getSelectedItems().size(), ScanAdapter.this.scanMode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both flags always change together. The second argument only decides whether notifyDataSetChanged() runs.
     */
    public void setSelectionMode(boolean enabled, boolean refresh) {
        this.selectable = enabled;
        this.inSelection = enabled;
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list, mode, permission string, context and presenter; the list is kept, not
     * copied, so later changes to it need a notify call before they show.
     */
    public ScanAdapter(Context context, List list, String str, ScanState iScanPresenter, int i) {
        this.items = list;
        this.scanMode = i;
        this.permissionMode = str;
        this.context = context;
        this.presenter = iScanPresenter;
    }
}
