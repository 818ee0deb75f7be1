/*
 * Clears the tops fragment's three bound fields and detaches the click listener from the action
 * view that the binder stored in tvActionView; unbind works once and throws if called again.
 */
package com.m1905.baike.module.search.content;

import android.view.View;

import butterknife.Unbinder;

public class TopsFragment$$ViewBinder$InnerUnbinder<T extends TopsFragment> implements Unbinder {

  private T target;

  View tvActionView;

  protected TopsFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T finder) {
    finder.lvRecords = null;
        tvActionView.setOnClickListener(null);
    finder.tvAction = null;
    finder.lvLoading = null;
  }
}
