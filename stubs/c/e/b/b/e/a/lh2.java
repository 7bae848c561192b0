// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback wrapper (not available here):
// no ad is ever served.
package c.e.b.b.e.a;

import c.e.b.b.a.l;

public class lh2 {
    public final l a;

    public lh2(l callback) {
        this.a = callback;
    }
}
