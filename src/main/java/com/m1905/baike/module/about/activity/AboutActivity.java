package com.m1905.baike.module.about.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;

/**
 * description : 关于（常见问题、去市场评分）
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionQuestion:
                startActivity(new Intent(this, QuestionActivity.class));
                break;
            case R.id.actionRating:
                // The package name comes from the running app, so the market page is this app's
                // own listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // 没有应用市场时不跳转
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitleBar(R.id.title_bar);
        // The activity itself is the click listener; onClick tells the two entries apart by view
        // id.
        findViewById(R.id.actionQuestion).setOnClickListener(this);
        findViewById(R.id.actionRating).setOnClickListener(this);
    }
}
