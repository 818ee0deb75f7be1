/*
 * Runs the first step of a forgotten-password flow: the user enters a phone number, asks for a
 * verification code, then continues to SetPwdActivity with the number and code. onCreate binds the
 * views and then calls init, which wires the listeners and creates FindPwdVerApi with this
 * activity as its view. The API answers through showFindPwdVerResult or showFindPwdVerError. A
 * successful send starts the 60-second MyCount, which locks the code button until it finishes, and
 * onDestroy cancels it. The canLogin flag, kept current by two text watchers, gates the next-step
 * button.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.SendVer;
import com.m1905.baike.module.main.mine.api.FindPwdVerApi;
import com.m1905.baike.module.main.mine.impl.IFindPwdVerView;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;

public class ForgetPwdActivity extends BaseActivity implements IFindPwdVerView{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_identifying)
    EditText etidentifying;
    @BindView(R.id.btn_identifying)
    Button btnIdentifying;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;

    private MyCount mc;

    /**
     * True whenever at least one field has text, not only when both do, so the next-step click
     * still checks each field itself.
     */
    boolean canLogin = false;

    private FindPwdVerApi findPwdVerApi;


    /**
     * Must run after ButterKnife.bind, because every bound field is used here.
     */
    private void init(){
        ivBack.setOnClickListener(this);
        btnIdentifying.setOnClickListener(this);
        tvTitle.setText(R.string.forget_pwd);

        // Passing the activity as the callback view routes the API's answers back to
        // showFindPwdVerResult and showFindPwdVerError.
        findPwdVerApi = new FindPwdVerApi(this);

        btnNextStep.setOnClickListener(this);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads both fields rather than the changed text alone. For example, phone "138"
                // with an empty code gives canLogin true and the active background, and it is
                // false only when both fields are empty.
                if(etUsername.getText().toString().length() == 0 && etidentifying.getText().toString().length() == 0){
                    canLogin = false;
                    btnNextStep.setBackgroundResource(R.drawable.button_login_background_500);
                }else{
                    canLogin = true;
                    btnNextStep.setBackgroundResource(R.drawable.button_login_background);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etidentifying.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // This mirrors the phone watcher, so an edit in either field recomputes the same
                // state.
                if(etUsername.getText().toString().length() == 0 && etidentifying.getText().toString().length() == 0){
                    canLogin = false;
                    btnNextStep.setBackgroundResource(R.drawable.button_login_background_500);
                }else{
                    canLogin = true;
                    btnNextStep.setBackgroundResource(R.drawable.button_login_background);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_identifying:
                // An empty number is rejected first and a badly formed one second, so only a
                // well-formed number reaches the request.
                String phone = etUsername.getText().toString();
                if(StringUtils.isEmpty(phone)){
                    ToastUtils.show(this,getResources().getString(R.string.input_phonenumber));
                }else if(!StringUtils.isMobilePhone(phone)){
                    ToastUtils.show(this,getResources().getString(R.string.correct_phonenumber));
                }else{
                    findPwdVerApi.request(phone);
                }
                break;
            case R.id.btn_nextStep:
                // When canLogin is false the tap is ignored with no message.
                if (canLogin) {
                    String phoneNumber = etUsername.getText().toString();
                    String verificationCode = etidentifying.getText().toString();
                    // The checks run in order: phone empty, code empty, then phone format. For
                    // example, phone "123" with code "4567" fails only the format check.
                    if (StringUtils.isEmpty(phoneNumber)) {
                        ToastUtils.show(this, getResources().getString(R.string.input_phonenumber));
                    } else if (StringUtils.isEmpty(verificationCode)) {
                        ToastUtils.show(this, getResources().getString(R.string.input_validation));
                    } else if (!StringUtils.isMobilePhone(phoneNumber)){
                        ToastUtils.show(this, getResources().getString(R.string.correct_phonenumber));
                    }else {
                        Intent intent = new Intent(this,SetPwdActivity.class);
                        // The checks above used the untrimmed text, but the extras carry trimmed
                        // values under the keys "phone" and "code".
                        intent.putExtra("phone",etUsername.getText().toString().trim());
                        intent.putExtra("code",etidentifying.getText().toString().trim());
                        startActivity(intent);
                        // Finishing here means going back from the next screen skips this one.
                        finish();
                    }
                }
                break;


        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // mc stays null until a code has been sent successfully, so there may be no timer to
        // cancel.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }


    /**
     * It is an inner class so its callbacks can update btnIdentifying directly.
     */
    class MyCount extends CountDownTimer{

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnIdentifying.setClickable(false);
            // Integer division truncates the remaining time, so 42500 ms shows 42 before the label
            // text.
            btnIdentifying.setText(millisUntilFinished / 1000 + "秒后重新获取");
            btnIdentifying.setBackgroundResource(R.drawable.button_identifying_grey_background);

        }

        @Override
        public void onFinish() {
            // When the count ends, the button becomes clickable again and gets its normal
            // background back.
            btnIdentifying.setText("重新获取验证码");
            btnIdentifying.setClickable(true);
            btnIdentifying.setBackgroundResource(R.drawable.button_identifying_background);
        }
    }

    @Override
    public void showFindPwdVerError(ErrorEntity errorEntity) {
        // A null error is dropped without any message.
        if(errorEntity != null){
            ToastUtils.show(this,errorEntity.getMessage());
        }
    }

    @Override
    public void showFindPwdVerResult(SendVer sendVer) {
        // Only a message equal to "成功", ignoring case, counts as sent and starts a new 60000 ms
        // timer that ticks every 1000 ms. Any other non-null message is shown as a toast.
        if(sendVer != null && sendVer.getMessage().equalsIgnoreCase("成功")){
            mc  = new MyCount(60000, 1000);
            mc.start();
            ToastUtils.show(this,"验证码已发送");

        }
        else if (sendVer != null) {
            ToastUtils.show(this, sendVer.getMessage());
        }

    }
}
