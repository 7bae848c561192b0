// Stand-in for Google Play services' Task (not available here).
package c.e.b.b.g;

public abstract class i_2<T> {
    /** Whether the task succeeded. */
    public abstract boolean j();

    /** The result. */
    public abstract T h();
}
