/*
 * Undoes the bindings made for a CaseNewsActivity by nulling its four view fields and removing the
 * click listener from the loading view it kept.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;

public class CaseNewsActivity$$ViewBinder$InnerUnbinder<T extends CaseNewsActivity> implements Unbinder {
  private T target;

  View view2131558518;

  protected CaseNewsActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.mTitleBar = null;
    target.rvCase = null;
    target.srlParent = null;
    view2131558518.setOnClickListener(null);
    target.lvLoading = null;
  }
}
