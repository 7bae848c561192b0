// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (not available here): no ad is ever
// served, so no instance is ever made.
package c.e.b.b.a.w;

public abstract class j {
    /** The advertiser. */
    public abstract String a();

    /** The price. */
    public abstract String b();

    /** The star rating. */
    public abstract Double c();

    /** The store. */
    public abstract String d();

    /** Told when a native ad loaded: never, here. */
    public interface a {
        void c(j ad);
    }
}
