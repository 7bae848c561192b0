/*
 * Handles billing callbacks for SettingsActivity's one-time skunoads product and writes into the
 * activity's shared fields. A restore stores purchaseList and starts an in-app details query for
 * skunoads. The loaded details replace skuDetailsList and fill mTvPlanPrice with the lifetime
 * price. A history check re-runs the in-app purchase query only while billingFailed is set. A
 * purchase update persists the removeAds and mCard2 flags and shows a toast.
 */
package app.recovery.listeners;

import android.text.TextUtils;

import app.billing.core.listener.PurchaseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.app.photovideorecovery.SettingsActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsPurchaseListener implements PurchaseListener {
   public final SettingsActivity activity;

   public SettingsPurchaseListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void logResponseCode(int responseCode) {
      StringBuilder message = new StringBuilder();
      message.append(" ");
      message.append(responseCode);
      TextUtils.isEmpty(message.toString());
   }

   @Override
   public void onPurchaseDetailsLoaded(List<SkuDetails> skuDetails) {
      // The list is cleared and refilled in place, so the activity keeps the same list object and
      // holds only the latest batch of details.
      this.activity.skuDetailsList.clear();
      this.activity.skuDetailsList.addAll(skuDetails);

      // Errors while reading details or setting the label are printed and swallowed, which leaves
      // the label unchanged.
      try {
         if (this.activity.skuDetailsList != null && this.activity.skuDetailsList.size() != 0) {
            for(int index = 0; index < this.activity.skuDetailsList.size(); ++index) {
               String sku = this.activity.skuDetailsList.get(index).getSku();
               StringBuilder details = new StringBuilder();
               details.append(" ");
               details.append(String.valueOf(this.activity.skuDetailsList.get(index)));
               details.toString();
               // Only a skunoads entry with a non-empty price sets the label; for example, a price
               // of "$2.99" gives "($2.99/LifeTime)".
               if (sku.equals("skunoads") && !AppUtils.isEmpty(this.activity.skuDetailsList.get(index).getPrice())) {
                  this.activity.mTvPlanPrice.setText("(" + this.activity.skuDetailsList.get(index).getPrice() + "/LifeTime)");
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onPurchaseHistoryChecked(int responseCode) {
      // This is a one-shot retry: the flag is cleared right after the query, so later checks do
      // nothing until it is set again.
      if (this.activity.billingFailed) {
         this.activity.billingClient.queryPurchases("inapp");
         this.activity.billingFailed = false;
      }

   }

   @Override
   public void onPurchasesRestored(List<Purchase> purchases) {
      this.activity.purchaseList = purchases;
      if (purchases != null) {
         ArrayList<String> skus = new ArrayList<>();
         skus.add("skunoads");
         if (skus.size() > 0) {
            this.activity.billingClient.querySkuDetails(skus, "inapp");
         }
      }

   }

   @Override
   public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
      StringBuilder builder;
      String message;
      // Only codes 0 and 7 continue. Code 7 grants the flags outright, while code 0 also needs
      // skunoads as the first purchase.
      if (responseCode != 0) {
         if (responseCode != 7) {
            return;
         }

         this.activity.helper.editor.putBoolean("removeAds", true);
         this.activity.helper.editor.commit();
         this.activity.helper.editor.putBoolean("mCard2", true);
         this.activity.helper.editor.commit();
         message = "Already Purchased !!!";
      } else {
         // Only the first purchase is checked; an empty list or another SKU returns without saving
         // anything.
         if (purchases.size() <= 0 || !purchases.get(0).getSku().equals("skunoads")) {
            return;
         }

         this.activity.helper.editor.putBoolean("removeAds", true);
         this.activity.helper.editor.commit();
         this.activity.helper.editor.putBoolean("mCard2", true);
         this.activity.helper.editor.commit();
         builder = new StringBuilder();
         builder.append("Purchase Updated");
         message = builder.toString();
      }

      builder = new StringBuilder();
      builder.append(message);
      AppUtils.showToast(this.activity, builder.toString());
   }

   @Override
   public void onSubscriptionCancelled(int responseCode) {
      StringBuilder message = new StringBuilder();
      message.append("Subscription cancelled by User!");
      AppUtils.showToast(this.activity, message.toString());
   }
}
