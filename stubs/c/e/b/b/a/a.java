// Stand-in for the Google Mobile Ads SDK's AdError (not available here): no ad is ever served; this
// is the error a failed ad reports.
package c.e.b.b.a;

public class a {
    private final int code;
    private final String message;
    private final String domain;

    public a(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
