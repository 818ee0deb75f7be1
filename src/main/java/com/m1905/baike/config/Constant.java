package com.m1905.baike.config;

public class Constant {
    /*
     * 版本号
     */
    private static final int PID = 184;
    public static final Version APP_VERSION = new Version(PID,//pid
            200,//versionCode
            6,//chanelId
            "telecine1.0",//versionName
            2014121901L,//createDate
            2014121901L//strategyCreateTime
            );
}
