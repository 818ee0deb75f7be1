/*
 * Shows the settings screen. On each resume it refreshes the image-quality label from the stored
 * setting and the cache-size label from DataCleanManager. A single click handler serves every
 * bound row: the cache row clears internal, external and file storage and resets its label, and
 * the other rows open ImageQualityActivity, AboutActivity or DatatypeActivity, or run the a_2
 * calls. The bound fields are only usable once onCreate has called setContentView and
 * ButterKnife.bind.
 */
package com.m1905.baike.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.module.about.activity.AboutActivity;
import com.m1905.baike.util.ConfigUtils;
import com.m1905.baike.util.DataCleanManager;
import com.m1905.baike.widget.ContentActionView;
import com.umeng.fb.a_2;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.actionImageQuality)
    ContentActionView mActionImageQualityView;

    @BindView(R.id.actionCache)
    ContentActionView mActionCacheView;

    @BindView(R.id.actionAbout)
    ContentActionView mActionAboutView;

    @BindView(R.id.actionFeedback)
    ContentActionView mActionFeedbackView;

    @BindView(R.id.lin_inner)
    View linInner;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Returns the size text from DataCleanManager, falling back to "0" if the lookup throws.
     */
    private String getCache() {
        String cache = "0";
        try {
            cache = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    @Override
    @OnClick({R.id.actionImageQuality, R.id.actionCache, R.id.actionAbout, R.id.actionFeedback, R.id.actionDatatype})
    public void onClick(View v) {
        // The clicked view's id picks the action; an id not listed here falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.actionImageQuality:
                toImageQualityActivity();
                break;
            case R.id.actionCache:
                // The three clears run on the application context. The label is then set to
                // "0.0KB" directly rather than being measured again.
                DataCleanManager.cleanInternalCache(getApplication());
                DataCleanManager.cleanExternalCache(getApplication());
                DataCleanManager.cleanFiles(getApplication());
                Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                mActionCacheView.setActionContent("0.0KB");
                break;
            case R.id.actionAbout:
                toAboutActivity();
                break;
            case R.id.actionFeedback:
                toFeedbackActivity();
                break;
            case R.id.actionDatatype:
                toDateTypeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored quality string must equal a QualityMode constant name, because valueOf throws
        // IllegalArgumentException for any other string and NullPointerException for null.
        onImageQualityChanged(ImageQualityActivity.QualityMode.valueOf(ConfigUtils.readImageQuality()));
        mActionCacheView.setActionContent(getCache());
        // A size of "0" or an empty string is shown as "0.0KB", the same text shown after
        // clearing; any other value is shown as returned. For example, "0" becomes "0.0KB", while
        // "1.2MB" stays "1.2MB".
        if (getCache().equalsIgnoreCase("0") || TextUtils.isEmpty(getCache())) {
            mActionCacheView.setActionContent("0.0KB");
        } else {
            mActionCacheView.setActionContent(getCache());
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * SD and HD each get their own label; every other mode shows the auto label.
     */
    private void onImageQualityChanged(ImageQualityActivity.QualityMode mode) {
        switch (mode) {
            case SD:
                mActionImageQualityView.setActionContent(getString(R.string.action_image_quality_sd));
                break;
            case HD:
                mActionImageQualityView.setActionContent(getString(R.string.action_image_quality_hd));
                break;
            default:
                mActionImageQualityView.setActionContent(getString(R.string.action_image_quality_auto));
                break;
        }
    }

    private void toImageQualityActivity() {
        startActivity(new Intent(this, ImageQualityActivity.class));
    }

    private void toAboutActivity() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void toFeedbackActivity() {
        a_2 agent = new a_2(this);
        agent.f();
        agent.e();
    }

    private void toDateTypeActivity() {
        startActivity(new Intent(this, DatatypeActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
