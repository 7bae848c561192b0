// Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder (not available here): no ad
// is ever served.
package c.e.b.b.a;

public class t {
    public t(a builder, Object unused) {
    }

    /** The builder; a is "start muted". */
    public static class a {
        public boolean a = true;
    }
}
