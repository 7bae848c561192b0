// Stand-in for the Google Play Billing helper (Play Billing is not available here). It answers
// unpaid: no owned purchases, no products on offer, and every purchase attempt fails with no
// purchase. Only a test's own call to addOwnedPurchaseForTest adds an owned purchase. Every answer
// is posted to the main Looper, after the caller has its listener in place.
package app.billing.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.billing.core.listener.AcknowledgeListener;
import app.billing.core.listener.ConsumeListener;
import app.billing.core.listener.PurchaseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    // BillingResponseCode.OK and BillingResponseCode.ITEM_UNAVAILABLE
    private static final int OK = 0;
    private static final int ITEM_UNAVAILABLE = 4;

    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchaseListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean ready;

    public AdManager(Activity activity, PurchaseListener purchaseListener, ConsumeListener consumeListener, AcknowledgeListener acknowledgeListener) {
        this.listener = purchaseListener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onPurchaseHistoryChecked(OK);
            }
        });
    }

    // For tests only: main code never calls it.
    public static void addOwnedPurchaseForTest(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    public void queryPurchases(String skuType) {
        final List<Purchase> purchases = new ArrayList<>(ownedPurchases);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesRestored(purchases);
            }
        });
    }

    public void querySkuDetails(List<String> skus, String skuType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseDetailsLoaded(new ArrayList<SkuDetails>());
            }
        });
    }

    public void purchase(String sku) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(ITEM_UNAVAILABLE, null);
            }
        });
    }
}
