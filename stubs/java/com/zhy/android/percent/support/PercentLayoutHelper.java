// Stand-in for percent-support-extends' PercentLayoutHelper (com.zhy:percent-support-extends, not served):
// reads layout_widthPercent / layout_heightPercent ("50%", "50%w", "30%h": a share of the parent's width or
// height, by default width for width and height for height) and sizes the children before each measure pass.
package com.zhy.android.percent.support;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    public interface PercentParams {
        PercentInfo getPercentInfo();
    }

    public static class PercentInfo {
        float width = -1;
        boolean widthOfHeight;
        float height = -1;
        boolean heightOfWidth;
        int savedWidth;
        int savedHeight;
    }

    /**
     * Returns null when the attributes name no percent.
     */
    public static PercentInfo getPercentInfo(AttributeSet attrs) {
        PercentInfo info = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            boolean isWidth = "layout_widthPercent".equals(name);
            if (!isWidth && !"layout_heightPercent".equals(name)) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            int mark = value == null ? -1 : value.indexOf('%');
            if (mark <= 0) {
                continue;
            }
            if (info == null) {
                info = new PercentInfo();
            }
            float percent = Float.parseFloat(value.substring(0, mark).trim()) / 100f;
            String base = value.substring(mark + 1).trim();
            if (isWidth) {
                info.width = percent;
                info.widthOfHeight = base.equals("h");
            } else {
                info.height = percent;
                info.heightOfWidth = base.equals("w");
            }
        }
        return info;
    }

    /**
     * Sets each percent child's width/height from the parent's measure specs; returns whether any was set.
     */
    public static boolean adjustChildren(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
        boolean adjusted = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            PercentInfo info = params instanceof PercentParams ? ((PercentParams) params).getPercentInfo() : null;
            if (info == null) {
                continue;
            }
            info.savedWidth = params.width;
            info.savedHeight = params.height;
            if (info.width >= 0) {
                params.width = (int) (info.width * (info.widthOfHeight ? height : width));
            }
            if (info.height >= 0) {
                params.height = (int) (info.height * (info.heightOfWidth ? width : height));
            }
            adjusted = true;
        }
        return adjusted;
    }

    /**
     * Puts back the sizes the layout XML gave, so the next measure pass computes them again.
     */
    public static void restoreChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            PercentInfo info = params instanceof PercentParams ? ((PercentParams) params).getPercentInfo() : null;
            if (info != null) {
                params.width = info.savedWidth;
                params.height = info.savedHeight;
            }
        }
    }
}
