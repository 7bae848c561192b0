// Stand-in for the Google Mobile Ads SDK's RewardedAd internals (not available here): no ad is ever
// served; a load reports a failure to the load callback, on the main thread, and nothing is ever
// loaded.
package c.e.b.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.e.b.b.a.n;

public class cj {
    public final Remote a = new Remote();
    public final Context b;

    public cj(Context context, String adUnitId) {
        this.b = context;
    }

    /** The remote rewarded ad. */
    public static class Remote {
        /** Loads an ad: the callback is told the load failed. */
        public void I7(hl2 request, ij callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.a.a(n.noAd()));
        }

        /** Whether an ad is loaded: never. */
        public boolean a0() throws RemoteException {
            return false;
        }
    }
}
