/*
 * Releases MyCommentsActivity's three bound view fields; unbind() nulls them once and then drops
 * the target, so calling it again throws IllegalStateException.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class MyCommentsActivity$$ViewBinder$InnerUnbinder<T extends MyCommentsActivity> implements Unbinder {
  private T target;

  protected MyCommentsActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.pflRefresh = null;
    target.rvComments = null;
    target.lvLoading = null;
  }
}
