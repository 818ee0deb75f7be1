/*
 * Receives the set-password outcome: a FindPwd on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.FindPwd;

public interface ISetPwdView {

    void showSetPwdResult(FindPwd findPwd);

    void showSetPwdError(ErrorEntity error);
}
