/*
 * An ImageView that, in MATRIX scale type, drives its own matrix. fit() scales the drawable to fit
 * the view centred and resets the zoom to 1. zoom() multiplies the zoom about a focus point, kept
 * between 1 and MAX_SCALE. fixTranslation() then pulls the edges back so no gap shows, and centres
 * any side that is smaller than the view. Touches go to the pinch detector first, and to the
 * double-tap and drag detector only when no pinch is in progress.
 */
package com.m1905.baike.module.main.hot.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：ScaleType.MATRIX 时图片居中适应，双指缩放、双击放大或还原，放大后可拖动
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private Matrix mMatrix;
    /**
     * Zoom relative to the fitted size; 1 means fitted.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        // MATRIX is forced only when the view is built in code. Inflated views keep their XML
        // scale type, and fit and zoom do nothing unless it is MATRIX.
        if (attrs == null) {
            setScaleType(ScaleType.MATRIX);
        }
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at scale 2.5 the factor is 1/2.5, which returns to 1; at scale 1 the
                // factor 2 doubles it.
                zoom(mScale > 1f ? 1f / mScale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // The distances are how far the content should scroll, which is opposite to
                    // the finger, so they are negated for the translation.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                }
                return true;
            }
        });
    }

    public boolean isZoomed() {
        return mScale > 1f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * 图片居中并完整显示，缩放还原为 1
     */
    private void fit() {
        Drawable d = getDrawable();
        // mMatrix is null while the ImageView constructor runs, and that constructor can call the
        // overridden setters.
        if (mMatrix == null || getScaleType() != ScaleType.MATRIX || d == null || getWidth() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    private void zoom(float factor, float x, float y) {
        // Example: at scale 2.5, a factor of 1.5 asks for 3.75, which is clamped to 3, so
        // postScale applies 3/2.5 = 1.2.
        float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        if (getScaleType() != ScaleType.MATRIX || getDrawable() == null || scale == mScale) {
            return;
        }
        mMatrix.postScale(scale / mScale, scale / mScale, x, y);
        mScale = scale;
        fixTranslation();
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 图片比控件大时不留空白，比控件小时居中
     */
    private void fixTranslation() {
        RectF rect = imageRect();
        float dx = 0, dy = 0;
        // Example: in a view 1000 wide, an image 600 wide with left edge at 100 gives dx = 200 -
        // 100 = 100, centring it. An image 1500 wide with left edge at 50 gives dx = -50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * 放大后图片还能向 direction 方向拖动时返回 true，ViewPager 据此不翻页
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed() || getDrawable() == null) {
            return false;
        }
        RectF rect = imageRect();
        // The 1px slack ignores rounding leftovers at the edges.
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps two-finger movement from also
        // counting as a drag or a double tap.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        super.onTouchEvent(event);
        // Always returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
