// Stand-in for the Google Mobile Ads SDK's LoadAdError (not available here): no ad is ever served,
// so every load the app starts ends with one of these.
package c.e.b.b.a;

public class n extends a {
    /** The SDK's "no fill" code, which every load here fails with. */
    public static final int NO_FILL = 3;

    public n(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here: no ad is served. */
    public static n noAd() {
        return new n(NO_FILL, "No ad is served (ads SDK stand-in).", "com.google.android.gms.ads");
    }
}
