/*
 * Shows the account screen: the masked user name and phone, the bound QQ and WeChat nicknames, and
 * rows for binding a phone, changing the password and logging out, all read from the "BAIKE"
 * shared preferences. init runs from onCreate after view binding; it decides which rows are
 * visible and sets up the third-party helper. onResume refreshes the labels and attaches this
 * activity as the login and info listener, and finish detaches it. Tapping an unbound platform
 * starts a login, its success callback requests the profile, and the profile callback writes the
 * nickname and avatar URL back to preferences.
 */
package com.m1905.baike.module.main.mine.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.User;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.IInfoListener;
import com.m1905.baike.third_platfroms.callback.ILoginListener;
import com.m1905.baike.third_platfroms.entity.PlatformsInfo;
import com.m1905.baike.third_platfroms.entity.PlatformsTokenInfo;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 账号管理
 */
public class AccountManageActivity extends BaseActivity implements IInfoListener, ILoginListener {
    @BindView(R.id.iv_back)                //返回
    ImageView ivBack;

    @BindView(R.id.tv_title)                //头部标题
    TextView tvTitle;

    @BindView(R.id.tv_name)                 //名称
    TextView tvName;

    @BindView(R.id.rel_name)                //名称
    RelativeLayout relName;

    @BindView(R.id.tv_phone)                //手机号
    TextView tvPhone;

    @BindView(R.id.rel_phone)               //绑定手机
    RelativeLayout relPhone;

    @BindView(R.id.rel_pwd)                 //修改密码
    RelativeLayout relPwd;

    @BindView(R.id.tv_wacha)                //微信昵称
    TextView tvWacha;

    @BindView(R.id.rel_wechat)               //微信账号
    RelativeLayout relWechat;

    @BindView(R.id.tv_qq)                   //qq昵称
    TextView tvQQ;

    @BindView(R.id.rel_qq)                  //qq账号
    RelativeLayout relQQ;

    @BindView(R.id.btn_exit)               //注销按钮
    Button btnExit;

    //是否已请求第三方用户信息
    private boolean isLoad;

    /**
     * Stored user, read once in init; null hides the logout button and makes the phone label show
     * the none text.
     */
    private User user;

    /**
     * Created in init; onActivityResult, onResume and finish all dereference it, so init must run
     * before any of them.
     */
    private ThirdPlatfromsUtils thirdPlatfromsUtils;

    /**
     * wacha_name and qq_name are reread from preferences on every resume and tap, while weibo_name
     * is read only in init.
     */
    private String wacha_name, weibo_name, qq_name;

    /**
     * Current logout confirmation dialog; each initExitView call replaces it, and the confirm,
     * cancel and background taps dismiss it.
     */
    Dialog exitDialog;

