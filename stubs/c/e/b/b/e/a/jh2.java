// Stand-in for the Google Mobile Ads SDK's AppOpenAdLoadCallback wrapper (not available here): no
// ad is ever served.
package c.e.b.b.e.a;

import c.e.b.b.a.u.a;

public class jh2 {
    public final a.a_2 a;

    public jh2(a.a_2 callback) {
        this.a = callback;
    }
}
