// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (not available here):
// no ad is ever served.
package c.e.b.b.a.z;

public interface c_2 {
    void a(b status);
}
