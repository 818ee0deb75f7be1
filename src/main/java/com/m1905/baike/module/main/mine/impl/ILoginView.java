/*
 * Receives a login outcome: the User on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.User;

public interface ILoginView {
    void showLoginResult(User user);

    void showLoginError(ErrorEntity error);
}
