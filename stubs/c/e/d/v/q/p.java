// Stand-in for Firebase Remote Config's Personalization (not available here): there is no analytics
// to log to.
package c.e.d.v.q;

public class p {
    public p(c.e.d.r.b<c.e.d.k.a.a> analytics) {
    }

    public void a(String key, k container) {
    }
}
