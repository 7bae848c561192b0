// Stand-in for the Google Mobile Ads SDK's AdLoader builder (not available here): no ad is ever
// served; it keeps the AdListener, and the loader it builds is itself.
package c.e.b.b.e.a;

import android.os.RemoteException;

public class qm2 {
    /** The AdListener a load reports to. */
    public dl2 a;

    /** The native ad listener: never called, no ad loads. */
    public void q2(m5 listener) throws RemoteException {
    }

    public void G3(r2 options) throws RemoteException {
    }

    public void n2(dl2 listener) throws RemoteException {
        a = listener;
    }

    /** Builds the loader. */
    public qm2 x3() throws RemoteException {
        return this;
    }
}
