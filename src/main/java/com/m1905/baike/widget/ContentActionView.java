/*
 * Builds a single horizontal row of three children created in code: a one-line title, a content
 * text that fills the remaining width and is right-aligned, and a trailing icon. Text, colours,
 * sizes, margins and icon are read once from the ContentActionView styleable at construction, then
 * pushed into the child views. Each public setter stores the new value in its field and applies it
 * to the matching child straight away. Every constructor calls init exactly once, so the children
 * exist before any setter can be used.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.baike.R;

public class ContentActionView extends LinearLayout {
    private CharSequence mActionContent;
    private CharSequence mActionTitle;
    private Drawable mActionIcon;

    private TextView mActionTitleView;
    private ImageView mActionIconView;
    private TextView mActionContentView;

    private int mActionTitleColor;
    private int mActionContentColor;

    private float mActionTitleSize;
    private float mActionContentSize;

    private int mActionContentLeftMargin;
    private int mActionContentRightMargin;

    public ContentActionView(Context context) {
        this(context, null);
    }

    public ContentActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ContentActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContentActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * With a null attrs, as from the one-argument constructor, none of the defaults below apply:
     * colours stay 0 (fully transparent), sizes and margins stay 0, and texts and icon stay null.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ContentActionView);
            if (array != null) {
                // Attributes are read by position, so indices 0 to 8 must match the order of the
                // entries in the ContentActionView styleable array.
                mActionTitle = array.getString(0);
                mActionTitleColor = array.getColor(1, Color.BLACK);
                // getDimension already returns pixels, and the fallback 28 is taken as 28px.
                mActionTitleSize = array.getDimension(2, 28);

                mActionContent = array.getString(3);
                mActionContentColor = array.getColor(4, Color.GRAY);
                mActionContentSize = array.getDimension(5, 28);

                mActionContentLeftMargin = array.getDimensionPixelSize(6, 28);
                mActionContentRightMargin = array.getDimensionPixelSize(7, 28);

                mActionIcon = array.getDrawable(8);
                // Recycled only after the last read, since the array cannot be used afterwards.
                array.recycle();
            }
        }

        mActionTitleView = new TextView(context);
        mActionTitleView.setLines(1);
        // The title is shortened in the middle while the content is shortened at its end, so each
        // keeps a different part of long text.
        mActionTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mActionTitleView.setText(mActionTitle);
        // COMPLEX_UNIT_PX is used because the stored size is already in pixels; the one-argument
        // setTextSize would treat it as sp and scale it again.
        mActionTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionTitleSize);
        mActionTitleView.setTextColor(mActionTitleColor);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mActionTitleView, titleParams);

        mActionContentView = new TextView(context);
        mActionContentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mActionContentView.setLines(1);
        mActionContentView.setEllipsize(TextUtils.TruncateAt.END);
        mActionContentView.setText(mActionContent);
        mActionContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionContentSize);
        mActionContentView.setTextColor(mActionContentColor);
        // Width 0 with weight 1 gives the content whatever space the title, icon and margins
        // leave, e.g. a 720px row with a 200px title, a 48px icon and 28px margins leaves 720 -
        // 200 - 48 - 56 = 416px.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = mActionContentLeftMargin;
        contentParams.rightMargin = mActionContentRightMargin;
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mActionContentView, contentParams);

        mActionIconView = new ImageView(context);
        // CENTER_INSIDE only shrinks an icon larger than its view and never enlarges a smaller
        // one.
        mActionIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mActionIconView.setImageDrawable(mActionIcon);
        mActionIconView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mActionIconView, iconParams);
    }

    public void setActionContent(CharSequence text) {
        this.mActionContent = text;
        mActionContentView.setText(this.mActionContent);
    }

    public void setActionContentColor(@ColorInt int color) {
        this.mActionContentColor = color;
        mActionContentView.setTextColor(this.mActionContentColor);
    }

    /**
     * The size is taken in pixels, the same as the styled attribute, not in sp.
     */
    public void setActionContentSize(float size) {
        this.mActionContentSize = size;
        mActionContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mActionContentSize);
    }

    public void setActionIcon(Drawable drawable) {
        this.mActionIcon = drawable;
        mActionIconView.setImageDrawable(this.mActionIcon);
    }

    public void setActionTitle(CharSequence text) {
        mActionTitle = text;
        mActionTitleView.setText(mActionTitle);
    }

    public void setActionTitleColor(@ColorInt int color) {
        this.mActionTitleColor = color;
        mActionTitleView.setTextColor(this.mActionTitleColor);
    }

    public void setActionTitleSize(float size) {
        this.mActionTitleSize = size;
        mActionTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mActionTitleSize);
    }
}
