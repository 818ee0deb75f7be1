/*
 * Clears the three view fields that the binder filled, so the activity stops holding its views; a
 * second unbind call throws because target is already null.
 */
package com.m1905.baike.third_platfroms;

import butterknife.Unbinder;

public class ThirdDoubanActivity$$ViewBinder$InnerUnbinder<T extends ThirdDoubanActivity> implements Unbinder {
  private T target;

  protected ThirdDoubanActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.wvLogin = null;
  }
}
