/*
 * Probes a play URL off the main thread and records where it ends up. doInBackground opens the URL
 * with redirects followed and keeps the response code and the final URL. onPostExecute, on the
 * main thread, copies these into the shared PlayerLogger's package-private fields, derives the
 * host part as cdnIp and calls sendCDNInfo. A failed probe still produces a status, with code "-1"
 * and the original URL.
 */
package com.m1905.baike.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 获取视频播放地址的重定向后的网络状态
 */
class UrlTask extends AsyncTask<String, Integer, UrlStatus> {
    final PlayerLogger playerLogger;

    UrlTask(PlayerLogger logger) {
        playerLogger = logger;
    }

    @Override
    protected UrlStatus doInBackground(String... params) {
        System.out.println("-------------aaaaaaabbbbbbb------->doInBackground()");
        playerLogger.mediaPlayer = null;
        return parseUrl(params[0]);
    }

    @Override
    protected void onPostExecute(UrlStatus status) {
        super.onPostExecute(status);
        playerLogger.httpCode = status.httpCode;
        playerLogger.targetPlayUrl = status.location;
        playerLogger.cdnIp = getCdnIp(status.location);
        System.out.println("-------------aaaaaaabbbbbbb------->status.httpCode="+status.httpCode+",status.location="+status.location+",cdnIp="+playerLogger.cdnIp);
        playerLogger.sendCDNInfo();
    }

    /**
     * 获取域名
     *
     * @param location 地址
     * @return 域名
     */
    private String getCdnIp(String location) {
        String cdnIp = "0.0.0.0";
        if (!TextUtils.isEmpty(location)) {
            int i1 = location.indexOf("/");
            if (i1 != -1) {
                i1 += 2;
                int i2 = location.indexOf("/", i1);
                if (i2 == -1) {
                    i2 = location.length();
                }
                cdnIp = location.substring(i1, i2);
            }
        }
        return cdnIp;
    }

    private UrlStatus parseUrl(String path) {
        UrlStatus status = null;
        HttpURLConnection conn = null;
        URL url = null;
        try {
            url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();// 利用HttpURLConnection对象,我们可以从网络中获取网页数据.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setInstanceFollowRedirects(true);
            String httpCode = String.valueOf(conn.getResponseCode());
            String location = conn.getURL().toString();
            status = new UrlStatus(playerLogger);
            status.httpCode = httpCode;
            status.location = location;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
        // Reached when the URL, the connection or getResponseCode threw, so onPostExecute never
        // receives null.
        if (null == status) {
            status = new UrlStatus(playerLogger);
            status.httpCode = "-1";
            status.location = path;
        }
        return status;
    }
}
