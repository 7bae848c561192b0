/*
 * A GridLayoutManager whose layout pass catches an IndexOutOfBoundsException from the base class
 * and prints its stack trace instead of letting it end the app; both constructors only forward to
 * the matching GridLayoutManager constructors.
 */
package com.app.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, AttributeSet attrs,
                                        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        // A throw here abandons only this layout pass, and the next pass runs the base layout
        // again.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
            e.printStackTrace();
        }
    }
}
