package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;

import f.c.b;
import f.c.c_2;

/**
 * Binds ShowMediaActivity's views and clicks. The four clickable views are kept so a() can detach
 * their listeners.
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
    target.viewpager = c_2.c(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    view = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // All four click listeners route to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnrTop = c_2.c(source, R.id.lnr_top, "field 'lnrTop'", LinearLayout.class);
    target.ivShare = c_2.c(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivDelete = c_2.c(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivRecover = c_2.c(source, R.id.iv_recover, "field 'ivRecover'", ImageView.class);
    view = c_2.b(source, R.id.mLLRecover, "field 'mLLRecover' and method 'onViewClicked'");
    target.mLLRecover = c_2.a(view, R.id.mLLRecover, "field 'mLLRecover'", LinearLayout.class);
    recoverView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.mLLDelete, "field 'mLLDelete' and method 'onViewClicked'");
    target.mLLDelete = c_2.a(view, R.id.mLLDelete, "field 'mLLDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.mLLShare, "field 'mLLShare' and method 'onViewClicked'");
    target.mLLShare = c_2.a(view, R.id.mLLShare, "field 'mLLShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void a() {
    ShowMediaActivity target = this.target;
    // a() may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mLLRecover = null;
    target.mLLDelete = null;
    target.mLLShare = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // activity reachable after unbinding.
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
