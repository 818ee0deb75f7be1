/*
 * An overlay that shows the volume as a percentage with a matching icon. The constructors inflate
 * the layout and bind the icon and text views, and update() refreshes both views and makes the
 * overlay visible.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;

public class VolumeView extends FrameLayout {
    private ImageView mIcon;
    private TextView mValue;

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_volumeview, this);
        mIcon = (ImageView) findViewById(R.id.icon);
        mValue = (TextView) findViewById(R.id.value);
    }

    public void update(float volume, float maxVolume) {
        // The percentage is truncated toward zero; for example, volume 7 of a max of 15 gives 100
        // * 7 / 15 = 46.67, shown as 46%.
        mValue.setText((int) (100 * volume / maxVolume) + "%");

        // 处理音量等于"0"时的情况
        if (volume >= maxVolume / 2.0f) {
            // This check comes first, so a volume at or above half of max gets the high icon; 7 of
            // 15 is below 7.5 and falls through to the middle icon.
            mIcon.setImageResource(R.drawable.boline_video_play_vol_2);
        } else if (volume == 0){
            mIcon.setImageResource(R.drawable.boline_video_play_vol_0);
        } else {
            mIcon.setImageResource(R.drawable.boline_video_play_vol_1);
        }

        // Every call makes the overlay visible again.
        setVisibility(View.VISIBLE);
    }
}
