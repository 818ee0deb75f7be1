/*
 * Holds a user's profile from a third-party platform as a mutable bean: platform code, avatar URL,
 * nickname, open id and sex.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * 第三方平台的用户信息
 */
public class PlatformsInfo {
    private int platform;
    private String headimgurl;
    private String nickName;
    private String openId;
    /**
     * Kept as a String here, while WechatInfoBean holds sex as an int, so copying across needs a
     * conversion.
     */
    private String sex;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
