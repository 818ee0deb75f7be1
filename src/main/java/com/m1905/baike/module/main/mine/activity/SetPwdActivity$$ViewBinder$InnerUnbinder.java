/*
 * Releases the five view fields that the matching binder filled on a SetPwdActivity.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class SetPwdActivity$$ViewBinder$InnerUnbinder<T extends SetPwdActivity> implements Unbinder {
  private T target;

  protected SetPwdActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  public final void unbind() {
    // A second unbind finds target null and throws, so each unbinder can be used exactly once.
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
    target.etPassword = null;
    target.etPasswordConf = null;
    target.btnSubmit = null;
  }
}
