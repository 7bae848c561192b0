// Stand-in for Firebase Remote Config's ConfigContainer (not available here).
package c.e.d.v.q;

public class k {
}
