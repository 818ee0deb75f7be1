/*
 * Clears the two view fields that the matching binder filled on an award row holder; unbind()
 * works only once, since target is then null and a second call throws IllegalStateException.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;

public class AwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends AwardAdapter.ViewHolder> implements Unbinder {
  private T target;

  protected AwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.ivAwardIcon = null;
    target.tvAwardTitle = null;
  }
}
