/*
 * Counts down the wait before another verification code can be requested. Each tick disables
 * btnIdentifying and shows the seconds left. When it finishes, the button gets a resend label,
 * becomes clickable again and gets its normal background back.
 */
package com.m1905.baike.module.main.mine.activity;

import android.os.CountDownTimer;

import com.m1905.baike.R;

//计时
class BindPhoneActivity$MyCount extends CountDownTimer {
    final BindPhoneActivity activity;
    public BindPhoneActivity$MyCount(BindPhoneActivity bindPhoneActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = bindPhoneActivity;
    }


    @Override
    public void onFinish() {
        activity.btnIdentifying.setText("重新获取验证码");
        activity.btnIdentifying.setClickable(true);
        activity.btnIdentifying.setBackgroundResource(R.drawable.btn_selector);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.btnIdentifying.setClickable(false);
        // Integer division truncates: with 59,400 ms left the label shows 59.
        activity.btnIdentifying.setText(millisUntilFinished / 1000 + "秒后重新获取");
        activity.btnIdentifying.setBackgroundResource(R.drawable.btn_selector_u);
    }
}
