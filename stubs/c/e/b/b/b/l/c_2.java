// Stand-in for Google Play services' two-argument consumer (BiConsumer; not available here).
package c.e.b.b.b.l;

public interface c_2<T, U> {
    void a(T first, U second);
}
