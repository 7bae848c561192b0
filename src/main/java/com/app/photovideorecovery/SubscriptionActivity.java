/*
 * Shows two subscription plans, starts their purchase and keeps the owned plan in SettingsStore.
 * initViews builds an AdManager with purchase, consume and acknowledge listeners that all hold
 * this activity, then queries owned "subs" purchases if billing is already ready. The static
 * helpers take the activity as an argument: updatePrices fills the price labels from SkuDetails,
 * storePurchases records a purchased plan in the preferences and in currentSku, and
 * clearSubscription resets those preferences. onViewClicked reads currentSku to choose between an
 * "Already Subscribed" toast and billing.purchase, so its check only has meaning once purchases
 * have been stored.
 */
package com.app.photovideorecovery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.billing.helper.AdManager;
import app.ads.InterstitialAds;
import app.base.BaseActivity;
import app.recovery.listeners.SubscriptionAckListener;
import app.recovery.listeners.SubscriptionConsumeListener;
import app.recovery.listeners.SubscriptionPurchaseListener;
import app.prefs.SettingsStore;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity
		extends BaseActivity {
	/**
	 * Static, so one callback is shared by every instance; onDestroy reports to it with onError
	 * each time a screen is destroyed.
	 */
	public static InterstitialAds.InterstitialCallback sBillingCallback;
	
	@BindView(R.id.mIvBack)
	public ImageView mIvBack;
	@BindView(R.id.mIvFilter)
	public ImageView mIvFilter;
	@BindView(R.id.mLLMonth)
	public LinearLayout mLLMonth;
	@BindView(R.id.mLLMonthDetails)
	public LinearLayout mLLMonthDetails;
	@BindView(R.id.mLLYear)
	public LinearLayout mLLYear;
	@BindView(R.id.mLLYearDetails)
	public LinearLayout mLLYearDetails;
	@BindView(R.id.mTootlbarTitle)
	public TextView mTootlbarTitle;
	@BindView(R.id.mTvFreeTrial)
	public TextView mTvFreeTrial;
	@BindView(R.id.mTvMnthprice)
	public TextView mTvMnthprice;
	@BindView(R.id.mTvMonthpriceLbl)
	public TextView mTvMonthpriceLbl;
	@BindView(R.id.mTvRestoreContent)
	public TextView mTvRestoreContent;
	@BindView(R.id.mTvYrMonthprice)
	public TextView mTvYrMonthprice;
	@BindView(R.id.mTvYrprice)
	public TextView mTvYrprice;
	public AdManager billing;
	public List<Purchase> purchaseList;
	public List<SkuDetails> skuDetailsList = new ArrayList();
	/**
	 * Plan id of the last purchased subscription stored by storePurchases; empty until then, and
	 * read by onViewClicked to refuse buying the same plan twice.
	 */
	public String currentSku = "";
	public boolean subscribePending;
	
	public SubscriptionActivity() {}
	
	// Shows the price (and for the yearly plan the monthly price and free trial) of a plan.
	public static void updatePrices(SubscriptionActivity activity, SkuDetails skuDetails) {
		
		String str = " " + skuDetails;
		if (skuDetails != null) {
			String sku = skuDetails.getSku();
			// Stays -1 for any other id, so the switch falls to default and no label changes.
			int planIndex = -1;
			// The hash only narrows the choice; the equals call on the matching branch decides the
			// plan.
			int i = sku.hashCode();
			if (i != 109506617) {
				if ((i == 109506629) &&
						(sku.equals("sku1y"))) {
					planIndex = 0;
				}
			} else if (sku.equals("sku1m")) {
				planIndex = 1;
			}
			
			switch (planIndex) {
				case 0:
					if (AppUtils.isEmpty(skuDetails.getPrice())) {
						return;
					}
					// Any exception is printed and swallowed, so a failure part-way leaves the
					// later labels as they were.
					try {
						activity.mTvYrprice.setText("" + skuDetails.getPrice());
						
						if (!AppUtils.isEmpty("" + skuDetails.getPriceAmountMicros())) {
							double monthlyPrice = skuDetails.getPriceAmountMicros() / 1000000L / 12L;
							activity.mTvYrMonthprice.setText(monthlyPrice + " " + skuDetails.getPriceCurrencyCode() + "/month");
						}
						
						if (!AppUtils.isEmpty("" + skuDetails.getFreeTrialPeriod())) {
							// Strips the letters of an ISO 8601 day period, so "P7D" becomes "7"
							// and the label reads "7 DAYS FREE TRIAL".
							String trialDays = skuDetails.getFreeTrialPeriod().replace("P", "").replace("D", "");
							activity.mTvFreeTrial.setText(trialDays + " DAYS FREE TRIAL");
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
					break;
				// The monthly plan shows only its formatted price; a null or empty price leaves
				// the label untouched.
				case 1:
					try {
						if (!AppUtils.isEmpty(skuDetails.getPrice())) {
							activity.mTvMnthprice.setText("" + skuDetails.getPrice());
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
		
	}
	
	/**
	 * Writes the not-subscribed values, false, an empty plan and time 0, committing after each
	 * put. It leaves currentSku as it is.
	 */
	public static void clearSubscription(SubscriptionActivity activity) {
		
		SettingsStore helper = activity.helper;
		helper.editor.putBoolean("isSubscribed", false);
		helper.editor.commit();
		helper.editor.putString("mSubscribedPlan", "");
		helper.editor.commit();
		helper.editor.putLong("mSubscribedTime", 0L);
		helper.editor.commit();
		activity.helper.isRemoveAds();
	}
	
	public static void storePurchases(SubscriptionActivity activity, List<Purchase> purchases) {
		
		// Clearing first means a null or empty list, or one with no purchased plan, leaves the
		// stored state unsubscribed.
		activity.helper.clearSubscription();
		String str = "=== " + purchases;
		if ((purchases != null) && (purchases.size() > 0)) {
			for (int i = 0; i < purchases.size(); i++) {
				Purchase purchase = (Purchase) purchases.get(i);
				// Pending purchases and other ids are skipped. Every match overwrites the same
				// keys, so the last one wins: for purchased [sku1m, sku1y] the stored plan and
				// currentSku both end as sku1y.
				if ((purchase != null) &&
						(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) && (
						(purchase.getSku().equals("sku1y")) ||
								(purchase.getSku().equals("sku1m")))) {
					SettingsStore helper = activity.helper;
					helper.editor.putBoolean("isSubscribed", true);
					helper.editor.commit();
					helper.editor.putString("mSubscribedPlan", purchase.getSku());
					helper.editor.commit();
					helper.editor.putLong("mSubscribedTime", purchase.getPurchaseTime());
					helper.editor.commit();
					activity.currentSku = purchase.getSku();
					activity.helper.isRemoveAds();
				}
			}
		}
	}
	
	/**
	 * Maps the stored plan id, ignoring case, to a label with a trailing space; no stored plan or
	 * any other id gives an empty string.
	 */
	public static String getSubscribedPlanName(SubscriptionActivity activity) {
		
		String str1 = "";
		String plan = "";
		if (!"mSubscribedPlan".equalsIgnoreCase("")) {
			
			plan = activity.helper.preferences.getString("mSubscribedPlan", "");
		}
		
		if (plan.equalsIgnoreCase("sku1m")) {
			str1 = "Monthly Plan ";
		} else if (plan.equalsIgnoreCase("sku1y")) {
			str1 = "Yearly Plan ";
		}
		
		return str1;
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		
		mIvFilter.setVisibility(View.GONE);
		mTootlbarTitle.setText(getResources().getString(R.string.subscription));
		AppUtils.logEvent(this, "visit_Subscription_Screen");
		
		billing = new AdManager(
				this,
				new SubscriptionPurchaseListener(this),
				new SubscriptionConsumeListener(this),
				new SubscriptionAckListener(this)
		);
		// Subscriptions are queried only when billing is already ready; otherwise just the
		// subscribePending flag is set.
		if (!billing.ready) {
			subscribePending = true;
		} else {
			billing.queryPurchases("subs");
		}
		
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and click handlers from the decor view, after the base
		// class's onCreate has run.
		ButterKnife.bind(this, this.getWindow().getDecorView());
	}
	
	@OnClick({R.id.mIvBack, R.id.mLLMonth, R.id.mLLYear})
	public void onViewClicked(final View view) {
		
		switch (view.getId()) {
			
			case R.id.mIvBack:
				finish();
				break;
			case R.id.mLLMonth:
				// Nothing happens without a network connection.
				if (AppUtils.isNetworkConnected(this, true)) {
					boolean bool;
					String sku;
					
					sku = "sku1m";
					// An empty currentSku never matches, so with no stored purchase the purchase
					// flow always starts. A different stored plan does not block either: with
					// currentSku sku1y, tapping the monthly plan buys sku1m.
					bool = AppUtils.isEmpty(currentSku) ? false : currentSku.equals(sku);
					
					if (bool) {
						AppUtils.showToast(this, "Already Subscribed");
					} else {
						AppUtils.logEvent(this, "click_subs_month");
						
						helper.isSubscribed();
						billing.purchase(sku);
						
					}
					
				}
				break;
			case R.id.mLLYear:
				if (AppUtils.isNetworkConnected(this, true)) {
					boolean bool;
					String sku;
					sku = "sku1y";
					bool = AppUtils.isEmpty(currentSku) ? false : currentSku.equals(sku);
					if (bool) {
						AppUtils.showToast(this, "Already Subscribed");
					} else {
						AppUtils.logEvent(this, "click_subs_yr");
						
						helper.isSubscribed();
						billing.purchase(sku);
						
					}
				}
				break;
			
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_subscription;
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		if (sBillingCallback != null) {
			
			// Fires whether or not a purchase happened; the static callback is not cleared
			// afterwards.
			sBillingCallback.onError("");
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
}
