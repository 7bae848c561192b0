/*
 * Connects DScanFragment's annotated fields to the views of its inflated layout and wires the
 * recover button, in the way ButterKnife bindings work. The constructor looks up each view by id,
 * which fails if a required view is missing. unbind then clears every field and the click
 * listener. A recover click hands the adapter's selected items to the running ScanActivity. unbind
 * may run only once per binding, because a second call throws.
 */
package com.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.scan.ScanAdapter;

import com.app.photovideorecovery.ScanActivity;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DScanFragment_ViewBinding implements Unbinder {
    public DScanFragment target;

    public View recoverButtonView;

    public DScanFragment_ViewBinding(DScanFragment target, View source) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.mTvSelectedCount, "field 'mTvSelectedCount'", TextView.class);
        // Kept as a plain View so the same reference can have its listener removed in unbind.
        View recoverButton = Utils.findRequiredView(source, R.id.mBtnRecover, "field 'mBtnRecover' and method 'onRecoverClicked'");
        target.mBtnRecover = Utils.castView(recoverButton, R.id.mBtnRecover, "field 'mBtnRecover'", MaterialButton.class);
        recoverButtonView = recoverButton;
        recoverButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks that AppUtils.isDoubleTap flags are ignored, on top of the debouncing
                // listener itself.
                if (!AppUtils.isDoubleTap()) {
                    // Recovery runs only when both the fragment's adapter and
                    // ScanActivity.activeInstance are set. Otherwise the click does nothing.
                    ScanAdapter adapter = target.adapter;
                    if (adapter != null) {
                        ScanActivity activity = ScanActivity.activeInstance;
                        if (activity != null) {
                            // The selected items are passed to the activity at the moment of the
                            // click.
                            activity.setScannedFiles(adapter.getSelectedItems());
                        }
                    }
                }
            }
        });
        target.mLLRecover = Utils.findRequiredViewAsType(source, R.id.mLLRecover, "field 'mLLRecover'", LinearLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DScanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated unbind hit the check
        // above.
        this.target = null;

        target.tvNoData = null;
        target.recycler = null;
        target.mTvSelectedCount = null;
        target.mBtnRecover = null;
        target.mLLRecover = null;
        target.mRlNoData = null;

        // Removing the listener drops the click handler, which holds a reference to the fragment.
        recoverButtonView.setOnClickListener(null);
        recoverButtonView = null;

    }
}
