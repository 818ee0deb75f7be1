/*
 * Launch screen that prepares storage and analytics, asks UpdateApi for version info, and then
 * either shows a five-page guide or goes on to MainChangeActivity. The guide appears only when the
 * version code saved in preferences differs from the running app's. The new code is stored at
 * once, so the guide shows a single time per version. The update response, delivered through
 * showUpdateResult, fills the ad image, caches that image through GalleryImgDownLoadApi, and
 * either saves or clears the update URL, label and info in preferences.
 */
package com.m1905.baike.module.launch.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.a.a.b_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.a.a_2;
import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.Update;
import com.m1905.baike.config.Constant;
import com.m1905.baike.module.launch.api.UpdateApi;
import com.m1905.baike.module.launch.impl.IUpdateView;
import com.m1905.baike.module.main.activity.MainChangeActivity;
import com.m1905.baike.module.main.hot.api.GalleryImgDownLoadApi;
import com.m1905.baike.module.main.hot.impl.IGalleryImgDownLoadView;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.SDUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements IUpdateView, IGalleryImgDownLoadView {
    /**
     * Name of the preferences file that holds VersionCode and the update keys written in
     * showUpdateResult and showUpdateError.
     */
    public static final String SHARE_APP_TAG = "SHARE_APP_TAG";
    @BindView(R.id.vp_binner)
    ViewPager vpBinner;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rlall)
    RelativeLayout rlall;
    @BindView(R.id.rlnow)
    RelativeLayout rlnow;
    /**
     * The same instance gets the start runnable in init and null in onDestroy.
     */
    private final a_2 mHandler = new a_2();
    /**
     * Holds one ImageView per entry of data, in the same order; the pager adapter indexes into it
     * by page position.
     */
    List<ImageView> mImageViews = new ArrayList<ImageView>();
    /**
     * Five entries, so the pager's getCount returns 5 and page positions run from 0 to 4.
     */
    String[] data = new String[]{"drawable://R.drawable.hot_guidance_page1", "drawable://R.drawable.hot_guidance_page2", "drawable://R.drawable.hot_guidance_page3", "drawable://R.drawable.hot_guidance_page4", "drawable://R.drawable.hot_guidance_page5",};
    private DisplayImageOptions options;
    /**
     * The four page-indicator dots, filled only on the guide path by initData and used by
     * initSelect.
     */
    private TextView[] tvs;
    @BindView(R.id.lin_point)
    LinearLayout linPoint;
    private UpdateApi updateApi;
    private GalleryImgDownLoadApi galleryImgDownLoadApi;
    /**
     * Local file path that the ad image is downloaded to; it stays empty until showUpdateResult
     * sets it.
     */
    private String path = "";
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        // Runs only on Android 6.0 and later, where permissions such as camera, storage and
        // contacts are granted at run time; the three names and 100 are passed to the b_2 chain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            b_2.a(this).a(100).a(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_CONTACTS).a();
        }
        // The app directory is set up only when SDUtils reports the SD card as available.
        if (SDUtils.isSDCardAvailable()) {
            SDUtils.initAppDirectory();
        }
        initUmeng();
        init();
    }

    private void init() {
        // Both APIs receive this activity as their callback, so results come back through
        // showUpdateResult and the showGalleryImgDownLoad methods.
        updateApi = new UpdateApi(this);
        galleryImgDownLoadApi = new GalleryImgDownLoadApi(this);
        updateApi.requestUpdate();
        // Uses one transparent placeholder for loading, an empty URL and failure; the guide pages
        // and the ad image both use these options.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.loading_tran).showImageForEmptyUri(R.mipmap.loading_tran).showImageOnFail(R.mipmap.loading_tran)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // Reads the stored version code, with 0 when nothing is saved; any difference from the
        // running app's code, including 0 on a fresh install, takes the guide branch.
        int versionCode = Integer.valueOf(SPUtils.getInt(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "VersionCode", 0));
        if (versionCode != Constant.APP_VERSION.getVersionCode()) {
            initData();
            // The new code is saved before the guide is shown, so leaving part way through still
            // counts as having seen it for this version.
            SPUtils.putInt(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "VersionCode", Constant.APP_VERSION.getVersionCode());
            // The guide container replaces the normal launch view.
            rlnow.setVisibility(View.GONE);
            rlall.setVisibility(View.VISIBLE);
            // The adapter reuses the ImageViews made in initData, which must already have run.
            // instantiateItem adds the view at that position and returns it as the page key,
            // isViewFromObject compares by identity, and destroyItem removes the same view.
            vpBinner.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(ViewGroup container, int position,
                                        Object object) {
                    container.removeView(mImageViews.get(position));
                }

                @Override
                public int getCount() {
                    return data.length;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(mImageViews.get(position));
                    return mImageViews.get(position);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WelcomeActivity.this, MainChangeActivity.class);
                    startActivity(intent);
                    // finish removes the launch screen, so Back from the main screen does not
                    // return to the guide.
                    finish();
                }
            });
            vpBinner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 4 is the last of the five pages: it shows the start button and
                    // hides the dots. Pages 0 to 3 show the dots and highlight the matching one;
                    // for example, page 2 marks tvs[2].
                    if (position == 4) {
                        tvStart.setVisibility(View.VISIBLE);
                        linPoint.setVisibility(View.GONE);
                    } else {
                        tvStart.setVisibility(View.GONE);
                        linPoint.setVisibility(View.VISIBLE);
                        initSelect(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            //延时跳转
            mHandler.a(new Runnable() {
                @Override
                public void run() {
                    // toMainActivity also finishes this activity, so a returning user never sees
                    // the launch screen again on Back.
                    toMainActivity();
                }
            }, 2000);
        }
    }

    private void initData() {
        // The four dot views are looked up by id, and each of the five data entries is loaded into
        // a new center-cropped ImageView with the shared options.
        tvs = new TextView[]{(TextView) findViewById(R.id.tv_point1), (TextView) findViewById(R.id.tv_point2),
                (TextView) findViewById(R.id.tv_point3), (TextView) findViewById(R.id.tv_point4)};
        for (String strContent : data) {
            ImageView mImageView = new ImageView(getApplicationContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(strContent, mImageView, options);
            mImageViews.add(mImageView);
        }
    }

    final void initSelect(int position) {
        // Every dot is reset first, so only the one for the current page ends up with bg_circle. A
        // position outside 0 to 3, such as 4, leaves all four unselected.
        tvs[0].setBackgroundResource(R.drawable.bg_circle_n);
        tvs[1].setBackgroundResource(R.drawable.bg_circle_n);
        tvs[2].setBackgroundResource(R.drawable.bg_circle_n);
        tvs[3].setBackgroundResource(R.drawable.bg_circle_n);
        switch (position) {
            case 0:
                tvs[0].setBackgroundResource(R.drawable.bg_circle);
                break;
            case 1:
                tvs[1].setBackgroundResource(R.drawable.bg_circle);
                break;
            case 2:
                tvs[2].setBackgroundResource(R.drawable.bg_circle);
                break;
            case 3:
                tvs[3].setBackgroundResource(R.drawable.bg_circle);
                break;
        }
    }

    private void initUmeng() {
//  友盟相关
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//  取消延迟
        mHandler.a(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so every visible period of this activity
        // is reported.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Logs the logged-account event only when a USER_TOKEN is stored in the BAIKE preferences.
        if (!StringUtils.isEmpty(SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN"))) {
            UmengUtils.onEvent_Logged_Account();
        }
    }

    @Override
    public void showUpdateResult(Update update) {
        // Acts only on a non-null result whose message equals 成功 ignoring case; after that getData
        // is read without a check, so it must be non-null.
        if (update != null) {
            if (update.getMessage().equalsIgnoreCase("成功")) {
                if (!StringUtils.isEmpty(update.getData().getVersionpicy())) {
                    if (!ImageUtils.imgIsDownload(update.getData().getVersionpicy())) {
                        ImageLoader.getInstance().displayImage(update.getData().getVersionpicy(), ivAd, options);
                        path = ImageUtils.getImagePath(update.getData().getVersionpicy());
                        galleryImgDownLoadApi.request(update.getData().getVersionpicy(), path);
                    } else {
                        ImageLoader.getInstance().displayImage("file://" + ImageUtils.getImagePath(update.getData().getVersionpicy()), ivAd, options);
                    }
                }
                // A needupdate value of 2 stores the URL, label and info. Any other value writes
                // an empty updateUrl and leaves the stored label and info unchanged.
                if (update.getData().getNeedupdate() == 2) {
                    SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "updateUrl", update.getData().getUrl());
                    SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "updateLab", update.getData().getVersionlab());
                    SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "updateInfo", update.getData().getInfo());

                } else {
                    SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "updateUrl", "");
                }
            }
        }
    }

    @Override
    public void showUpdateError(Throwable e) {
        // A failed update request writes the same empty updateUrl as the no-update case.
        SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, SHARE_APP_TAG, "updateUrl", "");
    }

    protected void toMainActivity() {
        Intent intent = new Intent(this, MainChangeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showGalleryImgDownLoadResult(String result) {
    }

    @Override
    public void showGalleryImgDownLoadError(Throwable e) {

    }
}
