/*
 * Clears the two view fields that the results binder filled in; unbind works only once, and a
 * second call throws because the target reference is dropped after clearing.
 */
package com.m1905.baike.module.search.content;

import butterknife.Unbinder;

public class ResultsFragment$$ViewBinder$InnerUnbinder<T extends ResultsFragment> implements Unbinder {

  private T target;

  protected ResultsFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T finder) {
    finder.lvResults = null;
    finder.lvLoading = null;
  }
}
