// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not available here): there is no
// config server, so a fetch completes unsuccessfully and only the defaults hold.
package c.e.d.v;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import c.e.b.b.g.e0;
import c.e.b.b.g.i_2;

public class j {
    public final Executor b;
    private final Map<String, Object> defaults = new HashMap<>();

    public j(Executor executor) {
        this.b = executor;
    }

    /** Sets the default values. */
    public void j(Map<String, Object> values) {
        defaults.putAll(values);
    }

    /** Sets the fetch settings. */
    public void g(o settings) {
    }

    /** Fetches and activates: the task fails, there is no config server here. */
    public i_2<Boolean> b() {
        return new e0<>(new IllegalStateException("No remote config server (Firebase stand-in)."));
    }

    /** A value: its default, or "" without one. */
    public String c(String key) {
        Object value = defaults.get(key);
        return value != null ? value.toString() : "";
    }
}
