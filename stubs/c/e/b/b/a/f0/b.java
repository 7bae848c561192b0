// Stand-in for the Google Mobile Ads SDK's RewardedAdCallback (not available here): no ad is ever
// served, so no reward is ever earned.
package c.e.b.b.a.f0;

public abstract class b {
}
