// Stand-in for Firebase Remote Config's ConfigCacheClient (not available here): it holds nothing.
package c.e.d.v.q;

public class j {
}
