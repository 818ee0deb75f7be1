/*
 * Footer that inflates a fixed layout into itself and switches between shown and gone through show
 * and hide. setIcon and setMessage store their values in fields and return the footer itself so
 * the calls can be chained.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import com.m1905.baike.R;

public class DefaultFooter extends LinearLayout {

    /** 提示文字 */
    private String message;
    /** 图标id */
    private int resId;

    public DefaultFooter(Context context) {
        this(context, null);
    }

    public DefaultFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so initView runs once per instance.
     */
    public DefaultFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void hide() {
        // GONE also removes the footer from layout, so it takes up no space, unlike INVISIBLE.
        setVisibility(GONE);
    }

    protected void initView() {
        // Passing this as root attaches the layout's views as children; because the method is
        // protected, a subclass can override it to inflate another layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_footer, this);
    }

    public DefaultFooter setIcon(@DrawableRes int resId) {
        this.resId = resId;
        return this;
    }

    public DefaultFooter setMessage(String message) {
        this.message = message;
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
