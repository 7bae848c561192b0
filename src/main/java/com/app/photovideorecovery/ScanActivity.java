/*
 * Runs a media scan and shows its results on two pages of a view pager: page 0 for the quick scan
 * and page 1 for the deep scan. Both fragments and this activity share one ScanResults presenter,
 * which reports progress, inserted rows and completion back through the ScanView methods
 * implemented here. Static flags such as scanDone, topCounterShown and scanType carry state
 * between these callbacks and are reset in onDestroy. onStop halts the session's scanner and
 * pauses its worker records, and onStart resumes those records. Recovery goes from setScannedFiles
 * to RestoreTask, whose handler is ScanHandler; a message with what 2000 there clears the current
 * page's selection.
 */
package com.app.photovideorecovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.ads.Recoverable;
import app.ads.RecoverySession;
import app.ads.RemoteAdConfig;
import app.ads.Restorable;
import app.ads.RestoreTask;
import app.ads.ScanCallback;
import app.base.BaseActivity;
import app.dialog.DeleteDialog;
import app.dialog.FilterDialog;
import com.app.fragment.DScanFragment;
import com.app.fragment.ScanFragment;
import app.recovery.media.PausableRunnable;
import app.recovery.media.RewardAdDialog;
import app.scan.model.FileNode;
import app.scan.ScanAdapter;
import app.scan2.FileScanner;
import app.scan2.ProgressNotifier;
import app.scan2.ScanResults;
import app.scan2.ScanSettings;
import app.scan2.ScanView;
import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity implements ScanView {
    /**
     * Kind of media being scanned. Values 1 and 2 pick the photo and video labels in getTypeLabel,
     * and any other value also gets the photo label. The field is static, so an intent without a
     * "type" extra keeps the last value set in this process, starting from 1.
     */
    public static int scanType = 1;
    /**
     * Set to the running instance in initViews and cleared in onDestroy.
     */
    public static ScanActivity activeInstance = null;
    /**
     * Read once in onRestart, which then clears it, and also cleared in onDestroy. While true, the
     * next restart checks the subscription and may start recovery.
     */
    public static boolean checkSubscriptionOnRestart;
    /**
     * Set by onScanComplete. It switches resumeScanning to rebuilding the lists, and lets
     * updateTopCounter show the counter at all.
     */
    public static boolean scanDone;
    /**
     * Limits the fade-in counter to the first visit of page 1 in the activity's life.
     */
    public static boolean topCounterShown;

    /**
     * pagingEnabled is turned on in initViews, so the user can also swipe between the two result
     * pages.
     */
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.mLLDeepScan)
    public LinearLayout mLLDeepScan;
    @BindView(R.id.mBtnDeepScan)
    public MaterialButton mBtnDeepScan;
    @BindView(R.id.mLLScanDetails)
    public LinearLayout mLLScanDetails;
    @BindView(R.id.mLLTopCounter)
    public LinearLayout mLLTopCounter;
    @BindView(R.id.mLLToolbar)
    public LinearLayout mLLToolbar;
    @BindView(R.id.mLLSelectionbar)
    public LinearLayout mLLSelectionbar;
    @BindView(R.id.mToolbar)
    public MaterialToolbar mToolbar;
    @BindView(R.id.mTvLongSelectionLbl)
    public TextView mTvLongSelectionLbl;
    @BindView(R.id.mIvCancel)
    public ImageView mIvCancel;
    @BindView(R.id.mIvDelete)
    public ImageView mIvDelete;
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTootlbarTitle)
    public TextView mTootlbarTitle;
    @BindView(R.id.mIvFilter)
    public ImageView mIvFilter;
    @BindView(R.id.mIvScanResume)
    public ImageView mIvScanResume;
    @BindView(R.id.mIvScanPause)
    public ImageView mIvScanPause;

    @BindView(R.id.mPbScanProgress)
    public ProgressBar mPbScanProgress;
    @BindView(R.id.mLLScanning)
    public LinearLayout mLLScanning;
    @BindView(R.id.mProgressIndicatorAnim)
    public LinearProgressIndicator mProgressIndicatorAnim;
    @BindView(R.id.mTvTotalFound)
    public TextView mTvTotalFound;
    @BindView(R.id.mTvScanFileCount)
    public TextView mTvScanFileCount;
    @BindView(R.id.mTvScanFileCountLabel)
    public TextView mTvScanFileCountLabel;
    @BindView(R.id.mTvScanProcess)
    public TextView mTvScanProcess;
    @BindView(R.id.mLLAds)
    public LinearLayout mLLAds;


    /**
     * 0 is the quick-scan page and 1 is the deep-scan page. Delete, selection, refresh and counter
     * logic all use it to pick which fragment to act on.
     */
    public int currentPage = 0;
    public ScanFragment scanFragment;
    public DScanFragment deepScanFragment;
    /**
     * Created in initViews and shared with both fragments through resultSource. It is set to null
     * in onDestroy.
     */
    public ScanResults scanPresenter;
    /**
     * While true, back and cancel leave selection mode first instead of changing page or closing.
     */
    public boolean selectionMode = false;
    /**
     * Files passed to RestoreTask by startRecoveryTask. They are replaced on each call to
     * setScannedFiles.
     */
    public ArrayList<FileNode> scannedFiles = null;
    public ScanHandler handler;
    /**
     * Holds the placement reported by the purchase dialog's onDisplayed. onClosed starts recovery
     * only when this equals "seen" (ignoring case), then resets it to an empty string.
     */
    public String premiumState = "";
    /**
     * Item counts for page 1 and page 0. They are first set from the presenter's album counts in
     * updateProgress and overwritten from the adapters in onScanComplete.
     */
    public int deepScanCount = 0;
    public int scanCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter and handler are created before the fragments are built, so both fragments
        // can be given the same presenter and RestoreTask can later be given this handler.
        activeInstance = this;
        AdManager.loadBanner(this, mLLAds, RemoteAdConfig.getAdUnitId(this, "Admob_Banner"));
        viewPager.pagingEnabled = Boolean.TRUE;
        scanPresenter = new ScanResults();
        handler = new ScanHandler();
        AppUtils.logEvent(this, "visit_Scan_Screen");
        if (getIntent() != null && getIntent().hasExtra("type")) {
            // Without the extra, scanType keeps its static value; with the extra but no int, it
            // falls back to 1.
            scanType = getIntent().getIntExtra("type", 1);
        }
        mIvDelete.setVisibility(View.GONE);

        scanFragment = ScanFragment.newInstance(getRootState(), scanType, 0);
        // Both pages read results from the same presenter, so one scan fills both lists.
        scanFragment.resultSource = scanPresenter;
        deepScanFragment = DScanFragment.newInstance(getRootState(), scanType, 1);
        deepScanFragment.resultSource = scanPresenter;

        // The order of insertion fixes the page numbers: the scan fragment is page 0 and the
        // deep-scan fragment is page 1. currentPage is compared against these values everywhere.
        // Each fragment is added together with a title so the two lists stay index-aligned for
        // getPageTitle(position).
        final ScanPagerAdapter adapter = new ScanPagerAdapter(getSupportFragmentManager());
        adapter.mFragmentList.add(scanFragment);
        adapter.mFragmentTitleList.add("");
        adapter.mFragmentList.add(deepScanFragment);
        adapter.mFragmentTitleList.add("");
        viewPager.setAdapter(adapter);

        // The progress UI is reset before startScan so the bar starts at 0 and the pause control
        // is the one shown. updateProgress(0, 0) also fills scanCount and deepScanCount from the
        // presenter's current album lists.
        mPbScanProgress.setProgress(0);
        mIvScanResume.setVisibility(View.GONE);
        mIvScanPause.setVisibility(View.VISIBLE);
        updateProgress(0, 0);
        startScan(scanPresenter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Records the shown page. On the first visit to page 1 in this activity's life, the
            // counter is shown once and then faded out. topCounterShown keeps it from repeating
            // until onDestroy resets it.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The deep-scan button only makes sense on page 0, since all it does is move to
                // page 1.
                if (position == 0) {
                    mLLDeepScan.setVisibility(View.VISIBLE);
                } else {
                    mLLDeepScan.setVisibility(View.GONE);
                    if (!topCounterShown) {
                        updateTopCounter();
                        topCounterShown = true;
                        hideWithFade(mLLTopCounter, View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A single handler serves the toolbar, selection bar, filter, pause/resume and deep-scan
     * controls, and branches on the clicked view's id.
     */
    @OnClick({R.id.mIvBack, R.id.mIvCancel, R.id.mIvDelete, R.id.mIvFilter, R.id.mBtnDeepScan, R.id.mIvScanPause, R.id.mIvScanResume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mIvCancel:
                setSelectionMode(false, currentPage);
                break;
            // Deletion collects the selected items of the shown page only. Items for which
            // AppUtils.isEmpty(localUri) is true are left out. When the dialog completes, the paused worker
            // records are resumed.
            case R.id.mIvDelete:
                try {
                    // A second tap inside the double-tap window returns at once, so the dialog is
                    // never opened twice.
                    if (AppUtils.isDoubleTap()) {
                        return;
                    }
                    DeleteDialog dialog = new DeleteDialog();
                    ArrayList<FileNode> selectedItems = null;
                    if (currentPage == 0) {
                        if (scanFragment.adapter != null) {
                            selectedItems = scanFragment.adapter.getSelectedItems();
                        }
                    } else {
                        if (deepScanFragment.adapter != null) {
                            selectedItems = deepScanFragment.adapter.getSelectedItems();
                        }
                    }
                    // An empty or missing selection still opens the dialog, just with no paths.
                    dialog.filePaths.clear();
                    if (selectedItems != null && selectedItems.size() > 0) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (!AppUtils.isEmpty(selectedItems.get(i).localUri))
                                dialog.filePaths.add(selectedItems.get(i).localUri);
                        }
                    }
                    dialog.callback = new ScanCallback() {
                        @Override
                        public void onDeleteFailed() {
                        }

                        @Override
                        public void onDeleted(int position) {
                            // Worker records paused by onStop are resumed through the static
                            // helper, because this code runs inside the anonymous callback.
                            ScanActivity.resumeWorkers(ScanActivity.this);
                        }
                    };
                    dialog.position = -1;
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mIvFilter:
                try {
                    if (AppUtils.isDoubleTap()) {
                        return;
                    }
                    // The scan is paused before the filter dialog opens. resumeScanning either
                    // continues it or, once scanDone is set, rebuilds both lists.
                    pauseScan();
                    FilterDialog filterDialog = new FilterDialog();
                    filterDialog.show(getSupportFragmentManager(), filterDialog.getTag());
                    // When no exception is thrown, this inner break ends the case. The outer break
                    // is reached only after an exception has been caught.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mIvScanPause:
                pauseScan();
                break;
            case R.id.mIvScanResume:
                resumeScanning();
                break;
            case R.id.mBtnDeepScan:
                // Selecting page 1 runs onPageSelected, which hides the deep-scan button and may
                // show the counter once.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Has two modes. After completion it recomputes the result lists for both types; during a scan
     * it resumes the presenter and swaps the pause and resume icons back.
     */
    public void resumeScanning() {
        if (scanDone) {
            // Scan already finished: rebuild the result lists
            ScanResults scanResults = scanPresenter;
            ScanResults.filter = ScanResults.filter;
            // Types 1 and 2 are each refreshed first, and only then are their visible lists
            // rebuilt, in the same type order.
            scanResults.updateView(1);
            scanResults.updateView(2);

            scanResults.rebuildVisible(1);
            scanResults.rebuildVisible(2);

            // insertedCount takes the count of items in the selected albums. ProgressNotifier then
            // runs on the UI thread of the presenter's context, and only when that context is set.
            scanResults.insertedCount = scanResults.countItems(ScanResults.selectedAlbums);
            if (scanResults.context != null) {
                ((Activity) scanResults.context).runOnUiThread(new ProgressNotifier(scanResults));
            }

            // update view
            scanResults.view.updateCount(1, scanResults.getStatus(1));
            // Each type's count is pushed with its current status. The view is reported busy when
            // either photoChecked or videoChecked is non-zero.
            scanResults.view.updateCount(2, scanResults.getStatus(2));
            scanResults.view.setBusy(scanResults.photoChecked != 0 || scanResults.videoChecked != 0);
        } else {
            // Mirrors pauseScan: the status text, the pause/resume icons and the animated
            // indicator go back to their scanning state.
            mTvScanProcess.setText(AppUtils.getString(R.string.activity_scan_scanning_progress));
            scanPresenter.resumeScan();
            mIvScanResume.setVisibility(View.GONE);
            mIvScanPause.setVisibility(View.VISIBLE);
            mProgressIndicatorAnim.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in layers: first it leaves selection mode, then it moves from page 1 to page
        // 0, and only from page 0 does it close the screen. In that last case the stop sequence in
        // onStop runs before the normal back handling.
        if (selectionMode) {
            setSelectionMode(false, currentPage);
        } else {
            if (currentPage == 1) {
                viewPager.setCurrentItem(0);
            } else {
                onStop();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are attached by binding against the
        // window's decor view, after super.onCreate returns.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static flags are reset so the next instance starts with no completed scan, no shown
        // counter and no pending subscription check.
        activeInstance = null;
        scanDone = false;
        topCounterShown = false;
        checkSubscriptionOnRestart = false;
        if (scanFragment != null) {
            // Both fragments are detached from the presenter before it is dropped.
            scanFragment.resultSource = null;
        }
        new StringBuilder("mVideoFragment>> ").append(deepScanFragment).toString();
        if (deepScanFragment != null) {
            deepScanFragment.resultSource = null;
        }
        scanPresenter = null;
        new StringBuilder("mPresenter== ").append(scanPresenter).toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        new StringBuilder("mPresenter== ").append(scanPresenter).toString();
        // Undoes the pause that onStop put on the worker records. The guard inside
        // resumeWorkerThreads makes this a no-op before a scan task exists.
        resumeWorkerThreads();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (checkSubscriptionOnRestart) {
            // The subscription state is the "isSubscribed" boolean in helper.preferences, and it
            // counts as false when it has not been stored.
            if (!helper.preferences.getBoolean("isSubscribed", false)) {
                AppUtils.showToast(ScanActivity.this, "Try Premium Feature once for better services!");
            } else {
                startRecoveryTask();
            }
            checkSubscriptionOnRestart = false;
        }
    }

    /**
     * Stopping asks each running part of the scan to halt and wait. The session is closed, the
     * file scanner is told to cancel, every worker record is paused, and then the presenter pauses
     * and closes the session again. onStart undoes only the record pauses, through
     * resumeWorkerThreads. Like resumeWorkerThreads, it does nothing until the presenter and its
     * scan task exist.
     */
    @Override
    public void onStop() {
        if (scanPresenter != null && scanPresenter.scanTask != null) {
            Recoverable scanTask = scanPresenter.scanTask;
            ((RecoverySession) scanTask).close();
            Restorable scanSettings = scanPresenter.scanSettings;
            if (scanSettings != null) {
                // notify must be called while holding the scanner's monitor, which this block
                // provides. cancelled and paused are written under the same lock, before one
                // waiting thread is woken.
                synchronized (((FileScanner) ((ScanSettings) scanSettings).scanner)) {
                    FileScanner fileScanner = (FileScanner) ((ScanSettings) scanSettings).scanner;
                    fileScanner.cancelled = true;
                    fileScanner.paused = false;
                    fileScanner.notify();
                }
            }
            List<PausableRunnable> records = ((RecoverySession) scanPresenter.scanTask).records;
            // Each record is paused under its own monitor, and null entries in the list are
            // skipped.
            for (PausableRunnable record : records) {
                if (record != null) {
                    synchronized (record) {
                        record.paused = true;
                    }
                }
            }
            scanPresenter.pauseScan();
            ((RecoverySession) scanPresenter.scanTask).close();
        }
        super.onStop();
    }

    /**
     * Does nothing for a null or empty list. If every file is previewable, recovery starts at
     * once; otherwise the purchase dialog decides. For example, with three files where the second
     * is not previewable, the loop stops at index 1 and the dialog is shown.
     */
    public void setScannedFiles(ArrayList<FileNode> files) {
        this.scannedFiles = files;
        try {
            if (scannedFiles != null && scannedFiles.size() > 0) {
                boolean isAllFiles = true;
                for (int i = 0; i < scannedFiles.size(); i++) {
                    if (!scannedFiles.get(i).previewable) {
                        isAllFiles = false;
                        break;
                    }
                }
                if (isAllFiles) {
                    startRecoveryTask();
                } else {
                    // Outcome of each callback: onDisplayed records the placement, onClosed
                    // recovers only when that placement was "seen", onSkipped recovers at once,
                    // and onError only shows a toast.
                    RewardAdDialog.showPurchaseDialog(this, new InterstitialAds.InterstitialCallback() {
                        @Override
                        public void onError(String pPlacement) {
                            AppUtils.showToast(ScanActivity.this, "Try Premium Feature once for better services!");
                        }

                        @Override
                        public void onClosed(String pPlacement) {
                            if (premiumState.equalsIgnoreCase("seen")) {
                                ScanActivity.this.startRecoveryTask();
                                premiumState = "";
                            } else {
                                AppUtils.showToast(ScanActivity.this, "Try Premium Feature once for better services!");
                            }
                        }

                        @Override
                        public void onSkipped(String pPlacement) {
                            ScanActivity.startRecovery(ScanActivity.this);
                        }

                        @Override
                        public void onDisplayed(String pPlacement) {
                            premiumState = pPlacement;
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recovery runs in RestoreTask with this activity, the current file list and ScanHandler. An
     * empty or null list starts nothing.
     */
    public final void startRecoveryTask() {
        if (scannedFiles != null && scannedFiles.size() > 0) {
            new RestoreTask(this, scannedFiles, handler).execute();
        }
    }

    /**
     * Counterpart to the pause loop in onStop. Each non-null record has paused cleared and one
     * waiter woken, both while holding that record's monitor, as notify requires.
     */
    public final void resumeWorkerThreads() {
        if (scanPresenter != null && scanPresenter.scanTask != null) {
            List<PausableRunnable> records = ((RecoverySession) scanPresenter.scanTask).records;
            for (PausableRunnable record : records) {
                if (record != null) {
                    synchronized (record) {
                        record.paused = false;
                        record.notify();
                    }
                }
            }
        }
    }

    /**
     * Has no effect until scanDone is set. The count shown is that of the current page. For
     * example, on page 0 with scanCount 12 and scanType 1, the format string gets 12 and the
     * photos label. The long-selection hint is hidden when that count is 0 or less.
     */
    public final void updateTopCounter() {
        if (scanDone) {
            // Alpha and position are restored because a previous hideWithFade left the view at
            // alpha 0, moved down by its own height.
            mLLTopCounter.setAlpha(1f);
            mLLTopCounter.setTranslationY(0f);
            mLLTopCounter.setVisibility(View.VISIBLE);
            String found = String.format(MyApp.getInstance().getResources().getString(R.string.activity_scan_files_found_and_type), currentPage == 0 ? scanCount : deepScanCount, getTypeLabel());
            if (currentPage == 0) {
                if (scanCount <= 0) mTvLongSelectionLbl.setVisibility(View.GONE);
                else mTvLongSelectionLbl.setVisibility(View.VISIBLE);
            } else {
                if (deepScanCount <= 0) mTvLongSelectionLbl.setVisibility(View.GONE);
                else mTvLongSelectionLbl.setVisibility(View.VISIBLE);
            }
            mTvTotalFound.setText(found);
        }
    }

    /**
     * Read from the "root_state" preference, with an empty string as the default, and passed to
     * both fragments when they are created.
     */
    @Override
    public String getRootState() {
        return (String) AppUtils.getPreference("root_state", "");
    }

    /**
     * Pauses the presenter first, then switches the UI to its paused state: paused text, resume
     * icon shown and indicator hidden.
     */
    public void pauseScan() {
        scanPresenter.pauseScan();
        mTvScanProcess.setText(AppUtils.getString(R.string.activity_scan_scan_paused));
        mIvScanPause.setVisibility(View.GONE);
        mIvScanResume.setVisibility(View.VISIBLE);
        mProgressIndicatorAnim.setVisibility(View.GONE);
    }

    /**
     * page 0 updates the quick-scan fragment and any other value updates the deep-scan one. The
     * recover button is shown only for a count above 0. The label already starts with a space, so
     * a count of 3 with photos gives "3  Photos Selected", with two spaces.
     */
    public void updateSelectionCount(int count, int page) {
        if (page == 0) {
            String label = " " + getTypeLabel();
            try {
                if (count <= 0) scanFragment.mBtnRecover.setVisibility(View.GONE);
                else scanFragment.mBtnRecover.setVisibility(View.VISIBLE);
                scanFragment.mTvSelectedCount.setText(count + " " + label + " Selected");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String label = " " + getTypeLabel();
            try {
                if (count <= 0) deepScanFragment.mBtnRecover.setVisibility(View.GONE);
                else deepScanFragment.mBtnRecover.setVisibility(View.VISIBLE);
                deepScanFragment.mTvSelectedCount.setText(count + " " + label + " Selected");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only 2 maps to videos; 1 and every other value map to photos.
     */
    public final String getTypeLabel() {
        switch (scanType) {
            case 1:
                return getResources().getString(R.string.photos);
            case 2:
                return getResources().getString(R.string.videos);
            default:
                return getResources().getString(R.string.photos);
        }
    }

    /**
     * Turning selection on only shows the bars. Turning it off also clears the adapter's
     * selectable and inSelection flags and redraws it. The top counter is hidden in both cases,
     * and on page 1 the deep-scan button stays hidden either way.
     */
    public void setSelectionMode(boolean selectionMode, int page) {
        this.selectionMode = selectionMode;
        if (selectionMode)
            mLLSelectionbar.setVisibility(View.VISIBLE);
        else
            mLLSelectionbar.setVisibility(View.GONE);
        mLLTopCounter.setVisibility(View.GONE);
        if (page == 0) {
            try {
                if (selectionMode) {
                    scanFragment.mLLRecover.setVisibility(View.VISIBLE);
                } else {
                    if (scanFragment.adapter != null) {
                        ScanAdapter adapter = scanFragment.adapter;
                        adapter.selectable = selectionMode;
                        adapter.inSelection = selectionMode;
                        adapter.notifyDataSetChanged();
                    }
                    scanFragment.mLLRecover.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectionMode) mLLDeepScan.setVisibility(View.GONE);
            else mLLDeepScan.setVisibility(View.VISIBLE);
        } else {
            mLLDeepScan.setVisibility(View.GONE);
            try {
                if (selectionMode) {
                    deepScanFragment.mLLRecover.setVisibility(View.VISIBLE);
                } else {
                    if (deepScanFragment.adapter != null) {
                        ScanAdapter adapter = deepScanFragment.adapter;
                        adapter.selectable = selectionMode;
                        adapter.inSelection = selectionMode;
                        adapter.notifyDataSetChanged();
                    }
                    deepScanFragment.mLLRecover.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the list references in both fragments, and each adapter is redrawn only if it has
     * already been created. Failures on the deep-scan side are caught, so they do not undo the
     * quick-scan update.
     */
    @Override
    public void refreshLists(List scanItems, List deepScanItems) {
        scanFragment.items = scanItems;
        if (scanFragment.adapter != null) {
            scanFragment.adapter.notifyDataSetChanged();
        }
        try {
            deepScanFragment.scanList = deepScanItems;
            if (deepScanFragment.adapter != null) {
                deepScanFragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field shows the raw count. The stored page counts are the album counts from the
     * presenter.
     */
    @Override
    public void updateProgress(int foundCount, int hiddenCount) {
        mTvScanFileCount.setText(foundCount + "");
        deepScanCount = scanPresenter.countItems(ScanResults.albums);
        scanCount = scanPresenter.countItems(ScanResults.selectedAlbums);
    }

    /**
     * Only page 0 reacts, with a range insert and an empty-state check; type is not read. While
     * page 1 is shown, the call has no effect.
     */
    @Override
    public void notifyRowsInserted(int type, int start, int count) {
        if (currentPage == 0) {
            if (scanFragment.adapter != null) {
                scanFragment.adapter.notifyItemRangeInserted(start, count);
            }
            scanFragment.updateEmptyState();
        }
    }

    @Override
    public void showEmptyState(int type) {

    }

    /**
     * Same page-0-only rule as notifyRowsInserted, but it redraws the whole list instead of a
     * range.
     */
    @Override
    public void updateGroup(int type) {
        if (currentPage == 0) {
            if (scanFragment.adapter != null) {
                scanFragment.adapter.notifyDataSetChanged();
            }
            scanFragment.updateEmptyState();
        }
    }

    @Override
    public void showProgressPercent(int percent) {
        mPbScanProgress.setProgress(percent);
    }

    /**
     * scanDone is set first so the later updateTopCounter call passes its guard. The page counts
     * are taken from the adapters, or 0 where an adapter is missing, replacing the album counts
     * set during the scan. The counter is then shown and faded out.
     */
    @Override
    public void onScanComplete(int count) {
        scanDone = true;
        mTvScanProcess.setText(AppUtils.getString(R.string.activity_scan_scan_completed));
        mIvFilter.setVisibility(View.VISIBLE);
        mTootlbarTitle.setText(getResources().getString(R.string.result));
        mPbScanProgress.setVisibility(View.GONE);
        mLLDeepScan.setVisibility(View.VISIBLE);
        mLLScanning.setVisibility(View.GONE);
        scanCount = scanFragment.adapter != null ? scanFragment.adapter.countFiles() : 0;
        deepScanCount = deepScanFragment.adapter != null ? deepScanFragment.adapter.countFiles() : 0;
        scanFragment.markScanComplete();
        deepScanFragment.loadData();
        updateTopCounter();
        hideWithFade(mLLTopCounter, View.GONE);
    }

    /**
     * Sets the progress and restores the pause icon, but leaves the status text and indicator as
     * they are.
     */
    @Override
    public void showScanning(int percent) {
        mPbScanProgress.setProgress(percent);
        mIvScanResume.setVisibility(View.GONE);
        mIvScanPause.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the count as plain digits, as updateProgress does.
     */
    @Override
    public void showFoundCount(int count) {
        mTvScanFileCount.setText(count + "");
    }

    /**
     * type and status are not used; only the fragment of the shown page is refreshed.
     */
    @Override
    public void updateCount(int type, int status) {
        if (currentPage == 0) {
            scanFragment.notifyData();
        } else {
            deepScanFragment.notifyData();
        }
    }

    @Override
    public void setBusy(boolean busy) {

    }

    /**
     * Any running animation is cancelled and its listener removed before the new fade starts.
     * After a 500 ms delay, the view slides down by its own height and fades to alpha 0 over 2000
     * ms, and only at the end does it take the requested visibility.
     */
    public void hideWithFade(final View pView, int visibility) {
        pView.animate().cancel();
        pView.animate().setListener(null);
        pView.animate().translationY(pView.getHeight()).alpha(0.0f).setStartDelay(500).setDuration(2000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pView.clearAnimation();
                pView.setVisibility(visibility);
            }
        });
    }

    /**
     * Keeps fragments and titles in two parallel lists. getItem and getPageTitle index both with
     * the same position, so each fragment must be added together with its title.
     */
    public class ScanPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ScanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Created with the no-argument constructor in initViews, so it handles messages on the thread
     * that ran initViews. what 1000 only builds a string; what 2000 resets the selection on the
     * current page's fragment.
     */
    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                new StringBuilder(" >> ").append(msg.obj).toString();
            } else if (msg.what == 2000) {
                new StringBuilder(" >> ").append(msg.obj).toString();
                if (currentPage == 0) {
                    ScanFragment fragment = scanFragment;
                    new StringBuilder(" mPhotoFragment >> ").append(fragment).toString();
                    if (fragment != null) {
                        // The selection is cleared and the list redrawn before selection mode is
                        // turned off. The remaining selected count then decides whether the
                        // recover bar animates in or out.
                        fragment.adapter.clearSelection();
                        fragment.adapter.notifyDataSetChanged();
                        setSelectionMode(false, currentPage);
                        try {
                            fragment.adapter.getSelectedItems();
                            if (fragment.adapter.getSelectedItems().size() > 0) {
                                fragment.mTvSelectedCount.setText(fragment.adapter.getSelectedItems().size() + " Selected");
                                fragment.animateLayoutVisibility(fragment.mLLRecover, View.VISIBLE);
                            } else {
                                fragment.animateLayoutVisibility(fragment.mLLRecover, View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    DScanFragment fragment = deepScanFragment;
                    new StringBuilder(" mPhotoFragment >> ").append(fragment).toString();
                    if (fragment != null) {
                        // Same reset sequence as on page 0, applied to the deep-scan fragment.
                        fragment.adapter.clearSelection();
                        fragment.adapter.notifyDataSetChanged();
                        setSelectionMode(false, currentPage);
                        try {
                            fragment.adapter.getSelectedItems();
                            if (fragment.adapter.getSelectedItems().size() > 0) {
                                fragment.mTvSelectedCount.setText(fragment.adapter.getSelectedItems().size() + " Selected");
                                fragment.animateLayoutVisibility(fragment.mLLRecover, View.VISIBLE);
                            } else {
                                fragment.animateLayoutVisibility(fragment.mLLRecover, View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point used from the anonymous purchase-dialog callback to start recovery on the
     * given instance.
     */
    public static void startRecovery(ScanActivity scanActivity) {
        scanActivity.startRecoveryTask();
    }

    /**
     * Static entry point used from the delete dialog's callback to resume the worker records of
     * the given instance.
     */
    public static void resumeWorkers(ScanActivity scanActivity) {
        scanActivity.resumeWorkerThreads();
    }
}
