// Stand-in for the Google Mobile Ads SDK's InitializationStatus (not available here): no ad is ever
// served.
package c.e.b.b.a.z;

public interface b {
}
