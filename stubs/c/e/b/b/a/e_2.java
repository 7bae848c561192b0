// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (not available here): no ad is
// ever served; the request only carries the test device ids the app adds.
package c.e.b.b.a;

import c.e.b.b.e.a.po2;

public class e_2 {
    public final po2 a;

    public e_2(a builder, Object unused) {
        this.a = builder.a;
    }

    /** The builder. */
    public static class a {
        public final po2 a = new po2();
    }
}
