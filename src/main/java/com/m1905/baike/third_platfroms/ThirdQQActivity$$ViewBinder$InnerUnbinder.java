package com.m1905.baike.third_platfroms;

import butterknife.Unbinder;

/**
 * Simplest possible {@link butterknife.Unbinder} implementation.
 *
 * <p>This class should not be used directly by apps. It is designed for use by generated code.</p>
 */
@SuppressWarnings("unchecked") public class ThirdQQActivity$$ViewBinder$InnerUnbinder<T extends com.m1905.baike.third_platfroms.ThirdQQActivity> implements Unbinder {
  private T target;

  protected ThirdQQActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Can run only once. A second call throws because target has already been cleared.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  /**
   * Clears the three bound view fields so the activity no longer refers to its views.
   */
  protected void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.wvLogin = null;
  }
}
