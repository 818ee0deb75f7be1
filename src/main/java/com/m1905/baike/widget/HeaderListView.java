/*
 * ListView that draws one pinned header view over its rows. An adapter that implements
 * HeaderAdapter says for each position whether the header shows or is being pushed, and fills it
 * in. onMeasure and onLayout size and place the header, and dispatchDraw paints it after the rows
 * so it sits on top. While scrolling, the caller must call updateHeader with the first visible
 * position; layout passes call it themselves.
 */
package com.m1905.baike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表顶部悬停的头部（如年份）：随第一个可见行更新，下一组到来时被顶上去
 */
public class HeaderListView extends ListView {

    /**
     * 适配器给出每行的头部状态并填写头部
     */
    public interface HeaderAdapter {
        /**
         * 0: 不显示, 1: 显示, 2: 被下一组顶起
         */
        int getHeaderState(int position);

        void updateHeader(View headerView, int position);
    }

    private View mHeaderView;
    private HeaderAdapter mAdapter;
    /**
     * Set by updateHeader and read by dispatchDraw; stays false until an update finds a visible
     * state.
     */
    private boolean mHeaderVisible;

    public HeaderListView(Context context) {
        super(context);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View headerView) {
        mHeaderView = headerView;
        // Forces a new layout so the new header gets measured and placed.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter turns the header off, since updateHeader returns early while mAdapter
        // is null.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is not added as a child, so the list must measure it itself.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
            // Applies the state for the current top row again after every layout pass.
            updateHeader(getFirstVisiblePosition());
        }
    }

    /**
     * 滚动时调用，position为第一个可见行
     */
    public void updateHeader(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getHeaderState(position);
        mHeaderVisible = state != 0;
        if (!mHeaderVisible) {
            return;
        }
        int height = mHeaderView.getMeasuredHeight();
        int y = 0;
        View first = getChildAt(0);
        // In state 2, once the first row's bottom rises above the header's height, the header
        // slides up with it; for example, a height of 40 and a bottom of 25 give y = -15.
        if (state == 2 && first != null && first.getBottom() < height) {
            y = first.getBottom() - height;
        }
        mAdapter.updateHeader(mHeaderView, position);
        // Lays the header out again only when its offset changed.
        if (mHeaderView.getTop() != y) {
            mHeaderView.layout(0, y, mHeaderView.getMeasuredWidth(), height + y);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn last so it covers the rows beneath it.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
