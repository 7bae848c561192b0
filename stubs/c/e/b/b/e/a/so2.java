// Stand-in for the Google Mobile Ads SDK's MobileAds (not available here): no ad is ever served;
// initialisation completes with nothing to load.
package c.e.b.b.e.a;

import android.content.Context;

import c.e.b.b.a.z.c_2;

public class so2 {
    private static final so2 instance = new so2();

    public static so2 f() {
        return instance;
    }

    /** Initialises the SDK: there is nothing to start. */
    public void c(Context context, String appId, c_2 listener) {
    }
}
