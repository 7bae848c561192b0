/*
 * Puts ads into app layouts: a native ad into a FrameLayout and a banner into a LinearLayout.
 * showNativeAd reuses the ad cached in the static nativeAd while nativeAdLoaded is false, and
 * otherwise calls loadNativeAd. The load listener there caches the new ad and passes it to
 * populateNativeAd, which binds its assets to a UnifiedNativeAdView and swaps that view into the
 * frame. The static isAdsFree flag and AppUtils.isNetworkConnected gate both the native and the
 * banner paths. buildRequest supplies the request object for the loads here and in
 * InterstitialAds, and all state lives in static fields shared by all callers.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.e.b.b.e.a.b3;
import c.e.b.b.e.a.c5;
import c.e.b.b.e.a.dl2;
import c.e.b.b.e.a.em2;
import c.e.b.b.e.a.im2;
import c.e.b.b.e.a.m5;
import c.e.b.b.e.a.ob;
import c.e.b.b.e.a.qm2;
import c.e.b.b.e.a.r2;
import c.e.b.b.e.a.tl2;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.util.AppUtils;

import java.util.Objects;

public class  AdManager {

    /**
     * Shared switch that InterstitialAds also reads; when true, loadNativeAd and showNativeAd
     * return at once and loadBanner only empties its container.
     */
    public static boolean isAdsFree = false;

    /**
     * Builds a new request on each call from a fresh builder, adding the same two fixed strings to
     * the builder's list a.d every time.
     */
    public static c.e.b.b.a.e_2 buildRequest() {
        c.e.b.b.a.e_2.a builder = new c.e.b.b.a.e_2.a();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("9B4ACA2709B714E1AB63C6D14F694935");
        return new c.e.b.b.a.e_2(builder, null);
    }

    /**
     * Ad cache shared between loads: showNativeAd reuses the ad only while nativeAdLoaded is
     * false, and both listeners in loadNativeAd overwrite the two fields together.
     */
    public static c.e.b.b.a.w.j nativeAd;
    public static boolean nativeAdLoaded = false;

    /**
     * Returns before doing anything when the AppUtils.isNetworkConnected check fails or ads are off. When _adView is
     * null, context must be an Activity, because it is cast for inflating.
     */
    public static void loadNativeAd(Context context, FrameLayout frameLayout, UnifiedNativeAdView _adView) {
        if (!AppUtils.isNetworkConnected(context, false) ||isAdsFree ) {
            return;
        }
        UnifiedNativeAdView adView = _adView;
        if (adView == null) {
            adView = (UnifiedNativeAdView) ((Activity) context).getLayoutInflater()
                .inflate(R.layout.ad_unified_small, null);
        }

        // The unit id comes from stored preferences when one is present, otherwise from the
        // native_id string resource, as RemoteAdConfig.getAdUnitId decides.
        String adUnitId = RemoteAdConfig.getAdUnitId(context, "Admob_Native");
        Objects.requireNonNull(context, "context cannot be null");
        tl2 client = im2.j.b;
        ob adapterCreator = new ob();
        // A null client ends the call with a NullPointerException before any listener is
        // registered.
        if (client == null) {
            throw null;
        }
        qm2 loaderBuilder = (qm2) new em2(client, context, adUnitId, adapterCreator).b(context, false);
        // adView may be reassigned above, so it is not effectively final; this final copy lets the
        // anonymous listener capture it.
        final UnifiedNativeAdView targetView = adView;
        c.e.b.b.a.w.j.a loadedListener = new c.e.b.b.a.w.j.a() {
            @Override
            public void c(c.e.b.b.a.w.j loadedAd) {
                nativeAd = loadedAd;
                nativeAdLoaded = false;
                populateNativeAd(loadedAd, targetView, frameLayout);
            }
        };
        try {
            // Each registration failure below is only logged, and building goes on without that
            // piece.
            loaderBuilder.q2(new m5(loadedListener));
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.Q2("Failed to add google native ad listener", e);
        }
        c.e.b.b.a.t.a videoOptionsBuilder = new c.e.b.b.a.t.a();
        videoOptionsBuilder.a = false;
        c.e.b.b.a.t videoOptions = new c.e.b.b.a.t(videoOptionsBuilder, null);
        c.e.b.b.a.w.c_2.a adOptionsBuilder = new c.e.b.b.a.w.c_2.a();
        adOptionsBuilder.e = videoOptions;
        c.e.b.b.a.w.c_2 adOptions = adOptionsBuilder.a();
        try {
            loaderBuilder.G3(new r2(adOptions));
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.Q2("Failed to specify native ad options", e);
        }
        c.e.b.b.a.c_2 adListener = new c.e.b.b.a.c_2() {
            @Override
            public void s(int i) {
                String.valueOf(i).isEmpty();
            }

            // Clears the cache and sets nativeAdLoaded, so the showNativeAd call that follows
            // finds no reusable ad and starts a fresh loadNativeAd into the same frame; context
            // must again be an Activity for the inflation there.
            @Override
            public void p() {
                nativeAdLoaded = true;
                nativeAd = null;
                showNativeAd(context,frameLayout);
            }
        };
        try {
            loaderBuilder.n2(new dl2(adListener));
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.Q2("Failed to set AdListener.", e);
        }
        c.e.b.b.a.d_2 adLoader = null;
        try {
            adLoader = new c.e.b.b.a.d_2(context, loaderBuilder.x3());
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.K2("Failed to build AdLoader.", e);
        }
        // Starts the load with a new request; results reach the frame only through the listeners
        // registered above.
        adLoader.a(buildRequest());
    }

    /**
     * Binds one loaded ad to a view and makes that view the frame's only child. A null frame ends
     * the call, and a null adView is inflated from the frame's context, which must be an Activity.
     * The layout must contain every ad_ id looked up below, because each found view is cast and
     * used without a null check.
     */
    public static void populateNativeAd(c.e.b.b.a.w.j ad, UnifiedNativeAdView adView, FrameLayout frameLayout) {
        if (frameLayout == null)
            return;
        UnifiedNativeAdView nativeAdView = adView;

        if (nativeAdView == null) {
            nativeAdView = (UnifiedNativeAdView) ((Activity) frameLayout.getContext())
                .getLayoutInflater()
                .inflate(R.layout.ad_unified_small, null);
        }
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        TextView adHeadlineView = (TextView) nativeAdView.getHeadlineView();
        StringBuilder adHeadline = new StringBuilder();
        // ad must be a c5 or the cast throws ClassCastException; a null ad throws
        // NullPointerException just below.
        c5 nativeAdImpl =  (c5) ad;
        if (nativeAdImpl == null) {
            throw null;
        }
        String headline;
        try {
            headline = nativeAdImpl.a.e();
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.K2("", e);
            headline = null;
        }
        // StringBuilder turns a null headline into the text "null", whereas a null body or call to
        // action is passed straight to setText.
        adHeadline.append(headline);
        adHeadline.append("");
        adHeadlineView.setText(adHeadline.toString());
        String body;
        try {
            body = nativeAdImpl.a.f();
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.K2("", e);
            body = null;
        }
        ((TextView) nativeAdView.getBodyView()).setText(body);
        String callToAction = null;
        try {
            callToAction = nativeAdImpl.a.h();
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.K2("", e);
        }
        ((Button) nativeAdView.getCallToActionView()).setText(callToAction);
        b3 icon = nativeAdImpl.c_4;

        // A missing optional asset is set INVISIBLE, not GONE, so the layout keeps its space.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b_3);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.b() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.b());
        }
        if (ad.d() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(ad.d());
        }
        if (ad.c() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.c().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.a() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.a());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached to the view before the view enters the frame, and removeAllViews
        // drops any earlier ad so the frame holds one child.
        nativeAdView.setNativeAd(ad);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
    /**
     * Inflates a new small layout on each call, so context must be an Activity. A cached ad with
     * nativeAdLoaded false is bound at once; otherwise, including the first call when nativeAd is
     * null, loadNativeAd fetches one into the new view.
     */
    public static void showNativeAd(Context context, FrameLayout frameLayout) {
        if (!AppUtils.isNetworkConnected(context, false) ||isAdsFree ) {
            return;
        }

        if (frameLayout == null) {
            return;
        }
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity) context).getLayoutInflater()
            .inflate(R.layout.ad_unified_small, null);
        c.e.b.b.a.w.j cachedAd = nativeAd ;

        if (cachedAd != null && !nativeAdLoaded) {
            populateNativeAd(cachedAd, adView, frameLayout);
        } else {
            loadNativeAd(context, frameLayout,adView);
        }
    }
    /**
     * With ads off, the container is emptied but stays visible. When AppUtils.isNetworkConnected fails, the container is
     * hidden. Otherwise a new banner replaces the container's content.
     */
    public static void loadBanner(Context context, LinearLayout mAdContainer, String adId) {
        if (isAdsFree ) {
            mAdContainer.removeAllViews();
        } else if (AppUtils.isNetworkConnected(context, false)) {
            c.e.b.b.a.h_2 adView = new c.e.b.b.a.h_2(context);
            adView.setAdSize(c.e.b.b.a.f_2.f);
            adView.setAdUnitId(adId);

            c.e.b.b.a.e_2 adRequest = buildRequest();
            // The load starts before the view joins the container and before its listener is set;
            // neither listener method changes any state.
            adView.a(adRequest);
            mAdContainer.removeAllViews();
            mAdContainer.addView(adView);
            adView.setAdListener(new c.e.b.b.a.c_2(){

                @Override
                public void u(c.e.b.b.a.n adError) {
                    adError.toString();
                }

                @Override
                public void H() {

                }
            });
            return;
        }
        mAdContainer.setVisibility(View.GONE);
    }
}
