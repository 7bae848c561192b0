// Stand-in for the Google Mobile Ads SDK's internal correlator type (not available here): no ad is
// ever served.
package c.e.b.b.e.a;

public class fj1 {
}
