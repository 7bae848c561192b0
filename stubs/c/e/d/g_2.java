// Stand-in for Firebase's FirebaseApp (not available here): the default app, whose components give
// the remote config component; no config is ever fetched.
package c.e.d;

import c.e.d.v.p;

import com.app.photovideorecovery.MyApp;

public class g_2 {
    private static g_2 instance;

    /** The app's name. */
    public final String b = "[DEFAULT]";
    public final Components d = new Components();

    /** The default app. */
    public static synchronized g_2 b() {
        // Made on first use here, whereas FirebaseApp throws IllegalStateException until the
        // default app is initialised.
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Checks the app was not deleted: it never is. */
    public void a() {
    }

    /** The app's components: only the remote config component is asked for. */
    public class Components {
        public <T> T a(Class<T> type) {
            return type.cast(new p(MyApp.getInstance(), g_2.this));
        }
    }
}
