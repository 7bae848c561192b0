// Stand-in for Google Play Billing's BillingHelper (the library is not available here); it answers
// unpaid: a broadcast never carries a purchase.
package com.android.billingclient.api;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static BillingResult getBillingResultFromIntent(Intent intent, String tag) {
        return new BillingResult();
    }

    public static List<Purchase> extractPurchases(Bundle bundle) {
        // Always null, unlike the library, which parses bundled purchases.
        return null;
    }
}
