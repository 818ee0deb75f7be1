/*
 * Read-only holder for the QQ authorisation reply: openid, access_token and a long expires_in,
 * with no setters.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * QQ登录授权返回的token
 */
public class TencentToken {
    private String openid;
    private String access_token;
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
