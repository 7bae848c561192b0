// Stand-in for the Google Mobile Ads SDK's app open ad manager factory (not available here): no ad
// is ever served.
package c.e.b.b.e.a;

import android.content.Context;

public class zl2 {
    public zl2(tl2 client, Context context, jl2 adSize, String adUnitId, ob adapterCreator) {
    }

    /** The ad manager (a ym2). */
    public Object b(Context context, boolean unused) {
        return new ym2();
    }
}
