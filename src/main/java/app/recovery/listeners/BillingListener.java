/*
 * Receives billing callbacks and writes their results into the MainActivity it holds. Restored
 * purchases trigger detail queries for two subscription ids and one in-app id, then are applied to
 * the activity. Loaded details replace activity.scanItems. A purchase update with code 0 applies
 * and syncs the purchases, and any other code clears the subscription.
 */
package app.recovery.listeners;

import android.text.TextUtils;

import app.billing.core.listener.PurchaseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.app.photovideorecovery.MainActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BillingListener implements PurchaseListener {
    public final MainActivity activity;

    public BillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void logResponseCode(int code) {
        String error = " " + code;
        if (!TextUtils.isEmpty(error)) {
            MainActivity.clearSubscription(activity);
        }
    }

    @Override
    public void onSubscriptionCancelled(int responseCode) {
        AppUtils.showToast(activity, "Subscription " + "cancelled by User!");
    }

    @Override
    public void onPurchaseDetailsLoaded(List<SkuDetails> response) {
        String asd = " "+response;
        // Clearing first makes scanItems hold only the latest response rather than piling up
        // results from earlier loads.
        activity.scanItems.clear();
        activity.scanItems.addAll(response);
            try {
                if (activity.scanItems != null && activity.scanItems.size() > 0) {
                    activity.scanItems.get(0).getFreeTrialPeriod();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onPurchasesRestored(List<Purchase> purchases) {
        String qwe = " " + purchases;
        // items is overwritten even when purchases is null; the queries and applyPurchases run
        // only for a non-null list.
        activity.items = purchases;
        if (purchases != null) {
            ArrayList<String> subList = new ArrayList<>();
            subList.add("sku1y");
            subList.add("sku1m");
            if (subList.size() > 0) {
                // Subscription and in-app ids go out as separate calls because each call carries a
                // single type string, "subs" or "inapp".
                activity.adManager.querySkuDetails(subList, "subs");
            }
            ArrayList<String> inAppList = new ArrayList<>();
            inAppList.add("skunoads");
            activity.adManager.querySkuDetails(inAppList, "inapp");
            MainActivity.applyPurchases(activity, purchases);
        }
    }

    @Override
    public void onPurchaseHistoryChecked(int responseCode) {
        // isAdShown works as a one-shot flag: it is reset right after the query, so later history
        // checks query nothing until the flag is set again.
        if (activity.isAdShown) {
            activity.adManager.queryPurchases("inapp");
            activity.isAdShown = false;
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        String qwe = " " + purchases;
        // Only code 0 reaches applyPurchasesAndSync; every other code clears the subscription.
        if (responseCode != 0) {
            MainActivity.clearSubscription(activity);
        } else if (responseCode == 7 || responseCode == 0) {
            MainActivity.applyPurchasesAndSync(activity, purchases);
        }
    }
}
