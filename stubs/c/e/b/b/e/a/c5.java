// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd implementation (not available here): no
// ad is ever served, so no instance is ever made.
package c.e.b.b.e.a;

import android.os.RemoteException;

import c.e.b.b.a.w.j;

public abstract class c5 extends j {
    public Assets a;
    public b3 c_4;

    /** The ad's remote text assets. */
    public interface Assets {
        /** The headline. */
        String e() throws RemoteException;

        /** The body. */
        String f() throws RemoteException;

        /** The call to action. */
        String h() throws RemoteException;
    }
}
