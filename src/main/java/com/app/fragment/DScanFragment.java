/*
 * Shows scan results in a three-column grid, with a date header before each group of files, and a
 * no-data panel once loading finishes with nothing found. newInstance packs root_state, type and
 * index into the arguments, and initViews reads them back to build the ScanAdapter over scanList.
 * loadData fetches the shared results from ScanResults, rewrites that list in place into date
 * sections through groupByDate, refreshes the adapter and then the empty-state views. notifyData
 * reports this page's selection count to the running ScanActivity, keyed by the page index.
 */
package com.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseFragment;
import app.model.Section;
import app.recovery.media.DateUtils;
import app.scan.ScanAdapter;
import app.scan.model.FileNode;
import app.scan2.ScanResults;
import app.scan2.ScanState;
import app.ui.animation.HideOnAnimationEnd;

import com.app.layoutmanager.WrapContentGridLayoutManager;
import com.app.photovideorecovery.ScanActivity;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DScanFragment extends BaseFragment {
    public ScanAdapter adapter;

    @BindView(R.id.mBtnRecover)
    public MaterialButton mBtnRecover;

    @BindView(R.id.mLLRecover)
    public LinearLayout mLLRecover;

    @BindView(R.id.mRlNoData)
    public RelativeLayout mRlNoData;

    @BindView(R.id.mTvSelectedCount)
    public TextView mTvSelectedCount;
    public boolean loadFinished;
    public ScanState resultSource;
    public int index;
    public List scanList;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_noData)
    public TextView tvNoData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }
    @Override
    public View initViews(View view) {
        try {

            // Three items per row.
            recycler.setLayoutManager(new WrapContentGridLayoutManager(getContext(),3 ));

            // Zero durations make inserts, removals, moves and changes appear at once, without
            // item animations.
            recycler.getItemAnimator().setAddDuration(0);
            recycler.getItemAnimator().setRemoveDuration(0);
            recycler.getItemAnimator().setMoveDuration(0);
            recycler.getItemAnimator().setChangeDuration(0);
            String rootState = getArguments().getString("root_state");
            int type = getArguments().getInt("type");
            // The index identifies this page when its selection count is sent to the activity in
            // notifyData.
            index=getArguments().getInt("index");

            adapter = new ScanAdapter(getContext(), scanList, rootState, resultSource,index);

            updateEmptyState();
            recycler.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }
    /**
     * Slides the bar in from below when it is GONE, and slides it down out of view when it is
     * VISIBLE. Any other pair of states, such as an INVISIBLE bar, is left unchanged.
     */
    public final void animateLayoutVisibility(LinearLayout linearLayout, int visibility) {
        try {
            if (linearLayout.getVisibility() != visibility) {
                if (linearLayout.getVisibility() == View.GONE) {
                    try{linearLayout.setVisibility(View.VISIBLE);
                        // Starts shifted down by the bar's own height and ends in place. For
                        // example, a 120px bar begins 120px lower and rises to its position over
                        // 500 ms.
                        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, (float) linearLayout.getHeight(), 0.0f);
                        animate.setDuration(500);
                        // Keeps the end transform applied after the animation finishes.
                        animate.setFillAfter(true);
                        linearLayout.startAnimation(animate);}catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (linearLayout.getVisibility() == View.VISIBLE) {
                    try {
                        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) linearLayout.getHeight());
                        animate.setDuration(500);
                        animate.setFillAfter(true);
                        linearLayout.startAnimation(animate);

                            // The listener receives this fragment and the bar, for when the
                            // slide-out ends.
                            animate.setAnimationListener(new HideOnAnimationEnd(this, linearLayout));

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The no-data panel appears only when loading has finished with an empty or null list. A
     * non-empty list hides the panel and shows the grid, and an empty list before loading finishes
     * leaves both views as they are.
     */
    public final void updateEmptyState() {
        try {
            if ((scanList == null || scanList.size() == 0) && loadFinished) {
                try{tvNoData.setVisibility(View.GONE);
                    mRlNoData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvNoData.setVisibility(View.VISIBLE);
                return;
            }
            if (scanList != null && scanList.size() != 0 || loadFinished) {
                try{
                mRlNoData.setVisibility(View.GONE);
                if (recycler.getVisibility() != View.VISIBLE) {
                    recycler.setVisibility(View.VISIBLE);
                }} catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadData() {
        // Set first so that, even if fetching or grouping throws, the final updateEmptyState call
        // treats loading as done.
        loadFinished = true;

        try {
            scanList = ScanResults.getResults();

            if (scanList != null && scanList.size() > 0) {
                // groupByDate clears and refills scanList itself, so the return value is not
                // needed here.
                groupByDate(scanList);
            }
            List scanListFin = scanList;
            try {

                scanList=scanListFin;
                // The adapter is still null if data arrives before initViews has run.
                if(adapter!=null)
                adapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        updateEmptyState();

    }
    public static DScanFragment newInstance(String rootState, int type , int index) {
        Bundle args = new Bundle();
        args.putString("root_state", rootState);
        args.putInt("type", type);
        args.putInt("index", index);
        DScanFragment fragment = new DScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Buckets files by their formatted date, orders the buckets newest first, then rewrites
     * scanList as a Section header followed by that bucket's files. For files A (day 2), B (day 1)
     * and C (day 2), the result is Section(day 2, 2), A, C, Section(day 1, 1), B, and the returned
     * map holds both sections with their lists.
     */
    public final HashMap<Section, List<FileNode>> groupByDate(List<FileNode> files) {
        HashMap<String, List<FileNode>> filesByDate = new HashMap<>();
        HashMap<Section, List<FileNode>> sections = new HashMap<>();

        List<String> keys = new ArrayList<>();
        try {
            for (FileNode file : files) {
                String keyCurrent = DateUtils.formatTimestamp(file.date);
                if (filesByDate.containsKey(keyCurrent)) {
                    List<FileNode> list = filesByDate.get(keyCurrent);
                    list.add(file);
                } else {
                    List<FileNode> list = new ArrayList<>();
                    list.add(file);
                    filesByDate.put(keyCurrent, list);
                    keys.add(keyCurrent);
                }
            }
            ArrayList<String> sortedKeys = new ArrayList<>();

            sortedKeys.addAll(filesByDate.keySet());
            Collections.sort(sortedKeys, new Comparator<String>() {
                public int compare(String str1, String str2) {
                    List<FileNode> lst1 = filesByDate.get(str1);
                    List<FileNode> lst2 = filesByDate.get(str2);
                    if (lst1 == null) {
                        return lst2 == null ? 0 : 1;
                    } else if (lst2 == null) {
                        return 0;
                    } else {
                        // Buckets are compared by the date of their first-added file, and a later
                        // date sorts earlier, so the newest group comes first.
                        if (lst2.get(0).date < lst1.get(0).date) {
                            return -1;
                        }
                        return lst2.get(0).date == lst1.get(0).date ? 0 : 1;
                    }
                }
            });

            sections.clear();

                    // files may be this same list object. It has already been fully copied
                    // into filesByDate, so the clear must stay after the grouping loop.
                    if( scanList==null)
                        scanList = new ArrayList<>();

                 scanList.clear();
                // Group the data by most recent Date
                for (int i = 0; i < sortedKeys.size(); i++) {
                    String key = sortedKeys.get(i);
                    List<FileNode> list = new ArrayList<>();
                    list.addAll(filesByDate.get(key));
                    // The header carries the date key, the activity's current scan type and the
                    // number of files in its group.
                    final Section section = new Section(key, ScanActivity.scanType,true, list.size());
                    sections.put(section, list);

                    scanList.add(section);

                    scanList.addAll(list);

                    // Returns after the last group. An empty input list never enters the loop and
                    // falls through to null, as does any exception.
                    if (i == sortedKeys.size() - 1) return sections;
                }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public void reset() {



    }

    /**
     * Refreshes the shown list and the selected count of this page.
     */
    public void notifyData() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        // The activity gets the count together with this page's index, so it can update the
        // matching page.
        if (ScanActivity.activeInstance != null)
            ScanActivity.activeInstance.updateSelectionCount(adapter.getSelectedItems().size(), index);
    }


}
