// Stand-in for the Google Mobile Ads SDK's ad request data (not available here): no ad is ever
// served; it only holds the test device ids.
package c.e.b.b.e.a;

import java.util.HashSet;

public class po2 {
    public final HashSet<String> d = new HashSet<>();
}
