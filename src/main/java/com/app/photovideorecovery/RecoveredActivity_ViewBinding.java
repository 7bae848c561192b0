/*
 * Connects the Butter Knife bindings declared on RecoveredActivity. The constructor finds each
 * required view in source, casts it and stores it in the matching activity field, and gives the
 * back, share and delete icons debouncing click listeners that forward to onViewClicked. Those
 * three clickable views are also kept here so that unbind can detach their listeners after
 * clearing the activity fields. unbind works once; a second call throws IllegalStateException.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecoveredActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings are already cleared.
     */
    public RecoveredActivity target;
    /**
     * Kept only so unbind can remove the click listener; the same holds for shareView and
     * deleteView.
     */
    public View backView;
    public View shareView;
    public  View deleteView;

    public RecoveredActivity_ViewBinding(final RecoveredActivity target, View source) {
        this.target = target;
        // findRequiredView fails if the bound layout has no view with this id and uses the
        // description string in its error message, so every bound id must exist in that layout.
        View back = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(back, R.id.mIvBack, "field 'mIvBack'", ImageView.class);

        backView = back;
        // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
        // fast double tap reaches onViewClicked only once.
        back.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      target.onViewClicked(view);
                                  }
                              });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        View share = Utils.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(share, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
        shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      target.onViewClicked(view);
                                  }
                              });
        View delete = Utils.findRequiredView(source, R.id.mIvDelete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(delete, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
        deleteView = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      target.onViewClicked(view);
                                  }
                              });
        // The remaining views are bound only to their fields and get no listeners.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", MaterialToolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.flAdplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'flAdplaceholder'", FrameLayout.class);
        target.mLLScannedFiles = Utils.findRequiredViewAsType(source, R.id.mLLScannedFiles, "field 'mLLScannedFiles'", LinearLayout.class);
        target.mLLAds = Utils.findRequiredViewAsType(source, R.id.mLLAds, "field 'mLLAds'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecoveredActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mTvName = null;
        target.mIvShare = null;
        target.mIvDelete = null;
        target.mToolBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.flAdplaceholder = null;
        target.mLLScannedFiles = null;
        target.mLLAds = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the unbound activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView=null;
    }
}
