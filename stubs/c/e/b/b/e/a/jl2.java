// Stand-in for the Google Mobile Ads SDK's ad size parcel (not available here): no ad is ever
// served.
package c.e.b.b.e.a;

public class jl2 {
    /** The app open ad's size. */
    public static jl2 h() {
        return new jl2();
    }
}
