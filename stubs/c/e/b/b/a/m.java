// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not available here): no ad is ever
// served; it is never loaded, and a load reports a failure to its AdListener, on the main thread.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.b.e.a.dl2;
import c.e.b.b.e.a.to2;

public class m {
    /** The ad's internal state: nothing is loading. */
    public final to2 a = new to2();
    private c_2 adListener;

    public m(Context context) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Loads an ad: the listener set by then is told the load failed. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                new dl2(adListener).b();
            }
        });
    }

    public void c(c_2 listener) {
        adListener = listener;
    }

    public void d(String adUnitId) {
    }

    /** Shows the ad: there never is one. */
    public void f() {
    }
}
