/*
 * Callback pair for a login outcome: a User on success or the Throwable on failure.
 */
package com.m1905.baike.third_platfroms.impl;

import com.m1905.baike.bean.User;

/**
 * 网页授权（豆瓣、QQ）后用mauth登录的结果
 */
public interface IDoubanLoginView {
    void showLoginResult(User user);

    void showLoginError(Throwable e);
}
