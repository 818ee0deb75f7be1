/*
 * Clears the six view fields that MainActivity$$ViewBinder filled on its target. unbind() works
 * only once: it nulls the target reference after clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.m1905.baike.module.main.activity;

import butterknife.Unbinder;

public class MainActivity$$ViewBinder$InnerUnbinder<T extends com.m1905.baike.module.main.activity.MainActivity> implements Unbinder {
  private T target;

  protected MainActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.mMainBar = null;
    target.gvvSurfaceSmall = null;
    target.mVideoSmall = null;
    target.mHot = null;
    target.gvvSurfaceBig = null;
    target.mVideoBig = null;
  }
}
