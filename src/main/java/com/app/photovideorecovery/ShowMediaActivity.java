/*
 * Shows recovered or scanned photos and videos one per page in a swipeable pager, with recover,
 * share and delete actions. initViews reads the launching intent. For "Recovered" it copies
 * RecoveredActivity.mediaList into mediaList and narrows it by type into filteredList. For "Scan"
 * it shows the single FileNode passed in, and any other source leaves the pager without an
 * adapter. The pager adapter reads filteredList, and the page-change listener keeps position on
 * the visible entry, which share and delete then use. Recover hands the whole filteredList to
 * RestoreTask, or shows a purchase dialog when any entry is not previewable.
 */
package com.app.photovideorecovery;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseSimpleActivity;
import app.recovery.listeners.ShowMediaDeleteListener;
import app.recovery.listeners.ShowMediaListener;
import app.dialog.DeleteDialog;
import app.ads.RestoreTask;
import app.recovery.media.AppFileProvider;
import app.recovery.media.RewardAdDialog;
import app.scan.model.FileNode;

import com.app.helpers.AppOpenHelper;
import com.app.util.CustomViewPager;
import com.binback.datarecovery.recyclebin.R;
import com.bumptech.glide.Glide;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class ShowMediaActivity extends BaseSimpleActivity {
    @BindView(R.id.viewpager)
    public CustomViewPager viewpager;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.lnr_top)
    public LinearLayout lnrTop;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.iv_recover)
    public ImageView ivRecover;

    /**
     * Every item handed to the screen, filled in initViews before any filtering.
     */
    public ArrayList<FileNode> mediaList;
    /**
     * The entries actually paged, restored and shared. In Recovered mode it is the subset of
     * mediaList whose type equals scanType; in Scan mode it holds just the passed model. The
     * adapter holds this same list object, not a copy.
     */
    public ArrayList<FileNode> filteredList;

    public MediaPagerAdapter pagerAdapter;

    /**
     * Launch source from the "isFrom" extra, compared case-insensitively against "Recovered" and
     * "Scan"; it decides which action rows show and where the items come from.
     */
    public String fromScreen = "";
    /**
     * FileNode.type value kept when filtering; the adapter renders type 1 as an image and type 2
     * as a video.
     */
    public int scanType = 0;
    /**
     * Index into filteredList of the page on screen. It starts from the "position" extra in
     * Recovered mode, is forced to 0 in Scan mode, and then follows page changes.
     */
    public int position = 0;
    /**
     * Single deserialized item from the "model" extra, read only by the Scan branch of initViews.
     */
    public FileNode model = null;

    public String lastAction = "";
    /**
     * One flag for the whole activity, set by the last video page that started, paused or
     * finished. The pages decide play or pause from their own player, not from this flag.
     */
    public boolean isPlaying = false;

    @BindView(R.id.mLLRecover)
    public LinearLayout mLLRecover;
    @BindView(R.id.mLLDelete)
    public LinearLayout mLLDelete;
    @BindView(R.id.mLLShare)
    public LinearLayout mLLShare;
    public MessageHandler messageHandler;

    /**
     * Restores only for subscribers. It reloads settings, reads "isSubscribed" (false when
     * absent), and then either shows a premium toast or starts restoring every filtered entry.
     */
    public static void checkPremiumAndRecover(ShowMediaActivity activity) {
        activity.helper.loadSettings();
        if (!activity.helper.preferences.getBoolean("isSubscribed", false)) {
            AppUtils.showToast(activity, "Try Premium Feature once for better services!");
        } else {
            activity.startBackgroundTask();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_media;
    }

    /**
     * Resets the lists and position, reads the intent extras, then configures the screen for the
     * launch source. Each early return leaves the pager without an adapter, for example when
     * RecoveredActivity.mediaList is null or empty, when Scan has no model, or when isFrom names
     * another source.
     */
    @Override
    public void initViews() {
        mediaList = new ArrayList<>();
        filteredList = new ArrayList<>();

        position = 0;

        messageHandler = new MessageHandler();
        AppUtils.logEvent(this, "visit_Media_Screen");
        if (getIntent() != null) {
            if (getIntent().hasExtra("isFrom")) {
                fromScreen = getIntent().getStringExtra("isFrom");
            }
            if (getIntent().hasExtra("scanFor")) {
                scanType = getIntent().getIntExtra("scanFor", 0);
            }
            if (getIntent().hasExtra("position")) {
                position = getIntent().getIntExtra("position", 0);
            }
            if (getIntent().hasExtra("model")) {
                model = (FileNode) getIntent().getSerializableExtra("model");
            }
        }

        // An empty source skips setup entirely, so the action rows keep their layout visibility
        // and no adapter is set.
        if (!AppUtils.isEmpty(fromScreen)) {
            if (fromScreen.equalsIgnoreCase("Recovered")) {
                mLLRecover.setVisibility(View.GONE);
                mLLShare.setVisibility(View.VISIBLE);
                mLLDelete.setVisibility(View.VISIBLE);
                // The items come from RecoveredActivity's static list rather than the intent;
                // addAll puts them into this screen's own list object.
                if (RecoveredActivity.mediaList != null && RecoveredActivity.mediaList.size() > 0) {
                    mediaList.addAll(RecoveredActivity.mediaList);
                } else {
                    return;
                }

                // Called directly, not through filter(), so the work runs here and this call never
                // reaches publishResults. The constraint is scanType's digits, which are never
                // empty, so performFiltering itself assigns filteredList. For example, scanType 2
                // keeps only type 2 entries.
                MediaFilter mediaFilter = new MediaFilter();
                mediaFilter.performFiltering(scanType + "");

            } else if (fromScreen.equalsIgnoreCase("Scan")) {
                // Scan mode always shows exactly one page, so any "position" extra is overridden.
                position = 0;
                mLLRecover.setVisibility(View.VISIBLE);
                mLLShare.setVisibility(View.GONE);
                mLLDelete.setVisibility(View.GONE);
                if (model != null) {
                    mediaList.add(model);
                    filteredList.add(model);
                } else {
                    AppUtils.showToast(this, "Files not found!");
                    return;
                }
            } else {
                return;
            }
            // In Recovered mode filteredList may still be empty when no item has type scanType,
            // which gives a pager with no pages.
            setupViewPager();
        }
    }


    /**
     * Handles the back button and the three action rows. Each case ignores a tap that
     * AppUtils.isDoubleTap reports, and each action case prints and swallows any exception.
     */
    @OnClick({R.id.iv_back,  R.id.mLLRecover, R.id.mLLDelete, R.id.mLLShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (AppUtils.isDoubleTap()) return;
                finish();
                break;

            case R.id.mLLRecover:
                if (AppUtils.isDoubleTap()) return;
                try {
                    // An empty list makes the tap do nothing.
                    if (filteredList != null && filteredList.size() > 0) {

                        // Stays true only if every entry is previewable. For example, with three
                        // entries where the second is not previewable, the loop stops at the
                        // second and the purchase dialog opens instead of a direct restore.
                        boolean temChecker = true;
                        for (int i = 0; i < filteredList.size(); i++) {
                            if (!filteredList.get(i).previewable) {
                                temChecker = false;
                                break;
                            }
                        }

                        if (temChecker) {
                            startBackgroundTask();
                        } else {
                            RewardAdDialog.showPurchaseDialog(this, new ShowMediaListener(this));
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mLLShare:
                try {
                    if (AppUtils.isDoubleTap()) return;
                    AppOpenHelper.skipNextAd = false;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Shares only the page on screen, using the position kept by the page-change
                    // listener. The file goes out as an AppFileProvider Uri rather than a raw
                    // path.
                    File sharedFile = new File(filteredList.get(position).localUri);
                    String type = getMimeType(AppFileProvider.getUri(this, sharedFile));
                    share.setType(type);

                    // Add the URI to the Intent.
                    share.putExtra(Intent.EXTRA_STREAM, AppFileProvider.getUri(this, sharedFile));
                    // Grants the app picked in the chooser read access to the provider Uri.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, getString(R.string.send_to)));
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.mLLDelete:
                if (AppUtils.isDoubleTap()) return;
                try {
                    // Delete acts only on recovered files; in Scan mode the row is hidden, and
                    // this check also makes a tap do nothing.
                    if (fromScreen.equalsIgnoreCase("Recovered")) {
                        if (filteredList != null && filteredList.size() > 0) {
                            DeleteDialog deleteDialog = new DeleteDialog();
                            String path = filteredList.get(position).localUri;
                            deleteDialog.filePaths.clear();
                            // An empty localUri leaves filePaths empty, but the dialog still opens
                            // with this position.
                            if (!AppUtils.isEmpty(path)) {
                                deleteDialog.filePaths.add(path);
                            }
                            deleteDialog.callback = new ShowMediaDeleteListener(this);
                            deleteDialog.position = position;
                            deleteDialog.show(getSupportFragmentManager(), deleteDialog.getTag());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    public final String getMimeType(Uri uri) {
        String mimeType = "*/*";
        try {
            if (fromScreen.equalsIgnoreCase("Recovered")) {
                if (filteredList != null && filteredList.size() > 0) {
                    if (ContentResolver.SCHEME_CONTENT
                            .equals(uri.getScheme())) {
                        ContentResolver cr = this.getContentResolver();
                        mimeType = cr.getType(uri);
                    } else {
                        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                                .toString());
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                fileExtension.toLowerCase());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mimeType;
    }


    /**
     * Restores every entry in filteredList, not just the visible page, and hands RestoreTask the
     * messageHandler.
     */
    public final void startBackgroundTask() {
        RestoreTask restoreAsync = new RestoreTask(this, filteredList, messageHandler);
        restoreAsync.execute();
    }


    /**
     * Binds filteredList to the pager, opens it at position, and then keeps position in step with
     * the selected page.
     */
    public final void setupViewPager() {
        pagerAdapter = new MediaPagerAdapter(this, filteredList);
        if (pagerAdapter != null) {
            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(position);
            // The pager clamps a position past the end, e.g. after the last page was deleted.
            position = viewpager.getCurrentItem();

            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int page) {
                    // Share and delete read this index, so it has to track the page the user sees.
                    position = page;
                }

                @Override
                public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

                }

            });
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Builds one page per entry of the list it was given. The adapter keeps no page cache, and the
     * pager removes pages again through destroyItem.
     */
    public class MediaPagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<FileNode> items;

        public MediaPagerAdapter(Context context, ArrayList<FileNode> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // only when they are the same object.
            return view.equals(o);
        }


        /**
         * Inflates a fresh page for this index and shows either the image part or the video part
         * according to FileNode.type. Type 1 loads the path through Glide, showing the thumbnail
         * drawable while loading and on error. Type 2 wires up the VideoView only when the file
         * exists. An empty path or any other type leaves the layout as inflated.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;

            try {
                view = inflater.inflate(
                        R.layout.item_show_media, container, false);

                LinearLayout lnr_main = view.findViewById(R.id.lnr_main);
                RelativeLayout mRlImage = view.findViewById(R.id.mRlImage);
                View viewSwipe = view.findViewById(R.id.view_swipe);
                final ImageView imageThumbView = view.findViewById(R.id.imageThumbView);
                final ImageView mIvBgThumb = view.findViewById(R.id.mIvBgThumb);
                RelativeLayout mRlVideo = view.findViewById(R.id.mRlVideo);
                final VideoView mVideoView = view.findViewById(R.id.mVideoView);
                final ImageView mIvVidPlay = view.findViewById(R.id.mIvVidPlay);
                final ImageView mIvVidThumb = view.findViewById(R.id.mIvVidThumb);

                String path = items.get(position).localUri;
                if (!AppUtils.isEmpty(path)) {
                    if (items.get(position).type == 1) {
                        mRlImage.setVisibility(View.VISIBLE);
                        mRlVideo.setVisibility(View.GONE);
                        imageThumbView.setVisibility(View.VISIBLE);
                        mIvBgThumb.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(path)
                                .placeholder(R.drawable.ic_image_thumb)
                                .error(R.drawable.ic_image_thumb)
                                .into(imageThumbView);
                    } else if (items.get(position).type == 2) {
                        mRlVideo.setVisibility(View.VISIBLE);
                        mRlImage.setVisibility(View.GONE);

                        File mVideoPathFile = new File(path);
                        // A missing video file leaves the video area visible but with no source
                        // and no listeners.
                        if (mVideoPathFile.exists()) {
                            mIvVidThumb.setVisibility(View.GONE);
                            // Returning true marks every playback error as handled, so VideoView
                            // shows no error dialog and the completion listener does not fire for
                            // that error.
                            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    return true;
                                }
                            });
                            mVideoView.setVideoURI(AppFileProvider.getUri(ShowMediaActivity.this, mVideoPathFile));
                            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // A tap toggles on its up event only, so the down and up of
                                    // one tap do not cancel each other. Tapping the video and
                                    // pressing the play icon both follow this page's own player.
                                    // Returning true consumes the touch.
                                    if (event.getAction() != MotionEvent.ACTION_UP) return true;
                                    if (mVideoView.isPlaying()) {
                                        mIvVidPlay.setVisibility(View.VISIBLE);
                                        mVideoView.pause();
                                        isPlaying = false;
                                    } else {
                                        mIvVidPlay.setVisibility(View.GONE);
                                        mVideoView.start();
                                        isPlaying = true;
                                    }
                                    return true;

                                }
                            });

                            // Resets the icon and flag; the player has stopped, so the next tap starts it again.
                            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mIvVidPlay.setVisibility(View.VISIBLE);
                                    isPlaying = false;
                                }
                            });
                            mIvVidPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mVideoView.isPlaying()) {
                                        mIvVidPlay.setVisibility(View.VISIBLE);
                                        mVideoView.pause();
                                        isPlaying = false;
                                    } else {
                                        mIvVidThumb.setVisibility(View.GONE);
                                        mIvVidPlay.setVisibility(View.GONE);
                                        mVideoView.start();
                                        isPlaying = true;
                                    }

                                }
                            });

                        }

                    }
                }
            } catch (Exception e) {
                // A failure while binding still lets the partly set-up page be added and returned
                // for this index.
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return view;
                }
            }
            try {
                container.addView(view);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return view;
        }

        /**
         * The cast relies on item_show_media's root being a LinearLayout, since instantiateItem
         * returns that root as the page key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                      Object object) {
            container.removeView((LinearLayout) object);

        }

        /**
         * No adapter state is saved or restored, so after recreation the pages are rebuilt from
         * filteredList alone.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Narrows mediaList to entries whose type equals scanType. The constraint only decides whether
     * to filter; its text is never compared.
     */
    public class MediaFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // An empty constraint returns mediaList itself and leaves filteredList untouched.
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                filterResults.values = mediaList;
                filterResults.count = mediaList.size();
            } else {
                // We perform filtering operation
                ArrayList<FileNode> filterResultsData = new ArrayList<>();

                for (FileNode data : mediaList) {
                    if (data.type == scanType)
                        filterResultsData.add(data);
                }
                filterResults.values = filterResultsData;
                filterResults.count = filterResultsData.size();
                // Assigned here as well as in publishResults because initViews calls this method
                // directly, and publishResults is never reached that way.
                filteredList = (ArrayList<FileNode>) filterResults.values;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs when filtering is started through filter(), replacing filteredList with the
            // result list.
            filteredList = (ArrayList<FileNode>) results.values;
        }
    }


    /**
     * Created in initViews with the no-argument Handler constructor, so it is bound to that
     * thread's looper; RestoreTask receives it. Only message code 2000 is tested.
     */
    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 2000) {
                TextUtils.isEmpty("==Image Recovered!!= ");
            }
        }
    }
}
