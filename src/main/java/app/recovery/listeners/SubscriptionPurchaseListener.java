/*
 * Handles subscription billing callbacks for SubscriptionActivity and reads and writes its shared
 * fields. A restore stores purchaseList, queries subs details for sku1y and sku1m, saves the
 * purchases and greets an existing subscriber. Loaded details replace skuDetailsList and are
 * passed one by one to updatePrices. A history check re-queries subs purchases once while
 * subscribePending is set. A non-zero response, in either logResponseCode or onPurchasesUpdated,
 * clears the stored subscription.
 */
package app.recovery.listeners;

import android.text.TextUtils;

import app.billing.core.listener.PurchaseListener;
import app.prefs.SettingsStore;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.app.photovideorecovery.SubscriptionActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscriptionPurchaseListener implements PurchaseListener {
   public final SubscriptionActivity activity;

   public SubscriptionPurchaseListener(SubscriptionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void logResponseCode(int responseCode) {
      StringBuilder message = new StringBuilder();
      message.append(" ");
      message.append(responseCode);
      TextUtils.isEmpty(message.toString());
      // Every logged response code clears the subscription, whatever its value.
      SubscriptionActivity.clearSubscription(this.activity);
   }

   @Override
   public void onPurchaseDetailsLoaded(List<SkuDetails> skuDetails) {
      StringBuilder message = new StringBuilder();
      message.append(" ");
      message.append(skuDetails);
      message.toString();
      // The list is cleared and refilled in place, so the activity keeps its list object. Prices
      // are then updated from the argument list, which holds the same items.
      this.activity.skuDetailsList.clear();
      this.activity.skuDetailsList.addAll(skuDetails);

      try {
         if (this.activity.skuDetailsList != null) {
            Iterator<SkuDetails> iterator = skuDetails.iterator();

            while(iterator.hasNext()) {
               SubscriptionActivity.updatePrices(this.activity, iterator.next());
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onPurchaseHistoryChecked(int responseCode) {
      // This is one-shot: the flag is reset right after the query, so repeated history checks
      // issue at most one subs query per pending request.
      if (this.activity.subscribePending) {
         this.activity.billing.queryPurchases("subs");
         this.activity.subscribePending = false;
      }

   }

   @Override
   public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
      StringBuilder builder = new StringBuilder();
      builder.append(" ");
      builder.append(purchases);
      builder.toString();
      // Any non-zero code only clears the stored subscription. Code 0 stores the purchases and
      // shows the plan name followed by "Purchased!!!".
      if (responseCode != 0) {
         SubscriptionActivity.clearSubscription(this.activity);
      } else {
         String suffix;
         SubscriptionActivity target;
         if (responseCode == 7) {
            suffix = "Already Purchased!!!";
            SubscriptionActivity.storePurchases(this.activity, purchases);
            target = this.activity;
            builder = new StringBuilder();
            builder.append(SubscriptionActivity.getSubscribedPlanName(this.activity));
            builder.append(suffix);
            AppUtils.showToast(target, builder.toString());
         } else {
            if (responseCode != 0) {
               return;
            }

            suffix = "Purchased!!!";
            SubscriptionActivity.storePurchases(this.activity, purchases);
            target = this.activity;
            builder = new StringBuilder();
            builder.append(SubscriptionActivity.getSubscribedPlanName(this.activity));
            builder.append(suffix);
            AppUtils.showToast(target, builder.toString());
         }
      }
   }

   @Override
   public void onSubscriptionCancelled(int responseCode) {
      StringBuilder message = new StringBuilder();
      message.append("Subscription cancelled by User!");
      AppUtils.showToast(this.activity, message.toString());
   }

   @Override
   public void onPurchasesRestored(List<Purchase> purchases) {
      StringBuilder message = new StringBuilder();
      message.append(" ");
      message.append(purchases);
      message.toString();
      this.activity.purchaseList = purchases;
      // A null list does nothing: no details query, no storing and no toast.
      if (this.activity.purchaseList != null) {
         ArrayList<String> skus = new ArrayList<>();
         skus.add("sku1y");
         skus.add("sku1m");
         if (skus.size() > 0) {
            this.activity.billing.querySkuDetails(skus, "subs");
         }

         // storePurchases runs before isSubscribed is read, so the toast depends on the preference
         // as it stands after storing.
         SubscriptionActivity.storePurchases(this.activity, purchases);
         SettingsStore store = this.activity.helper;
         if (store.preferences.getBoolean("isSubscribed", false)) {
            StringBuilder toast = new StringBuilder();
            toast.append(SubscriptionActivity.getSubscribedPlanName(this.activity));
            toast.append("Already Purchased!!!");
            AppUtils.showToast(this.activity, toast.toString());
         }
      }

   }
}
