/*
 * Detaches ModifySexActivity from its bound views: unbind() clears the activity's seven view
 * fields and removes the click listeners from the two views kept in cancelView and nextStepView,
 * then drops the target so a second call throws.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;

public class ModifySexActivity$$ViewBinder$InnerUnbinder<T extends ModifySexActivity> implements Unbinder {
  private T target;

  View cancelView;

  View nextStepView;

  protected ModifySexActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    cancelView.setOnClickListener(null);
    target.tvCancel = null;
    target.ivBack = null;
    target.tvTitle = null;
    nextStepView.setOnClickListener(null);
    target.tvNextStep = null;
    target.btnGirl = null;
    target.btnBoy = null;
    target.rgpSex = null;
  }
}
