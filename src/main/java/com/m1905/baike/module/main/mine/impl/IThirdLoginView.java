/*
 * Receives a third-party login outcome: the User, or an ErrorEntity on failure.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.User;

public interface IThirdLoginView {
   void showThirdLoginResult(User user);

   void showThirdLoginError(ErrorEntity error);
}
