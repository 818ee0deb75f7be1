/*
 * Releases the nine view fields that the matching binder filled on a RegisterActivity, so the
 * activity stops holding its views.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class RegisterActivity$$ViewBinder$InnerUnbinder<T extends RegisterActivity> implements Unbinder {
  private T target;

  protected RegisterActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  public final void unbind() {
    // A null target means unbind already ran, so a second call fails fast instead of touching a
    // released activity.
    if(this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.unbind(this.target);
      this.target = null;
    }
  }

  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etUsername = null;
    target.etidentifying = null;
    target.btnIdentifying = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.tvFastLogin = null;
    target.ivPwd = null;
  }
}
