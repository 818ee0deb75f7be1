/*
 * A RelativeLayout that builds its children in code: a square icon, a one-line title to the icon's
 * right, a number badge over the icon's right edge, and an arrow image pinned to the right edge.
 * init reads styled attributes into fields and then creates and adds the child views. Each setter
 * stores its value in the matching field and pushes it to the child view right away. The badge is
 * hidden whenever its text is empty. setActionIconSize also moves the badge to a different overlap
 * position.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;

/**
 * 此View特指带数字展示的SettingItem
 */
public class NumberActionView extends RelativeLayout {

    //带数字展示的动作条目图标
    private ImageView mActionIconView;
    private Drawable mActionIcon;

    //带数字展示的动作条目标题
    private TextView mActionTitleView;
    private CharSequence mActionTitle;
    private int mActionTitleColor;
    /**
     * Both text sizes are applied as raw pixels, not sp.
     */
    private float mActionTitleSize;

    //带数字展示的动作条目数字
    private TextView mNumberView;
    private CharSequence mNumber;
    private int mNumberColor;
    private float mNumberSize;
    /**
     * Applied with setBackground on API 16 and above, and with setBackgroundDrawable below that.
     */
    private Drawable mNumberBackground;

    //图标要求为正方形.
    private int mActionIconSize;

    //显示通向另一个动作的入口图标
    private ImageView mActionMore;

    /**
     * With null attrs, init skips attribute reading. The icon size, title size and number size
     * stay 0, and both colors stay 0, which is fully transparent.
     */
    public NumberActionView(Context context) {
        this(context, null);
    }

