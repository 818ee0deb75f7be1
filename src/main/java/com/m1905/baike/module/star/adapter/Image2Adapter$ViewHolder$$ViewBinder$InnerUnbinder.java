/*
 * Clears the image field that the matching binder set on a grid cell holder. unbind() may run only
 * once: target is dropped afterwards, so a repeat call throws IllegalStateException.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;

public class Image2Adapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends Image2Adapter.ViewHolder> implements Unbinder {
  private T target;

  protected Image2Adapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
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
  }
}
