// Stand-in for Firebase Remote Config's RemoteConfigComponent (not available here): it makes the
// remote config object, which never fetches anything.
package c.e.d.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import c.e.d.g_2;

public class p {
    public final Context b;
    /** The app id. */
    public final String h;
    public final Executor c_4 = command -> new Handler(Looper.getMainLooper()).post(command);
    public final g_2 d;
    /** The installations service: none here. */
    public final Object e = null;
    /** A/B testing: none here. */
    public final Object f = null;
    /** The analytics connector: none here. */
    public final c.e.d.r.b<c.e.d.k.a.a> g = null;

    public p(Context context, g_2 app) {
        this.b = context;
        this.h = context.getPackageName();
        this.d = app;
    }

    /** The config cache of a namespace and kind. */
    public c.e.d.v.q.j b(String namespace, String kind) {
        return new c.e.d.v.q.j();
    }

    /** The fetch handler: none here, nothing is ever fetched. */
    public Object d(String namespace, c.e.d.v.q.j fetchCache, c.e.d.v.q.n settings) {
        return null;
    }

    /** The remote config object. */
    public j a(g_2 app, String namespace, Object installations, Object abTesting, Executor executor,
            c.e.d.v.q.j fetchCache, c.e.d.v.q.j activateCache, c.e.d.v.q.j defaultsCache,
            Object fetchHandler, c.e.d.v.q.m getter, c.e.d.v.q.n settings) {
        // Here every call makes a new object, which starts without the defaults set on earlier
        // ones. RemoteConfigComponent keeps one instance per namespace.
        return new j(executor);
    }
}
