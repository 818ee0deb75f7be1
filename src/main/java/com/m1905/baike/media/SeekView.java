/*
 * Popup that shows seek feedback: an icon for the direction and the target time as text. Every
 * constructor inflates popup_seekview into this view and looks up the icon and text, so both exist
 * before any seek call. forward and backward both go through seek, which also makes the popup
 * visible. It stays shown until dismiss from PopupView hides it.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.util.StringUtils;

public class SeekView extends PopupView {
    private ImageView mIcon;
    private TextView mValue;
    public SeekView(Context context) {
        super(context);
        init();
    }

    public SeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeekView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.popup_seekview, this);
        mIcon = (ImageView) findViewById(R.id.seek_icon);
        mValue = (TextView) findViewById(R.id.seek_value);
    }

    public void backward(int progress,int duration){
        seek(false,progress,duration);
    }

    public void forward(int progress,int duration){
        seek(true,progress,duration);
    }

    /**
     * up selects navi_stop_large and any other value selects navi_home_large. Only progress is
     * shown, formatted by StringUtils.formatTime.
     */
    public void seek(boolean up,int progress,int duration){
        if (up) {
            mIcon.setImageResource(R.mipmap.navi_stop_large);
        } else {
            mIcon.setImageResource(R.mipmap.navi_home_large);
        }
        mValue.setText(StringUtils.formatTime(progress));
        setVisibility(View.VISIBLE);
    }
}
