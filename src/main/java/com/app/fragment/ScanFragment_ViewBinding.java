/*
 * Binds ScanFragment's six layout fields and wires the recover button, which hands the adapter's
 * selected items to ScanActivity.activeInstance through setScannedFiles. unbind clears the fields
 * and removes the button's listener, and may only be called once.
 */
package com.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.photovideorecovery.ScanActivity;
import app.scan.ScanAdapter;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public class ScanFragment_ViewBinding implements Unbinder {
    public ScanFragment target;
    public View recoverButtonView;

    public ScanFragment_ViewBinding(ScanFragment target, View root) { 
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(root, R.id.tv_noData, "field 'tvNoData'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(root, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mTvSelectedCount = Utils.findRequiredViewAsType(root, R.id.mTvSelectedCount, "field 'mTvSelectedCount'", TextView.class);

        // The raw view is kept in recoverButtonView so unbind can still remove the listener from
        // it after the fragment fields are cleared.
        View recoverButton = Utils.findRequiredView(root, R.id.mBtnRecover, "field 'mBtnRecover' and method 'onRecoverClicked'");
        target.mBtnRecover = Utils.castView(recoverButton, R.id.mBtnRecover, "field 'mBtnRecover'", MaterialButton.class);
        recoverButtonView = recoverButton;
        recoverButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field, so the listener keeps
                // its own reference to the fragment. That is why unbind removes the listener.
                ScanFragment fragment = target;
                // recover the files selected in the adapter, unless the click came too fast
                if (!AppUtils.isDoubleTap()) {
                    // Recovery starts only when the adapter exists and ScanActivity.activeInstance is
                    // not null. Otherwise the click does nothing.
                    ScanAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        ScanActivity activity = ScanActivity.activeInstance;
                        if (activity != null) {
                            activity.setScannedFiles(adapter.getSelectedItems());
                        }
                    }
                }
            }
        });

        target.mLLRecover = Utils.findRequiredViewAsType(root, R.id.mLLRecover, "field 'mLLRecover'", LinearLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(root, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);

    }

    @Override
    public void unbind() { 
        ScanFragment savedTarget = target;
        if (savedTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } 

        // Cleared before the fields so a repeated unbind throws at the check above.
        target = null;

        savedTarget.tvNoData = null;
        savedTarget.recycler = null;
        savedTarget.mTvSelectedCount = null;
        savedTarget.mBtnRecover = null;
        savedTarget.mLLRecover = null;
        savedTarget.mRlNoData = null;

        // Detaching the listener drops the button's hold on the listener and, through it, on the
        // fragment.
        recoverButtonView.setOnClickListener((View.OnClickListener) null);
        recoverButtonView = null;

    }

}
