// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not available here): no ad is
// ever served, so none of these is ever called.
package c.e.b.b.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
