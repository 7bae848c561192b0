/*
 * Connects SubscriptionActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in source, stores it in the activity's field, and for the
 * back, month and year views also keeps the view here and installs a click listener that forwards
 * to onViewClicked. unbind removes the listeners and field references once; the target field going
 * null marks the binding as used up.
 */
package com.app.photovideorecovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.binback.datarecovery.recyclebin.R;

public class SubscriptionActivity_ViewBinding
		implements Unbinder {
	public SubscriptionActivity target;
	/**
	 * The three clickable views are kept so unbind can remove their listeners after the activity's
	 * fields are cleared.
	 */
	public View backView;
	public View monthView;
	public View yearView;
	
	public SubscriptionActivity_ViewBinding(SubscriptionActivity target
			, View source) {
		
		this.target       = target;
		View view;
		// A required lookup throws if the id is missing from source; the description string names
		// the field and method in that error.
		view             = Utils.findRequiredView(source,
					R.id.mIvBack,
					"field 'mIvBack' and method 'onViewClicked'");
		// castView checks the found view against ImageView and throws, again naming the field, if
		// it is another type.
		target.mIvBack   = Utils.castView(view,
					R.id.mIvBack,
					"field 'mIvBack'",
					ImageView.class);
		this.backView = view;
		// The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
		// once; the clicked view is passed on so its id picks the switch branch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				
				target.onViewClicked(clicked);
			}
		});
		target.mTootlbarTitle = Utils.findRequiredViewAsType(source, R.id.mTootlbarTitle, "field 'mTootlbarTitle'", TextView.class);
		target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.mIvFilter, "field 'mIvFilter'", ImageView.class);
		target.mTvMnthprice = Utils.findRequiredViewAsType(source, R.id.mTvMnthprice, "field 'mTvMnthprice'", TextView.class);
		target.mTvMonthpriceLbl = Utils.findRequiredViewAsType(source, R.id.mTvMonthpriceLbl, "field 'mTvMonthpriceLbl'", TextView.class);
		target.mLLMonthDetails = Utils.findRequiredViewAsType(source, R.id.mLLMonthDetails, "field 'mLLMonthDetails'", LinearLayout.class);
		target.mTvYrprice = Utils.findRequiredViewAsType(source, R.id.mTvYrprice, "field 'mTvYrprice'", TextView.class);
		target.mTvYrMonthprice = Utils.findRequiredViewAsType(source, R.id.mTvYrMonthprice, "field 'mTvYrMonthprice'", TextView.class);
		target.mLLYearDetails = Utils.findRequiredViewAsType(source, R.id.mLLYearDetails, "field 'mLLYearDetails'", LinearLayout.class);
		target.mTvRestoreContent = Utils.findRequiredViewAsType(source, R.id.mTvRestoreContent, "field 'mTvRestoreContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mLLMonth, "field 'mLLMonth' and method 'onViewClicked'");
		target.mLLMonth = Utils.castView(view, R.id.mLLMonth, "field 'mLLMonth'", LinearLayout.class);
		
		monthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source,
					R.id.mLLYear,
					"field 'mLLYear' and method 'onViewClicked'");
		target.mLLYear = Utils.castView(view,
					R.id.mLLYear,
					"field 'mLLYear'",
					LinearLayout.class);
		yearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				
				target.onViewClicked(clicked);
			}
		});
		target.mTvFreeTrial = ((TextView) Utils.findRequiredViewAsType(source,
					R.id.mTvFreeTrial,
					"field 'mTvFreeTrial'",
					TextView.class));
	}
	
	@Override
	public void unbind() {
		
		SubscriptionActivity target = this.target;
		if (target != null) {
			this.target = null;
			target.mTootlbarTitle = null;
			target.mIvFilter = null;
			target.mTvMnthprice = null;
			target.mTvYrprice = null;
			target.mTvYrMonthprice = null;
			target.mTvFreeTrial = null;
			backView.setOnClickListener(null);
			backView = null;
			monthView.setOnClickListener(null);
			monthView = null;
			yearView.setOnClickListener(null);
			yearView = null;
			return;
		}
		// A second unbind call finds target null and ends here instead of clearing again.
		throw new IllegalStateException("Bindings already cleared.");
	}
}
