/*
 * Clears the thirteen view fields that BindPhoneActivity$$ViewBinder assigned, through the Butter
 * Knife Unbinder interface, so the activity drops its view references.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class BindPhoneActivity$$ViewBinder$InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
  private T target;

  protected BindPhoneActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Works only once: target becomes null after clearing, so calling unbind again throws
   * IllegalStateException.
   */
  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
    this.target = null;
  }

  /**
   * Clears exactly the fields bind sets; a field added to bind needs a matching line here.
   */
  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNextStep = null;
    target.etUsername = null;
    target.etidentifying = null;
    target.etPassword = null;
    target.btnIdentifying = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.relPwd = null;
    target.viewLastLine = null;
    target.ivPwd = null;
    target.tvCancel = null;
  }
}
