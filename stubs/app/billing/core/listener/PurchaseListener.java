// Stand-in for the Google Play Billing helper's purchase listener (Play Billing is not available
// here); the stand-in helper answers unpaid through it.
package app.billing.core.listener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PurchaseListener {
    void logResponseCode(int responseCode);

    void onSubscriptionCancelled(int responseCode);

    void onPurchaseDetailsLoaded(List<SkuDetails> skuDetails);

    void onPurchasesRestored(List<Purchase> purchases);

    void onPurchaseHistoryChecked(int responseCode);

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
