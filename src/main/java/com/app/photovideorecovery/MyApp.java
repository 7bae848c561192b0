/*
 * Application subclass that stores itself in a static instance, creates the SettingsStore and a
 * Handler on the main thread, and passes a listener with an empty callback to so2.f().c. It then
 * constructs an AppOpenHelper, which registers itself for activity and process lifecycle
 * callbacks.
 */
package com.app.photovideorecovery;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Handler;

import app.prefs.SettingsStore;
import c.e.b.b.a.z.c_2;
import c.e.b.b.e.a.so2;

import com.app.helpers.AppOpenHelper;

public class MyApp extends Application {

    public static MyApp instance;
    public static Handler mainHandler;
    public static SettingsStore prefs;
    public BroadcastReceiver receiver;

    /**
     * Returns the running Application once onCreate has set instance.
     */
    public static MyApp getInstance() {
        if(instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = new SettingsStore(this);

        mainHandler = new Handler();

        c_2 listener = new c_2() {
            @Override
            public void a(c.e.b.b.a.z.b status) {
            }
        };

        so2.f().c(this, null, listener);

        // Initialize Lifecycle event handler for resume app open ad, 4 hours expired timeout.
        new AppOpenHelper(this);

    }

}
