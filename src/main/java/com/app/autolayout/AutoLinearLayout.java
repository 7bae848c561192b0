/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to LinearLayout.
 */
package com.app.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout that layouts can name as com.app.autolayout.AutoLinearLayout.
 */
public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so it must stay for the class to be
     * named in XML.
     */
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
