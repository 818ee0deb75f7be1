/*
 * Undoes the photo-wall binder's work. unbind() clears the one stored click listener and nulls
 * each bound field of ImageAct, then drops the target, so a second unbind() throws
 * IllegalStateException.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;

public class ImageAct$$ViewBinder$InnerUnbinder<T extends ImageAct> implements Unbinder {
  private T target;

  View view2131558518;

  protected ImageAct$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T act) {
    act.tvCount = null;
    act.rltCount = null;
    act.gvImage = null;
    view2131558518.setOnClickListener(null);
    act.lvLoading = null;
    act.srlParent = null;
  }
}
