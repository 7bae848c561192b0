// Stand-in for Google Play services' ObjectWrapper (not available here): it only holds the object.
package c.e.b.b.c;

public class b<T> implements a {
    public final T a;

    public b(T value) {
        this.a = value;
    }
}
