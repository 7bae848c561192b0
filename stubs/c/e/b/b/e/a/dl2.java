// Stand-in for the Google Mobile Ads SDK's AdListener wrapper (not available here): no ad is ever
// served; b() tells the listener its load failed.
package c.e.b.b.e.a;

import c.e.b.b.a.c_2;
import c.e.b.b.a.n;

public class dl2 {
    public final c_2 a;

    public dl2(c_2 listener) {
        this.a = listener;
    }

    /** Tells the listener the load failed, in both the forms the SDK uses. */
    public void b() {
        a.s(n.NO_FILL);
        a.u(n.noAd());
    }
}
