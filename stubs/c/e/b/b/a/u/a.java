// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its AppOpenAdLoadCallback (not available
// here): no ad is ever served, so a load only ever ends in a(n) (failed to load).
package c.e.b.b.a.u;

import c.e.b.b.a.n;

public abstract class a {

    /** The load callback. */
    public abstract static class a_2 {
        /** The ad loaded. */
        public void b(a ad) {
        }

        /** The load failed. */
        public void a(n error) {
        }
    }
}
