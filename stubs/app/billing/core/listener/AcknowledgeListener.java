// Stand-in for the Google Play Billing helper's acknowledge listener (Play Billing is not available
// here); the stand-in helper answers unpaid, so nothing is ever acknowledged and it is never called.
package app.billing.core.listener;

public interface AcknowledgeListener {
}
