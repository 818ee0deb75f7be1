/*
 * First step of a password change. The user types the current password, and next step passes it as
 * the "pwd" extra to ChangePwdActivity, which sends it with the new one. The password is not
 * checked here; only an empty entry is refused. Cancel finishes and calls the application's
 * clearActivityFrom with this class's name.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.util.ToastUtils;

/**
 * Activity:修改密码
 */

public class EditPwdActivity extends BaseActivity {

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

    /**
     * Shows the cancel text instead of the back arrow and routes cancel and next step to onClick.
     * tvTips and ivPwd are left alone because this activity does not bind them.
     */
    private void init() {
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(this);
        tvTitle.setText("密码修改");
        tvNextStep.setVisibility(View.VISIBLE);
        tvNextStep.setOnClickListener(this);
    }


    @Override
    public void finish() {
        Log.e("EditPwdActivity", "--------------------finish");
        super.finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                BaseApplication.getInstance().clearActivityFrom("EditPwdActivity");
                break;
            case R.id.tv_next_step://跳转页面
                // trim makes whitespace-only input count as empty, and the early return skips
                // super.onClick.
                if (etPasswordConf.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(this, "密码输入不正确");
                    return;
                } else {
                    Intent intent = new Intent(this, ChangePwdActivity.class);
                    // The password is trimmed before it is passed on. This activity is not
                    // finished here, so it stays open underneath ChangePwdActivity.
                    intent.putExtra("pwd", etPasswordConf.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
        super.onClick(view);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as ChangePwdActivity; bind must come after setContentView and
        // before init.
        setContentView(R.layout.activity_edit_pwd_layout);
        ButterKnife.bind(this);
        BaseApplication.getInstance().clearActivityFrom("EditPwdActivity");
        BaseApplication.getInstance().addActivity(this);
        init();
    }
}
