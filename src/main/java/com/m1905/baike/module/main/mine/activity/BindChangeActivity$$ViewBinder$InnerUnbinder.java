/*
 * Clears the six view fields that BindChangeActivity$$ViewBinder filled, through the Butter Knife
 * Unbinder interface.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class BindChangeActivity$$ViewBinder$InnerUnbinder<T extends BindChangeActivity> implements Unbinder {
  private T target;

  protected BindChangeActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Works only once: target is nulled after clearing, so a second call throws
   * IllegalStateException.
   */
  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvNextStep = null;
    target.rivAvatar = null;
    target.tvBindName = null;
    target.tvBindText = null;
  }
}
