// Stand-in for the Google Mobile Ads SDK's AppOpenAd implementation (not available here): no ad is
// ever served, so no instance is ever made.
package c.e.b.b.e.a;

import android.os.RemoteException;

import c.e.b.b.a.u.a;

public abstract class uh2 extends a {
    public Remote a;

    /** The remote app open ad. */
    public interface Remote {
        /** Shows the ad over the wrapped activity. */
        void i6(c.e.b.b.c.a activity, lh2 callback) throws RemoteException;
    }
}
