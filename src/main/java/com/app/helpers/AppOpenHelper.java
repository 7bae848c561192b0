package com.app.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdManager;
import app.ads.AppOpenAdListener;
import app.ads.RemoteAdConfig;

import c.e.b.b.a.e_2;
import c.e.b.b.a.n;
import c.e.b.b.a.u.a;
import c.e.b.b.e.a.hl2;
import c.e.b.b.e.a.im2;
import c.e.b.b.e.a.jh2;
import c.e.b.b.e.a.jl2;
import c.e.b.b.e.a.lh2;
import c.e.b.b.e.a.ob;
import c.e.b.b.e.a.po2;
import c.e.b.b.e.a.sl2;
import c.e.b.b.e.a.tl2;
import c.e.b.b.e.a.uh2;
import c.e.b.b.e.a.ym2;
import c.e.b.b.e.a.zl2;

import com.app.photovideorecovery.MyApp;

import app.util.AppUtils;

import java.util.Date;
import java.util.Objects;

/**
 * Shows the cached app open ad each time the whole process returns to the foreground. It tracks
 * the activity most recently started or resumed so the ad has a host.
 */
public class AppOpenHelper implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final MyApp app;

    /**
     * App Open ad
     */
    public a appOpenAd = null;

    /**
     * appOpenAd.LoadAdCallback
     */
    public a.a_2 loadCallback;

    /**
     * loadTime
     */
    public long loadTime = 0;

    /**
     * Flag to know if app ads already showing
     */
    public static boolean isShowingAd = false;

    /**
     * Flag to know if skip next open.
     */
    public static boolean skipNextAd = false;

    public Activity currentActivity;

    /**
     * Constructor
     */
    public AppOpenHelper(MyApp app) {
        this.app = app;
        //Register activity lifecycle callback here.
        this.app.registerActivityLifecycleCallbacks(this);

        //Observe the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Request an ad
     */
    public void loadAd() {

        // While a cached ad is under four hours old, no new request is made, so that ad is not
        // replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a.a_2() {

                    // Called when a app open ad has been loaded.
                    @Override
                    public void b(a ad) {
                        // loadTime is set together with the ad, so isAdAvailable measures the ad's
                        // age from this moment.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // Called when a app open ad has failed to load.
                    @Override
                    public void a(n loadAdError) {
                        // Handle the error.
                        String err = "onFailed" + loadAdError;
                    }
                };

        MyApp context = app;
        String adUnitId = RemoteAdConfig.getAdUnitId(MyApp.getInstance(), "Admob_Open");
        e_2 request = AdManager.buildRequest();
        a.a_2 callback = loadCallback;
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
        Objects.requireNonNull(request, "AdRequest cannot be null.");
        po2 requestParcel = request.a;
        ob adapterCreator = new ob();
        // Create the remote ad loader and start loading the app open ad.
        try {
            jl2 adSize = jl2.h();
            tl2 clientApi = im2.j.b;
            if (clientApi == null) {
                throw null;
            }
            ym2 adLoader = (ym2) new zl2(clientApi, context, adSize, adUnitId, adapterCreator).b(context, false);
            adLoader.C6(new sl2(1));
            adLoader.Y3(new jh2(callback));
            adLoader.W4(hl2.a(context, requestParcel));
        } catch (RemoteException e) {
            c.e.b.b.b.l.h_2.X2("#007 Could not call remote method.", e);
        }

    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // 14400000 ms = 4 h × 60 min × 60 s × 1000 ms. An ad exactly that old or older counts as
        // unavailable.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    
    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // The flag suppresses one foreground showing and then resets itself, so the next start
        // behaves normally.
        if (skipNextAd) {
            skipNextAd = false;
            return;
        }

        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && isAdAvailable()) {

            // Reached only when no ad is showing and the cached ad is under four hours old.
            a ad = appOpenAd;
            Activity activity = currentActivity;
            AppOpenAdListener listener = new AppOpenAdListener(this);

            // This local name hides the field appOpenAd for the rest of the block.
            uh2 appOpenAd = (uh2) ad;

            if (appOpenAd == null) {
                throw null;
            }

            try {
                appOpenAd.a.i6(new c.e.b.b.c.b<>(activity), new lh2(listener));
            } catch (RemoteException e) {
                c.e.b.b.b.l.h_2.X2("#007 Could not call remote method.", e);
            }

        } else {
            // When nothing is shown (no ad, a stale ad, or an ad already showing), a new ad is
            // requested. It can appear only on a later start. loadAd does nothing if the cached ad
            // is still fresh.
            loadAd();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows the activity most recently
        // brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared whichever activity is destroyed. It stays null until some
        // activity starts or resumes again.
        currentActivity = null;
    }

}
