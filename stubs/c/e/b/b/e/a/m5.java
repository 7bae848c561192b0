// Stand-in for the Google Mobile Ads SDK's native ad loaded-listener wrapper (not available here):
// no ad is ever served.
package c.e.b.b.e.a;

import c.e.b.b.a.w.j;

public class m5 {
    public final j.a a;

    public m5(j.a listener) {
        this.a = listener;
    }
}
