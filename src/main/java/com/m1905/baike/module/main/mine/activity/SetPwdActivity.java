/*
 * Runs the set-new-password screen, which is opened with a phone number and a verification code in
 * its intent extras. The user types the password twice, and onClick checks both entries. On a
 * match it sends phone, code and the confirmation through setPwdApi, whose outcome returns through
 * showSetPwdError or showSetPwdResult. The screen closes on success.
 */
package com.m1905.baike.module.main.mine.activity;

import android.os.Bundle;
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
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.module.main.mine.api.SetPwdApi;
import com.m1905.baike.module.main.mine.impl.ISetPwdView;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;

public class SetPwdActivity extends BaseActivity implements ISetPwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_conf)
    EditText etPasswordConf;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    private SetPwdApi setPwdApi;
    /**
     * Both come from the intent extras "phone" and "code" and stay null when an extra is absent;
     * they are passed unchanged to the request.
     */
    private String code;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
        }
        // setPwdApi receives this activity, which implements ISetPwdView, so its results come back
        // through the two show callbacks below.
        setPwdApi = new SetPwdApi(this);
        tvTitle.setText("设置新密码");
        ivBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The submit button takes the inactive background only while both fields are
                // empty; it stays clickable either way.
                if (etPassword.getText().toString().length() == 0 && etPasswordConf.getText().toString().length() == 0) {
                    btnSubmit.setBackgroundResource(R.drawable.btn_register_bg);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.btn_login_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPasswordConf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same test as the first watcher, so the background is right whichever field
                // changed.
                if (etPassword.getText().toString().length() == 0 && etPasswordConf.getText().toString().length() == 0) {
                    btnSubmit.setBackgroundResource(R.drawable.btn_register_bg);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.btn_login_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                SetPwdActivity.this.finish();
                break;
            case R.id.btn_submit://提交
                // Both entries are trimmed, so leading or trailing spaces are neither checked nor
                // sent.
                String password = etPassword.getText().toString().trim();
                String passwordConf = etPasswordConf.getText().toString().trim();
                // An empty or blank first entry shows the password hint and stops. An empty
                // confirmation falls through to the equality test below and gets the pwd_conf
                // mismatch toast.
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.login_pwd_hint));
                } else {
                    if (password.length() < 6 && passwordConf.length() < 6) {
                        ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.password_strenth));
                        return;
                    }
                    if (password.length() > 16 && passwordConf.length() > 16) {
                        ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.password_strenth));
                        return;
                    }
                    if (!StringUtils.checkPassword(password) && !StringUtils.checkPassword(passwordConf)) {
                        ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.password_char));
                        return;
                    }
                    // The comparison is case-sensitive, so "Abc123" and "abc123" differ. The
                    // confirmation text is the one sent.
                    if (passwordConf.equals(password)) {
                        setPwdApi.request(phone, code, passwordConf);
                    } else {
                        ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.pwd_conf));
                    }
                }
                break;
        }
    }

    @Override
    public void showSetPwdError(ErrorEntity error) {
        if (error != null) {
            // Only a non-null error produces a toast; nothing else changes, so the user can submit
            // again.
            ToastUtils.show(SetPwdActivity.this, error.getMessage());
        }
    }

    @Override
    public void showSetPwdResult(FindPwd setPwdResult) {
        // Success is recognised only by a message equal to 成功 under equalsIgnoreCase: it shows
        // pwd_update and closes the screen. Any other message is shown as it came, and the screen
        // stays open for another try.
        if (setPwdResult != null && setPwdResult.getMessage().equalsIgnoreCase("成功")) {
            ToastUtils.show(SetPwdActivity.this, getResources().getString(R.string.pwd_update));
            SetPwdActivity.this.finish();
        } else if (setPwdResult != null) {
            ToastUtils.show(SetPwdActivity.this, setPwdResult.getMessage());
        }
    }
}
