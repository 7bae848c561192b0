/*
 * Shows the items of one scan result page in a three-column grid backed by ScanAdapter, and swaps
 * between the list and a no-data layout. newInstance stores the root state, type and page index as
 * arguments. initViews reads them and builds the adapter from the items and resultSource fields,
 * which this class never assigns itself. While scanning, an empty list leaves the views alone;
 * markScanComplete sets scanCompleted, after which an empty list shows the no-data layout.
 * notifyData redraws the grid and reports the page's selected count to
 * ScanActivity.activeInstance.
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

import app.ui.animation.ScanHideListener;
import app.base.BaseFragment;
import app.scan.ScanAdapter;
import app.scan2.ScanState;

import com.app.layoutmanager.WrapContentGridLayoutManager;
import com.app.photovideorecovery.ScanActivity;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ScanFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_noData)
    public TextView tvNoData;
    @BindView(R.id.mTvSelectedCount)
    public TextView mTvSelectedCount;
    @BindView(R.id.mBtnRecover)
    public MaterialButton mBtnRecover;
    @BindView(R.id.mLLRecover)
    public LinearLayout mLLRecover;
    @BindView(R.id.mRlNoData)
    public RelativeLayout mRlNoData;
    public List items;
    public ScanAdapter adapter;
    public boolean scanCompleted;
    public int index;
    public ScanState resultSource;

    /**
     * The visibility argument is only compared with the current state. Which animation runs
     * depends on whether the layout is GONE or VISIBLE now, and a layout that is INVISIBLE is left
     * as is.
     */
    public final void animateLayoutVisibility(LinearLayout layout, int visibility) {
        if (layout == null || layout.getVisibility() == visibility) return;
        if (layout.getVisibility() == View.GONE) {
            try {
                // Made visible before animating so the slide, which starts one layout height below
                // and ends in place, can be seen.
                layout.setVisibility(View.VISIBLE);
                TranslateAnimation animate = new TranslateAnimation(
                        0,                 // fromXDelta
                        0,                 // toXDelta
                        layout.getHeight(),  // fromYDelta
                        0); // toYDelta
                animate.setDuration(500);
                animate.setFillAfter(true);
                layout.startAnimation(animate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (layout.getVisibility() == View.VISIBLE) {
            try {
                TranslateAnimation animate = new TranslateAnimation(
                        0,                 // fromXDelta
                        0,                 // toXDelta
                        0,                 // fromYDelta
                        layout.getHeight()); // toYDelta
                animate.setDuration(500);
                animate.setFillAfter(true);
                layout.startAnimation(animate);
                // This branch never changes the layout's visibility itself. Any change after the
                // 500 ms slide down is left to ScanHideListener.
                animate.setAnimationListener(new ScanHideListener(this, layout));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View initViews(View source) {
        try {
            recycler.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 3));
            // Zero durations make adds, removes, moves and changes in the grid appear at once
            // without animation.
            recycler.getItemAnimator().setAddDuration(0);
            recycler.getItemAnimator().setRemoveDuration(0);
            recycler.getItemAnimator().setMoveDuration(0);
            recycler.getItemAnimator().setChangeDuration(0);

            String deviceRooted = getArguments().getString("root_state");
            getArguments().getInt("type");
            // The page index goes to the adapter and later identifies this page when notifyData
            // reports its selected count.
            index = getArguments().getInt("index");
            adapter = new ScanAdapter(getContext(), items, deviceRooted, resultSource, index);

            // Runs before the adapter is attached, so the empty state is chosen from the items
            // list as it is at creation.
            updateEmptyState();

            recycler.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    /**
     * Three outcomes. A null or empty list after the scan completed shows the no-data layout and
     * text. An empty list while scanning changes nothing. A non-empty list hides the no-data
     * layout and makes the recycler visible.
     */
    public final void updateEmptyState() {
        try {
            List list = items;
            if ((list == null || list.size() == 0) && scanCompleted) {
                try {
                    tvNoData.setVisibility(View.GONE);
                    mRlNoData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                List list2 = items;
                if ((list2 == null || list2.size() == 0) && !scanCompleted) {
                    // Returning here keeps the current views while results may still arrive.
                    return;
                }
                try {
                    if (mRlNoData != null) mRlNoData.setVisibility(View.GONE);
                    if (recycler != null && recycler.getVisibility() != View.VISIBLE) {
                        recycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    public static ScanFragment newInstance(String deviceRooted, int type, int index) {
        Bundle args = new Bundle();
        args.putString("root_state", deviceRooted);
        args.putInt("type", type);
        args.putInt("index", index);
        ScanFragment fragment = new ScanFragment();
        // Arguments must be set before initViews, which reads them with getArguments().
        fragment.setArguments(args);
        return fragment;
    }

    public void markScanComplete() {
        scanCompleted = true;
        updateEmptyState();
    }

    public void onScanCleared() {
    }

    /**
     * Refreshes the shown list and the selected count of this page.
     */
    public void notifyData() {
        // Does nothing before initViews has created the adapter.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        if (ScanActivity.activeInstance != null)
            ScanActivity.activeInstance.updateSelectionCount(adapter.getSelectedItems().size(), index);
    }

}
