/*
 * Clears ActorsActivity's bound actor list view on unbind and then forgets the activity, so a
 * second unbind throws.
 */
package com.m1905.baike.module.film.detail.activity;

import butterknife.Unbinder;

public class ActorsActivity$$ViewBinder$InnerUnbinder<T extends ActorsActivity> implements Unbinder {
  private T target;
  
  protected ActorsActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }
  
  @Override
  public final void unbind() {
    // This guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.rvActors = null;
  }
}
