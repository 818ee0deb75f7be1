/*
 * Shows a star's profile text by putting the "content" intent extra into the single text view once
 * binding is done.
 */
package com.m1905.baike.module.star.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;

/**
 * <p>描述：演员/导演 - 个人简介 展示Activity<p/>
 */
public class ProfileAct extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_profile);

        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because tvContent is set only by binding.
        initView();
    }

    private void initView() {
        String content = getIntent().getStringExtra("content");
        tvContent.setText(content);

    }
}
