// Stand-in for the Google Mobile Ads SDK's RewardedAd (not available here): no ad is ever served;
// its load fails and it never has an ad to show.
package c.e.b.b.a.f0;

import android.app.Activity;
import android.content.Context;

import c.e.b.b.e.a.cj;

public class a {
    public final cj a;

    public a(Context context, String adUnitId) {
        this.a = new cj(context, adUnitId);
    }

    /** Shows the ad: there never is one. */
    public void a(Activity activity, b callback) {
    }
}
