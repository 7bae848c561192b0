/*
 * Binds RecoveredFragment's four layout fields by id when the view is created and clears them on
 * unbind. Each lookup is a required-view lookup, so a missing id or a view of the wrong type fails
 * at bind time rather than leaving a null field.
 */
package com.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.binback.datarecovery.recyclebin.R;

public class RecoveredFragment_ViewBinding implements Unbinder {
  public RecoveredFragment target;

  public RecoveredFragment_ViewBinding(RecoveredFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.mTvSelectedCount, "field 'mTvSelectedCount'", TextView.class);
    target.mLLSelectedFiles = Utils.findRequiredViewAsType(source, R.id.mLLSelectedFiles, "field 'mLLSelectedFiles'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecoveredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvNoData = null;
    target.recycler = null;
    target.mTvSelectedCount = null;
    target.mLLSelectedFiles = null;
  }
}
