/*
 * Binds a phone number to the logged-in user. The user enters phone, verification code and
 * password; the code is requested through SendVerApi and the form is submitted through
 * BindPhoneApi. Both return through the ISendVerView and IBindPhoneView callbacks below. A
 * successful code request starts a 60-second MyCount on the resend button. A successful bind
 * stores the phone under USER_PHONE and opens BindSuccessActivity. If a phone is already stored,
 * the screen shows it masked and hides the password row.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.bean.SendVer;
import com.m1905.baike.module.main.mine.api.BindPhoneApi;
import com.m1905.baike.module.main.mine.api.SendVerApi;
import com.m1905.baike.module.main.mine.impl.IBindPhoneView;
import com.m1905.baike.module.main.mine.impl.ISendVerView;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;

public class BindPhoneActivity extends BaseActivity implements IBindPhoneView,ISendVerView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_identifying)
    EditText etidentifying;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_identifying)
    Button btnIdentifying;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    //输入密码
    @BindView(R.id.rel_password)
    RelativeLayout relPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_last_line)
    View viewLastLine;

    /**
     * Created on each successful code request and cancelled in onDestroy, so its ticks stop
     * touching this activity's views.
     */
    private BindPhoneActivity$MyCount mc;
    /**
     * Both APIs take this activity as their view, so their results arrive in the show methods
     * below.
     */
    private SendVerApi sendVerApi;
    private BindPhoneApi bindPhoneApi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_step);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Null when no code request has succeeded yet.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        // tvCancel replaces the hidden back arrow as the way out; onClick finishes on it.
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(this);

        tvTitle.setText(R.string.bind_phone_title);
        tvNextStep.setOnClickListener(this);
        tvNextStep.setVisibility(View.VISIBLE);
        btnIdentifying.setOnClickListener(this);
        ivPwd.setOnClickListener(this);
        sendVerApi = new SendVerApi(this);
        bindPhoneApi = new BindPhoneApi(this);
        String phone = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_PHONE");
        // Stored values "" and "0" both mean no phone is bound.
        if (!"".equalsIgnoreCase(phone) && !"0".equalsIgnoreCase(phone)) {
            llPhone.setVisibility(View.VISIBLE);
            // Keeps the first 3 and last 4 characters: 12345678901 becomes 123****8901.
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            // With a phone already present, the password row and its trailing divider are hidden.
            relPwd.setVisibility(View.GONE);
            viewLastLine.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.GONE);
            relPwd.setVisibility(View.VISIBLE);
            viewLastLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next_step:
                //验证码
                String identifying = etidentifying.getText().toString();
                String phoneNum = etUsername.getText().toString();
                String pwd = etPassword.getText().toString();
                // Checks run in a fixed order and only the first failure is toasted: empty phone,
                // empty code, empty password, length outside 6 to 16, checkPassword, then phone
                // format. For example, a 5-character password shows short_password even when the
                // phone is also malformed.
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtils.show(this, getResources().getString(R.string.no_phone));
                } else if (StringUtils.isEmpty(identifying)) {
                    ToastUtils.show(this, getResources().getString(R.string.no_identifying));
                } else if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.show(this, getResources().getString(R.string.no_password));
                } else if (pwd.length() < 6) {
                    ToastUtils.show(this, getResources().getString(R.string.short_password));
                } else if (pwd.length() > 16) {
                    ToastUtils.show(this, getResources().getString(R.string.short_password));
                } else if (!StringUtils.checkPassword(pwd)) {
                    ToastUtils.show(this, getResources().getString(R.string.special_password));
                } else if(!StringUtils.isMobilePhone(phoneNum)){
                    ToastUtils.show(this, getResources().getString(R.string.incorrect_phonenum));
                }else {
                    // The user code is read from the stored user at submit time. Arguments are user
                    // code, phone, password, then verification code.
                    bindPhoneApi.request(SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE").getData().getUsercode(),phoneNum,pwd,identifying);
                }
                break;
            case R.id.btn_identifying:
                // Trimmed here, unlike the submit path. An empty number toasts no_phone; a
                // non-empty one that fails isMobilePhone sends no request and shows no message.
                String phone = etUsername.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(this, getResources().getString(R.string.no_phone));
                } else if (StringUtils.isMobilePhone(phone)) {
                    sendVerApi.request(phone, "1");
                }
                break;
            case R.id.iv_pwd:
                // Toggles between masked and visible password input; the icon's selected state
                // tracks which one is on.
                if (ivPwd.isSelected()) {
                    ivPwd.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivPwd.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            default:
                break;
        }
    }

    @Override
    public void showSendVerError(ErrorEntity data) {
        if(data!=null){
            ToastUtils.show(this, data.getMessage());
        }
    }

    @Override
    public void showSendVerResult(SendVer data) {
        //发送验证码正确结果
        if (data != null && data.getMessage().equalsIgnoreCase("成功")) {
            mc = new BindPhoneActivity$MyCount(this, 60 * 1000, 1000);
            mc.start();
            ToastUtils.show(this, "验证码已发送");
            //发送验证码错误结果
        } else if (data != null) {
            ToastUtils.show(this, data.getMessage());
        }
    }

    @Override
    public void showBindPhoneError(ErrorEntity data) {
        if(data!=null){
            ToastUtils.show(this, data.getMessage());
        }
    }

    @Override
    public void showBindPhoneResult(FindPwd data) {
        // On success the phone is re-read from etUsername, trimmed and stored as USER_PHONE, which
        // init checks on the next visit. A non-success result shows nothing.
        if (data != null && data.getMessage().equalsIgnoreCase("成功")){
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_PHONE", etUsername.getText().toString().trim());
            startActivity(new Intent(getApplicationContext(), BindSuccessActivity.class));
            // Finishes after starting BindSuccessActivity, so this form is not left in the back
            // stack.
            BindPhoneActivity.this.finish();
        }
    }
}
