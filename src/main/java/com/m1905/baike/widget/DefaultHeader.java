/*
 * Header for a pull-to-refresh frame that inflates its layout and changes one caption as the frame
 * reports state changes. A reset shows a pull-down-to-refresh prompt, preparing shows a
 * release-to-refresh prompt, and the start of a refresh shows a refreshing notice. Position
 * changes and refresh completion leave the caption unchanged.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrUIHandler;

public class DefaultHeader extends RelativeLayout implements PtrUIHandler {
    private TextView tvDesc;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * tvDesc is looked up right after inflating, and every callback that sets text relies on the
     * layout containing R.id.tv_desc.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_header, this);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvDesc.setText("刷新中...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tvDesc.setText("释放刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tvDesc.setText("下拉可以刷新");
    }
}
