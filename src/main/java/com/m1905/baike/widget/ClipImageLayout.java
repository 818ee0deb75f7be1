/*
 * Crop surface that stacks a matrix-scaled ImageView under a ClipImageBorderView filling the same
 * area. Pinch gestures and one-finger drags both edit one shared Matrix and push it to the image.
 * center resets that matrix so the picture covers the centred square of side clipSize. clip
 * renders the image view into a view-sized bitmap and cuts out that same centred square, so the
 * result is the pixels under the frame.
 */
package com.m1905.baike.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪：双指缩放、单指移动的图片，上面盖着圆形取景框，clip()取出框内的正方形
 */
public class ClipImageLayout extends RelativeLayout {

    private final ImageView mImageView;
    private final ClipImageBorderView mBorderView;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    /**
     * Pointer count after the previous event; a drag only moves the image when this and the
     * current count are both 1, so mLastX and mLastY belong to the same finger.
     */
    private int mLastCount;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mBorderView = new ClipImageBorderView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point, so the spot between them stays in place.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                mImageView.setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    /**
     * 取景框的边长（圆的直径）
     */
    private int clipSize() {
        // The side is the smaller of 2 × dp2px(130) and the view's shorter side; for example, if
        // dp2px gives 390, the side is 780, capped to 720 on a view 720 px wide.
        return Math.min(2 * mBorderView.dp2px(130, getContext()), Math.min(getWidth(), getHeight()));
    }

    public void setBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
        center();
    }

    /**
     * 图片铺满取景框并居中
     */
    private void center() {
        // Before layout the width is 0; onSizeChanged calls center again once the size is known.
        if (mImageView.getDrawable() == null || getWidth() == 0) {
            return;
        }
        int w = mImageView.getDrawable().getIntrinsicWidth();
        int h = mImageView.getDrawable().getIntrinsicHeight();
        // max makes the image's shorter side fill the frame; for example, a 1000×500 image with a
        // 600 frame gives max(0.6, 1.2) = 1.2, or 1200×600.
        float scale = Math.max(clipSize() / (float) w, clipSize() / (float) h);
        mMatrix.setScale(scale, scale);
        // Centres the scaled image in the view, where the frame also sits.
        mMatrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        mImageView.setImageMatrix(mMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        // Moves are skipped while a pinch is in progress or when the previous event had a
        // different pointer count, which stops the image jumping as fingers are added or lifted.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == 1 && mLastCount == 1 && !mScaleDetector.isInProgress()) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            mImageView.setImageMatrix(mMatrix);
        }
        mLastX = event.getX();
        mLastY = event.getY();
        // During ACTION_POINTER_UP the count still includes the leaving finger, so 0 is stored to
        // keep the next move from translating off a stale point.
        mLastCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        // Always returns true so the layout keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 取景框内的图片
     */
    public Bitmap clip() {
        // RGB_565 has no alpha, so areas the image does not cover come out black.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        mImageView.draw(new Canvas(bitmap));
        int size = clipSize();
        // The offsets match the centring used by center; for example, a 720×1100 view with a size
        // of 720 crops from (0, 190).
        return Bitmap.createBitmap(bitmap, (getWidth() - size) / 2, (getHeight() - size) / 2, size, size);
    }
}
