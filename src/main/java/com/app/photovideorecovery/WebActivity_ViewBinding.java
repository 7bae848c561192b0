/*
 * Binds WebActivity's web view, title and back button from its layout; the back button's debounced
 * click finishes the activity directly rather than calling a handler on it, and unbind clears
 * those references once.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.binback.datarecovery.recyclebin.R;

public class WebActivity_ViewBinding
		implements Unbinder {
	public WebActivity target;
	public View        backView;
	
	public WebActivity_ViewBinding(WebActivity target, View source) {
		
		this.target = target;
		// Lookups throw if the layout lacks an id or holds a view of another type.
		target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
		target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				
				target.finish();
			}
		});
	}
	
	/**
	 * Throws on a second call because target is already null; backView is kept only so its
	 * listener can be detached here.
	 */
	@Override
	public void unbind() {
		
		WebActivity target = this.target;
		if (target != null) {
			this.target = null;
			target.webview = null;
			target.mTvTitle = null;
			backView.setOnClickListener(null);
			backView = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
