/*
 * Adds a fixed gap around RecyclerView items: every item gets space on its left and bottom, and
 * every third item, at layout positions 2, 5, 8 and so on, also gets it on its right.
 */
package com.m1905.baike.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView item之间的空隙
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        outRect.left = space;
        outRect.bottom = space;

        if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
            outRect.right = space;
        }
    }
}
