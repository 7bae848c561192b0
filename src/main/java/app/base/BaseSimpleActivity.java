/*
 * A base for full-screen activities. onCreate makes the status bar transparent and the window
 * full-screen and secure, inflates getLayoutId(), creates the SettingsStore, binds ButterKnife and
 * then calls initViews.
 */
package app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;

import app.prefs.SettingsStore;

public abstract class BaseSimpleActivity extends lib.base.core.PermissionActivity {

    public SettingsStore helper;

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent, transparent status bar, content shows under the status bar.
        getWindow().addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        setContentView(getLayoutId());

        helper = new SettingsStore(this);
        helper.isRemoveAds();


        // Binding follows setContentView because ButterKnife looks up views in the inflated
        // layout; initViews then sees the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
