/*
 * Static helpers that most screens call directly; they reach the application through
 * MyApp.getInstance(), so the app must be created first. Two fields hold process-wide state: the
 * ad flow sets progressDialog and dismissProgressDialog clears it, and isDoubleTap reads and
 * updates lastTap. getStorageRoots feeds getScanSettings, which pairs the roots with every
 * extension in FileTypes.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import app.prefs.FileTypes;
import app.scan2.ScanSettings;

import com.app.photovideorecovery.MyApp;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's shared static helpers: storage roots and app folders, strings and stored values, scan
 * settings, toasts, the event log, the double-tap guard, connectivity, empty checks and the one
 * progress dialog the ad flow shows.
 */
public class AppUtils {

    /** The progress dialog shown while an interstitial loads; dismissProgressDialog() dismisses it. */
    public static AlertDialog progressDialog;

    /** Time of the last accepted tap, 0 before the first one. */
    public static long lastTap;

    /** The app's files directory; the DiskIo helper is unpacked here. */
    public static String getFilesDirPath() {
        return MyApp.getInstance().getFilesDir().getAbsolutePath();
    }

    /** The directory of the recovery session's disk cache. */
    public static String getRecoveryCacheDir() {
        // mkdirs runs on every call so the folder exists before a caller writes into it; a failed
        // mkdirs is not reported.
        File dir = new File(MyApp.getInstance().getCacheDir(), "recovery");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The storage roots: the primary external storage first, then every other mounted volume. */
    public static String[] getStorageRoots() {
        List<String> roots = new ArrayList<>();
        // The primary storage is always added first, so index 0 is always that root.
        roots.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] appDirs = MyApp.getInstance().getExternalFilesDirs(null);
        if (appDirs != null) {
            for (File appDir : appDirs) {
                if (appDir == null) continue;
                String path = appDir.getAbsolutePath();
                // Each app-specific directory sits under its volume's root, so cutting at
                // /Android/data/ gives that root, e.g. /storage/ABCD-1234/Android/data/pkg/files
                // gives /storage/ABCD-1234; a path without the marker is kept whole.
                int end = path.indexOf("/Android/data/");
                String root = end > 0 ? path.substring(0, end) : path;
                // The first app directory lies on the primary volume, so contains keeps that root
                // from being listed twice.
                if (!roots.contains(root)) roots.add(root);
            }
        }
        return roots.toArray(new String[0]);
    }

    public static String getString(int resId) {
        return MyApp.getInstance().getString(resId);
    }

    /** A value stored in the app's preferences, or defaultValue when none is stored. */
    public static Object getPreference(String key, Object defaultValue) {
        Context context = MyApp.getInstance();
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Reading through getAll returns any stored type as its boxed value, and no typed getter
        // can throw on a mismatch; the caller must cast the result.
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /** The settings a scan runs with: every storage root, matched against every known extension. */
    public static ScanSettings getScanSettings(String rootState) {
        ScanSettings settings = new ScanSettings();
        settings.paths = getStorageRoots();
        // extensions refers to the shared FileTypes.allExtensions array itself, so a change
        // through one ScanSettings is seen by every other.
        settings.extensions = FileTypes.allExtensions;
        return settings;
    }

    /** Records an analytics event in the log. */
    public static void logEvent(Context context, String event) {
        Log.d("event", event);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** True when a tap comes within a second of the last accepted one. */
    public static boolean isDoubleTap() {
        long now = SystemClock.elapsedRealtime();
        // The first tap, with lastTap 0, is always accepted. A rejected tap leaves lastTap
        // unchanged, so the window counts from the last accepted tap: taps at 5000, 5600 and 6100
        // ms accept the first, reject the second (600 < 1000) and accept the third (1100).
        if (lastTap != 0 && now - lastTap < 1000) {
            return true;
        }
        lastTap = now;
        return false;
    }

    /** Whether the network is connected; with showMessage, a toast says when it is not. */
    public static boolean isNetworkConnected(Context context, boolean showMessage) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        if (!connected && showMessage) {
            showToast(context, "No internet connection");
        }
        return connected;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Object[] items) {
        return items == null || items.length == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // Unlike isEmpty, this also treats text made only of whitespace as blank.
        return text == null || text.toString().trim().length() == 0;
    }

    /** Closes each one, ignoring nulls and failures. */
    public static void closeQuietly(Closeable... closeables) {
        // Each close has its own try, so one failure does not stop the remaining ones from
        // closing.
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden, so the old dialog is not
        // kept and a second call does nothing.
        progressDialog = null;
    }

    public static String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }
}
