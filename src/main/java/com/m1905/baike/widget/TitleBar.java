/*
 * Builds a title bar in code: a back button on the left, a parent title beside it, a centered
 * content title and an optional bottom divider. init reads the XML attributes, creates the
 * children and places them with RelativeLayout rules. Each setter stores a value and applies it to
 * the matching child. The back button calls onBackPressed on the Activity found from the context,
 * and setContentTitle replays a title-in animation on every call.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;

public class TitleBar extends RelativeLayout {

    /**
     * Width and height of the back button; it stays WRAP_CONTENT unless an attribute gives a pixel
     * size.
     */
    private int mNavSize = LayoutParams.WRAP_CONTENT;
    private ImageButton mNavView;
    private Drawable mNavBackground;
    private Drawable mNavIcon;
    private CharSequence mParentTitle;
    private TextView mParentTitleView;
    private float mParentTitleSize;
    private int mParentTitleColor;
    private CharSequence mContentTitle;
    private TextView mContentTitleView;
    private float mContentTitleSize;
    private int mContentTitleColor;
    private Drawable mDivider;
    private View mDividerView;
    private int mDividerSize;

    /**
     * Passes no attributes, so the fields keep the Java defaults of zero sizes and colors and null
     * text and drawables, while the button stays WRAP_CONTENT.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by fixed index within the TitleBar styleable; each getter
            // returns the given default when the attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            if (a != null) {
                mNavSize = a.getDimensionPixelSize(0, LayoutParams.WRAP_CONTENT);
                mNavBackground = a.getDrawable(1);
                mNavIcon = a.getDrawable(2);
                mParentTitle = a.getString(3);
                mParentTitleColor = a.getColor(4, Color.GRAY);
                // This default is 12 raw pixels, not sp, because the size is later applied as
                // COMPLEX_UNIT_PX; the same holds for the 14 below.
                mParentTitleSize = a.getDimension(5, 12);
                mContentTitle = a.getString(6);
                mContentTitleColor = a.getColor(7, Color.GRAY);
                mContentTitleSize = a.getDimension(8, 14);
                mDividerSize = a.getDimensionPixelSize(10, 0);
                mDivider = a.getDrawable(9);
                a.recycle();
            }
        }
        
        mNavView = new ImageButton(context);
        // Finds the Activity either in the context itself or, failing that, in the base context of
        // a ContextWrapper, which is cast to Activity.
        mNavView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                } else if (getContext() instanceof ContextWrapper) {
                    Activity activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
                    activity.onBackPressed();
                }
            }
        });
        // The parent title's RIGHT_OF rule needs this id.
        mNavView.setId(R.id.nav_pop);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNavView.setBackground(mNavBackground);
        } else {
            //noinspection deprecation
            mNavView.setBackgroundDrawable(mNavBackground);
        }
        mNavView.setImageDrawable(mNavIcon);
        LayoutParams params;
        // The button is square, mNavSize on both axes, and sits at the left edge, centered
        // vertically.
        params = new LayoutParams(mNavSize, mNavSize);
        params.addRule(CENTER_VERTICAL, TRUE);
        addView(mNavView, params);

        mParentTitleView = new TextView(context);
        mParentTitleView.setLines(1);
        // A long parent title is cut with an ellipsis at its end.
        mParentTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mParentTitleView.setText(mParentTitle);
        mParentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mParentTitleSize);
        mParentTitleView.setTextColor(mParentTitleColor);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL, TRUE);
        // Places the parent title just right of the back button.
        params.addRule(RIGHT_OF, mNavView.getId());
        addView(mParentTitleView, params);

        mContentTitleView = new TextView(context);
        mContentTitleView.setLines(1);
        mContentTitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mContentTitleView.setText(mContentTitle);
        mContentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTitleSize);
        mContentTitleView.setTextColor(mContentTitleColor);
        mContentTitleView.setGravity(Gravity.CENTER);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        // Index 0 puts the content title first among the children, so it draws beneath the button
        // and the parent title where they overlap.
        addView(mContentTitleView, 0, params);

        mDividerView = new View(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDividerView.setBackground(mDivider);
        } else {
            mDividerView.setBackgroundDrawable(mDivider);
        }
        // The divider spans the full width at the bottom and is mDividerSize pixels tall; 0 leaves
        // it with no height.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, mDividerSize);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(mDividerView, params);
    }

    /**
     * Replays the anim_title_in animation on every call, even when the title is unchanged.
     */
    public void setContentTitle(CharSequence title) {
        mContentTitle = title;
        mContentTitleView.setText(mContentTitle);
        mContentTitleView.startAnimation(AnimationUtils
                .loadAnimation(getContext(), R.anim.anim_title_in));
    }

    @SuppressWarnings("unused")
    public void setContentTitleColor(@ColorInt int color) {
        mContentTitleColor = color;
        mContentTitleView.setTextColor(mContentTitleColor);
    }

    @SuppressWarnings("unused")
    public void setContentTitleSize(float size) {
        mContentTitleSize = size;
        // The size is in pixels, not sp.
        mContentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTitleSize);
    }

    @SuppressWarnings("unused")
    public void setDivider(Drawable divider) {
        mDivider = divider;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDividerView.setBackground(mDivider);
        } else {
            //noinspection deprecation
            mDividerView.setBackgroundDrawable(mDivider);
        }
    }

    @SuppressWarnings("unused")
    public void setDividerSize(int size) {
        mDividerSize = size;
        // Reuses the layout params set in init and reassigns them so the new height takes effect.
        LayoutParams layoutParams = (LayoutParams) mDividerView.getLayoutParams();
        layoutParams.height = mDividerSize;
        mDividerView.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("unused")
    public void setNavBackground(Drawable background) {
        mNavBackground = background;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNavView.setBackground(mNavBackground);
        } else {
            //noinspection deprecation
            mNavView.setBackgroundDrawable(mNavBackground);
        }
    }

    @SuppressWarnings("unused")
    public void setNavIcon(Drawable icon) {
        mNavIcon = icon;
        mNavView.setImageDrawable(mNavIcon);
    }

    @SuppressWarnings("unused")
    public void setParentTitle(CharSequence title) {
        mParentTitle = title;
        mParentTitleView.setText(mParentTitle);
    }

    @SuppressWarnings("unused")
    public void setParentTitleColor(@ColorInt int color) {
        mParentTitleColor = color;
        mParentTitleView.setTextColor(mParentTitleColor);
    }

    @SuppressWarnings("unused")
    public void setParentTitleSize(float size) {
        mParentTitleSize = size;
        // The size is in pixels, like the content title's.
        mParentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mParentTitleSize);
    }
}
