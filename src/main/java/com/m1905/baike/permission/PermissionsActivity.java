/*
 * Requests runtime permissions on behalf of another screen and reports a single result code to it.
 * startActivityForResult packs the permission names into an extra. onCreate either finishes at
 * once with PERMISSIONS_GRANTED or asks the system. onRequestPermissionsResult turns the system's
 * answers into one code and finishes.
 */
package com.m1905.baike.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.m1905.baike.util.PermissionUtils;

/**
 * 权限申请界面：申请传入的权限，结果以 resultCode 返回（PERMISSIONS_GRANTED / PERMISSIONS_DENIED）
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.m1905.baike.permission.extra_permission";

    /**
     * The caller receives PERMISSIONS_GRANTED or PERMISSIONS_DENIED as resultCode in its own
     * onActivityResult, under requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra, or lacksPermissions returning false, finishes immediately without
        // showing any system dialog.
        if (permissions == null || !new PermissionUtils(this).lacksPermissions(permissions)) {
            setResult(PERMISSIONS_GRANTED);
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied.
        int result = grantResults.length == 0 ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED;
        for (int grantResult : grantResults) {
            // A single denial decides the outcome: for example, answers of granted then denied
            // give PERMISSIONS_DENIED.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                result = PERMISSIONS_DENIED;
            }
        }
        setResult(result);
        finish();
    }
}
