/*
 * Undoes CropImageActivity$$ViewBinder: it nulls the three bound fields and removes the click
 * listeners the binder put on the cancel and confirm views.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;

public class CropImageActivity$$ViewBinder$InnerUnbinder<T extends CropImageActivity> implements Unbinder {
  private T target;

  /**
   * The views are kept here, not read from target, because unbind nulls target.tvCancel and
   * target.tvConfirm. The binder sets both fields during bind.
   */
  View tvCancelView;

  View tvConfirmView;

  protected CropImageActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.unbind(this.target);
    this.target = null;
  }

  protected void unbind(T target) {
    target.lltclip = null;
    this.tvCancelView.setOnClickListener(null);
    target.tvCancel = null;
    this.tvConfirmView.setOnClickListener(null);
    target.tvConfirm = null;
  }
}
