/*
 * Dot indicator that also drives a ViewPager's auto-advance. setViewPager registers it as the page
 * listener, onPageSelected maps the page to a dot modulo mCount, and onDraw paints mCount
 * right-aligned dots with the current one in white. Auto-advance is one Runnable, mNext, which
 * reposts itself every mInterval ms. onStart and onResume start it once, and onStop, onPause and
 * detaching cancel it. setIndicatorCount should get the real page count, since a count of 0 or 1
 * stops the advancing.
 */
package com.m1905.baike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的圆点指示器：跟随 ViewPager 的页，onResume / onStart 后每隔 interval 自动翻到下一页，
 * onPause / onStop 停止
 */
public class ImageAutoPageIndicator extends View implements AutoPageIndicator, ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private int mCount;
    private int mCurrentItem;
    /**
     * The default is 4 s; setInterval only affects posts made after the call, not the one already
     * queued.
     */
    private long mInterval = 4000;
    /**
     * Guards against posting mNext twice, which would double the advance rate.
     */
    private boolean mRunning;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With at most one dot nothing moves, but the runnable still reschedules itself.
            if (mPager != null && mCount > 1) {
                int next = mPager.getCurrentItem() + 1;
                // Wraps to page 0 after the adapter's last page, and also when there is no
                // adapter.
                mPager.setCurrentItem(mPager.getAdapter() != null && next < mPager.getAdapter().getCount() ? next : 0);
            }
            postDelayed(this, mInterval);
        }
    };

    public ImageAutoPageIndicator(Context context) {
        this(context, null);
    }

    public ImageAutoPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius is 3 dp in pixels; each dot takes a slot of 4 radii, so at density 2 the radius
        // is 6 px and 5 dots need 120 px.
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setViewPager(@NonNull ViewPager pager) {
        if (mPager != null) {
            // Unhooks the old pager so its page changes no longer move these dots.
            mPager.removeOnPageChangeListener(this);
        }
        mPager = pager;
        pager.addOnPageChangeListener(this);
        // Brings the dot in line with the pager's current page right away.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void setInterval(long interval) {
        mInterval = interval;
    }

    @Override
    public void onResume() {
        onStart();
    }

    @Override
    public void onPause() {
        onStop();
    }

    @Override
    public void onStart() {
        if (!mRunning) {
            mRunning = true;
            postDelayed(mNext, mInterval);
        }
    }

    @Override
    public void onStop() {
        mRunning = false;
        removeCallbacks(mNext);
    }

    @Override
    public void setIndicatorCount(int count) {
        mCount = count;
        // The count changes the measured width, hence requestLayout as well as invalidate.
        requestLayout();
        invalidate();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // the banner's pager wraps its pages by modulo
        setCurrentItem(mCount > 0 ? position % mCount : position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mCount * mRadius * 4), widthMeasureSpec),
                resolveSize((int) (mRadius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first centre sits half a slot in from where the dot row starts; for example, width
        // 200, 5 dots and radius 6 give 200 − 120 + 12 = 92, then 116, 140, 164 and 188.
        float x = getWidth() - mCount * mRadius * 4 + mRadius * 2;
        for (int i = 0; i < mCount; i++, x += mRadius * 4) {
            mPaint.setColor(i == mCurrentItem ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, getHeight() / 2f, mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window and resets mRunning so a later onStart
        // can start it again.
        removeCallbacks(mNext);
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
