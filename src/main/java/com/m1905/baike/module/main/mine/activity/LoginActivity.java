/*
 * Runs the login screen, which offers an account login with username and password and platform
 * logins through thirdPlatfromsUtils. An account login validates the fields, shows viewPro and
 * sends a request through loginApi; the answer comes back in showLoginResult or showLoginError. A
 * platform login starts in onClick, returns a token through onLoginSucess, and is sent to the
 * server through thirdLoginApi, which answers in showThirdLoginResult or showThirdLoginError. Both
 * success paths store the returned profile under the "BAIKE" store and close the screen. onResume
 * either closes the screen when a token is already stored or registers this activity as the
 * platform login listener, and finish removes that listener again.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.mine.api.LoginApi;
import com.m1905.baike.module.main.mine.api.ThirdLoginApi;
import com.m1905.baike.module.main.mine.impl.ILoginView;
import com.m1905.baike.module.main.mine.impl.IThirdLoginView;
import com.m1905.baike.third_platfroms.ThirdDoubanActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.ILoginListener;
import com.m1905.baike.third_platfroms.entity.PlatformsTokenInfo;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

/**
 *
 *登录页面
 */
public class LoginActivity extends BaseActivity implements ILoginView, IThirdLoginView, ILoginListener {


    private LoginApi loginApi;
    private ThirdLoginApi thirdLoginApi;
    private View mStatusBarView;
    /**
     * Set by both text watchers. It is true once either field holds any character, even only
     * spaces, and false only when both are empty; the login button does nothing while it is false.
     */
    boolean canLogin = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wecha)
    ImageView ivWecha;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_qq)
    ImageView ivQQ;
    @BindView(R.id.iv_douban)
    ImageView ivDouban;
    @BindView(R.id.view_pro)
    View viewPro;

    /**
     * Created and registered in initView, given every activity result in onActivityResult, given
     * this activity as listener in onResume and released in finish.
     */
    private ThirdPlatfromsUtils thirdPlatfromsUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because each required view is looked up in the
        // inflated layout; initView dereferences these fields right after.
        ButterKnife.bind(this);

        BaseApplication.getInstance().clearActivityFrom("AccountManageActivity");
        initView();
        initData();
    }

    private void initData() {
        loginApi = new LoginApi(this);
    }

    private void initView() {
        /* 初始化第三方登录提供者*/
        thirdPlatfromsUtils = ThirdPlatfromsUtils.newInstance(this);
        thirdPlatfromsUtils.registPlatformes();

        ivBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivWecha.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivDouban.setOnClickListener(this);
        thirdLoginApi = new ThirdLoginApi(this);

        //账号输入框的监听
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Lengths are taken from the raw, untrimmed text, so a field of spaces still sets
                // canLogin; the trimmed checks in onClick then reject it. The button background
                // changes only on this branch.
                if (etUsername.getText().toString().length() == 0 && etPassword.getText().toString().length() == 0) {
                    canLogin = false;
                } else {
                    canLogin = true;
                    btnLogin.setBackgroundResource(R.drawable.btn_confirm);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //密码输入框的监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (etUsername.getText().toString().length() == 0 && etPassword.getText().toString().length() == 0) {
                    canLogin = false;
                } else {
                    canLogin = true;
                    btnLogin.setBackgroundResource(R.drawable.btn_confirm);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void finish() {
        // Detaches this activity as login listener, the reverse of the registration in onResume,
        // before the platforms are unregistered.
        thirdPlatfromsUtils.setLoginListener(null);
        thirdPlatfromsUtils.unregist();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform helper sees every result, whatever its request code, before the default
        // handling runs.
        thirdPlatfromsUtils.initOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_wecha:           //微信登录
                // isLoad is reset before each platform login so that onLoginSucess accepts the
                // next token. Type 2 here maps to "weixin" there, 3 to "sina" and 1 to "qqbaike".
                isLoad = false;
                thirdPlatfromsUtils.login(2);
                UmengUtils.onEvent_User_Login();
                break;
            case R.id.iv_weibo:          //微博登录
                isLoad = false;
                thirdPlatfromsUtils.login(3);
                UmengUtils.onEvent_User_Login();
                break;
            case R.id.iv_qq:            //QQ登录
                isLoad = false;
                thirdPlatfromsUtils.login(1);
                UmengUtils.onEvent_User_Login();
                break;
            case R.id.iv_douban:       //豆瓣登录
                // This path opens ThirdDoubanActivity instead of going through
                // thirdPlatfromsUtils, and leaves isLoad unchanged.
                startActivity(new Intent(this, ThirdDoubanActivity.class));
                UmengUtils.onEvent_User_Login();
                break;
            case R.id.tv_find_pwd:    //忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                // Both values are trimmed here, unlike in the text watchers, so "  abc  " is
                // checked and sent as "abc".
                String name = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in a fixed order and show only the first failing message: empty
                // name, empty password, length outside 6 to 16, then checkPassword. For example,
                // "abc12" has length 5 and stops at the length check, and a 17-character password
                // fails the next check with the same message.
                if (canLogin) {
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.show(this, getResources().getString(R.string.hint_username));
                    } else if (StringUtils.isEmpty(password)) {
                        ToastUtils.show(this, getResources().getString(R.string.hint_password));
                    } else if (password.length() < 6) {
                        ToastUtils.show(this, getResources().getString(R.string.hint_password_wrong));
                    } else if (password.length() > 16) {
                        ToastUtils.show(this, getResources().getString(R.string.hint_password_wrong));
                    } else if (!StringUtils.checkPassword(password)) {
                        ToastUtils.show(this, getResources().getString(R.string.hint_ps_vaule));
                    } else {
                        // The loading view is hidden again in showLoginResult or showLoginError.
                        // The analytics event is recorded only for a submission that passed every
                        // check.
                        showLoading();
                        loginApi.request(name, password);
                        UmengUtils.onEvent_User_Login();
                    }
                }

                break;

        }
    }

    // show loading
    private void showLoading() {
        viewPro.setVisibility(View.VISIBLE);
    }

    // hide loading
    private void hideLoading() {
        viewPro.setVisibility(View.GONE);
    }

    @Override
    public void showLoginResult(User user) {
        hideLoading();
        // Success needs a non-null user, non-null data and a message equal to the expected text,
        // ignoring case. Anything else records a failure event and keeps the screen open with no
        // toast.
        if (user != null &&
                user.getData() != null &&
                user.getMessage().equalsIgnoreCase("成功")) {
            //第三方上报登录成功
            UmengUtils.onEvent_User_Login_Suc_1905();
            // Each profile field goes to the "BAIKE" store under its own key, and the whole User
            // goes under USER_VALUE. onResume reads USER_TOKEN back to decide whether to close
            // this screen.
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", user.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", user.getData().getNickname());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", user.getData().getSex());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", user.getData().getUserremark());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", user.getData().getBirthday());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", user.getData().getAvatar());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME", user.getData().getUsername());
            SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", user);
            // false marks an account login; showThirdLoginResult writes true for platform logins.
            SPUtils.putBoolean(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_IS_THIRD_LOGIN", false);
            ToastUtils.show(this, getResources().getString(R.string.login_sucess));
            finish();
        } else {
            //第三方上报登录失败
            UmengUtils.onEvent_User_Login_Failed();
        }
    }

    @Override
    public void showLoginError(ErrorEntity error) {
        //第三方上报登录失败
        UmengUtils.onEvent_User_Login_Failed();
        hideLoading();
        // The failure event and hiding the loading view happen even for a null error; only the
        // toast needs one.
        if (error != null) {

            ToastUtils.show(this, error.getMessage());

        }
    }



    /**
     * The server-side platform name of the current attempt. onLoginSucess sets it and
     * showThirdLoginResult reads it to pick the analytics event. An unknown login type keeps the
     * previous value, which starts empty.
     */
    private String name = "";

    @Override
    public void onLoginSucess(PlatformsTokenInfo info, int loginType) {
        // Only the first usable token of an attempt is used: isLoad becomes true before the
        // request is sent, so later success callbacks are ignored until onClick resets it.
        if (!isLoad) {
            if (info.getOpenid() != null && info.getToken() != null) {
                isLoad = true;
                switch (loginType) {
                    case 1:  //qq
                        name = "qqbaike";
                        break;
                    case 3:    //sina
                        name = "sina";
                        break;
                    case 2:      //wechat
                        name = "weixin";
                        break;
                    default:
                        break;
                }
                // The token, openid and both expiry values are passed on with name; the server's
                // answer arrives in showThirdLoginResult or showThirdLoginError.
                showLoading();
                thirdLoginApi.request(info.getToken(),
                        info.getOpenid(), info.getRemind_in(),
                        info.getExpires_in(), name);
            } else {
                //第三方上报登录失败
                UmengUtils.onEvent_User_Login_Failed();
                // A null token or openid counts as a failed login and leaves isLoad false, so a
                // later success callback for the same attempt is still accepted.
                ToastUtils.show(this, "喵~登录失败");
            }

        }
    }


    @Override
    public void onLoginFailure(Object error, int loginType) {

        //第三方上报登录失败
        UmengUtils.onEvent_User_Login_Failed();

        ToastUtils.show(this, "喵~登录失败");
        // Every case only breaks, so the login type changes nothing beyond the failure event and
        // toast above.
        switch (loginType) {
            case 1:       //qq
                break;

            case 3:    //sina
                break;

            case 2:     //wechat
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private boolean isLoad;

    @Override
    protected void onResume() {
        // A non-empty stored USER_TOKEN means a user is already logged in, so the screen closes
        // instead of waiting for input.
        if (!"".equalsIgnoreCase(SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN"))) {
            finish();
        } else {
            // The listener is set again on every resume, which matches its removal in finish.
            thirdPlatfromsUtils.setLoginListener(this);
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    @Override
    public void showThirdLoginResult(User login) {
        hideLoading();
        // This uses the same success test as showLoginResult. The analytics event is chosen from
        // name, and none is recorded when name matches none of the three values.
        if (login != null &&
                login.getData() != null &&
                login.getMessage().equalsIgnoreCase("成功")) {
            //第三方上报登录成功
            if (name.equalsIgnoreCase("weixin")) {
                UmengUtils.onEvent_User_Login_Suc_WeChat();
            } else if (name.equalsIgnoreCase("qqbaike")) {
                UmengUtils.onEvent_User_Login_Suc_QQ();
            } else if (name.equalsIgnoreCase("sina")) {
                UmengUtils.onEvent_User_Login_Suc_Sina();
            }
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", login.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", login.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", login.getData().getNickname());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", login.getData().getSex());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", login.getData().getUserremark());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", login.getData().getBirthday());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", login.getData().getAvatar());
            // Unlike the account login, this path also stores the mobile number, under USER_PHONE.
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_PHONE", login.getData().getMobile());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME", login.getData().getUsername());
            SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", login);
            // true marks a platform login, the counterpart of the false written by
            // showLoginResult.
            SPUtils.putBoolean(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_IS_THIRD_LOGIN", true);
            ToastUtils.show(this, getResources().getString(R.string.login_sucess));
            finish();
        } else {
            //第三方上报登录失败
            UmengUtils.onEvent_User_Login_Failed();
            ToastUtils.show(this, "喵~登录失败");
        }
    }

    @Override
    public void showThirdLoginError(ErrorEntity error) {
        //第三方上报登录失败
        UmengUtils.onEvent_User_Login_Failed();
        hideLoading();
        // The failure event and hiding the loading view always happen. The fixed failure toast,
        // not the server's message, appears only for a non-null error.
        if (error != null) {
            ToastUtils.show(this, "喵~登录失败");
        }
    }
}
