/*
 * Collects playback diagnostics for one film at a time in one shared instance and turns them into
 * report maps. A caller starts with initBase, which resets the fields and records the film and a
 * version string. setPlayUrl then starts a UrlTask that probes the URL; when the probe finishes,
 * it writes httpCode, targetPlayUrl and cdnIp straight into this object and calls sendCDNInfo.
 * Between those steps, buffer, seekTo and the setters fill in counters and timings.
 * sendPlayErrorInfo reports a failure using the text set by setMessage, and both report methods
 * build the same fields and pass them to send.
 */
package com.m1905.baike.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.m1905.baike.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 视频播放日志上报 需要包含：
 * filmId
 * 播放地址信息(playUrl)
 * 缓冲次数(bufferCount)
 * 缓冲时长(bufferTime)
 * 重定向播放地址(targetPlayUrl)
 * 状态码(httpCode)
 * CDN地址(cdnIp)
 * 播放耗时(playTime)
 * 错误信息(message)
 * 版本信息(versionName)
 * 播放的类型(type)
 * vvid
 */
public class PlayerLogger {
    /**
     * Every caller of getInstance shares this object, so state from one playback stays until reset
     * or initBase clears it.
     */
    private static PlayerLogger instance = null;
    /**
     * Holds the latest URL probe so that reset can cancel it before it writes into the next
     * playback's fields.
     */
    private UrlTask mTask;
    /**
     * Public and static; reset sets it back to 0.
     */
    public static int playCount = 0;
    /**
     * cdnIp, httpCode and targetPlayUrl are package-private because UrlTask.onPostExecute assigns
     * them directly.
     */
    String cdnIp;
    private String filmId;
    private String filmTitle;
    private String playTime;
    private String bufferTime;
    private String versionName;
    private String machineInfo;
    private String playUrl;
    private String type;
    private int bufferCount;
    private int seekCount;
    /**
     * Set to 1 when playUrl contains "http", 2 for any other non-empty URL, and -1 after reset.
     */
    private int isLocalPlay;

    private String message;
    private String vvid;

    String httpCode;
    String targetPlayUrl;

    /**
     * UrlTask.doInBackground sets this to null when a probe starts.
     */
    MediaPlayer mediaPlayer;

    private PlayerLogger() {
    }

