/*
 * Read-only view of a QQ user's nickname, gender and small avatar URL, with no setters and with
 * field names that keep the reply's snake_case keys.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * QQ用户信息（user/get_user_info）
 */
public class QQInfoBean {
    private String nickname;
    /**
     * A String, unlike WechatInfoBean's int sex.
     */
    private String gender;
    private String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}
