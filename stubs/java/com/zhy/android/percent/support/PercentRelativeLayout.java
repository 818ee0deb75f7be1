// Stand-in for percent-support-extends' PercentRelativeLayout (com.zhy:percent-support-extends, not served):
// a RelativeLayout whose children may take layout_widthPercent / layout_heightPercent (see PercentLayoutHelper).
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean adjusted = PercentLayoutHelper.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adjusted) {
            // Percent sizes are undone right after measuring here, while the library first
            // re-measures children left too small and restores the sizes only in onLayout.
            PercentLayoutHelper.restoreChildren(this);
        }
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams implements PercentLayoutHelper.PercentParams {
        private final PercentLayoutHelper.PercentInfo percentInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentInfo = PercentLayoutHelper.getPercentInfo(attrs);
        }

        @Override
        public PercentLayoutHelper.PercentInfo getPercentInfo() {
            return percentInfo;
        }
    }
}
