// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback wrapper (not available here): no
// ad is ever served.
package c.e.b.b.e.a;

import c.e.b.b.a.f0.c_2;

public class ij {
    public final c_2 a;

    public ij(c_2 callback) {
        this.a = callback;
    }
}
