/*
 * Receives a password-change outcome: a ChangePwd result on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ChangePwd;
import com.m1905.baike.bean.ErrorEntity;

public interface IChangePwdView {
    void showChangePwdVerResult(ChangePwd changePwd);

    void showChangePwdVerError(ErrorEntity error);
}
