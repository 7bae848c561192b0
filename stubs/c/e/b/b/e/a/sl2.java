// Stand-in for the Google Mobile Ads SDK's app open ad orientation (not available here): no ad is
// ever served.
package c.e.b.b.e.a;

public class sl2 {
    public sl2(int orientation) {
    }
}