    public NumberActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NumberActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberActionView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // The array itself is only checked for null. Attributes missing from XML fall back to
            // the defaults given in each get call below.
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberActionView);
            if (array != null) {

                // The numeric arguments are positions in R.styleable.NumberActionView, so they
                // must follow that array's order. The default of 88 is in pixels.
                mActionIconSize = array.getDimensionPixelSize(1, 88);
                mActionIcon = array.getDrawable(0);
                mActionTitle = array.getString(2);
                mActionTitleColor = array.getColor(3, Color.GRAY);
                mActionTitleSize = array.getDimension(4, 12f);

                mNumber = array.getString(5);
                mNumberColor = array.getColor(6, Color.GRAY);
                mNumberSize = array.getDimension(7, 14f);
                mNumberBackground = array.getDrawable(8);
                array.recycle();
            }
        }

        //init view
        mActionIconView = new ImageView(context);
        // The icon needs an id so the title's RIGHT_OF rule and the badge's ALIGN_RIGHT rule can
        // point at it.
        mActionIconView.setId(R.id.bk_number_action_view);
        mActionIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mActionIconView.setImageDrawable(mActionIcon);
        mActionIconView.setBackgroundColor(Color.TRANSPARENT);
        // The icon is square. With a size of 0 (no attrs), the icon lays out with zero width and
        // height.
        LayoutParams iconParams = new LayoutParams(mActionIconSize, mActionIconSize);
        iconParams.addRule(CENTER_VERTICAL, TRUE);
        addView(mActionIconView, iconParams);

        mActionTitleView = new TextView(context);
        mActionTitleView.setLines(1);
        mActionTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mActionTitleView.setText(mActionTitle);
        mActionTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionTitleSize);
        mActionTitleView.setTextColor(mActionTitleColor);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL, TRUE);
        titleParams.addRule(RIGHT_OF, mActionIconView.getId());
        addView(mActionTitleView, titleParams);

        mNumberView = new TextView(context);
        mNumberView.setLines(1);
        mNumberView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mNumberView.setText(mNumber);
        mNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNumberSize);
        mNumberView.setTextColor(mNumberColor);
        if (Build.VERSION.SDK_INT >= 16)
            mNumberView.setBackground(mNumberBackground);
        else
            mNumberView.setBackgroundDrawable(mNumberBackground);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge's right edge lines up with the icon's right edge, minus the 10 px right
        // margin. Its top margin is a third of the icon size: 88 gives 29 px, so the badge sits
        // over the icon's lower part.
        numberParams.addRule(ALIGN_RIGHT, mActionIconView.getId());
        numberParams.topMargin = mActionIconSize / 3;
        numberParams.rightMargin = 10;
        addView(mNumberView, numberParams);

        // An empty or null number hides the badge with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(mNumber))
            mNumberView.setVisibility(GONE);
        else
            mNumberView.setVisibility(VISIBLE);

        mActionMore = new ImageView(context);
        mActionMore.setImageResource(R.drawable.bk_action_arrow);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, the same flag passed as TRUE above.
        moreParams.addRule(CENTER_VERTICAL, -1);
        moreParams.addRule(ALIGN_PARENT_RIGHT, -1);
        moreParams.rightMargin = 38;
        addView(mActionMore, moreParams);
    }

    /**
     * 更新{@link #mNumberView}的位置信息,部分遮挡{@link #mActionIconView}
     */
    private void updateNumberLocation() {
        // Half the icon size sets how far the badge overlaps the icon. When the size is 0, the
        // icon is measured unconstrained and half of its measured width is used instead.
        int leftOffSet = mActionIconSize / 2;
        if (leftOffSet <= 0) { //要想得到动态view的宽度，必须先进行测量。这里就是通过调用measure()方法进行手动测量。
            mActionIconView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            leftOffSet = mActionIconView.getMeasuredWidth() / 2;
        }

        LayoutParams numberParams = (LayoutParams) mNumberView.getLayoutParams();
        // Passing 0 clears the ALIGN_RIGHT rule set in init, so RIGHT_OF alone sets the badge's
        // horizontal position.
        numberParams.addRule(ALIGN_RIGHT, 0);
        numberParams.addRule(RIGHT_OF, mActionIconView.getId());
        numberParams.topMargin = leftOffSet;
        // The negative left margin pulls the badge back over the icon. For a size of 60, the badge
        // starts 30 px left of the icon's right edge and 30 px down.
        numberParams.leftMargin = -leftOffSet;
        mNumberView.setLayoutParams(numberParams);
    }

    public void setActionIcon(Drawable drawable) {
        mActionIcon = drawable;
        mActionIconView.setImageDrawable(mActionIcon);
    }

    /**
     * Besides resizing the icon, this calls updateNumberLocation. That replaces the badge
     * placement made in init with the half-size overlap.
     */
    public void setActionIconSize(int size) {
        mActionIconSize = size;
        LayoutParams iconParams = (LayoutParams) mActionIconView.getLayoutParams();
        iconParams.width = mActionIconSize;
        iconParams.height = mActionIconSize;
        mActionIconView.setLayoutParams(iconParams);

        updateNumberLocation();
    }

    public void setActionTitle(CharSequence title) {
        mActionTitle = title;
        mActionTitleView.setText(mActionTitle);
    }

    public void setActionTitleColor(int color) {
        mActionTitleColor = color;
        mActionTitleView.setTextColor(mActionTitleColor);
    }

    /**
     * The size is taken as pixels.
     */
    public void setActionTitleSize(float size) {
        mActionTitleSize = size;
        mActionTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionTitleSize);
    }

    /**
     * Uses the same visibility rule as init, so clearing the number hides the badge again.
     */
    public void setNumber(CharSequence content) {
        mNumber = content;
        mNumberView.setText(mNumber);

        if (TextUtils.isEmpty(mNumber))
            mNumberView.setVisibility(GONE);
        else
            mNumberView.setVisibility(VISIBLE);
    }

    public void setNumberBackground(Drawable background) {
        mNumberBackground = background;
        if (Build.VERSION.SDK_INT >= 16)
            mNumberView.setBackground(mNumberBackground);
        else
            mNumberView.setBackgroundDrawable(mNumberBackground);
    }

    public void setNumberColor(int color) {
        mNumberColor = color;
        mNumberView.setTextColor(mNumberColor);
    }

    /**
     * The size is taken as pixels.
     */
    public void setNumberSize(float size) {
        mNumberSize = size;
        mNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNumberSize);
    }
}
