/*
 * Releases the six view fields of an ActorsAdapter$ViewHolder by nulling each one. The first
 * unbind call drops the target, and any later call throws IllegalStateException.
 */
package com.m1905.baike.module.film.detail.adapter;

import butterknife.Unbinder;

public class ActorsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends ActorsAdapter$ViewHolder> implements Unbinder {
  private T target;

  protected ActorsAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvEngName = null;
    target.tvRoleName = null;
    target.icMore = null;
    target.lltContent = null;
  }
}
