// Stand-in for the ads SDK's own logging util (Google Play services, not available here): it writes
// to android.util.Log; d runs a task on the executor given.
package c.e.b.b.b.l;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

public class h_2 {
    private static final String TAG = "Ads";

    public static void Q2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void K2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void X2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void W0(Object value, String label) {
        Log.d(TAG, label + ": " + value);
    }

    public static void z1(String name, int size, List<?> list) {
        Log.d(TAG, name + " " + size + " " + list);
    }

    public static void d(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
