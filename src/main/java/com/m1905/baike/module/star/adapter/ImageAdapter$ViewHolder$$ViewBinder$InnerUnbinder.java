/*
 * Clears the picture and play-icon fields that the matching binder set on a media cell holder. The
 * unbinder works once, after which target is null and a repeat call throws IllegalStateException.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;

public class ImageAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends ImageAdapter.ViewHolder> implements Unbinder {
  private T target;

  protected ImageAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.ivImg = null;
    target.ivPlay = null;
  }
}
