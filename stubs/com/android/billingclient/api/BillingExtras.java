// Stand-in for the extra argument Google Play Billing hands app.billing.BillingReceiver (the library
// is not available here); the stand-in billing answers unpaid and never registers the receiver.
package com.android.billingclient.api;

public class BillingExtras {
}
