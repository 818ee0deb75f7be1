/*
 * Overlay that builds its children in code: a centred ProgressBar and a centred vertical error
 * panel with an error line above a smaller description line. The status field decides which child
 * shows, and every change goes through setStatus into updateStatus, so exactly one of the two is
 * visible. Clicks reach onClick, which calls the OnRetryListener only in the ERROR state, while
 * show and hide toggle the whole view. The text setters return this so calls can be chained, for
 * example setError(...).setDescription(...).setStatus(ERROR).
 */
package com.m1905.baike.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载视图：加载中显示进度，出错时显示错误和说明，点击出错视图重新加载
 */
public class LoadView extends FrameLayout implements View.OnClickListener {

    /**
     * Starts as LOADING, so a new view shows the spinner.
     */
    private LoadStatus status = LoadStatus.LOADING;
    private OnRetryListener onRetryListener;
    private ProgressBar mProgressView;
    private LinearLayout mErrorView;
    private TextView mErrorText;
    private TextView mDescriptionText;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressView = new ProgressBar(context);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mErrorView = new LinearLayout(context);
        mErrorView.setOrientation(LinearLayout.VERTICAL);
        mErrorView.setGravity(Gravity.CENTER_HORIZONTAL);
        mErrorText = new TextView(context);
        mErrorText.setTextColor(Color.DKGRAY);
        mErrorText.setTextSize(15);
        mErrorView.addView(mErrorText);
        mDescriptionText = new TextView(context);
        mDescriptionText.setTextColor(Color.GRAY);
        mDescriptionText.setTextSize(13);
        mErrorView.addView(mDescriptionText);
        addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 覆盖下面的内容，点击不会穿透
        setOnClickListener(this);
        // Applies the initial LOADING state; without it both children would stay visible, since
        // new views start VISIBLE.
        updateStatus();
    }

    /**
     * Hides the whole overlay whatever the status; setStatus does not make it visible again, only
     * show does.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 只在出错状态下重新加载
     */
    @Override
    public void onClick(View v) {
        // Clicks while LOADING are taken but ignored, and with no listener nothing happens.
        if (status == LoadStatus.ERROR && onRetryListener != null) {
            onRetryListener.onRetry();
        }
    }

    /**
     * The text is kept across status changes and only shows while the status is ERROR.
     */
    public LoadView setDescription(CharSequence description) {
        mDescriptionText.setText(description);
        return this;
    }

    public LoadView setError(CharSequence error) {
        mErrorText.setText(error);
        return this;
    }

    /**
     * Holds one listener; a new one replaces the old, and null turns retry off.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public LoadView setStatus(LoadStatus status) {
        this.status = status;
        updateStatus();
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void updateStatus() {
        mProgressView.setVisibility(status == LoadStatus.LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(status == LoadStatus.ERROR ? VISIBLE : GONE);
    }

    public enum LoadStatus {
        LOADING, ERROR
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
