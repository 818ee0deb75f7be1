/*
 * Receives a registration outcome: the registered User on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.User;

/**
 * register interface
 */
public interface IRegisterView {
    void showRegisterResult(User user);

    void showRegisterError(ErrorEntity error);
}
