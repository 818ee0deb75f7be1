/*
 * Carries the token and open id returned after authorising with a third-party platform, plus
 * remind_in, expires_in and the platform code, all as Strings except the int platform.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * 第三方平台登录授权后的token信息
 */
public class PlatformsTokenInfo {
    private String token;
    private String openid;
    private String remind_in;
    /**
     * A String here, while TencentToken and WechatTokenBean hold expires_in as a long, so copying
     * needs String.valueOf.
     */
    private String expires_in;
    private int platform;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRemind_in() {
        return remind_in;
    }

    public void setRemind_in(String remind_in) {
        this.remind_in = remind_in;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
