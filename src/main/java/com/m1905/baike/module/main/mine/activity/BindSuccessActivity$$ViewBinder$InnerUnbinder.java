/*
 * Nulls the three view fields that BindSuccessActivity$$ViewBinder set on a BindSuccessActivity.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class BindSuccessActivity$$ViewBinder$InnerUnbinder<T extends BindSuccessActivity> implements Unbinder {
  private T target;

  protected BindSuccessActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Usable once: a second call finds target null and throws IllegalStateException.
   */
  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNextStep = null;
  }
}
