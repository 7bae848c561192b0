/*
 * Gates ViewPager's touch handling on two flags that callers set directly. canSwipe combines the
 * flags, and both touch methods check it before handing the event to the pager.
 */
package com.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false or locked is true,
 * touch events neither turn nor drag the pages; setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;
    public boolean locked;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean canSwipe() {
        return pagingEnabled && !locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because of the short-circuit, ViewPager's own handling is skipped entirely while swiping
        // is off, and returning false leaves the event to other views.
        return canSwipe() && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canSwipe() && super.onInterceptTouchEvent(event);
    }
}
