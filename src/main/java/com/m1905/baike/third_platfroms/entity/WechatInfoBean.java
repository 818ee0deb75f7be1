/*
 * Read-only holder for the WeChat user-info reply: openid, nickname, an int sex and an avatar URL,
 * with no setters.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * 微信用户信息（sns/userinfo）
 */
public class WechatInfoBean {
    private String openid;
    private String nickname;
    /**
     * An int here, while PlatformsInfo keeps sex as a String.
     */
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
