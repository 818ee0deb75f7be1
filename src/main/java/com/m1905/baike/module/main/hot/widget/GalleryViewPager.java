/*
 * A ViewPager that records where each touch starts. On release, it calls the end listener when it
 * is on its last page, the finger moved left, and the current image cannot pan further right.
 * While more than one pointer is down it does not intercept, which leaves pinch gestures to the
 * child image.
 */
package com.m1905.baike.module.main.hot.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图集翻页：多指缩放时不翻页；在最后一页继续向左滑时通知 OnGalleryEndListener
 */
public class GalleryViewPager extends ViewPager {

    /**
     * 当前页的图片，由适配器的 setPrimaryItem 设置
     */
    public TouchImageView mCurrentView;

    private OnGalleryEndListener mOnGalleryEndListener;
    private float mDownX;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGalleryEndListener(OnGalleryEndListener onGalleryEndListener) {
        mOnGalleryEndListener = onGalleryEndListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOnGalleryEndListener != null
                && getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1
                && mDownX - ev.getX() > 0 && (mCurrentView == null || !mCurrentView.canScrollHorizontally(1))) {
            // Example: down at x=500 and up at x=200 on the last page gives 300 > 0, so onEnd
            // fires. A null mCurrentView counts as unable to pan.
            mOnGalleryEndListener.onEnd();
        }
        // The super call always runs, so normal paging still happens around the end check.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnGalleryEndListener {
        void onEnd();
    }
}
