// Stand-in for the Google Mobile Ads SDK's AdView (banner; not available here): no ad is ever
// served; the view stays empty and a load reports a failure to its AdListener, on the main thread.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import c.e.b.b.e.a.dl2;

public class h_2 extends FrameLayout {
    private c_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    /**
     * Ignored here and may be called again, unlike AdView, which keeps the size and throws
     * IllegalStateException on a second call.
     */
    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: the listener set by then is told the load failed. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                new dl2(adListener).b();
            }
        });
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }
}
