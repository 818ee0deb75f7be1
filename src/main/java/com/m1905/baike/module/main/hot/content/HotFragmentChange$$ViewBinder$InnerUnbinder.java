/*
 * Clears the six view fields of a bound HotFragmentChange so it no longer holds its views.
 * unbind() works once per instance; a second call throws IllegalStateException because the target
 * is already null.
 */
package com.m1905.baike.module.main.hot.content;

import butterknife.Unbinder;

public class HotFragmentChange$$ViewBinder$InnerUnbinder<T extends HotFragmentChange> implements Unbinder {
  private T target;

  protected HotFragmentChange$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  public final void unbind() {
    if(this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.unbind(this.target);
      this.target = null;
    }
  }

  protected void unbind(T change) {
    change.srlParent = null;
    change.rvHot = null;
    change.viewLoad = null;
    change.tvContent = null;
    change.ivIcon = null;
    change.tvDescription = null;
  }
}
