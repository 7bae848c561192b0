// Stand-in for the Google Mobile Ads SDK's ad manager (not available here): no ad is ever served; a
// load reports a failure to the app open load callback, on the main thread, and it is never
// loading.
package c.e.b.b.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.e.b.b.a.n;

public class ym2 {
    private jh2 loadCallback;

    public void C6(sl2 orientation) throws RemoteException {
    }

    public void Y3(jh2 callback) throws RemoteException {
        loadCallback = callback;
    }

    /** Loads an ad: the load callback set by then is told the load failed. */
    public void W4(hl2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadCallback != null) {
                loadCallback.a.a(n.noAd());
            }
        });
    }

    /** Whether a load is in flight: never. */
    public boolean z() throws RemoteException {
        return false;
    }
}
