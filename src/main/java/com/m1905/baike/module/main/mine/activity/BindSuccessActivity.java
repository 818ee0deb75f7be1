/*
 * Confirms a finished phone binding: it shows the bind_success title with the back arrow hidden,
 * and the tvNextStep button closes the screen.
 */
package com.m1905.baike.module.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;

public class BindSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before init, since
        // init uses the bound fields.
        setContentView(R.layout.activity_bind_phone_success);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // With the back arrow hidden, tvNextStep is the on-screen way out; its click goes through
        // onClick, which calls finish.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.bind_success);
        tvNextStep.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_next_step:
                finish();
                break;
            default:
                break;
        }
    }
}
