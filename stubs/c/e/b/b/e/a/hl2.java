// Stand-in for the Google Mobile Ads SDK's ad request parcel (not available here): no ad is ever
// served.
package c.e.b.b.e.a;

import android.content.Context;

public class hl2 {
    /** The parcel for a request. */
    public static hl2 a(Context context, po2 request) {
        return new hl2();
    }
}
