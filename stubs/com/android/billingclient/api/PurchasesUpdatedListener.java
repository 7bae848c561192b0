// Stand-in for Google Play Billing's PurchasesUpdatedListener (the library is not available here);
// the stand-in billing answers unpaid and never reports a purchase to it.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
