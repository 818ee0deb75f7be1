/*
 * Receives a phone-binding outcome: the FindPwd result on success, otherwise an ErrorEntity.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.FindPwd;

public interface IBindPhoneView {
    void showBindPhoneResult(FindPwd findPwd);

    void showBindPhoneError(ErrorEntity errorEntity);
}
