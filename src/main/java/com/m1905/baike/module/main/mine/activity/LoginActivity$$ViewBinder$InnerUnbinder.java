/*
 * Clears the view references that LoginActivity$$ViewBinder set on a LoginActivity. unbind() nulls
 * the same eleven fields through the protected unbind(T) hook, then drops the target, so a second
 * call throws IllegalStateException.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class LoginActivity$$ViewBinder$InnerUnbinder<T extends LoginActivity> implements Unbinder {
  private T target;

  protected LoginActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.ivBack = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvFindPwd = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.ivWecha = null;
    target.ivWeibo = null;
    target.ivQQ = null;
    target.ivDouban = null;
    target.viewPro = null;
  }
}
