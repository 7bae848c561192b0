// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder (not available here): no
// ad is ever served.
package c.e.b.b.a.w;

import c.e.b.b.a.t;

public class c_2 {

    /** The builder; e is the video options. */
    public static class a {
        public t e;

        public c_2 a() {
            return new c_2();
        }
    }
}
