/*
 * Shows the feedback screen: it inflates its layout and passes the rlTitle view id to the base
 * class's title bar setup, with no other logic.
 */
package com.m1905.baike.module.feedback.activity;

import android.os.Bundle;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;

/**
 * description : 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleBar(R.id.rlTitle);
    }
}
