// Stand-in for the Google Mobile Ads SDK's AdSize (not available here): no ad is ever served.
package c.e.b.b.a;

public class f_2 {
    /** The banner size the app asks for. */
    public static final f_2 f = new f_2();
}
