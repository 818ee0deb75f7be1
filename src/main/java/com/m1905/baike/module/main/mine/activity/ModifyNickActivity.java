/*
 * Edits either the user's nickname or their remark, as chosen by the "type" extra, starting from
 * the user stored in preferences. Tapping Save validates the text, stores it in the value field
 * and sends it through ModifyNickApi or ModifyApi. showModifyView reads that same field when the
 * result arrives. When the result code is 0, it updates the user object, writes it back to
 * preferences and closes the screen.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.Result;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.mine.api.ModifyApi;
import com.m1905.baike.module.main.mine.api.ModifyNickApi;
import com.m1905.baike.module.main.mine.impl.IModifyView;
import com.m1905.baike.util.OtherUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ToastUtils;

/**
 *      修改用户昵称（type = nick）或标签（type = remark）
 */
public class ModifyNickActivity extends BaseActivity implements IModifyView {

    /**
     * ModifyApi的修改类型：标签
     */
    private static final int TAG_REMARK = 4;

    private EditText etNick;
    private User user;
    private String type;
    private String value;
    private ModifyNickApi modifyNickApi;
    private ModifyApi modifyApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        // Any type other than "nick", null included, is treated as a remark edit.
        type = getIntent().getStringExtra("type");
        // May be null when no user is stored; onCreate and onClick both check for this before
        // reading the user's data.
        user = SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        modifyNickApi = new ModifyNickApi(this);
        modifyApi = new ModifyApi(this);
        etNick = (EditText) findViewById(R.id.et_nick);
        // The title bar shows a cancel button and a save button instead of the back arrow.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvNextStep = (TextView) findViewById(R.id.tv_next_step);
        tvNextStep.setVisibility(View.VISIBLE);
        tvNextStep.setText("保存");
        tvNextStep.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(isNick() ? "修改昵称" : "修改标签");
        if (user != null && user.getData() != null) {
            // Pre-fills the field with the current nickname or remark, matching the mode chosen by
            // type.
            etNick.setText(isNick() ? user.getData().getNickname() : user.getData().getUserremark());
        }
    }

    private boolean isNick() {
        return "nick".equals(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next_step:
                // Saved in a field because showModifyView writes this same text to preferences
                // once the server replies.
                value = etNick.getText().toString().trim();
                if (user == null || user.getData() == null) {
                    ToastUtils.show(this, "当前token失效，请重新登录");
                } else if (isNick() && !OtherUtils.MatcherNickName(value)) {
                    ToastUtils.show(this, "昵称只能由中文、字母、数字和下划线组成");
                } else {
                    // 昵称走ModifyNickApi，标签走ModifyApi；成功后在showModifyView里保存到本地
                    if (isNick()) {
                        modifyNickApi.request(user.getData().getUsercode(), value);
                    } else {
                        // A remark update also needs the user's token and uses modification type
                        // TAG_REMARK.
                        modifyApi.request(user.getData().getToken(), user.getData().getUsercode(), TAG_REMARK, value);
                    }
                    // This toast appears as soon as the request is dispatched, before any reply.
                    ToastUtils.show(this, "修改中，请稍候...");
                }
                break;
        }
    }

    @Override
    public void showModifyView(Result result) {
        // A null result is ignored and the screen stays open.
        if (null != result) {
            // Code 0 means success; any other code shows the server's message and keeps the screen
            // open for another try.
            if (result.getRes().getResult() == 0) {
                ToastUtils.show(this, "修改成功");
                if (isNick()) {
                    user.getData().setNickname(value);
                    // The new value is stored twice: under its own key, and inside the whole user
                    // object written below.
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", value);
                } else {
                    user.getData().setUserremark(value);
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", value);
                }
                SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", user);
                finish();
            } else {
                ToastUtils.show(this, result.getMessage());
            }
        }
    }

    @Override
    public void showModifyError(Throwable e) {
        // Every failure shows the same toast, and the activity stays open.
        ToastUtils.show(this, "修改失败");
    }
}
