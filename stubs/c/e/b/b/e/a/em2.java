// Stand-in for the Google Mobile Ads SDK's AdLoader builder factory (not available here): no ad is
// ever served.
package c.e.b.b.e.a;

import android.content.Context;

public class em2 {
    public em2(tl2 client, Context context, String adUnitId, ob adapterCreator) {
    }

    /** The loader builder (a qm2). */
    public Object b(Context context, boolean unused) {
        return new qm2();
    }
}
