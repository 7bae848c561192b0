/*
 * Relays callbacks for an AppOpenHelper: a() clears the helper's ad and the shared isShowingAd
 * flag and then loads another, c() sets the flag, and b() ignores its argument.
 */
package app.ads;

import com.app.helpers.AppOpenHelper;

public class AppOpenAdListener extends c.e.b.b.a.l {
    public final AppOpenHelper helper;

    public AppOpenAdListener(AppOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void b(c.e.b.b.a.a adError) {}

    @Override
    public void a() {
        helper.appOpenAd = null;
        AppOpenHelper.isShowingAd = false;
        helper.loadAd();
    }

    @Override
    public void c() {
        AppOpenHelper.isShowingAd = true;
    }
}
