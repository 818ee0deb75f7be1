/*
 * Error overlay for the player, built in code. A vertical column of icon, message and retry button
 * sits centered on the video background colour. error fills in the icon and text and shows the
 * overlay, and hideError removes it. A tap on retry is passed to the optional listener.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.media.impl.ErrorImpl;

/**
 * 播放出错视图：盖住画面，显示出错图片、说明和重试按钮
 */
public class ErrorView extends FrameLayout implements ErrorImpl {

    private ImageView mIcon;
    private TextView mMessage;
    /**
     * Package-visible. When it is null, the retry button does nothing.
     */
    OnRetryListener onRetryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    public ErrorView(Context context) {
        super(context);
        setBackgroundResource(R.color.video_bg);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        content.addView(mIcon);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        content.addView(mMessage);
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            }
        });
        content.addView(retry);
        // WRAP_CONTENT with CENTER gravity keeps the column at its natural size and in the middle
        // of this frame.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void error(int iRetry, CharSequence errorInfo, int iWebBack) {
        mIcon.setImageResource(iWebBack);
        mMessage.setText(errorInfo);
        setVisibility(VISIBLE);
    }

    @Override
    public void hideError() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(GONE);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
