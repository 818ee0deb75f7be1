/*
 * Draws a crop-guide overlay: a half-transparent black layer with a fully clear circle of 130dp
 * radius at the view centre, a yellow ring just inside that hole, and a hint caption below it. The
 * black layer is painted on an off-screen bitmap so the hole can be erased from it before it is
 * composited onto the view. That bitmap is kept between draws and rebuilt only when the measured
 * size changes. The caption asks the user to pinch with two fingers to zoom and drag with one
 * finger to move the area.
 */
package com.m1905.baike.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class ClipImageBorderView extends View {
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mEraser;

    private int mOldWidth;
    private int mOldHeight;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest, e.g. 130dp at
     * density 2.0 gives 260.5, which becomes 260px.
     */
    public int dp2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Reuses the cached bitmap unless it is missing or the view was resized; the old bitmap is
        // recycled before being replaced so its pixel memory is released.
        if (mBitmap == null || mCanvas == null || mOldHeight != height || mOldWidth != width) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
        mOldWidth = width;
        mOldHeight = height;
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.XOR);
        mCanvas.drawColor(Color.parseColor("#000000"));
        Paint p = new Paint();
        // Alpha 130 of 255 lets roughly half of what is underneath show through the black layer
        // when the bitmap is drawn with this paint.
        p.setAlpha(130);
        mEraser = new Paint();
        mEraser.setColor(Color.parseColor("#fdc22d"));
        mEraser.setStrokeWidth(3);
        // Under CLEAR the colour and stroke width have no effect: the filled circle simply sets
        // those bitmap pixels to fully transparent, which makes the hole.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCanvas.drawCircle(width / 2, height / 2, dp2px(130, getContext()), mEraser);
        // The overlay must be drawn before p is restyled below, because the same paint is reused
        // for the ring.
        canvas.drawBitmap(mBitmap, 0, 0, p);
        p.setColor(Color.parseColor("#fdc22d"));
        p.setStrokeWidth(3);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        // At 127dp the ring sits 3dp inside the 130dp hole edge, so it stays within the clear
        // area.
        canvas.drawCircle(width / 2, height / 2, dp2px(127, getContext()), p);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#e6e6e6"));
        textPaint.setAntiAlias(true);
        // Size 24 is raw pixels and is not scaled by screen density.
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
        final String title = "双指缩放，单指移动区域";
        // The baseline is 180dp below centre, which is 50dp below the hole edge.
        canvas.drawText(title, width / 2, height / 2 + dp2px(180, getContext()), textPaint);
    }
}
