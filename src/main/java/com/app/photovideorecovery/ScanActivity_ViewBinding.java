/*
 * Wires ScanActivity's fields to the views of an inflated layout and sends clicks on seven of them
 * to the activity's single onViewClicked handler. The constructor looks up each view by resource
 * id and casts it to the declared field type. It also keeps the clickable views in its own fields
 * so unbind can later remove their listeners. unbind must run at most once, after the constructor:
 * it nulls every injected field on the activity, detaches the seven listeners and drops the
 * target, and a second call throws. The description strings passed to the lookup helpers only feed
 * the error message when a view is missing or has the wrong type.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the injected views; unbind sets it to null and later uses that null as
   * its marker that the bindings were already released.
   */
  public ScanActivity target;

  /**
   * Clickable views are held here apart from the activity's typed fields, so unbind can still
   * reach them to remove listeners after the activity's fields have been nulled.
   */
  public View viewBack;

  public View viewFilter;

  public View viewCancel;

  public View viewDelete;

  public View viewScanPause;

  public View viewScanResume;

  public View viewDeepScan;

  public ScanActivity_ViewBinding(ScanActivity scanActivity, View view) {
    this.target = scanActivity;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // under the root view, so a layout that drops any of these ids fails at bind time rather than
    // later with a null field.
    View backView = Utils.findRequiredView(view, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type under this id.
    scanActivity.mIvBack = Utils.castView(backView, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    this.viewBack = backView;
    // The debouncing listener drops repeat clicks that arrive in quick succession. All seven
    // listeners call the same method, so the activity must tell the sources apart by view id.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    // Views the activity only reads, with no click handling, are looked up and cast in one step
    // and need no field of their own in this binding.
    scanActivity.mTootlbarTitle = Utils.findRequiredViewAsType(view, R.id.mTootlbarTitle, "field 'mTootlbarTitle'", TextView.class);
    View filterView = Utils.findRequiredView(view, R.id.mIvFilter, "field 'mIvFilter' and method 'onViewClicked'");
    scanActivity.mIvFilter = Utils.castView(filterView, R.id.mIvFilter, "field 'mIvFilter'", ImageView.class);
    this.viewFilter = filterView;
    filterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    scanActivity.mLLToolbar = Utils.findRequiredViewAsType(view, R.id.mLLToolbar, "field 'mLLToolbar'", LinearLayout.class);
    View cancelView = Utils.findRequiredView(view, R.id.mIvCancel, "field 'mIvCancel' and method 'onViewClicked'");
    scanActivity.mIvCancel = Utils.castView(cancelView, R.id.mIvCancel, "field 'mIvCancel'", ImageView.class);
    this.viewCancel = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    View deleteView = Utils.findRequiredView(view, R.id.mIvDelete, "field 'mIvDelete' and method 'onViewClicked'");
    scanActivity.mIvDelete = Utils.castView(deleteView, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    this.viewDelete = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    scanActivity.mLLSelectionbar = Utils.findRequiredViewAsType(view, R.id.mLLSelectionbar, "field 'mLLSelectionbar'", LinearLayout.class);
    scanActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", MaterialToolbar.class);
    scanActivity.mPbScanProgress = Utils.findRequiredViewAsType(view, R.id.mPbScanProgress, "field 'mPbScanProgress'", ProgressBar.class);
    scanActivity.mTvScanProcess = Utils.findRequiredViewAsType(view, R.id.mTvScanProcess, "field 'mTvScanProcess'", TextView.class);
    scanActivity.mTvScanFileCount = Utils.findRequiredViewAsType(view, R.id.mTvScanFileCount, "field 'mTvScanFileCount'", TextView.class);
    scanActivity.mTvScanFileCountLabel = Utils.findRequiredViewAsType(view, R.id.mTvScanFileCountLabel, "field 'mTvScanFileCountLabel'", TextView.class);
    // Pause and resume are bound as separate views, each with its own listener, so both ids must
    // exist in the layout.
    View pauseView = Utils.findRequiredView(view, R.id.mIvScanPause, "field 'mIvScanPause' and method 'onViewClicked'");
    scanActivity.mIvScanPause = Utils.castView(pauseView, R.id.mIvScanPause, "field 'mIvScanPause'", ImageView.class);
    this.viewScanPause = pauseView;
    pauseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    View resumeView = Utils.findRequiredView(view, R.id.mIvScanResume, "field 'mIvScanResume' and method 'onViewClicked'");
    scanActivity.mIvScanResume = Utils.castView(resumeView, R.id.mIvScanResume, "field 'mIvScanResume'", ImageView.class);
    this.viewScanResume = resumeView;
    resumeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    scanActivity.mLLScanning = Utils.findRequiredViewAsType(view, R.id.mLLScanning, "field 'mLLScanning'", LinearLayout.class);
    View deepScanView = Utils.findRequiredView(view, R.id.mBtnDeepScan, "field 'mBtnDeepScan' and method 'onViewClicked'");
    scanActivity.mBtnDeepScan = Utils.castView(deepScanView, R.id.mBtnDeepScan, "field 'mBtnDeepScan'", MaterialButton.class);
    this.viewDeepScan = deepScanView;
    deepScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        scanActivity.onViewClicked(view);
      }
    });
    scanActivity.mLLDeepScan = Utils.findRequiredViewAsType(view, R.id.mLLDeepScan, "field 'mLLDeepScan'", LinearLayout.class);
    // The layout must declare this view as a CustomViewPager, not a plain pager, or the type check
    // fails.
    scanActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    scanActivity.mProgressIndicatorAnim = Utils.findRequiredViewAsType(view, R.id.mProgressIndicatorAnim, "field 'mProgressIndicatorAnim'", LinearProgressIndicator.class);
    scanActivity.mTvTotalFound = Utils.findRequiredViewAsType(view, R.id.mTvTotalFound, "field 'mTvTotalFound'", TextView.class);
    scanActivity.mLLTopCounter = Utils.findRequiredViewAsType(view, R.id.mLLTopCounter, "field 'mLLTopCounter'", LinearLayout.class);
    scanActivity.mTvLongSelectionLbl = Utils.findRequiredViewAsType(view, R.id.mTvLongSelectionLbl, "field 'mTvLongSelectionLbl'", TextView.class);
    scanActivity.mLLScanDetails = Utils.findRequiredViewAsType(view, R.id.mLLScanDetails, "field 'mLLScanDetails'", LinearLayout.class);
    scanActivity.mLLAds = Utils.findRequiredViewAsType(view, R.id.mLLAds, "field 'mLLAds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the null check and the clearing both act on one
    // captured reference.
    ScanActivity scanActivity = this.target;
    if (scanActivity != null) {
      // target is cleared first, so a repeated call falls through to the exception below.
      this.target = null;
      // Nulling the injected fields releases the activity's hold on the view tree; any activity
      // code that reads these fields after unbind gets null.
      scanActivity.mIvBack = null;
      scanActivity.mTootlbarTitle = null;
      scanActivity.mIvFilter = null;
      scanActivity.mLLToolbar = null;
      scanActivity.mIvCancel = null;
      scanActivity.mIvDelete = null;
      scanActivity.mLLSelectionbar = null;
      scanActivity.mToolbar = null;
      scanActivity.mPbScanProgress = null;
      scanActivity.mTvScanProcess = null;
      scanActivity.mTvScanFileCount = null;
      scanActivity.mTvScanFileCountLabel = null;
      scanActivity.mIvScanPause = null;
      scanActivity.mIvScanResume = null;
      scanActivity.mLLScanning = null;
      scanActivity.mBtnDeepScan = null;
      scanActivity.mLLDeepScan = null;
      scanActivity.viewPager = null;
      scanActivity.mProgressIndicatorAnim = null;
      scanActivity.mTvTotalFound = null;
      scanActivity.mLLTopCounter = null;
      scanActivity.mTvLongSelectionLbl = null;
      scanActivity.mLLScanDetails = null;
      scanActivity.mLLAds = null;
      // Each listener is removed before its stored view is dropped, since after that this binding
      // has no reference left to reach it.
      this.viewBack.setOnClickListener(null);
      this.viewBack = null;
      this.viewFilter.setOnClickListener(null);
      this.viewFilter = null;
      this.viewCancel.setOnClickListener(null);
      this.viewCancel = null;
      this.viewDelete.setOnClickListener(null);
      this.viewDelete = null;
      this.viewScanPause.setOnClickListener(null);
      this.viewScanPause = null;
      this.viewScanResume.setOnClickListener(null);
      this.viewScanResume = null;
      this.viewDeepScan.setOnClickListener(null);
      this.viewDeepScan = null;
      return;
    }
    // Reached only when target is already null, which means unbind has already run on this
    // binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
