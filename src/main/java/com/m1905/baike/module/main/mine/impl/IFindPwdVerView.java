/*
 * Receives the outcome of sending a password-recovery code: SendVer on success, ErrorEntity on
 * failure.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.SendVer;

/**
 * Find password send verification code
 */
public interface IFindPwdVerView {
    void showFindPwdVerResult(SendVer sendVer);

    void showFindPwdVerError(ErrorEntity error);
}
