// Stand-in for the Google Mobile Ads SDK's AdLoader (not available here): no ad is ever served; a
// load reports a failure to the AdListener given to the builder, on the main thread.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.b.e.a.qm2;

public class d_2 {
    private final qm2 loader;

    public d_2(Context context, qm2 loader) {
        this.loader = loader;
    }

    /** Loads an ad: the builder's AdListener is told the load failed. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.a != null) {
                loader.a.b();
            }
        });
    }
}
