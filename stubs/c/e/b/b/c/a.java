// Stand-in for Google Play services' IObjectWrapper (not available here): no ad is ever served.
package c.e.b.b.c;

import android.os.IBinder;

public interface a {

    /** The wrapper's stub. */
    class a_2 {
        /** The wrapper for a binder read from a parcel, or null for none. */
        public static a w1(IBinder binder) {
            return binder == null ? null : new b<>(binder);
        }
    }
}
