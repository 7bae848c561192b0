/*
 * Connects ShowMediaActivity's layout to its fields and routes clicks on the back button and on
 * the recover, delete and share rows to onViewClicked, which tells them apart by view id. The
 * constructor must run before any click can arrive, and unbind tears the bindings down exactly
 * once.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ShowMediaActivity's views and clicks. The four clickable views are kept so unbind() can
 * detach their listeners.
 */
public class ShowMediaActivity_ViewBinding implements Unbinder {
  public ShowMediaActivity target;

  public View recoverView;

  public View shareView;

  public View deleteView;

  public View backView;

  public ShowMediaActivity_ViewBinding(final ShowMediaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from source, so
    // every bound id has to exist in the layout passed in.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, on top of
    // the isDoubleTap checks inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnrTop = Utils.findRequiredViewAsType(source, R.id.lnr_top, "field 'lnrTop'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivRecover = Utils.findRequiredViewAsType(source, R.id.iv_recover, "field 'ivRecover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLLRecover, "field 'mLLRecover' and method 'onViewClicked'");
    target.mLLRecover = Utils.castView(view, R.id.mLLRecover, "field 'mLLRecover'", LinearLayout.class);
    recoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLDelete, "field 'mLLDelete' and method 'onViewClicked'");
    target.mLLDelete = Utils.castView(view, R.id.mLLDelete, "field 'mLLDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLShare, "field 'mLLShare' and method 'onViewClicked'");
    target.mLLShare = Utils.castView(view, R.id.mLLShare, "field 'mLLShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowMediaActivity target = this.target;
    // unbind() may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mLLRecover = null;
    target.mLLDelete = null;
    target.mLLShare = null;

    // Each stored view loses its click listener, which drops that listener's hold on target, and
    // the view is then released.
    backView.setOnClickListener(null);
    backView = null;
    recoverView.setOnClickListener(null);
    recoverView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
