/*
 * Clears the view fields of an InfoActivity when its bindings are released, so the activity no
 * longer holds on to its views. The target is kept only until the first unbind call, so any later
 * call throws IllegalStateException.
 */
package com.m1905.baike.module.film.detail.activity;

import butterknife.Unbinder;

public class InfoActivity$$ViewBinder$InnerUnbinder<T extends InfoActivity> implements Unbinder {
  private T target;

  protected InfoActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  /**
   * Sets each view field that InfoActivity$$ViewBinder assigns back to null. A subclass can
   * override this to clear more fields.
   */
  protected void unbind(T target) {
    target.tvName = null;
    target.tvEngName = null;
    target.tvScore = null;
    target.tvDirector = null;
    target.tvActor = null;
    target.tvType = null;
    target.tvYear = null;
    target.tvOnline = null;
    target.tvClime = null;
    target.tvTime = null;
    target.lltName = null;
    target.lltEngName = null;
    target.lltScore = null;
    target.lltDirector = null;
    target.lltActor = null;
    target.lltType = null;
    target.lltYear = null;
    target.lltOnline = null;
    target.lltClime = null;
    target.lltTime = null;
    target.lltContent = null;
  }
}
