// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (not available here): a keeps the
// listeners told of values read; none is ever read from a server.
package c.e.d.v.q;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import c.e.b.b.b.l.c_2;

public class m {
    public final Set<c_2<String, k>> a = new HashSet<>();

    public m(Executor executor, j activateCache, j defaultsCache) {
    }
}
