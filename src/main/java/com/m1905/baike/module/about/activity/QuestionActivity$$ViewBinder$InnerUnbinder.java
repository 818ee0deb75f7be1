/*
 * Undoes QuestionActivity's view bindings by nulling its three bound view fields, then drops the
 * activity reference.
 */
package com.m1905.baike.module.about.activity;

import butterknife.Unbinder;

public class QuestionActivity$$ViewBinder$InnerUnbinder<T extends QuestionActivity> implements Unbinder {
  private T target;
  
  protected QuestionActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }
  
  @Override
  public final void unbind() {
    // The target is nulled after the first unbind, so a second call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.lvQues = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
