package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ads.RemoteAdConfig;

import com.app.photovideorecovery.MainActivity;

/**
 * class:     NetworkReceiver
 * extends:   BroadcastReceiver
 *
 * description: Handles network state changes and attempts
 *              to fetch remote ad configuration when
 *              an active connection is available.
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Runs on every connectivity broadcast. After RemoteAdConfig.initialized becomes true, later
     * broadcasts never start another fetch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Stays false if the lookup throws, so a failed check never leads to a fetch.
        boolean isConnected = false;

        try {

            /**
             * Retrieve the ConnectivityManager to
             * inspect the current active network.
             */
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // disconnected.
            NetworkInfo activeNetwork =
                    connectivityManager.getActiveNetworkInfo();

            /**
             * A connection is considered available when:
             * - The NetworkInfo object is not null
             * - The network is marked as connected
             */
            isConnected =
                    activeNetwork != null
                            && activeNetwork.isConnected();

        } catch (NullPointerException e) {

            /**
             * Prevents crashes caused by unexpected
             * null values during network checks.
             */
            e.printStackTrace();
        }

        // Only NullPointerException is caught here and above; any other exception from fetchConfig
        // leaves onReceive.
        try {

            /**
             * Fetch ad configuration only when:
             * 1. The device is connected
             * 2. The config has not been initialized
             * 3. The MainActivity instance is available
             */
            if (isConnected
                    && !RemoteAdConfig.initialized
                    && MainActivity.instance != null) {

                RemoteAdConfig.fetchConfig(
                        MainActivity.instance,
                        null
                );

            }

        } catch (NullPointerException e) {

            /**
             * Safely ignores failures that may occur
             * if required references are unavailable.
             */
            e.printStackTrace();
        }
    }

}
