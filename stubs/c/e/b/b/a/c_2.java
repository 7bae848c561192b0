// Stand-in for the Google Mobile Ads SDK's AdListener (not available here): no ad is ever served,
// so of these only the two "failed to load" calls are ever made.
package c.e.b.b.a;

public abstract class c_2 {
    /** The ad was closed. */
    public void m() {
    }

    /** The load failed, with the error code. */
    public void s(int errorCode) {
    }

    /** The load failed, with the error. */
    public void u(n error) {
    }

    /** The user acted on the shown ad. */
    public void p() {
    }

    /** The ad loaded. */
    public void H() {
    }
}
