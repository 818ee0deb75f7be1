/*
 * Second step of a password change. It takes the old password passed in the "pwd" intent extra and
 * the new one typed into the input field, then sends both through ChangePwdApi with the stored
 * user's username and token. The activity is the IChangePwdView handed to ChangePwdApi, and its
 * two show methods handle the outcome. On a reply whose message equals the success text, it
 * empties the saved login data, calls the application's activity-list methods and opens
 * LoginActivity. onCreate binds the views before init, because init uses every bound field.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.ChangePwd;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.mine.api.ChangePwdApi;
import com.m1905.baike.module.main.mine.impl.IChangePwdView;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ToastUtils;

/**
 * Activity:修改密码
 */

public class ChangePwdActivity extends BaseActivity implements IChangePwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_password_conf)
    EditText etPasswordConf;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;

    /**
     * Created at the end of init with this activity passed in; only the tv_next_step click uses
     * it.
     */
    private ChangePwdApi changePwdApi;
    /**
     * User loaded from the BAIKE shared preferences in init; its username and token go with the
     * request.
     */
    private User user;
    /**
     * Current password typed on EditPwdActivity, read from the "pwd" extra; it stays null when the
     * extra is absent.
     */
    private String oldpwd;


    /**
     * Reconfigures the shared layout for this step: the back arrow is hidden in favour of the
     * cancel text, the next-step text becomes the finish label, and the show-password icon
     * appears. All three clickable views route to onClick.
     */
    private void init() {
        user = SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        if (getIntent() != null) {
            oldpwd = getIntent().getStringExtra("pwd");
        }
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(this);
        tvNextStep.setVisibility(View.VISIBLE);
        tvNextStep.setOnClickListener(this);
        tvNextStep.setText("完成");
        ivPwd.setVisibility(View.VISIBLE);
        ivPwd.setOnClickListener(this);
        tvTitle.setText("密码修改");
        tvTips.setText("请为您的账号设置密码,以保证下次正常登录");
        changePwdApi = new ChangePwdApi(this);
    }


    @Override
    public void finish() {
        Log.e("ChangePwdActivity", "--------------------finish");
        super.finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel finishes this screen and then calls the application's clearActivityFrom with
            // this class's name.
            case R.id.tv_cancel:
                finish();
                BaseApplication.getInstance().clearActivityFrom("ChangePwdActivity");
                break;
            case R.id.tv_next_step:
                // trim makes whitespace-only input count as empty. Returning here also skips the
                // super.onClick call at the end.
                if (etPasswordConf.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(this, "新密码不能为空");
                    return;
                } else {
                    // Sends the username, old password, trimmed new password and token; the result
                    // comes back through showChangePwdVerError or showChangePwdVerResult.
                    changePwdApi.request(user.getData().getUsername(), oldpwd, etPasswordConf.getText().toString().trim(), user.getData().getToken());
                }
                break;
            case R.id.iv_pwd:
                // The icon's selected state records whether the password is shown: selected means
                // plain text, unselected means masked, and each click flips both together.
                if (ivPwd.isSelected()) {
                    ivPwd.setSelected(false);
                    etPasswordConf.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                            | EditorInfo.TYPE_CLASS_TEXT);
                } else {
                    ivPwd.setSelected(true);
                    etPasswordConf.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | EditorInfo.TYPE_CLASS_TEXT);
                }
                break;
        }
        // Runs for every click except the empty-password early return.
        super.onClick(view);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind looks up fields, and init must
        // follow bind because it reads them.
        setContentView(R.layout.activity_edit_pwd_layout);
        ButterKnife.bind(this);
        // clearActivityFrom is called with this class's name before addActivity registers the new
        // instance with the application.
        BaseApplication.getInstance().clearActivityFrom("ChangePwdActivity");
        BaseApplication.getInstance().addActivity(this);
        init();
    }

    @Override
    public void showChangePwdVerError(ErrorEntity e) {
        // An error only shows a failure toast; the typed password is kept, so the user can tap
        // finish again.
        ToastUtils.show(this, "修改密码失败");
    }


    @Override
    public void showChangePwdVerResult(ChangePwd changePwd) {
        // Both a reply and its data are required. A reply whose message differs from the success
        // text falls through with no feedback.
        if (null != changePwd && null != changePwd.getData()) {
            if (changePwd.getMessage().equalsIgnoreCase("成功")) {
                // Writes empty strings to the token and five profile keys and a null user under
                // USER_VALUE, so the old session's stored data is emptied before the login screen
                // opens.
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", "");
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", "");
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", "");
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", "");
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", "");
                SPUtils.putString(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", "");
                SPUtils.putUser(this.getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", null);
                // Before opening LoginActivity, this screen is removed by name, and
                // clearActivityFrom is called with EditPwdActivity's name, the first screen of
                // this flow.
                BaseApplication.getInstance().removeActivity("ChangePwdActivity");
                BaseApplication.getInstance().clearActivityFrom("EditPwdActivity");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }
}
