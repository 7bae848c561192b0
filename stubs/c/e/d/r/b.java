// Stand-in for Firebase's Provider (not available here).
package c.e.d.r;

public interface b<T> {
}
