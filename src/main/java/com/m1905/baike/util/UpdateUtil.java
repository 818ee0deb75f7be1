/*
 * Keeps one Activity and builds a new AlertDialog on each showDialog call. The positive button
 * hands the download URL to whatever app handles ACTION_VIEW, and the negative button only
 * dismisses the dialog.
 */
package com.m1905.baike.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 升级提示：显示版本和更新说明，确定后用浏览器打开下载地址
 */
public class UpdateUtil {

    private Activity activity;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * url is final so the anonymous click listener can capture it.
     */
    public void showDialog(final String url, String lab, String info) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + lab)
                .setMessage(info)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.parse does not check the URL; if no app handles the Intent,
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
