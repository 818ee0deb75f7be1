/*
 * Runs the sign-up screen: the user types a phone number, asks for a verification code, enters a
 * password and submits. Clicks arrive in onClick, which validates input and calls sendVerApi or
 * registerApi; their outcomes come back through the ISendVerView and IRegisterView callbacks. A
 * successful code request starts a 60-second MyCount countdown that locks the code button. A
 * successful registration saves the returned user with SPUtils and closes the screen. canLogin,
 * kept by three text watchers, gates the register click.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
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
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.mine.api.RegisterApi;
import com.m1905.baike.module.main.mine.api.SendVerApi;
import com.m1905.baike.module.main.mine.impl.IRegisterView;
import com.m1905.baike.module.main.mine.impl.ISendVerView;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity implements IRegisterView, ISendVerView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.etidentifying)
    EditText etidentifying;
    @BindView(R.id.btn_identifying)
    Button btnIdentifying;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;

    private RegisterApi registerApi;
    private SendVerApi sendVerApi;
    /**
     * Only one countdown exists at a time: showSendVerResult cancels the old one before replacing
     * it, and onDestroy cancels it.
     */
    private MyCount mc;//倒计时类

    /**
     * Starts false, so tapping register before any typing does nothing; the watchers keep it in
     * step with the fields.
     */
    boolean canLogin = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and precede init, which uses every bound field.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Every clickable view gets the activity itself as listener, so all clicks reach onClick
        // below.
        ivBack.setOnClickListener(this);
        tvTitle.setText("注册");
        btnIdentifying.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvFastLogin.setOnClickListener(this);
        ivPwd.setOnClickListener(this);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // canLogin becomes false only when all three fields are empty; text in any one of
                // them makes it true and gives the register button the active background.
                if (etUsername.getText().toString().length() == 0 && etPassword.getText().toString().length() == 0 && etidentifying.getText().toString().length() == 0) {
                    canLogin = false;
                    btnRegister.setBackgroundResource(R.drawable.btn_register_bg);
                } else {
                    canLogin = true;
                    btnRegister.setBackgroundResource(R.drawable.btn_login_bg);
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
                // Same test as the username watcher, so the result does not depend on which field
                // changed last.
                if (etUsername.getText().toString().length() == 0 && etPassword.getText().toString().length() == 0 && etidentifying.getText().toString().length() == 0) {
                    canLogin = false;
                    btnRegister.setBackgroundResource(R.drawable.btn_register_bg);
                } else {
                    canLogin = true;
                    btnRegister.setBackgroundResource(R.drawable.btn_login_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Identical check again; a change to this rule has to be made in all three
                // watchers.
                if (etUsername.getText().toString().length() == 0 && etPassword.getText().toString().length() == 0 && etidentifying.getText().toString().length() == 0) {
                    canLogin = false;
                    btnRegister.setBackgroundResource(R.drawable.btn_register_bg);
                } else {
                    canLogin = true;
                    btnRegister.setBackgroundResource(R.drawable.btn_login_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each API object receives this activity, which implements the matching view interface,
        // and results arrive in the show callbacks below.
        registerApi = new RegisterApi(RegisterActivity.this);
        sendVerApi = new SendVerApi(RegisterActivity.this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; the switch then acts on this screen's own ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back://返回
                RegisterActivity.this.finish();
                break;
            case R.id.iv_pwd://显示或隐藏密码
                // The selected state of ivPwd records whether the password is shown: selected
                // means plain visible text, unselected means masked input.
                if (ivPwd.isSelected()) {
                    ivPwd.setSelected(false);
                    //隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivPwd.setSelected(true);
                    //显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.btn_identifying://发送验证码
                // The number is trimmed before the checks; empty input shows the phone hint toast,
                // and a value that fails isMobilePhone makes no request.
                String username = etUsername.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.login_phone_hint));
                } else {
                    if (StringUtils.isMobilePhone(username)) {
                        sendVerApi.request(username, "1");
                    }
                }
                break;
            case R.id.btn_register://注册
                String etusername = etUsername.getText().toString();
                String ident = etidentifying.getText().toString();
                String pwd = etPassword.getText().toString();
                // Nothing happens while canLogin is false. Checks run in order: phone, code and
                // password present, then password length, password characters and phone format.
                // The first failure shows its toast and stops.
                if (canLogin) {
                    if (StringUtils.isEmpty(etusername)) {
                        ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.login_phone_hint));
                    } else if (StringUtils.isEmpty(ident)) {
                        ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.login_code_hint));
                    } else if (StringUtils.isEmpty(pwd)) {
                        ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.login_pwd_hint));
                    } else {
                        // Accepted length is 6 to 16 characters inclusive: "abc12" (5) and any
                        // 17-character value get the password_strenth toast, while 6 or 16 go on
                        // to checkPassword.
                        if (pwd.length() < 6) {
                            ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.password_strenth));
                            return;
                        }
                        if (pwd.length() > 16) {
                            ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.password_strenth));
                            return;
                        }
                        if (!StringUtils.checkPassword(pwd)) {
                            ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.password_char));
                            return;
                        }
                        if (!StringUtils.isMobilePhone(etusername)) {
                            ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.incorrect_phonenum));
                            return;
                        }
                        // The registration event is logged when the request is sent, not when it
                        // succeeds; success and failure log their own events in the callbacks.
                        registerApi.request(etusername, ident, pwd);
                        UmengUtils.onEvent_User_Reg();
                    }
                }
                break;
            case R.id.tv_fast_login://快速登录
                // Opens LoginActivity and finishes this one, so back from the login screen does
                // not return to this form.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                RegisterActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRegisterError(ErrorEntity error) {
        // The failure event is logged even when error is null, which shows no toast.
        UmengUtils.onEvent_User_Reg_Fai();
        if (error != null) {
            ToastUtils.show(RegisterActivity.this, error.getMessage());
        }
    }

    @Override
    public void showRegisterResult(User registerResult) {
        // Success is recognised only by a message equal to 成功 under equalsIgnoreCase. Any other
        // message is shown as a toast and logged as a failure, and the screen stays open.
        if (registerResult != null && registerResult.getMessage().equalsIgnoreCase("成功")) {
            UmengUtils.onEvent_User_Reg_Suc_1905();
            // Each profile value from getData() is written with SPUtils under its own key, using
            // the application context and the "BAIKE" name. The whole User object follows under
            // USER_VALUE.
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", registerResult.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", registerResult.getData().getNickname());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", registerResult.getData().getSex());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", registerResult.getData().getUserremark());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", registerResult.getData().getBirthday());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", registerResult.getData().getAvatar());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME", registerResult.getData().getUsername());
            SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", registerResult);
            ToastUtils.show(RegisterActivity.this, getResources().getString(R.string.register_success));
            RegisterActivity.this.finish();
        } else {
            UmengUtils.onEvent_User_Reg_Fai();
            if (registerResult != null) {
                ToastUtils.show(RegisterActivity.this, registerResult.getMessage());
            }
        }
    }

    @Override
    public void showSendVerError(ErrorEntity error) {
        if (error != null) {
            ToastUtils.show(RegisterActivity.this, error.getMessage());
        }
    }

    @Override
    public void showSendVerResult(SendVer sendVerResult) {
        if (sendVerResult != null && sendVerResult.getMessage().equalsIgnoreCase("成功")) {
            // Cancelling the previous timer first keeps two timers from writing to the same button
            // when a code is requested again.
            if (mc != null) {
                mc.cancel();
            }
            // 60000 ms in total with a tick every 1000 ms gives about sixty label updates before
            // onFinish.
            mc = new MyCount(RegisterActivity.this, 60000, 1000);
            mc.start();
            ToastUtils.show(RegisterActivity.this, "验证码已发送");
        } else if (sendVerResult != null) {
            ToastUtils.show(RegisterActivity.this, sendVerResult.getMessage());
        }
    }

    /**
     * 验证码计时器
     */
    static class MyCount extends CountDownTimer {
        /**
         * Holds the activity so this static timer can reach btnIdentifying.
         */
        private final RegisterActivity activity;

        public MyCount(RegisterActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // When time runs out, the button becomes clickable again with the send background and
            // a retry label.
            activity.btnIdentifying.setText("重新获取验证码");
            activity.btnIdentifying.setClickable(true);
            activity.btnIdentifying.setBackgroundResource(R.drawable.btn_sendver_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds: 59,400 ms left shows 59.
            activity.btnIdentifying.setClickable(false);
            activity.btnIdentifying.setText(millisUntilFinished / 1000 + "秒后重新获取");
            activity.btnIdentifying.setBackgroundResource(R.drawable.btn_sendver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResume below, this tells MobclickAgent when this screen leaves and
        // returns to the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the button of a destroyed
        // activity.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        super.onDestroy();
    }
}