    /**
     * Sends every row's taps to onClick and sets visibility: a third-party login hides the phone
     * and password rows, a null user hides logout, and an empty token hides the name, phone and
     * password rows.
     */
    private void init() {
        ivBack.setOnClickListener(this);
        relName.setOnClickListener(this);
        relPhone.setOnClickListener(this);
        relPwd.setOnClickListener(this);
        relWechat.setOnClickListener(this);
        relQQ.setOnClickListener(this);
        btnExit.setOnClickListener(this);

        tvTitle.setText(R.string.mine_account_manage);

        user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");

        if (SPUtils.getBoolean(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_IS_THIRD_LOGIN")) {
            relPhone.setVisibility(View.GONE);
            relPwd.setVisibility(View.GONE);
        }

        String userName = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME");

        // A phone-number user name is masked to its first three and last four digits, e.g.
        // 13812345678 becomes 138****5678; any other name, including an empty one, is shown
        // unchanged.
        if (!"".equalsIgnoreCase(userName) && StringUtils.isMobilePhone(userName))
            tvName.setText(userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4, userName.length()));
        else
            tvName.setText(userName);

        if (user == null)
            btnExit.setVisibility(View.GONE);

        // An empty stored token hides the name, password and phone rows regardless of the
        // third-party flag checked above.
        if ("".equalsIgnoreCase(SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN"))) {
            relName.setVisibility(View.GONE);
            relPwd.setVisibility(View.GONE);
            relPhone.setVisibility(View.GONE);
        }

        weibo_name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WEIBO");
        // The helper is created and registered here and unregistered in finish; its listeners are
        // attached later, in onResume.
        thirdPlatfromsUtils = ThirdPlatfromsUtils.newInstance(this);
        thirdPlatfromsUtils.registPlatformes();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Binding must come before init, which dereferences the bound views.
        ButterKnife.bind(this);
        BaseApplication.getInstance().clearActivityFrom("AccountManageActivity");
        BaseApplication.getInstance().addActivity(this);
        init();
    }

    @Override
    public void finish() {
        // Undoes what init and onResume set up: unregisters the helper and clears both listeners
        // before the activity closes.
        thirdPlatfromsUtils.unregist();
        thirdPlatfromsUtils.setLoginListener(null);
        thirdPlatfromsUtils.setIInfoListener(null);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the third-party helper before the default handling.
        thirdPlatfromsUtils.initOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_exit:                 //账号退出
                initExitView();
                break;
            case R.id.iv_back:                  //返回键
                finish();
                BaseApplication.getInstance().removeActivity("AccountManageActivity");
                break;
            case R.id.rel_phone:               //手机号
                Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_pwd:                  //修改密码
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            case R.id.rel_wechat:              //微信
                // A stored WeChat nickname means the account is already bound, so the change
                // screen opens with type 2; otherwise isLoad is reset and a platform-2 login
                // starts, which continues in onLoginSucess.
                wacha_name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WECHA");
                if (!"".equalsIgnoreCase(wacha_name)) {
                    Intent i = new Intent(this, BindChangeActivity.class);
                    i.putExtra("type", 2);
                    i.putExtra("name", wacha_name);
                    startActivity(i);
                } else {
                    isLoad = false;
                    thirdPlatfromsUtils.login(2);
                }
                break;
            case R.id.rel_qq:                   //qq
                // Same flow as the WeChat row, but with type and platform 1.
                qq_name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_QQ");
                if (!"".equalsIgnoreCase(qq_name)) {
                    Intent i = new Intent(this, BindChangeActivity.class);
                    i.putExtra("type", 1);
                    i.putExtra("name", qq_name);
                    startActivity(i);
                } else {
                    isLoad = false;
                    thirdPlatfromsUtils.login(1);
                }
                break;
            case R.id.rel_weibo:                //weibo
                // weibo_name is read only in init, so this row uses the value stored when the
                // screen opened.
                if (!"".equalsIgnoreCase(weibo_name)) {
                    Intent i = new Intent(this, BindChangeActivity.class);
                    i.putExtra("type", 1);
                    i.putExtra("name", weibo_name);
                    startActivity(i);
                }
                break;
            case R.id.btn_certain:                                 //确定
                // Logout dismisses the dialog, calls the logout event hook, blanks the stored
                // profile strings and nulls the stored user, then closes the screen.
                exitDialog.dismiss();
                UmengUtils.onEvent_User_LoginOut();
                //用户身份信息
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", "");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", "");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", "");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", "");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", "");
                // The avatar key is built from the user code, e.g. code 42 gives AVATOR_42; user
                // is non-null here, because init hides the logout button that opens this dialog
                // when user is null, and user never changes after init.
                SPUtils.putString(this, Context.MODE_PRIVATE, "BAIKE", "AVATOR_" + user.getData().getUsercode(), "");
                SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", "");
                SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", null);
                finish();
                BaseApplication.getInstance().removeActivity("AccountManageActivity");
                break;
            case R.id.btn_cancle:                               //取消
                exitDialog.dismiss();
                break;
        }
    }

    /**
     * 确认退出-视图页面
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void initExitView() {
        // Dismissing a dialog that is still showing first keeps at most one confirmation dialog on
        // screen.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_exit, null);
        view.findViewById(R.id.btn_certain).setOnClickListener(this);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        // Tapping the dialog content outside the two buttons closes it without logging out.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int width;
        // The width comes from getWidth before API 13 and from getSize from API 13 on; both give
        // the display width in pixels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            width = systemService.getDefaultDisplay().getWidth();
        } else {
            Point point = new Point();
            systemService.getDefaultDisplay().getSize(point);
            width = point.x;
        }

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        exitDialog = new Dialog(this, R.style.MyDialogTheme);
        exitDialog.setContentView(view);
        Window dialogWindow = exitDialog.getWindow();
        // Copying the window's current attributes keeps its defaults, so only the width changes
        // when they are applied back.
        wl.copyFrom(dialogWindow.getAttributes());

        wl.width = width;
        exitDialog.getWindow().setAttributes(wl);

        dialogWindow.setWindowAnimations(R.style.BottomToCenterAnim);
        // The dialog sits at the bottom edge, centered horizontally and as wide as the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        exitDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //微信
        wacha_name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WECHA");
        // A bound account shows its nickname in 0xFF999999; an unbound one shows the none text in
        // 0xFF1995DB.
        if (!"".equalsIgnoreCase(wacha_name)) {
            tvWacha.setTextColor(0xFF999999);
            tvWacha.setText(wacha_name);
        } else {
            tvWacha.setTextColor(0xFF1995DB);
            tvWacha.setText(R.string.mine_none);
        }
        //qq
        qq_name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_QQ");
        if (!"".equalsIgnoreCase(qq_name)) {
            tvQQ.setTextColor(0xFF999999);
            tvQQ.setText(qq_name);
        } else {
            tvQQ.setTextColor(0xFF1995DB);
            tvQQ.setText(R.string.mine_none);
        }

        // The phone is masked like the user name, e.g. 13812345678 becomes 138****5678; a null
        // user, an empty number or a non-phone value shows the none text.
        if (user == null || "".equalsIgnoreCase(user.getData().getMobile()) || !StringUtils.isMobilePhone(user.getData().getMobile())) {
            tvPhone.setText(R.string.mine_none);
        } else {
            tvPhone.setText(user.getData().getMobile().substring(0, 3) + "****" + user.getData().getMobile().substring(user.getData().getMobile().length() - 4, user.getData().getMobile().length()));
        }

        // Listeners are attached again on every resume, and finish clears them.
        thirdPlatfromsUtils.setLoginListener(this);
        thirdPlatfromsUtils.setIInfoListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInfoSucess(PlatformsInfo info, int platForm) {
        // A null nickname counts as a failed bind. Otherwise the platform reported by info decides
        // which avatar URL and nickname keys are written and which label is updated.
        if (info.getNickName() == null)
            ToastUtils.show(this, "绑定失败");
        else {
            ToastUtils.show(this, "绑定成功");
            switch (info.getPlatform()) {
                case 1:
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_QQ", info.getHeadimgurl());
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_QQ", info.getNickName());
                    tvQQ.setTextColor(0xFF999999);
                    tvQQ.setText(info.getNickName());
                    break;
                case 2:
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_WECHA", info.getHeadimgurl());
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WECHA", info.getNickName());
                    tvWacha.setTextColor(0xFF999999);
                    tvWacha.setText(info.getNickName());
                    break;
            }
        }

    }

    @Override
    public void onInfoFailure(Object msg, int platForm) {
        ToastUtils.show(this, "绑定失败");
    }

    @Override
    public void onLoginSucess(PlatformsTokenInfo info, int platform) {
        // isLoad is reset before each tap-started login, so only the first success callback of
        // that login requests the profile; later callbacks are ignored until the next tap.
        if (!isLoad) {
            // Without both openid and token, no profile request is made and isLoad stays false.
            if (info.getOpenid() == null || info.getToken() == null) {
                ToastUtils.show(this, "喵~绑定失败");
                return;
            }
            switch (platform) {
                case 1:
                    // Platform 1 needs the expiry as well as the token and openid; platform 2 uses
                    // only the token and openid.
                    thirdPlatfromsUtils.getQQInfos(info.getToken(), info.getExpires_in(), info.getOpenid());
                    isLoad = true;
                    break;
                case 2:
                    thirdPlatfromsUtils.getWeChaInfos(info.getToken(), info.getOpenid());
                    isLoad = true;
                    break;
            }
        }
    }

    @Override
    public void onLoginFailure(Object msg, int platform) {
        // A failed login shows the toast and leaves isLoad unchanged.
        ToastUtils.show(this, "绑定失败");
    }
}
