/*
 * Application object that stores a static reference to itself and splits the installed version
 * name into three parts once at startup. It also sets up the shared image loader. It keeps an
 * ordered list of open screens so that a screen and everything opened after it can be closed
 * together. It builds the common request headers from a device id and the version name, and reads
 * the stored data type from shared preferences. getInstance returns null until onCreate has run.
 */
package com.m1905.baike.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.m1905.baike.config.AppConfig;
import com.m1905.baike.util.DevUtils;
import com.m1905.baike.util.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class BaseApplication extends Application {

    /**
     * Set once in onCreate; the application object lives as long as the process.
     */
    private static BaseApplication instance;
    /**
     * 按打开顺序登记的界面，用于一次关闭一组界面
     */
    private List<Activity> activities = new ArrayList<>();
    private String versionName;
    private String versionId;
    private String versionCode;
    private String versionMini;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 版本名 x.y.z 拆为 versionId/versionCode/versionMini，缺的部分为 "0"，如 "1.0" 为 1/0/0
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String[] version = (versionName + ".0.0").split("\\.");
            versionId = version[0];
            versionCode = version[1];
            versionMini = version[2];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Loader threads run at a lower priority. Only one size of each image is kept in memory,
        // the disk cache is capped at 50 MiB, and the newest queued request is served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭并移除第一个名为 name 的界面及其后登记的所有界面
     */
    public void clearActivityFrom(String name) {
        // Screens are matched by simple class name. With screens A, B, C, D and name "B", the loop
        // finishes and removes B, C and D and leaves A. An unknown name changes nothing.
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().getSimpleName().equals(name)) {
                // Removing at the same index i again and again pulls each later entry into that
                // slot, so the tail is cleared from the front.
                while (activities.size() > i) {
                    activities.remove(i).finish();
                }
                return;
            }
        }
    }

    /**
     * 只移除登记，不关闭界面
     */
    public void removeActivity(String name) {
        // The loop runs backward so a removal does not shift an entry that has not been checked
        // yet. Every entry whose name matches is removed, not only the first.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(name)) {
                activities.remove(i);
            }
        }
    }

    /**
     * 每个接口请求带的公共头
     */
    public Headers getHeaders() {
        return new Headers.Builder()
                .add("uuid", DevUtils.getUUID())
                .add("version", versionName)
                .build();
    }

    /**
     * 数据类型，"1" 发布，"2" 预览，由 ConfigUtils.confDatatype 保存
     */
    public String getType() {
        // Falls back to "1" when the value was never stored.
        return SPUtils.getString(this, Context.MODE_PRIVATE, AppConfig.SP_NAME_BAKE, AppConfig.DATA_TYPE, "1");
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionMini() {
        return versionMini;
    }
}
