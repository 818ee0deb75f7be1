/*
 * Checks runtime permissions against the application context and reports whether any permission in
 * a set is denied.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    private final Context mContext;

    public PermissionUtils(Context context) {
        // Keeps the application context, so an instance given an Activity does not hold on to it.
        mContext = context.getApplicationContext();
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission; an empty list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

}
