// Stand-in for the Google Mobile Ads SDK's native ad options parcel (not available here): no ad is
// ever served.
package c.e.b.b.e.a;

import c.e.b.b.a.w.c_2;

public class r2 {
    public r2(c_2 options) {
    }
}
