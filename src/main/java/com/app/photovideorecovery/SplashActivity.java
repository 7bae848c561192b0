/*
 * Runs the splash screen. It starts the remote ad config fetch and a native ad load, runs
 * SplashBinaryTask when its marker file is absent, and checks both storage permissions. When all
 * are granted, or the device is below API 23, it schedules MainActivity through a delayed
 * ActivityLauncher. Otherwise it requests the missing permissions with request code 200, after
 * setting permissionCallback to a SplashListener.
 */
package com.app.photovideorecovery;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.RemoteAdConfig;
import app.base.ActivityLauncher;
import app.base.BaseSimpleActivity;
import app.network.NetworkReceiver;
import app.recovery.listeners.SplashBinaryTask;
import app.recovery.listeners.SplashListener;

import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

import lib.base.core.api.StartupCallback;

public class SplashActivity extends BaseSimpleActivity
{
    /**
     * Once the remote config is fetched, registers a NetworkReceiver for connectivity changes on
     * the application object and keeps it in MyApp.receiver. Both version branches register the
     * same action; below API 23 nothing is registered.
     */
    public RemoteAdConfig.FetchCallback configFetchCallback = new RemoteAdConfig.FetchCallback() {
        @Override
        public void onFetched() {
            if( MyApp.getInstance() != null ) {
                MyApp app = MyApp.getInstance();
                try {
                    NetworkReceiver receiver = new NetworkReceiver();
                    app.receiver = receiver;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        app.registerReceiver(app.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews()
    {
        RemoteAdConfig.fetchConfig(this,configFetchCallback);

        AdManager.loadNativeAd(this,null,null);
        // SplashBinaryTask runs only while no "DiskIo" entry exists under the path from AppUtils.getFilesDirPath().
        // Once that file exists it is skipped.
        File file = new File(AppUtils.getFilesDirPath() + "/DiskIo");
        if (!file.exists()){
            new SplashBinaryTask(this).execute();
        }


        String permissions[] = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Both are stored on the base activity before any permission request is made.
        requestedPermissions = permissions;
        this.permissionCallback = new SplashListener(this);

        // Collect the permissions that are not granted yet
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Runtime checks apply only from API 23; below that the list stays empty and the
            // screen proceeds as if everything were granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            StartupCallback callback = this.permissionCallback;
            if (callback != null) {
                // Casts back to the SplashListener assigned just above and opens MainActivity with
                // that listener's activity.
                openMainActivity(((SplashListener) callback).activity);
            }
        } else {
            // The permission result comes back carrying request code 200.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 200);
        }
    }

    /**
     * Posts an ActivityLauncher for MainActivity to run 2000 ms later on the calling thread's
     * looper.
     */
    public static void openMainActivity(SplashActivity splashActivity)
    {
        new Handler().postDelayed(new ActivityLauncher(splashActivity, MainActivity.class), 2000);
    }
}
