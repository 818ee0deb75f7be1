/*
 * A popup that shows the brightness level as a percentage, with an up or down icon chosen by
 * whether the level is at least half of the total.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;

public class BrightnessView extends PopupView {

    private ImageView mIcon;
    private TextView mValue;

    public BrightnessView(Context context) {
        super(context);
        init();
    }

    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates R.layout.brightness_up into this view, then looks up the icon and value views used
     * by update.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.brightness_up, this);
        mIcon = (ImageView) findViewById(R.id.icon);
        mValue = (TextView) findViewById(R.id.value);
    }

    /**
     * The percent is truncated to an int, so current 0.337 of total 1 shows 33%. Because the
     * division is in float, a total of 0 gives NaN (cast to 0) or Infinity (cast to
     * Integer.MAX_VALUE) rather than an exception. The icon is up when current is at least half of
     * total and down otherwise. Each call also makes the popup visible.
     */
    public void update(float current, float total) {
        final int percent = (int) ((100 * current) / total);
        mValue.setText(percent + "%");

        if (current >= total / 2) {
            mIcon.setImageResource(R.drawable.ic_brightness_up);
        } else if (current == 0) {
            mIcon.setImageResource(R.drawable.ic_brightness_down);
        } else {
            mIcon.setImageResource(R.drawable.ic_brightness_down);
        }

        setVisibility(VISIBLE);
    }
}