    /**
     * cancel(true) also interrupts the background probe, and a cancelled AsyncTask does not run
     * onPostExecute, so its results never reach fields that reset has just cleared.
     */
    private void cancelTask() {
        if (null != mTask) {
            mTask.cancel(true);
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PlayerLogger getInstance() {
        if (null == instance) {
            instance = new PlayerLogger();
        }
        return instance;
    }

    /**
     * Builds a brace-wrapped text in the order model, os, brand, cpu, where cpu is the primary and
     * secondary ABI joined by "/". It runs each time a non-empty play URL is set.
     */
    private void initMachineInfo() {
        StringBuffer mi = new StringBuffer();
        mi.append("{");
        mi.append("model:");
        mi.append(DevUtils.getModel());
        mi.append(",os:");
        mi.append(DevUtils.getOs());
        mi.append(",brand:");
        mi.append(android.os.Build.BRAND);
        mi.append(",cpu:");
        String cpu = android.os.Build.CPU_ABI + "/" + android.os.Build.CPU_ABI2;
        mi.append(cpu);
        mi.append("}");
        machineInfo = mi.toString();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initUrlStatus(String playUrl) {
        // An empty URL leaves isLocalPlay, machineInfo and mTask untouched, so no CDN report
        // follows.
        if (!TextUtils.isEmpty(playUrl)) {
            // Any URL containing "http" gets 1, https included; file paths and other schemes get
            // 2.
            if (playUrl.contains("http") || playUrl.contains("https")) {
                isLocalPlay = 1;
            } else {
                isLocalPlay = 2;
            }
            initMachineInfo();
            // Each call runs the task on a new cached thread pool, and the task reports back to
            // this logger through onPostExecute.
            mTask = new UrlTask(this);
            mTask.executeOnExecutor(Executors.newCachedThreadPool(), playUrl);
        }
    }

    /**
     * 播放器缓冲,+1
     */
    public void buffer() {
        // Counts buffering events; the total goes out as bufferCount in both reports and returns
        // to 0 on reset.
        bufferCount++;
    }

    public String getBufferTime() {
        return bufferTime;
    }

    /**
     * 重置并设置影片及版本信息
     */
    public void initBase(String filmId, String filmTitle, Context context) {
        // reset runs first and cancels any running probe, so initBase must come before setPlayUrl
        // or the probe that setPlayUrl starts is dropped.
        reset();
        this.filmId = filmId;
        this.filmTitle = filmTitle;
        String channel;
        String versionId;
        String versionCode;
        String versionMini;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A missing meta-data bundle throws and lands in the catch, which leaves channel
            // empty; a missing key returns null, which then appears as "null" in versionName.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            channel = "";
            LogUtils.e(e.getMessage());
        }
        // 版本信息(参数里拼接的顺序:versionId/versionCode/versionMini/友盟渠道号)
        versionId = BaseApplication.getInstance().getVersionId();
        versionCode = BaseApplication.getInstance().getVersionCode();
        versionMini = BaseApplication.getInstance().getVersionMini();
        // Example: id 3, code 12, mini 1 and channel c give "3/12/1/c", and a failed channel
        // lookup gives "3/12/1/".
        versionName = versionId + "/" + versionCode + "/" + versionMini + "/"
                + channel;
    }

    /**
     * Cancels the probe first so a late result cannot land after the fields are cleared. Most
     * strings go to "" or to sentinels ("0" for times and versionName, "-1" for type and vvid),
     * and the reports send these values as they are.
     */
    public void reset() {
        cancelTask();
        machineInfo = "";
        filmId = "";
        filmTitle = "";
        playUrl = "";
        targetPlayUrl = "";
        httpCode = "";
        cdnIp = "";
        bufferCount = 0;
        seekCount = 0;
        // Starts at "0" until setBufferTime replaces it.
        bufferTime = "0";
        playTime = "0";
        versionName = "0";
        type = "-1";
        vvid = "-1";
        mediaPlayer = null;
        isLocalPlay = -1;
        playCount = 0;
    }

    /**
     * 播放器快进,+1
     */
    public void seekTo() {
        seekCount++;
    }

    /**
     * 发送CDN信息
     */
    public void sendCDNInfo() {
        // cdnIp is "" after reset and is set only by UrlTask.onPostExecute, which calls this
        // method right after filling it in, so the CDN report depends on a probe having finished.
        if (TextUtils.isEmpty(cdnIp)) {
            System.out.println("-------------aaaaaaabbbbbbb------->CDNIP 为空不发送");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "I");// E:error,I:info
        map.put("uuid", DevUtils.getUUID());
        map.put("machineInfo", machineInfo);
        map.put("filmId", filmId);
        try {
            // The title is URL-encoded as UTF-8, so non-ASCII titles travel as %XX escapes; an
            // empty title is replaced by a fixed placeholder.
            map.put("filmTitle", TextUtils.isEmpty(filmTitle) ? "film title none" : URLEncoder.encode(filmTitle, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            map.put("filmTitle", "film title error");
        }
        map.put("playUrl", playUrl);
        map.put("targetPlayUrl", targetPlayUrl);
        map.put("httpCode", httpCode);
        map.put("cdnIp", cdnIp);
        map.put("bufferCount", String.valueOf(bufferCount));
        map.put("seekCount", String.valueOf(seekCount));
        // Unlike the error report, message here is a fixed label and status is I.
        map.put("message", "cdn info");
        map.put("bufferTime", bufferTime);
        map.put("playTime", playTime);
        map.put("versionName", versionName);
        map.put("type", type);
        map.put("vvid", vvid);
        map.put("isLocalPlay", String.valueOf(isLocalPlay));
        send(map);
    }

    /**
     * 发送播放错误信息
     */
    public void sendPlayErrorInfo() {
        // Nothing is sent unless message, filmId and playUrl are all non-empty; after initBase,
        // playUrl stays "" until setPlayUrl is called.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(filmId) || TextUtils.isEmpty(playUrl)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "E");// E:error,I:info
        map.put("uuid", DevUtils.getUUID());
        map.put("machineInfo", machineInfo);
        map.put("filmId", filmId);
        try {
            map.put("filmTitle", TextUtils.isEmpty(filmTitle) ? "film title none" : URLEncoder.encode(filmTitle, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            map.put("filmTitle", "film title error");
        }
        map.put("playUrl", playUrl);
        map.put("targetPlayUrl", targetPlayUrl);
        map.put("httpCode", httpCode);
        map.put("cdnIp", cdnIp);
        map.put("bufferCount", String.valueOf(bufferCount));
        map.put("seekCount", String.valueOf(seekCount));
        try {
            // message is URL-encoded as UTF-8, and the fallback label is used only if that charset
            // is rejected.
            map.put("message", URLEncoder.encode(message, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            map.put("message", "play error info");
        }
        map.put("bufferTime", bufferTime);
        map.put("playTime", playTime);
        map.put("versionName", versionName);
        map.put("type", type);
        map.put("vvid", vvid);
        map.put("isLocalPlay", String.valueOf(isLocalPlay));
        send(map);
    }

    /**
     * 发送(当前不做任何处理)
     */
    private void send(Map<String, String> map) {
    }

    /**
     * 赋值
     *
     * @param bufferTime 缓冲时长
     */
    public void setBufferTime(String bufferTime) {
        // Replaces the current value: after reset(), setBufferTime("120") leaves "120".
        this.bufferTime = bufferTime;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 播放错误信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 播放耗时
     *
     * @param playTime 耗时
     */
    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    /**
     * 播放的地址
     */
    public void setPlayUrl(String playUrl) {
        // Setting the URL also starts the redirect probe, which later fills httpCode,
        // targetPlayUrl and cdnIp and sends the CDN report.
        this.playUrl = playUrl;
        initUrlStatus(this.playUrl);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVvid(String vvid) {
        this.vvid = vvid;
    }

    @Override
    public String toString() {
        return "PlayerLogger{" +
                "bufferCount=" + bufferCount +
                ", machineInfo='" + machineInfo + '\'' +
                ", filmId='" + filmId + '\'' +
                ", filmTitle='" + filmTitle + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", targetPlayUrl='" + targetPlayUrl + '\'' +
                ", httpCode='" + httpCode + '\'' +
                ", cdnIp='" + cdnIp + '\'' +
                ", mTask=" + mTask +
                ", seekCount=" + seekCount +
                ", message='" + message + '\'' +
                ", bufferTime='" + bufferTime + '\'' +
                ", playTime='" + playTime + '\'' +
                ", versionName='" + versionName + '\'' +
                ", type='" + type + '\'' +
                ", vvid='" + vvid + '\'' +
                ", isLocalPlay=" + isLocalPlay +
                ", mediaPlayer=" + mediaPlayer +
                '}';
    }
}
