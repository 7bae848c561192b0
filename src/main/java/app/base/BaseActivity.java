/*
 * A base screen for activities that inflate a subclass layout, bind views and can start a file
 * scan. onCreate marks the window secure, inflates getLayoutId(), creates the SettingsStore, binds
 * ButterKnife and then calls initViews, so subclasses find their bound views ready there.
 * startScan prepares a ScanResults session: it loads the saved filter into the static
 * ScanResults.filter, narrows the extensions by scan type and records excluded DCIM prefixes. It
 * then starts a ScanTask2, clears the shared result lists, derives a RecoverySession and
 * ScanSettings from the root state, and submits a FileScanner to the shared executor. The two
 * slide helpers move a view off the screen and back.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import app.ads.ExecutorHolder;
import app.ads.MainThreadScanListener;
import app.ads.RecoverySession;
import app.ads.Restorable;
import app.ads.ScanTask;
import app.ads.ScanTask2;
import app.prefs.FileTypes;
import app.prefs.SettingsStore;
import app.scan2.FileScanner;
import app.scan2.ScanResultListener;
import app.scan2.ScanResults;
import app.scan2.ScanSettings;
import app.scan2.ScanState;
import app.scan2.ScanView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.app.photovideorecovery.ScanActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends lib.base.core.PermissionActivity {

    public app.billing.helper.AdManager adManager;
    public SettingsStore helper;


    public List<SkuDetails> scanItems = new ArrayList<>();
    public List<Purchase> items;

    public boolean isAdShown;

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayoutId());
        helper = new SettingsStore(this);
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        // initViews runs last, so helper and every bound view are already set when a subclass uses
        // them.
        initViews(savedInstanceState);
        helper.isRemoveAds();

    }

    /**
     * This is a plain launch with no flags, so the current activity stays on the back stack under
     * the new one.
     */
    public void openActivity(Class targetActivity) {
        startActivity(new Intent(this, targetActivity));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Moves the view down by its height plus 32 pixels over 500 ms, and fillAfter holds it at that
     * offset; a 200 px view shifts 232 px.
     */
    public void slideDown(View view) {
        TextUtils.isEmpty("===");
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight() + 32);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

        // If you want the item to be GONE after slide out animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is posted 500 ms later, the same as the animation duration, so GONE applies
                // once the slide ends. The no-argument Handler uses the calling thread's Looper,
                // so slideDown must run on a Looper thread such as the main thread.
                view.setVisibility(View.GONE);
            }
        }, 500);

    }

    /**
     * Makes the view visible first so the animation can be seen, then slides it from height plus
     * 32 px below back to 0. A view that has not been laid out has height 0, so it moves only 32
     * px.
     */
    public void slideUp(View view) {
        TextUtils.isEmpty("===");
        // Make view visible.
        view.setVisibility(View.VISIBLE);

        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight() + 32, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * The layout resource that onCreate inflates before binding.
     */
    public abstract int getLayoutId();

    /**
     * Receives onCreate's savedInstanceState after the views are bound.
     */
    public abstract void initViews(Bundle savedInstanceState);

    public void startScan(ScanState scanState) {
        // A null scanState makes the whole call a no-op.
        if (scanState != null) {
            if (helper == null) {
                helper = new SettingsStore(this);
            }
            // If the stored settings are null, the previous static ScanResults.filter stays in
            // place.
            if (helper.loadSettings() != null) {
                ScanResults.filter = helper.loadSettings();
                // Scan type 1 limits the filter to image extensions and type 2 to video
                // extensions; any other type keeps the saved extension list.
                if (ScanActivity.scanType == 1) {
                    ScanResults.filter.extensions.clear();
                    ScanResults.filter.extensions.addAll(Arrays.asList(FileTypes.imageExtensions));
                } else  if (ScanActivity.scanType == 2) {
                    ScanResults.filter.extensions.clear();
                    ScanResults.filter.extensions.addAll(Arrays.asList(FileTypes.videoExtensions));
                }

                new StringBuilder("").append(ScanResults.filter).toString();
                String extensionsText = "" + ScanResults.filter.extensions;
            }

            // scanState must be a ScanResults and this activity a ScanView, or these casts throw
            // ClassCastException.
            ScanResults scanResults = (ScanResults) scanState;
            ((ScanResults) scanState).view = (ScanView) this;
            scanResults.context = this;
            // UiHandler is an inner class of ScanResults, so it is created through this instance;
            // the same handler is passed to ScanTask2 below.
            scanResults.uiHandler = scanResults.new UiHandler();
            
            // New prefixes are appended to the existing list; it is not cleared first.
            List<String> excludedPrefixes = scanResults.excludedPrefixes;
            // Each entry from AppUtils.getStorageRoots() that AppUtils.isEmpty rejects gets "/DCIM" appended, e.g. "/x" becomes
            // "/x/DCIM".
            for (String root : AppUtils.getStorageRoots()) {
                if (!AppUtils.isEmpty(root)) {
                    excludedPrefixes.add(root + "/DCIM");
                }
            }
            ScanTask2 allFilesTask = new ScanTask2(scanResults.context, ((ScanResults) scanState).uiHandler);
            
            // ScanTask2 is started before the lists below are cleared.
            allFilesTask.execute(new String[]{"all"});
            List<?> list = scanResults.listItems;
            if (list != null) {
                list.clear();
            }
            List<?> list2 = ScanResults.resultList;
            if (list2 != null) {
                list2.clear();
            }
            // These lists are static, so clearing them empties them for every ScanResults
            // instance.
            ScanResults.selectedAlbums.clear();
            ScanResults.albums.clear();
            ScanView scanView = scanResults.view;
            if (scanView != null) {
                // The view is redrawn with the lists that were just emptied.
                scanView.refreshLists(scanResults.listItems, ScanResults.resultList);
            }
            ScanView scanView2 = scanResults.view;
            // The same root-state string feeds both the RecoverySession and, on the next line, the
            // ScanSettings lookup.
            if (scanView2 != null) {
                // Without a view the session name comes from AppUtils.getPreference("root_state", "").
                scanResults.scanTask = new RecoverySession(scanView2.getRootState());
            } else {
                scanResults.scanTask = new RecoverySession((String) AppUtils.getPreference("root_state", ""));
            }
            ScanView scanView3 = scanResults.view;
            ((ScanResults) scanState).scanSettings = AppUtils.getScanSettings(scanView3 != null ? scanView3.getRootState() : (String) AppUtils.getPreference("root_state", ""));
            // One listener serves two roles: it is stored as scanSettings.scanListener, and a
            // MainThreadScanListener wraps it for the FileScanner.
            ScanResultListener onScannerListener = new ScanResultListener(scanResults);
            // scanSettings must be a ScanSettings, or this cast throws.
            Restorable scanTask = ((ScanResults) scanState).scanSettings;
            ScanSettings scanSettings = (ScanSettings) scanTask;
            TextUtils.isEmpty("==setScannerListener=onScannerListener=" + onScannerListener);
            scanSettings.scanListener = onScannerListener;
            MainThreadScanListener mainThreadScanListener = new MainThreadScanListener(onScannerListener);
            // With exactly two paths only the first is scanned; for example {"/a", "/b"} gives a
            // scanner over {"/a"}. Any other count passes every path.
            if (scanSettings.paths.length == 2) {
                scanSettings.scanner = new FileScanner(scanSettings.extensions, new String[]{scanSettings.paths[0]}, mainThreadScanListener);
            } else {
                scanSettings.scanner= (new FileScanner(scanSettings.extensions, scanSettings.paths, mainThreadScanListener));
            }
            ScanTask scanJob = scanSettings.scanner;
            // The job runs on the shared executor; it is paused before it is submitted, so it
            // cannot start walking before the gallery list above is ready.
            ((ScanResults) scanState).pauseScan();
            ExecutorHolder.executor.execute(scanJob);
        }
    }





}
