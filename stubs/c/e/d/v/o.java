// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (not available
// here): no config is ever fetched.
package c.e.d.v;

public class o {
    /**
     * The builder is ignored here, so its timeout and interval reach nothing, unlike Firebase's
     * settings, which keep both.
     */
    public o(b builder, Object unused) {
    }

    /** The builder: a is the fetch timeout, b the minimum fetch interval, in seconds. */
    public static class b {
        public long a = 60L;
        public long b = 43200L;
    }
}
