/*
 * Lays out one content child, plus an optional header above it and footer below it, all shifted by
 * a single vertical offset. A vertical drag past the touch slop is taken over when the content
 * cannot scroll further that way and a matching listener is set. Half the finger distance becomes
 * the offset, which is reported to the listener as it changes. On release, an offset of at least
 * the trigger height locks into refreshing or loading; otherwise the offset returns to 0. While
 * either state is on, touches pass straight through to the content.
 */
package com.m1905.baike.module.main.hot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载更多。布局里的子视图是内容，头部和底部由 setHeaderView / setFooterView 加入；
 * 拉过头部（底部）的高度后松手开始刷新（加载），结束时由调用方 setRefreshing(false) / setLoadMore(false)
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Example: a 200px finger drag moves the layout by 100px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Example: at density 2 this gives a 96px minimum.
     */
    private static final int MIN_TRIGGER_DP = 48;

    /**
     * The first child that is neither header nor footer. It is resolved lazily and then kept.
     */
    private View mTarget;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mOnPullRefreshListener;
    private OnPushLoadMoreListener mOnPushLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadMore;
    /**
     * When false, only the header and footer move and the content stays at the top.
     */
    private boolean mTargetScrollWithLayout = true;
    private boolean mBeingDragged;
    private final int mTouchSlop;
    private float mInitialY;
    /**
     * 内容的偏移：下拉为正，上拉为负
     */
    private int mOffset;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = replace(mHeaderView, headerView);
    }

    public void setFooterView(View footerView) {
        mFooterView = replace(mFooterView, footerView);
    }

    private View replace(View old, View view) {
        // Resolves the content child before the new view is added. The new view is not yet stored
        // in mHeaderView or mFooterView, so it would otherwise be taken for the content.
        target();
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private View target() {
        // The loop runs only while mTarget is null, so once found the content child is not looked
        // up again.
        for (int i = 0; mTarget == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                mTarget = child;
            }
        }
        return mTarget;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mOnPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mOnPushLoadMoreListener = listener;
    }

    /**
     * 内容是否随头部、底部一起移动
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // The trigger height keeps the whole header in view while refreshing; 0 moves it back out
        // of view.
        moveTo(refreshing ? trigger(mHeaderView) : 0);
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        // The footer is shown by a negative offset that lifts everything by the trigger height.
        moveTo(loadMore ? -trigger(mFooterView) : 0);
    }

    public boolean ismLoadMore() {
        return mLoadMore;
    }

    /**
     * 显示底部并开始加载更多，如滑到列表底部时
     */
    public void loadMorePro() {
        // The loading state is set before the listener runs, so touches are already ignored during
        // onLoadMore.
        setLoadMore(true);
        if (mOnPushLoadMoreListener != null) {
            mOnPushLoadMoreListener.onLoadMore();
        }
    }

    private int trigger(View view) {
        // Example: at density 3 the minimum is 144px, so a 100px header triggers at 144 and a
        // 200px header at 200.
        int min = (int) (MIN_TRIGGER_DP * getResources().getDisplayMetrics().density);
        return view == null ? min : Math.max(view.getMeasuredHeight(), min);
    }

    private void moveTo(int offset) {
        // Only stores the offset; onLayout applies it on the next pass.
        mOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = target();
        if (target != null) {
            // The content is forced to exactly this layout's size, while the header and footer
            // measure with their own layout params.
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View target = target();
        if (target != null) {
            int top = mTargetScrollWithLayout ? mOffset : 0;
            target.layout(0, top, width, top + height);
        }
        if (mHeaderView != null) {
            // The header's bottom sits at the offset, so at offset 0 it lies just above the top
            // edge, out of view.
            mHeaderView.layout(0, mOffset - mHeaderView.getMeasuredHeight(), width, mOffset);
        }
        if (mFooterView != null) {
            // The footer's top sits at height plus offset, so it comes into view only when the
            // offset is negative.
            mFooterView.layout(0, height + mOffset, width, height + mOffset + mFooterView.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        // canScrollVertically(-1) being false means the content is already at its top.
        return mOnPullRefreshListener != null && !target().canScrollVertically(-1);
    }

    private boolean canPush() {
        return mOnPushLoadMoreListener != null && !target().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, nothing is intercepted, so the content gets every touch.
        if (!isEnabled() || mRefreshing || mLoadMore || target() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                // && binds tighter than ||, so this intercepts a downward move past the slop that
                // can pull, or an upward move past the slop that can push. Example: with a slop of
                // 16, dy=20 with the list at its top intercepts.
                mBeingDragged = dy > mTouchSlop && canPull() || dy < -mTouchSlop && canPush();
                break;
            default:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadMore || target() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a finger 300px below the start gives an offset of 150. With a 144px
                // trigger, onPullEnable(true) is called.
                int offset = (int) ((ev.getY() - mInitialY) * DRAG_RATE);
                if (offset > 0 && canPull()) {
                    moveTo(offset);
                    mOnPullRefreshListener.onPullDistance(offset);
                    mOnPullRefreshListener.onPullEnable(offset >= trigger(mHeaderView));
                } else if (offset < 0 && canPush()) {
                    moveTo(offset);
                    mOnPushLoadMoreListener.onPushDistance(-offset);
                    mOnPushLoadMoreListener.onPushEnable(-offset >= trigger(mFooterView));
                } else {
                    // Dragging back past the start point, or toward an edge that cannot pull or
                    // push, keeps the layout at 0.
                    moveTo(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                // Releasing at or past the trigger height locks the header in place and starts the
                // refresh; anything shorter falls through to the reset below.
                if (mOffset > 0 && mOffset >= trigger(mHeaderView)) {
                    setRefreshing(true);
                    mOnPullRefreshListener.onRefresh();
                } else if (mOffset < 0 && -mOffset >= trigger(mFooterView)) {
                    loadMorePro();
                } else {
                    moveTo(0);
                }
                break;
        }
        // Every event is consumed while the layout is not busy, so the whole drag stays with this
        // layout until release.
        return true;
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
