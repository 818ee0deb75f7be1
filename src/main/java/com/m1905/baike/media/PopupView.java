/*
 * A FrameLayout base for popups whose dismiss hides the view with GONE, so it takes no layout
 * space until it is made visible again. Subclasses such as SeekView make themselves visible when
 * they have content to show.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PopupView extends FrameLayout implements PopupInterface {
    public PopupView(Context context) {
        super(context);
    }

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor is available only from Lollipop, matching the four-argument FrameLayout
     * constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
    }
}
