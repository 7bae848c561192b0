/*
 * Binds DeepScanActivity's views for Butter Knife. The constructor looks up seven views by id in
 * the source view, checks the type of each and stores it on the activity. unbind clears the target
 * reference and the recycler field.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class DeepScanActivity_ViewBinding implements Unbinder {

    public DeepScanActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing or the view has another type, so the
     * layout must contain all seven ids with these classes.
     */
    public DeepScanActivity_ViewBinding(DeepScanActivity target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source,
                R.id.mIvImg, "field 'mIvImg'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source,
                R.id.tv_noData, "field 'tvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source,
                R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
        target.mRvFiles = Utils.findRequiredViewAsType(source,
                R.id.recycler, "field 'mRvFiles'", RecyclerView.class);
        target.mTvSelectedCount = Utils.findRequiredViewAsType(source,
                R.id.mTvSelectedCount, "field 'mTvSelectedCount'", TextView.class);
        target.mBtnRecover = Utils.findRequiredViewAsType(source,
                R.id.mBtnRecover, "field 'mBtnRecover'", MaterialButton.class);
        target.mLLRecover = Utils.findRequiredViewAsType(source,
                R.id.mLLRecover, "field 'mLLRecover'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeepScanActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvFiles = null;
    }
}
