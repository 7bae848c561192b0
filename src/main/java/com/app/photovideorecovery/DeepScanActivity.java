/*
 * Shows deep-scan results as a three-column grid grouped by date. initViews takes the file list
 * from ScanResults, buckets each FileNode by its formatted date, sorts the date keys with
 * FileGroupComparator, and flattens them into one list where each Section header is followed by
 * its files. That list feeds a ScanAdapter on the RecyclerView. When the results are null or
 * empty, nothing is bound to the RecyclerView.
 */
package com.app.photovideorecovery;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.model.Section;
import app.recovery.listeners.FileGroupComparator;
import app.recovery.media.DateUtils;
import app.scan.ScanAdapter;
import app.scan.model.FileNode;
import app.scan2.ScanResults;

import butterknife.BindView;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeepScanActivity extends BaseActivity {
    /**
     * Raw scan results; entries that are not FileNode instances are skipped when grouping.
     */
    public List allFiles;
    /**
     * Flattened adapter data: each Section is followed by that section's FileNode entries, in
     * sorted date order.
     */
    public List sectionedItems;
    public ScanAdapter adapter;
    @BindView(R.id.mBtnRecover)
    public MaterialButton mBtnRecover;
    @BindView(R.id.mIvImg)
    public ImageView mIvImg;
    @BindView(R.id.mTvSelectedCount)
    public TextView mTvSelectedCount;
    @BindView(R.id.tv_noData)
    public TextView tvNoData;
    @BindView(R.id.recycler)
    public RecyclerView mRvFiles;
    @BindView(R.id.mRlNoData)
    public RelativeLayout mRlNoData;
    @BindView(R.id.mLLRecover)
    public LinearLayout mLLRecover;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (this.allFiles == null) {
            this.allFiles = new ArrayList();
        }
        this.allFiles = ScanResults.getResults();
        // A null or empty result skips all setup, so the RecyclerView gets no adapter or layout
        // manager.
        if (this.allFiles != null && this.allFiles.size() > 0) {
            HashMap<String, List<FileNode>> groupedHashMap = new HashMap<>();
            HashMap<Section, ArrayList<FileNode>> hashMapAdapter = new HashMap<>();
            ArrayList<String> dates = new ArrayList<>();
            // Group the found files by their date.
            for (int i = 0; i < allFiles.size(); i++) {
                if (allFiles.get(i) instanceof FileNode) {
                    FileNode file = (FileNode) allFiles.get(i);
                    String date = DateUtils.formatTimestamp(file.date);
                    // The first file for a date creates its group; for example, three files that
                    // format to the same date string give one key whose list holds all three.
                    if (groupedHashMap.containsKey(date)) {
                        groupedHashMap.get(date).add(file);
                    } else {
                        ArrayList<FileNode> group = new ArrayList<FileNode>();
                        group.add(file);
                        groupedHashMap.put(date, group);
                        dates.add(date);
                    }
                }
            }

            ArrayList<String> sortedDates = new ArrayList();
            sortedDates.addAll(groupedHashMap.keySet());
            // HashMap keys come in no set order, so the date keys are sorted with
            // FileGroupComparator, which is given this activity and the grouped map.
            Collections.sort(sortedDates,
                    new FileGroupComparator(DeepScanActivity.this, groupedHashMap));

            hashMapAdapter.clear();
            if (sectionedItems == null) {
                sectionedItems = new ArrayList();
            }
            // Cleared first, so running initViews again does not append the sections a second
            // time.
            sectionedItems.clear();
            // Build the adapter list: a section header followed by its files.
            for (int i = 0; i < sortedDates.size(); i++) {
                String date = sortedDates.get(i);
                ArrayList<FileNode> groupFiles = new ArrayList<FileNode>();
                groupFiles.addAll(groupedHashMap.get(date));
                // The Section carries the date label, the current ScanActivity.scanType, true and
                // the group size; for example, a date with 4 files adds 5 entries to
                // sectionedItems.
                Section section = new Section(date, ScanActivity.scanType, true, groupFiles.size());
                hashMapAdapter.put(section, groupFiles);

                sectionedItems.add(section);
                sectionedItems.addAll(groupFiles);
                if (i == sortedDates.size() - 1) {
                    break;
                }

            }

            // The adapter gets the stored root_state preference, read with an empty-string
            // default, plus null and 2 for its last two arguments.
            adapter =
                    new ScanAdapter(this, sectionedItems, (String) AppUtils.getPreference("root_state", ""), null, 2);
            mRvFiles.setLayoutManager(new GridLayoutManager(this, 3));
            mRvFiles.setAdapter(adapter);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }
}
