/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, reached
 * through the application singleton. Each method returns false when the service or the active
 * network is missing. isWifi differs from isWifiConnected only in skipping the isConnected check,
 * so it can be true while a Wi-Fi network is still connecting.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.m1905.baike.base.BaseApplication;

public class NetUtils {

    private NetUtils() {
        /* cannot be instantiated */
    }

    /**
     * True for any network type once the active network reports connected.
     */
    public static boolean isConnected() {
        boolean res = false;
        ConnectivityManager cm;
        NetworkInfo info;
        cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
            res = info != null && info.isConnected();
        }
        return res;
    }

    /**
     * ImageUtils uses this to decide whether to fall back to compressed images; a connected Wi-Fi
     * or Ethernet network gives false.
     */
    public static boolean isMobileConnected() {
        boolean res = false;

        ConnectivityManager cm;
        NetworkInfo info;
        cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
            res = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        }

        return res;
    }

    public static boolean isWifi() {
        boolean res = false;

        ConnectivityManager cm;
        NetworkInfo info;
        cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
            res = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return res;
    }

    public static boolean isWifiConnected() {
        boolean res = false;

        ConnectivityManager cm;
        NetworkInfo info;
        cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
            res = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return res;
    }

}
