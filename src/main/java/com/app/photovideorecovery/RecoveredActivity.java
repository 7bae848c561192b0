/*
 * Shows the files a restore scan returns in a two-page Photos and Videos pager, and lets the user
 * share or delete a selection on the visible page. initViews sets the static instance, creates the
 * RestoreHandler and starts ScanTask2 in "restored" mode with that handler. A handler message with
 * what 1000 replaces the static mediaList, sorts it by date and rebuilds the pager through
 * setupViewPager. The tabs, the back key and the toolbar actions all read currentTab and
 * selectionMode and act on the fragment at that page. onRestart repeats the scan only while the
 * static needsReload flag is true.
 */
package com.app.photovideorecovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.ui.animation.RecoveredReloader;
import app.dialog.DeleteDialog;
import app.ads.AdManager;
import app.ads.RemoteAdConfig;
import app.ads.ScanTask2;
import app.recovery.listeners.RecoveredPageListener;
import app.scan.model.FileNode;

import com.app.fragment.RecoveredFragment;
import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RecoveredActivity extends BaseActivity {
    /**
     * Static list that the handler clears and refills on each 1000 message, so a rescan never
     * appends duplicates; after sorting it holds dated entries newest first.
     */
    public static ArrayList<FileNode> mediaList=new ArrayList<>();
    /**
     * Index of the page that share, delete and back act on; setupViewPager returns a rebuilt pager
     * to this page.
     */
    public int currentTab=0;
    public RestoreHandler handler;
    public RecoveredPagerAdapter pagerAdapter;
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTvName)
    public TextView mTvName;
    @BindView(R.id.mIvShare)
    public ImageView mIvShare;
    @BindView(R.id.mIvDelete)
    public ImageView mIvDelete;
    @BindView(R.id.mToolBar)
    public MaterialToolbar mToolBar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.fl_adplaceholder)
    public FrameLayout flAdplaceholder;
    @BindView(R.id.mLLScannedFiles)
    public LinearLayout mLLScannedFiles;
    @BindView(R.id.mLLAds)
    public LinearLayout mLLAds;
    /**
     * Set in initViews and cleared in onDestroy, so it is null whenever no instance of this screen
     * is alive.
     */
    public static RecoveredActivity instance;
    /**
     * Read in onRestart; startRestore and onDestroy both reset it to false.
     */
    public static boolean needsReload = false;
    /**
     * True while the share and delete icons are shown; while it is set, onBackPressed leaves this
     * mode instead of closing the screen.
     */
    public boolean selectionMode=false;

    /**
     * Values below 10^12 are taken as seconds and multiplied by 1000, larger ones are returned
     * unchanged; e.g. "1600000000" becomes "1600000000000". A non-numeric string makes
     * Long.parseLong throw NumberFormatException.
     */
    public static String toMillis(String timestamp) {
        long value = Long.parseLong(timestamp);
        if (value < 1000000000000L) {
            return ("" + (value * 1000L)); // Convert seconds to milliseconds
        } else {
            return timestamp; // Already in milliseconds
        }
    }

    // Newest first; entries without a positive date come last and tie with each other
    public class MediaDateComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            FileNode o1 = (FileNode) obj1;
            FileNode o2 = (FileNode) obj2;
            // Both dates are brought to milliseconds first, so a seconds value and a milliseconds
            // value for the same moment compare equal; comparing o2 against date1 reverses natural
            // order, so the later date sorts first.
            if (o1 != null && o2 != null && o1.date > 0 && o2.date > 0) {
                Date date1 = parseDate(toMillis("" + o1.date));
                return
                        parseDate(
                                toMillis("" + o2.date))
                                .compareTo(date1);
            }

            // Reached when either side lacks a positive date: Boolean.compare puts false before
            // true, so a dated entry (false) sorts ahead of an undated one (true), and two undated
            // entries return 0.
            return Boolean.compare(o1 == null || o1.date <= 0, o2 == null || o2.date <= 0);
        }
    }

    /**
     * Null, empty or "null" input, and a timestamp of 0, return the current time rather than
     * failing; seconds are scaled as in toMillis, so 1600000000 and 1600000000000 give the same
     * Date.
     */
    public static Date parseDate(final String date) {
        final boolean isNull = date == null || date.isEmpty() || date.equalsIgnoreCase("null");
        if (!isNull) {
            long timestamp = Long.parseLong(date);
            if (timestamp < 1000000000000L) {
                timestamp = (timestamp * 1000L);
            }
            if (timestamp != 0) {
                return new java.sql.Date(timestamp);
            }
        }
        return Calendar.getInstance().getTime();
    }

    /**
     * Created in initViews with the no-argument constructor, so its messages run on the main
     * thread's Looper, where setupViewPager may change views.
     */
    public class RestoreHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            // what 1000 refills and sorts the list before rebuilding, 2000 only rebuilds the
            // pager, and any other value is ignored.
            if (what != 1000) {
                if (what != 2000) {
                    return;
                }
            } else {
                RecoveredActivity.mediaList.clear();
                // message.obj must hold FileNode elements, because the comparator casts each
                // element to FileNode.
                RecoveredActivity.mediaList.addAll((ArrayList) message.obj);
                Collections.sort(RecoveredActivity.mediaList, new MediaDateComparator());
                // An empty first result builds no pager; a pager already shown is rebuilt empty,
                // so files just deleted do not stay listed.
                if (RecoveredActivity.mediaList.isEmpty()) {
                    AppUtils.showToast(RecoveredActivity.this, "Not restored Any Media yet!!");
                    if (pagerAdapter == null) return;
                }
            }
            setupViewPager(RecoveredActivity.this);
        }
    }

    /**
     * Builds a new adapter on every call, so both fragments are created afresh; page 0 is type 1
     * titled Photos, page 1 is type 2 titled Videos, and titles is filled in step with fragments.
     */
    public static void setupViewPager(RecoveredActivity recoveredActivity) {
        recoveredActivity.mLLScannedFiles.setVisibility(View.VISIBLE);
        recoveredActivity.mTvName.setText(recoveredActivity.getResources().getString(R.string.recovered_data));
        recoveredActivity.pagerAdapter = recoveredActivity.new RecoveredPagerAdapter(recoveredActivity.getSupportFragmentManager());

        recoveredActivity.pagerAdapter.fragments.add(new RecoveredFragment(1));
        recoveredActivity.pagerAdapter.titles.add("Photos");
        recoveredActivity.pagerAdapter.fragments.add(new RecoveredFragment(2));
        recoveredActivity.pagerAdapter.titles.add("Videos");

        recoveredActivity.viewPager.setAdapter(recoveredActivity.pagerAdapter);

        // The limit equals the page count, 2 here, so neither page is destroyed while the other is
        // shown.
        recoveredActivity.viewPager.setOffscreenPageLimit(
                recoveredActivity.pagerAdapter.getCount());
        // setupWithViewPager recreates the tabs from getPageTitle, which is why updateTabViews
        // applies the custom tab views only afterwards.
        recoveredActivity.tabLayout.setupWithViewPager(recoveredActivity.viewPager);
        // A rebuilt pager starts on page 0; it goes back to currentTab, which the tabs and the
        // share and delete actions read.
        recoveredActivity.viewPager.setCurrentItem(recoveredActivity.currentTab);

        recoveredActivity.updateTabViews(recoveredActivity.currentTab);

        recoveredActivity.viewPager.addOnPageChangeListener(
                new RecoveredPageListener(recoveredActivity));
    }

    /**
     * fragments and titles are parallel lists: entry i of each belongs to page i. getCount() reports
     * the page count and getPageTitle(i) the title, so both lists must stay the same length.
     */
    public class RecoveredPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        public RecoveredPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public Fragment getFragment(int i) {
            return this.fragments.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragment(i);
        }
    }

    /**
     * Gives every tab a custom view. The selected tab gets the primary colour and all other tabs get
     * onSurface.
     */
    public final void updateTabViews(int selectedTab) {

        // Each tab's custom view is cleared and a new one inflated; titles.get(index) needs titles
        // to be at least as long as the tab count.
        for (int index = 0; index < this.tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(index);
            tab.setCustomView(null);
            RecoveredPagerAdapter pagerAdapter1 = this.pagerAdapter;
            View view;
            if (selectedTab == index) {
                view = LayoutInflater.from(RecoveredActivity.this).inflate(R.layout.custom_tab, null);
                TextView customTextBold = view.findViewById(R.id.mTvName);
                customTextBold.setText(pagerAdapter1.titles.get(index));
                customTextBold.setTextColor(getResources().getColor(R.color.primary));
            } else {
                view = LayoutInflater.from(RecoveredActivity.this).inflate(R.layout.custom_tab, null);
                TextView customText = view.findViewById(R.id.mTvName);
                customText.setText(pagerAdapter1.titles.get(index));
                customText.setTextColor(getResources().getColor(R.color.onSurface));
            }
            tab.setCustomView(view);
        }
    }

    /**
     * Leaving the mode also restores the toolbar title; the pager's locked flag is set to the new
     * selectionMode. Any exception is printed and swallowed, so the mode may end up half applied.
     */
    public void setSelectionMode(boolean visible){
        try {
            selectionMode=visible;
            if (visible){
                mIvShare.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
            }
            else {
                mIvShare.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                mTvName.setText(getResources().getString(R.string.recovered_data));
            }
            viewPager.locked = selectionMode;
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // In selection mode Back hides the checkboxes, clears the selected paths of the current
        // page and hides the actions instead of finishing; a failing cast or lookup is only
        // printed.
        if (selectionMode) {
            try {
                RecoveredFragment fragment = (RecoveredFragment) pagerAdapter.getFragment(currentTab);
                RecoveredFragment.MediaAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.checkboxesVisible = false;
                    adapter.selectionMode = false;
                    adapter.selectedPaths.clear();
                    adapter.notifyDataSetChanged();
                }
                setSelectionMode(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // BaseActivity binds before initViews; a second bind after loadBanner emptied mLLAds fails.
        super.onCreate(bundle);
    }

    /**
     * Dispatches by view id: back goes through onBackPressed, so during selection it cancels the
     * selection rather than closing. Share and delete return early when AppUtils.isDoubleTap() is
     * true, and then use the selectedPaths of the fragment at currentTab.
     */
    @OnClick({R.id.mIvBack, R.id.mIvShare, R.id.mIvDelete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.mIvBack) {
            if (id != R.id.mIvDelete) {
                if (id == R.id.mIvShare) {
                    if (AppUtils.isDoubleTap()) {
                        return;
                    }
                    if (pagerAdapter != null) {
                        RecoveredFragment fragment = (RecoveredFragment) pagerAdapter.getFragment(currentTab);
                        if (fragment != null) {
                            RecoveredFragment.MediaAdapter adapter = fragment.adapter;
                            if (adapter != null) {
                                ArrayList<String> paths = adapter.selectedPaths;
                                if (paths != null && paths.size() > 0) {
                                    ArrayList<Uri> shareUriList = new ArrayList<>();
                                    for (String path : paths) {
                                        File file = new File(path);
                                        // Each path becomes a content URI under the authority
                                        // packageName + ".provider"; getUriForFile throws
                                        // IllegalArgumentException for a file outside the
                                        // provider's configured paths.
                                        shareUriList.add(FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", file));
                                    }
                                    if (shareUriList.size() > 0) {

                                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        intent.putExtra(Intent.EXTRA_SUBJECT, " ");
                                        // The wildcard type lets photos and videos travel together
                                        // in one ACTION_SEND_MULTIPLE intent.
                                        intent.setType("*/*");
                                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUriList);
                                        // Lets the receiving app read the content URIs.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Intent shareIntent = Intent.createChooser(intent, fragment.requireContext().getString(R.string.send_to));
                                        fragment.startActivity(shareIntent);
                                    } else {
                                        AppUtils.showToast(fragment.getContext(), "Nothing to Share!");
                                    }
                                    // The selection is cleared as soon as the chooser is started,
                                    // whether or not the user finishes sharing.
                                    RecoveredFragment.MediaAdapter adapter2 = fragment.adapter;
                                    if (adapter2 != null) {
                                        adapter2.checkboxesVisible = false;
                                        adapter2.selectionMode = false;
                                        adapter2.selectedPaths.clear();
                                        adapter2.notifyDataSetChanged();
                                    }
                                    setSelectionMode(false);
                                } else {
                                    AppUtils.showToast(fragment.getContext(), "Nothing to Share!");
                                }
                            }
                        }
                    }
                }
            } else {
                if (AppUtils.isDoubleTap()) {
                    return;
                }
                if (pagerAdapter != null) {
                    RecoveredFragment fragment = (RecoveredFragment) pagerAdapter.getFragment(currentTab);
                    if (fragment != null) {
                        RecoveredFragment.MediaAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            ArrayList<String> paths = adapter.selectedPaths;
                            if (paths != null && paths.size() > 0) {
                                try {
                                    // The dialog receives the filtered paths, a RecoveredReloader
                                    // for the current fragment as callback and position -1; unlike
                                    // sharing, the selection is not cleared here.
                                    DeleteDialog deleteDialog = new DeleteDialog();
                                    deleteDialog.filePaths.clear();
                                    if (paths.size() > 0) {
                                        for (int i = 0; i < paths.size(); i++) {
                                            // Paths for which AppUtils.isEmpty returns true are left out of the
                                            // deletion.
                                            if (!AppUtils.isEmpty(paths.get(i))) {
                                                deleteDialog.filePaths.add(paths.get(i));
                                            }
                                        }
                                    }
                                    deleteDialog.callback = new RecoveredReloader(fragment);
                                    deleteDialog.position = -1;
                                    deleteDialog.show(fragment.getChildFragmentManager(), deleteDialog.getTag());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AppUtils.showToast(fragment.getContext(), "Nothing to Delete!");
                            }
                        }
                    }
                }
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_recovered;
    }

    @Override
    public void initViews (Bundle savedInstanceState){

        // Order matters: the handler must exist before startRestore passes it to ScanTask2.
        instance = this;
        handler = new RestoreHandler();
        AppUtils.logEvent(this, "visit_Recovered_Screen");
        AdManager.loadBanner(this, mLLAds,
                RemoteAdConfig.getAdUnitId(this, "Admob_Banner"));
        startRestore();
    }

    public void startRestore () {
        // The static scanMode is set before execute, so the task sees "restored".
        ScanTask2.scanMode = "restored";
        new ScanTask2(RecoveredActivity.this, RecoveredActivity.this.handler)
                .execute(new String[]{"restored"});
        // Reset after the task starts, so onRestart does not rescan again until needsReload is set
        // to true once more.
        needsReload=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference keeps the destroyed activity from staying reachable
        // through it.
        instance=null;
        needsReload=false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The handler check means a rescan happens only after initViews has run, and only when
        // needsReload is true at the time of the restart.
        if (handler != null && needsReload) {
            startRestore();
        }
    }
}
