// Stand-in for the Google Mobile Ads SDK's InterstitialAd internals (not available here): no ad is
// ever served; e is an ad manager that is not loading.
package c.e.b.b.e.a;

public class to2 {
    public ym2 e = new ym2();
}
