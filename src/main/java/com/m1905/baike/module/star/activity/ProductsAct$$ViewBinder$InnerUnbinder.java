/*
 * Nulls ProductsAct's bound view fields once and removes the click listener from the loading view
 * it kept, so that view stops calling into the activity; a second unbind throws.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;

public class ProductsAct$$ViewBinder$InnerUnbinder<T extends ProductsAct> implements Unbinder {
  private T target;

  View lvLoadingView;

  protected ProductsAct$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.tvCount = null;
    target.rltCount = null;
    target.rvProducts = null;
    lvLoadingView.setOnClickListener(null);
    target.lvLoading = null;
    target.srlParent = null;
  }
}
