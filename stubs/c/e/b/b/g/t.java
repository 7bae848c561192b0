// Stand-in for Google Play services' completion listener entry (not available here): it calls the
// listener on its executor.
package c.e.b.b.g;

import java.util.concurrent.Executor;

public class t<T> {
    private final Executor executor;
    private final d_2<T> listener;

    public t(Executor executor, d_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(i_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
