/*
 * Wires MainActivity's views for Butter Knife. The constructor finds each required view by id,
 * casts it to its declared type and assigns it to the activity. The photos card, the videos card
 * and the recovered-data button get click listeners that forward to onViewClicked. Those three
 * views are also kept here so unbind can detach their listeners; unbind may run only once.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity target;

    /**
     * Held so unbind can remove this view's click listener.
     */
    public View mCardPhotosView;

    public View mCardVideosView;

    public View mBtnRecoveredDataView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mLLCard = Utils.findRequiredViewAsType(source, R.id.mLLCard, "field 'mLLCard'", LinearLayout.class);
        // One findRequiredView lookup serves both the field and the click binding; the description
        // string names both for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.mCardPhotos, "field 'mCardPhotos' and method 'onViewClicked'");
        target.mCardPhotos = Utils.castView(view, R.id.mCardPhotos, "field 'mCardPhotos'", MaterialCardView.class);
        mCardPhotosView = view;
        // DebouncingOnClickListener ignores clicks from every such listener until the main looper
        // re-enables them after the current click, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCardVideos, "field 'mCardVideos' and method 'onViewClicked'");
        target.mCardVideos = Utils.castView(view, R.id.mCardVideos, "field 'mCardVideos'", MaterialCardView.class);
        mCardVideosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnRecoveredData, "field 'mBtnRecoveredData' and method 'onViewClicked'");
        target.mBtnRecoveredData = Utils.castView(view, R.id.mBtnRecoveredData, "field 'mBtnRecoveredData'", MaterialButton.class);
        mBtnRecoveredDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", MaterialToolbar.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLCard = null;
        target.mToolbar = null;
        target.mFrameLayout = null;

        // Removing the listeners drops the activity reference that each anonymous listener
        // captured.
        mCardPhotosView.setOnClickListener(null);
        mCardPhotosView = null;
        mCardVideosView.setOnClickListener(null);
        mCardVideosView = null;
        mBtnRecoveredDataView.setOnClickListener(null);
        mBtnRecoveredDataView = null;
    }
}
