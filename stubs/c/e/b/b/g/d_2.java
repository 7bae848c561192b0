// Stand-in for Google Play services' OnCompleteListener (not available here).
package c.e.b.b.g;

public interface d_2<T> {
    void a(i_2<T> task);
}
