/*
 * A small overlay view holding one image button that toggles a lock flag, swaps the button's
 * drawable to match, and reports each user toggle to a registered listener. Every constructor runs
 * init, which inflates the layout into this frame and wires the click handler.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.m1905.baike.R;

public class LockSensorView extends FrameLayout {

    public interface OnLockSensorChangedListener {

        void onLockChanged(boolean isLocked);
    }

    boolean isLocked;
    OnLockSensorChangedListener onLockSensorChangedListener;
    private ImageButton mLockSensorIcon;

    /**
     * On click the flag is flipped and the icon redrawn first, so the listener receives the new
     * value. With no listener set, the toggle still takes effect.
     */
    private final OnClickListener mListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            setIsLocked(!isLocked);
            if (onLockSensorChangedListener != null) {
                onLockSensorChangedListener.onLockChanged(isLocked);
            }
        }
    };

    public LockSensorView(Context context) {
        super(context);
        init();
    }

    public LockSensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LockSensorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_media_controller_lock_sensor, this);
        mLockSensorIcon = (ImageButton) findViewById(R.id.iv_lock_sensor);
        mLockSensorIcon.setOnClickListener(mListener);
    }

    private void update() {
        if (isLocked) {
            mLockSensorIcon.setImageResource(R.drawable.selector_fullscreen_locksensor_horizontal);
        } else {
            mLockSensorIcon.setImageResource(R.drawable.selector_fullscreen_lock_on);
        }
    }

    /**
     * Stores the flag and refreshes the icon but does not notify the listener, so programmatic
     * changes stay silent. Until this is first called, the icon is whatever the inflated layout
     * declares.
     */
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
        update();
    }

    public void setOnLockSensorChangedListener(OnLockSensorChangedListener onLockSensorChangedListener) {
        this.onLockSensorChangedListener = onLockSensorChangedListener;
    }
}
