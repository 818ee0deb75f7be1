/*
 * A popup that setCharge makes visible, and that forwards a charge click to an OnChargeListener
 * through its click listener.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChargeView extends PopupView {

    /**
     * Forwards a click to onCharge only when a listener has been set.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onChargeListener != null) {
                onChargeListener.onCharge();
            }
        }
    };

    /**
     * May be null until setOnChargeListener is called; the click listener checks it.
     */
    OnChargeListener onChargeListener;

    public interface OnChargeListener {
        void onCharge();
    }

    public ChargeView(Context context) {
        super(context);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    /**
     * Only makes the popup visible; the text argument is not read here.
     */
    public void setCharge(CharSequence data) {
        setVisibility(VISIBLE);
    }

    public void setOnChargeListener(OnChargeListener onChargeListener) {
        this.onChargeListener = onChargeListener;
    }
}
