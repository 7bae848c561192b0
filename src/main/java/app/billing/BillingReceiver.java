package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.BillingListener;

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
     * callback must be a BillingListener, or the cast throws ClassCastException on delivery.
     */
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BillingResult result = c.e.b.b.e.e.b.e(intent, "BillingBroadcastManager");
        List<Purchase> purchases = c.e.b.b.e.e.b.c(intent.getExtras());
        ((BillingListener) this.callback).onPurchasesUpdated(result, purchases);
    }
}
