// Stand-in for the Google Mobile Ads SDK's client holder (not available here): no ad is ever
// served.
package c.e.b.b.e.a;

public class im2 {
    public static final im2 j = new im2();

    public final tl2 b = new tl2();
}
