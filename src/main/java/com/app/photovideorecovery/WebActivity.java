/*
 * Opens a page from the intent's "url" extra in a JavaScript-enabled WebView under the privacy
 * policy title. initViews runs all WebView setup, and loads the page, only when an intent is
 * present, and installs a touch listener that rewrites gestures before the WebView gets them.
 */
package com.app.photovideorecovery;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;

import butterknife.BindView;

import com.binback.datarecovery.recyclebin.R;

public class WebActivity
		extends BaseActivity {
	
	public String url = "";
	@BindView(R.id.webview)
	public WebView webview;
	@BindView(R.id.mIvBack)
	public ImageView mIvBack;
	@BindView(R.id.mTvTitle)
	public TextView mTvTitle;
	
	public WebActivity() {}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_web_view;
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		
		String title = "";
		mTvTitle.setText(getResources().getString(R.string.privacy_policy));
		if ((getIntent() != null) && (getIntent().hasExtra("title"))) {
			title = getIntent().getStringExtra("title");
		}
		
		if (getIntent() != null) {
			if (getIntent().hasExtra("url")) {
				url = getIntent().getStringExtra("url");
			}
			WebSettings localWebSettings = webview.getSettings();
			boolean b = true;
			localWebSettings.setJavaScriptEnabled(b);
			webview.setHorizontalScrollBarEnabled(false);
			// Pins the touch to its initial x position so the page only scrolls vertically.
			webview.setOnTouchListener(new View.OnTouchListener() {
				
				// X position of the last ACTION_DOWN, shared by the events of one gesture.
				public float downX;
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// Events with two or more pointers are consumed here and never reach the
					// WebView, so pinch gestures have no effect.
					if (event.getPointerCount() > 1) {
						return true;
					}
					int action = event.getAction();
					if (action != MotionEvent.ACTION_DOWN) {
						if (action != MotionEvent.ACTION_UP
									&& action != MotionEvent.ACTION_MOVE
									&& action != MotionEvent.ACTION_CANCEL) {
						} else {
							event.setLocation(downX, event.getY());
						}
					} else {
						downX = event.getX();
					}
					// Returning false hands the possibly moved event on to the WebView.
					return false;
				}
			});

			webview.loadUrl(url);
			
		}
	}
}
