/*
 * Looks up six views of a HotFragment from a source by resource id and stores them in the
 * fragment's fields, then returns an unbinder that later clears those same fields. bind must run
 * before unbind, and each unbinder can clear its fields only once.
 */
package com.m1905.baike.module.main.hot.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    Finder finder0 = finder;
    // findRequiredView fails when the source has no view with that id. castView then gives the
    // view the type of the receiving field, and the quoted text names the field in either failure.
    Object object = finder.findRequiredView(source, 2131558516, "field 'srlParent'");
    target.srlParent = finder0.castView((View) object, 2131558516, "field 'srlParent'");
    finder0 = finder;
    object = finder.findRequiredView(source, 2131558882, "field 'rvHot'");
    target.rvHot = finder0.castView((View) object, 2131558882, "field 'rvHot'");
    // viewLoad is declared as a plain View, so it is stored without a cast.
    target.viewLoad = finder.findRequiredView(source, 2131558624, "field 'viewLoad'");
    finder0 = finder;
    object = finder.findRequiredView(source, 2131558681, "field 'tvContent'");
    target.tvContent = finder0.castView((View) object, 2131558681, "field 'tvContent'");
    finder0 = finder;
    object = finder.findRequiredView(source, 2131558830, "field 'ivIcon'");
    target.ivIcon = finder0.castView((View) object, 2131558830, "field 'ivIcon'");
    finder0 = finder;
    object = finder.findRequiredView(source, 2131558638, "field 'tvDescription'");
    target.tvDescription = finder0.castView((View) object, 2131558638, "field 'tvDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends HotFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the fragment stops referring to views from the released
     * layout.
     */
    protected void unbind(T target) {
      target.srlParent = null;
      target.rvHot = null;
      target.viewLoad = null;
      target.tvContent = null;
      target.ivIcon = null;
      target.tvDescription = null;
    }
  }
}
