// Stand-in for the Google Mobile Ads SDK's native ad image (not available here): no ad is ever
// served.
package c.e.b.b.e.a;

import android.graphics.drawable.Drawable;

public class b3 {
    public Drawable b_3;
}
