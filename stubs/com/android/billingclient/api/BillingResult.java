// Stand-in for Google Play Billing's BillingResult (the library is not available here); the
// stand-in billing answers unpaid, and nothing here reads a result.
package com.android.billingclient.api;

public final class BillingResult {
    BillingResult() {
    }
}
