/*
 * Groups unrelated static helpers that reach the system through the application singleton or a
 * passed Context: input validation, pixel conversion for layout, runtime introspection, file
 * reading and decoding of stored strings. Apart from the nickname pattern they keep no state.
 */
package com.m1905.baike.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.m1905.baike.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 其他工具类
 */
public class OtherUtils {

    static String nickNameReg = "^[\u4e00-\u9fa5_a-zA-Z0-9]+$";

    private OtherUtils() {
        /* cannot be instantiated */
    }

    public static boolean MatcherNickName(String nickName) {
        return Pattern.compile(nickNameReg).matcher(nickName).matches();
    }

    /**
     * 根据手机的分辨率从 dp(设备独立像素) 的单位转成为 px(像素)
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 11dp at
        // density 1.5 is 16.5, giving 17.
        return (int) (dpValue * scale + 0.5f);
    }

    public static StackTraceElement getCallerStackTraceElement() {
        // Index 4 assumes a fixed call depth, so adding or removing a method between the calling
        // code and this call changes which frame comes back.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static Bundle getMetaData() throws PackageManager.NameNotFoundException {
        // metaData is null when the manifest declares no meta-data entries.
        return BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    public static boolean isTaskRoot() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service the app is treated as being at its task root.
        if (activityManager == null) return true;

        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(2);
        // Only the foremost task is checked; more than one activity on it means the current one is
        // not the root.
        return !(runningTaskInfoList != null && runningTaskInfoList.get(0).numActivities > 1);
    }

    /**
     * 把文件内容读到字符串中
     *
     * @param path
     * @return
     */
    public static String loadFileAsString(String path) {
        // Any failure leaves the empty string as the result, so callers cannot tell a missing file
        // from an empty one.
        String result = "";

        File file;
        int fileLength;
        byte[] fileContent;

        FileInputStream fileInputStream = null;
        try {
            file = new File(path);
            fileInputStream = new FileInputStream(file);
            fileLength = fileInputStream.available();
            fileContent = new byte[fileLength];
            fileInputStream.read(fileContent);
            result = new String(fileContent, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths; fileInputStream is still null here if opening the file failed.
            Utils.close(fileInputStream);
        }

        return result;
    }

    /**
     * 还原加密后的字符串
     *
     * @param string
     * @return
     */
    public static String restore(String string) {
        // Strings containing a brace are taken as already plain and returned as they are; other
        // non-empty strings go through DES2.decrypt.
        if (!StringUtils.isEmpty(string) && !string.contains("{")) {
            return DES2.decrypt(string);
        }
        return string;
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size preference, so text sizes follow the system
        // setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
