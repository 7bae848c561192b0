// Stand-in for the Google Play Billing broadcast manager that owns app.billing.BillingReceiver (the
// library is not available here); the stand-in billing answers unpaid and never registers it.
package com.android.billingclient.api;

public class BillingHandler {
}
