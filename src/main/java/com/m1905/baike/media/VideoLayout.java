/*
 * A RelativeLayout that resizes itself to the screen orientation. In landscape it fills its
 * parent, and in any other orientation it spans the full width with a 16:9 height taken from the
 * display width. It does this when it is attached to a window and again on every configuration
 * change.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class VideoLayout
        extends RelativeLayout {


    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化界面
     */
    private void initView() {
    }

    /**
     * Uses the orientation currently in the resources, for the moment the view is first attached.
     */
    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    private void onScreenChanged(int newConfig) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The params are null until the view has a parent, and in that case nothing is resized.
        if (layoutParams != null) {
            switch (newConfig) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;

                case Configuration.ORIENTATION_PORTRAIT:
                default:
                    // 16:9
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The width is divided by 16 in integer math before the float multiply; for
                    // example, 1080 / 16 = 67, then times 9 gives a height of 603.
                    layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels / 16 * (float) 9);

                    break;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Runs before the super call, once the parent has assigned layout params.
        onScreenChanged();
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Resizes with the new orientation before the framework handler runs.
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }
}
