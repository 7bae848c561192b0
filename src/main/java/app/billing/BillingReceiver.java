package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.*;

import java.util.List;

public final class BillingReceiver extends BroadcastReceiver {
    public final BillingHandler handler;
    public boolean registered;
    public final BaseCallback callback;

    public BillingReceiver(BillingHandler billingHandler, BaseCallback baseCallback, BillingExtras billingExtras) {
        this.handler = billingHandler;
        this.callback = baseCallback;
    }

    /**
     * Each broadcast is passed to the callback as one billing result plus a purchase list. The
     * callback must be a PurchasesUpdatedListener, or the cast throws ClassCastException on delivery.
     */
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BillingResult result = BillingHelper.getBillingResultFromIntent(intent, "BillingBroadcastManager");
        List<Purchase> purchases = BillingHelper.extractPurchases(intent.getExtras());
        ((PurchasesUpdatedListener) this.callback).onPurchasesUpdated(result, purchases);
    }
}
