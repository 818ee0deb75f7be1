/*
 * Read-only holder for the token that WeChat returns for an authorisation code: access_token,
 * expires_in as a long, and openid, with no setters.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * 微信授权码换取的token（sns/oauth2/access_token）
 */
public class WechatTokenBean {
    private String access_token;
    private long expires_in;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
