/*
 * Nulls the twelve view fields that the matching view binder filled in on an
 * AccountManageActivity, so the activity stops holding those views once unbinding runs.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class AccountManageActivity$$ViewBinder$InnerUnbinder<T extends AccountManageActivity> implements Unbinder {
  private T target;

  protected AccountManageActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.relName = null;
    target.tvPhone = null;
    target.relPhone = null;
    target.relPwd = null;
    target.tvWacha = null;
    target.relWechat = null;
    target.tvQQ = null;
    target.relQQ = null;
    target.btnExit = null;
  }
}
