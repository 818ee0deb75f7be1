/*
 * Clears the four view fields that a binding set on an activity; unbind() can run only once, and a
 * later call throws.
 */
package com.m1905.baike.module.main.activity;

import butterknife.Unbinder;

public class MainChangeActivity$$ViewBinder$InnerUnbinder<T extends MainChangeActivity> implements butterknife.Unbinder {
  private T target;

  protected MainChangeActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    unbind(target);

    // Nulling the target only after clearing is what makes a second unbind() fail the check above
    // instead of clearing twice.
    this.target = null;
  }

  protected void unbind(T target) {
    target.mMainBar = null;
    target.mVideoSmall = null;
    target.mHot = null;
    target.mVideoBig = null;
  }
}
