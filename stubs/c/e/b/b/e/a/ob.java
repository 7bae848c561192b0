// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not available here): no ad is
// ever served.
package c.e.b.b.e.a;

public class ob {
}
