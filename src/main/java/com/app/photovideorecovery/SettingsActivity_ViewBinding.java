/*
 * Binds SettingsActivity's views from an inflated layout and sends clicks on six of them to the
 * activity's onViewClicked. The constructor finds each view by id, checks its type, and stores the
 * six clickable views so unbind can later remove their listeners. unbind is valid once per
 * binding: it clears the target, nulls the price text field on the activity and detaches all six
 * listeners, and any later call throws.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.binback.datarecovery.recyclebin.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the repeat-call check in unbind tests this null.
   */
  public SettingsActivity target;

  public View viewBack;

  public View viewGetPremium;

  public View viewNoAds;

  public View viewRateApp;

  public View viewShareApp;

  public View viewPolicy;

  public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
    this.target = settingsActivity;
    // findRequiredView throws when the id is missing, so every id bound here must exist under the
    // root view passed in.
    View findRequiredView0 = Utils.findRequiredView(view, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    settingsActivity.mIvBack = Utils.castView(findRequiredView0, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    this.viewBack = findRequiredView0;
    // Each debounced listener forwards to the same handler, which switches on the view id. Adding
    // a clickable row therefore means binding it here and also adding a case there.
    findRequiredView0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
    View findRequiredView = Utils.findRequiredView(view, R.id.mLLGetPremium, "field 'mLLGetPremium' and method 'onViewClicked'");
    settingsActivity.mLLGetPremium = Utils.castView(findRequiredView, R.id.mLLGetPremium, "field 'mLLGetPremium'", LinearLayout.class);
    this.viewGetPremium = findRequiredView;
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
    // mTvPlanPrice gets no listener; it is the only non-clickable view bound here.
    settingsActivity.mTvPlanPrice = Utils.findRequiredViewAsType(view, R.id.mTvPlanPrice, "field 'mTvPlanPrice'", TextView.class);
    View findRequiredView2 = Utils.findRequiredView(view, R.id.mLLNoAds, "field 'mLLNoAds' and method 'onViewClicked'");
    settingsActivity.mLLNoAds = Utils.castView(findRequiredView2, R.id.mLLNoAds, "field 'mLLNoAds'", LinearLayout.class);
    this.viewNoAds = findRequiredView2;
    findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
    View findRequiredView3 = Utils.findRequiredView(view, R.id.mLLRateApp, "field 'mLLRateApp' and method 'onViewClicked'");
    settingsActivity.mLLRateApp = Utils.castView(findRequiredView3, R.id.mLLRateApp, "field 'mLLRateApp'", LinearLayout.class);
    this.viewRateApp = findRequiredView3;
    findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
    View findRequiredView4 = Utils.findRequiredView(view, R.id.mLLShareApp, "field 'mLLShareApp' and method 'onViewClicked'");
    settingsActivity.mLLShareApp = Utils.castView(findRequiredView4, R.id.mLLShareApp, "field 'mLLShareApp'", LinearLayout.class);
    this.viewShareApp = findRequiredView4;
    findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
    View findRequiredView5 = Utils.findRequiredView(view, R.id.mLLPolicy, "field 'mLLPolicy' and method 'onViewClicked'");
    settingsActivity.mLLPolicy = Utils.castView(findRequiredView5, R.id.mLLPolicy, "field 'mLLPolicy'", LinearLayout.class);
    this.viewPolicy = findRequiredView5;
    findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingsActivity.onViewClicked(view);
      }
    });
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    SettingsActivity settingsActivity = this.target;
    if (settingsActivity != null) {
      this.target = null;
      // Among the activity's fields only mTvPlanPrice is set to null. The clickable views stay
      // referenced by the activity and only lose their listeners.
      settingsActivity.mTvPlanPrice = null;
      // Each listener is cleared before its stored view is dropped, because this field is the
      // binding's last reference to that view.
      this.viewBack.setOnClickListener(null);
      this.viewBack = null;
      this.viewGetPremium.setOnClickListener(null);
      this.viewGetPremium = null;
      this.viewNoAds.setOnClickListener(null);
      this.viewNoAds = null;
      this.viewRateApp.setOnClickListener(null);
      this.viewRateApp = null;
      this.viewShareApp.setOnClickListener(null);
      this.viewShareApp = null;
      this.viewPolicy.setOnClickListener(null);
      this.viewPolicy = null;
      return;
    }
    // Thrown when target is already null, which means unbind has already run.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
