/*
 * A RelativeLayout that sizes itself when attached and on each configuration change: it fills the
 * screen in landscape, and takes the full width with a 16:9 height in portrait.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ContentLayout extends RelativeLayout {

    public ContentLayout(Context context) {
        super(context);
    }

    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    /**
     * Sizes come from the display metrics rather than from the parent's measured size.
     */
    private void onScreenChanged(int orientation) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        // Layout params are null until a parent has set them, and in that case the view keeps its
        // size.
        if (params != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = getResources().getDisplayMetrics().widthPixels;
                params.height = getResources().getDisplayMetrics().heightPixels;
            } else {
                params.width = getResources().getDisplayMetrics().widthPixels;
                // The width is divided by 16 in integers before multiplying by 9, so a width of
                // 1080 gives 67 * 9 = 603, not 607.
                params.height = (int) ((getResources().getDisplayMetrics().widthPixels / 16) * 9f);
            }
            setLayoutParams(params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first so that the params assigned by the parent are in place before they are
        // resized.
        super.onAttachedToWindow();
        onScreenChanged();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onScreenChanged(newConfig.orientation);
    }
}
