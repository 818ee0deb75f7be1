/*
 * Nulls ProfileAct's bound text view once; calling unbind again throws IllegalStateException,
 * because the target was already cleared.
 */
package com.m1905.baike.module.star.activity;

import butterknife.Unbinder;

public class ProfileAct$$ViewBinder$InnerUnbinder<T extends ProfileAct> implements Unbinder {
  private T target;

  protected ProfileAct$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.tvContent = null;
  }
}
