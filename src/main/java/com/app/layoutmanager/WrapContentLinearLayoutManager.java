/*
 * A LinearLayoutManager whose onLayoutChildren catches an IndexOutOfBoundsException from the base
 * layout and prints its stack trace, so the RecyclerView keeps running; only the XML-attribute
 * constructor is provided.
 */
package com.app.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs,
                                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Exceptions of any other type still propagate from the base layout.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {

        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
            e.printStackTrace();
        }
    }
}
