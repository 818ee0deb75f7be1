/*
 * Nulls the InfoAct view fields set by the matching binder; unbind works once and throws
 * IllegalStateException on a second call, because the target is cleared after the first.
 */
package com.m1905.baike.module.star.activity;

import butterknife.Unbinder;

public class InfoAct$$ViewBinder$InnerUnbinder<T extends InfoAct> implements Unbinder {
  private T target;

  protected InfoAct$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.mTitleBar = null;
    target.rvInfos = null;
  }
}
