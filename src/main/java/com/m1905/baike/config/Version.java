/*
 * Version data set once in the constructor and never changed. Of the six values, only versionCode
 * can be read back.
 */
package com.m1905.baike.config;

/**
 * 版本信息
 */
public class Version {
    private int pid;
    private int versionCode;
    private int chanelId;
    private String versionName;
    private long createDate;
    private long strategyCreateTime;

    public Version(int pid, int versionCode, int chanelId, String versionName, long createDate, long strategyCreateTime) {
        this.pid = pid;
        this.versionCode = versionCode;
        this.chanelId = chanelId;
        this.versionName = versionName;
        this.createDate = createDate;
        this.strategyCreateTime = strategyCreateTime;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
