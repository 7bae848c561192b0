// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (not available here): no ad is
// ever served, so only a(n) (failed to load) is ever called.
package c.e.b.b.a.f0;

import c.e.b.b.a.n;

public abstract class c_2 {
    /** The load failed. */
    public void a(n error) {
    }

    /** The ad loaded. */
    public void b() {
    }
}
