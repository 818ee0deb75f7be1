/*
 * Receives the password-recovery outcome: a FindPwd result on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.FindPwd;

/**
 * findPassword
 */
public interface IFindPwdView {
    void showFindPwdResult(FindPwd findPwd);

    void showFindPwdError(ErrorEntity error);
}
