/*
 * A RecyclerView subclass whose constructors only pass their arguments through, adding no
 * behaviour, so it acts as a plain RecyclerView.
 */
package com.m1905.baike.module.main.hot.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 热点列表用的 RecyclerView
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
