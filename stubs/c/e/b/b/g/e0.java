// Stand-in for Google Play services' task implementation (not available here): a task that has
// failed; the completion listeners added to it are called, each on its executor, when it flushes.
package c.e.b.b.g;

import java.util.ArrayList;
import java.util.List;

public class e0<T> extends i_2<T> {
    public final Listeners b_3 = new Listeners();
    private final Exception failure;

    public e0(Exception failure) {
        this.failure = failure;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public T h() {
        throw new IllegalStateException(failure);
    }

    /** Calls the listeners waiting, as the task is complete. */
    public void p() {
        b_3.a(this);
    }

    /** The completion listeners waiting. */
    public static class Listeners {
        private final List<t<?>> waiting = new ArrayList<>();

        /**
         * A listener added after p has run waits for the next p. A Play services Task instead
         * calls a listener added to a completed task at once.
         */
        public synchronized void b(t<?> listener) {
            waiting.add(listener);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        synchronized void a(i_2 task) {
            for (t listener : waiting) {
                listener.a(task);
            }
            waiting.clear();
        }
    }
}
