/*
 * Shows restored files as a three-column grid. Tapping a file opens a preview, and a long press
 * starts picking several. initViews clears the fragment's items list, builds a MediaAdapter over
 * that same list, then runs RestoredItemFilter. The filter copies the entries of
 * RecoveredActivity.mediaList whose type equals mediaType into items and refreshes the adapter.
 * The adapter keeps a reference to items rather than a copy, so filling items after the adapter
 * exists is what makes the grid show them. Picks are kept as localUri strings in the adapter, and
 * updateSelectionCount writes their count to RecoveredActivity.instance.
 */
package com.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ads.InterstitialAds;
import app.ads.RemoteAdConfig;
import app.base.BaseFragment;
import app.scan.model.FileNode;
import com.app.photovideorecovery.RecoveredActivity;
import com.app.photovideorecovery.ShowMediaActivity;
import app.recovery.media.FileUtils;
import com.binback.datarecovery.recyclebin.R;
import app.common.ImageLoader;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class RecoveredFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_noData)
    public TextView tvNoData;
    @BindView(R.id.mTvSelectedCount)
    public TextView mTvSelectedCount;
    @BindView(R.id.mLLSelectedFiles)
    public LinearLayout mLLSelectedFiles;
    /**
     * Defaults to 0 when the no-argument constructor is used, so initViews then filters for
     * FileNode entries of type 0.
     */
    public int mediaType=0;

    public RecoveredFragment() {
    }

    /**
     * mediaType is compared with FileNode.type. openPreview only opens types 1 and 2, and
     * reportRestoredCount logs type 1 as photos and anything else as videos.
     */
    public RecoveredFragment(int mediaType) {
        this.mediaType = mediaType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recovered;
    }

    @Override
    public View initViews(View view) {
        try {
            // Clearing first matters because the filter below appends with addAll. Without it, a
            // second initViews on the same fragment would show every match twice.
            items.clear();
            // The adapter must exist before the filter runs, since the filter only calls
            // notifyDataSetChanged when adapter is non-null.
            adapter = new MediaAdapter(getContext(), items, mediaType);
            recycler.setLayoutManager(new GridLayoutManager(getContext(),3));
            recycler.setAdapter(adapter);
            // performFiltering is called directly instead of through filter(), so it runs
            // synchronously on this thread and publishResults is not invoked. The string built
            // here is never empty (for example mediaType 1 gives "1"), so the type-matching branch
            // always runs.
            new RestoredItemFilter().performFiltering(mediaType+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Shared with the adapter as both allItems and displayedItems. RestoredItemFilter appends to
     * it, and reportRestoredCount reads its size.
     */
    public ArrayList<FileNode> items = new ArrayList<>();
    public MediaAdapter adapter;

    /**
     * Selects entries of the static RecoveredActivity.mediaList by type. Unlike a plain Filter, it
     * also pushes the matches into items and updates the visible views itself.
     */
    public class RestoredItemFilter extends Filter {
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            try {
                if (charSequence == null || charSequence.length() == 0) {
                    // With an empty query the whole shared mediaList is returned as is, and items
                    // and the views are left untouched.
                    filterResults.values = RecoveredActivity.mediaList;
                    filterResults.count = RecoveredActivity.mediaList.size();
                } else {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = RecoveredActivity.mediaList.iterator();
                    while (it.hasNext()) {
                        FileNode mediaNode = (FileNode) it.next();
                        // The query is parsed again for each node. A non-numeric query throws
                        // NumberFormatException on the first node, which is caught below and
                        // returns results with no values set. With an empty mediaList no parsing
                        // happens at all.
                        if (mediaNode.type == Integer.parseInt(charSequence + "")) {
                            arrayList.add(mediaNode);
                        }
                    }
                    filterResults.values = arrayList;
                    filterResults.count = arrayList.size();
                    // Appends rather than replaces, so items keeps anything it already held.
                    items.addAll((ArrayList) filterResults.values);
                    // The empty check runs on items after the append, so an empty match set only
                    // shows the no-data text when items was empty beforehand.
                    if (items.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        // Logged only when at least one restored file is shown.
                        reportRestoredCount(RecoveredFragment.this);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Reached only when the filter is driven through filter(). It appends to items again
            // without clearing.
            items.addAll((ArrayList) filterResults.values);
        }
    }

    /**
     * Grid adapter for restored files with two modes. In normal mode, tapping a card opens a
     * preview and may first show an interstitial ad. In selection mode, entered by long press,
     * tapping toggles a checkbox. Picks are tracked by localUri in selectedPaths, and the checkbox
     * state drawn on bind comes from that list.
     */
    public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        public ArrayList<FileNode> allItems;
        public Filter filter;
        /**
         * Starts as the same list object as allItems. MediaItemFilter.publishResults can replace
         * it with a filtered list.
         */
        public ArrayList<FileNode> displayedItems = new ArrayList<>();
        /**
         * checkboxesVisible and selectionMode start false. After construction this class only ever
         * sets them to true, in the long-click handler.
         */
        public boolean checkboxesVisible = false;
        public boolean selectionMode = false;
        public Context context;
        public int scanType;
        /**
         * Cleared once an interstitial is closed or fails, so later taps on this adapter go
         * straight to the preview.
         */
        public boolean interstitialEnabled = true;
        /**
         * Counts every card tap, including those in selection mode, and is never reset here. Once
         * it reaches 3, each normal-mode tap tries an interstitial while interstitialEnabled is
         * true.
         */
        public int clickCount = 0;

        public MediaAdapter(Context context, ArrayList<FileNode> items, int scanType) {
            this.allItems = items;
            this.displayedItems = items;
            this.context = context;
            this.scanType = scanType;
            interstitialEnabled = true;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Resets selection flags on the passed list. From initViews the list was just cleared,
            // so the loop changes nothing there.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelected = false;
                items.get(i).showChecked = false;
            }
            checkboxesVisible = false;
            selectionMode = false;
            // default to hidden UI at start
            if (RecoveredActivity.instance != null) {
                // Keeps the activity's selection UI in step with the adapter's selectionMode of
                // false.
                RecoveredActivity.instance.setSelectionMode(false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scan, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            try {
                MediaViewHolder holder = (MediaViewHolder) viewHolder;
                FileNode item = displayedItems.get(position);
                holder.typeLabel.setText(item.getExtension().toUpperCase());
                holder.sizeLabel.setText(FileUtils.formatSize(item.size));
                ImageLoader.loadThumbnail(holder.thumbnail, item);
                // Hidden first because view holders are reused. Without this, a non-video item
                // bound into a holder that last showed a video would keep the play icon.
                holder.videoIcon.setVisibility(View.GONE);
                if (item.type == 2) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                    ImageLoader.setImage(holder.videoIcon, R.drawable.ic_play_fg);
                }
                bindItemView(holder ,item , position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Filter getFilter() {
            // Created lazily on first request and reused afterwards.
            return this.filter != null ? filter : (this.filter = new MediaItemFilter());
        }

        /**
         * Paths of the checked items. Adds are guarded with contains, so each path appears at most
         * once and the list size is the selected count.
         */
        public ArrayList<String> selectedPaths = new ArrayList<>();

        /**
         * Keeps only items whose type equals scanType. The text of a non-empty query is otherwise
         * ignored, so any non-empty string gives the same result.
         */
        public class MediaItemFilter extends Filter {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                try {
                    if (charSequence == null || charSequence.length() == 0) {
                        filterResults.values = allItems;
                        filterResults.count = allItems.size();
                    } else {
                        ArrayList<FileNode> selectedList = new ArrayList();
                        Iterator<FileNode> it = allItems.iterator();
                        while (it.hasNext()) {
                            FileNode item = it.next();
                            if (item.type == scanType) {
                                selectedList.add(item);
                            }
                        }
                        filterResults.values = selectedList;
                        filterResults.count = selectedList.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After a non-empty query, displayedItems becomes a new list that is no longer the
                // fragment's items. Later appends to items then do not show until an empty query
                // restores allItems.
                displayedItems = (ArrayList<FileNode>) filterResults.values;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return displayedItems.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just the adapter position, so they change when items move and do not
            // identify a file.
            return (long) position;
        }

        public class MediaViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail = (ImageView) this.itemView.findViewById(R.id.iv_picture);
            public TextView typeLabel = (TextView) this.itemView.findViewById(R.id.tv_file_type);
            public TextView sizeLabel = (TextView) this.itemView.findViewById(R.id.tv_file_size);
            public CardView cardView = this.itemView.findViewById(R.id.cvMain);
            public ImageView videoIcon = (ImageView) this.itemView.findViewById(R.id.iv_video_icon);
            public ImageView cartIcon = (ImageView) this.itemView.findViewById(R.id.iv_cart_icon);
            public AppCompatCheckBox checkBox = (AppCompatCheckBox) this.itemView.findViewById(R.id.cb_select);

            public MediaViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Sets the checkbox from selectedPaths and wires three listeners on each bind: checkbox
         * click, card long click and card click. The listeners capture item and the bind-time
         * position.
         */
        public final void bindItemView(final MediaViewHolder holder, final FileNode item, final int position) {
            try {
                // checkbox visibility and initial state
                if (checkboxesVisible) {
                    // Checked state comes from selectedPaths, not from item.isSelected, so it
                    // survives rebinding after notifyDataSetChanged.
                    if(selectedPaths.contains(item.localUri))
                        holder.checkBox.setChecked(true);
                    else
                        holder.checkBox.setChecked(false);
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the state after the checkbox has toggled itself, then mirrors it
                        // into selectedPaths.
                        item.isSelected = ((AppCompatCheckBox) v).isChecked();
                        try {
                            if (item.isSelected) {
                                if (!selectedPaths.contains(item.localUri)) selectedPaths.add(item.localUri);
                            } else {
                                selectedPaths.remove(item.localUri);
                            }
                            updateSelectionCount(selectedPaths);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            // Only the first long press has an effect. Later ones are consumed by
                            // returning true but change nothing.
                            if (!selectionMode) {
                                checkboxesVisible = true;
                                selectionMode = true;
                                // refresh all items so checkboxes show
                                notifyDataSetChanged();
                                // mark current as checked
                                holder.checkBox.setChecked(true);
                                selectionMode = true;
                                // Example: long-pressing the second card in normal mode makes
                                // every checkbox visible, checks that card and leaves
                                // selectedPaths holding its one path, so the activity shows "1
                                // Selected".
                                if (!selectedPaths.contains(item.localUri)) selectedPaths.add(item.localUri);
                                if (RecoveredActivity.instance != null) RecoveredActivity.instance.setSelectionMode(selectionMode);
                                updateSelectionCount(selectedPaths);
                            }
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                        return true;
                    }
                });
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextUtils.isEmpty("==onClick= " + item.localUri);
                        RecoveredFragment outer = outerFragment();
                        // Stored on the fragment because openPreview, which may run later from an
                        // ad callback, reads the position from there rather than from this
                        // listener.
                        outer.selectedPosition = position;
                        clickCount++;

                        if (!selectionMode) {
                            boolean showAd = interstitialEnabled;
                            int freq = 3;
                            // Example: with interstitialEnabled still true, the first two taps
                            // open the preview at once. The third tap requests the ad, and the
                            // callback then opens the preview.
                            if (showAd && (clickCount >= freq)) {
                                InterstitialAds.showInterstitial(outer.getContext(), RemoteAdConfig.getAdUnitId( getContext(),"Admob_Interstitial"), new InterstitialAds.InterstitialCallback() {
                                    @Override
                                    public void onDisplayed(String adUnitId) {
                                    }
                                    @Override
                                    public void onClosed(String adUnitId) {
                                        // After an ad has been shown and closed, or has failed,
                                        // this adapter requests no further interstitials. A
                                        // skipped ad leaves the flag set, so the next tap tries
                                        // again.
                                        interstitialEnabled = false;
                                        openPreview(MediaAdapter.this);
                                    }
                                    @Override
                                    public void onSkipped(String message) {
                                        openPreview(MediaAdapter.this);
                                    }
                                    @Override
                                    public void onError(String error) {
                                        interstitialEnabled = false;
                                        openPreview(MediaAdapter.this);
                                    }
                                } , scanType+"");
                            } else {
                                openPreview(MediaAdapter.this);
                            }
                        } else {
                            // In selection mode a tap toggles the checkbox directly and keeps
                            // selectedPaths in step, since setChecked does not fire the checkbox's
                            // click listener.
                            if (holder.checkBox.isChecked()) {
                                holder.checkBox.setChecked(false);
                                selectedPaths.remove(item.localUri);
                            } else {
                                holder.checkBox.setChecked(true);
                                if (!selectedPaths.contains(item.localUri)) selectedPaths.add(item.localUri);
                            }
                            MediaAdapter.this.outerFragmentRef().updateSelectionCount(selectedPaths);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens ShowMediaActivity only for scanType 1 or 2, passing the scan type and the
         * fragment's selectedPosition. For any other type it does nothing.
         */
        public static void openPreview(MediaAdapter adapter) {
            try {
                if (adapter.scanType == 1 || adapter.scanType == 2) {
                    adapter.context.startActivity(new Intent(adapter.context, ShowMediaActivity.class).putExtra("isFrom", "Recovered").putExtra("scanFor", adapter.scanType).putExtra("position", adapter.outerFragment().selectedPosition));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final RecoveredFragment outerFragmentRef() { return RecoveredFragment.this; }
        private RecoveredFragment outerFragment() { return RecoveredFragment.this; }

    }

    /**
     * Lives with the fragment, not beyond it. Each MediaAdapter constructor assigns it.
     */
    public LayoutInflater layoutInflater;
    /**
     * Index into the adapter's list of the last tapped card, written before openPreview reads it.
     */
    public int selectedPosition;



    /**
     * Example: three paths give "3 Selected" in the activity's title view, and a null or empty
     * list clears it. Nothing is written when RecoveredActivity.instance is null.
     */
    public void updateSelectionCount(ArrayList<String> paths) {
        try {

            if (paths != null && !paths.isEmpty()) {
                if(RecoveredActivity.instance!=null) {
                    RecoveredActivity.instance.mTvName.setText(paths.size() + " Selected");
                }
            } else {
                if(RecoveredActivity.instance!=null)
                    RecoveredActivity.instance.mTvName.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the event name from the media type and the current items size, so type 1 with 5 items
     * logs "count_restored_photos_5".
     */
    public static void reportRestoredCount(RecoveredFragment outer) {
        try {
            AppUtils.logEvent(outer.getContext(), (outer.mediaType == 1 ? "count_restored_photos_" : "count_restored_videos_") + outer.items.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
