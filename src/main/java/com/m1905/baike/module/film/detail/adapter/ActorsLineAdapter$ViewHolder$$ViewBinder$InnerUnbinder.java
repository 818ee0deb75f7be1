/*
 * Releases the three view fields of an ActorsLineAdapter$ViewHolder. The first unbind nulls them
 * and drops the target, and calling unbind again throws IllegalStateException.
 */
package com.m1905.baike.module.film.detail.adapter;

import butterknife.Unbinder;

public class ActorsLineAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends ActorsLineAdapter$ViewHolder> implements Unbinder {
  private T target;

  protected ActorsLineAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.tvNumber = null;
    target.tvDescription = null;
    target.ivDescMore = null;
  }
}
