/*
 * Binds the two views of a HotInfoRecyclerAdapter.ViewPagerHolder. bind finds each view in source
 * by id through the Finder, casts it and stores it in the holder's field, then returns an
 * InnerUnbinder tied to that holder. Calling unbind nulls both fields and drops the holder; a
 * second call throws IllegalStateException.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HotInfoRecyclerAdapter$ViewPagerHolder$$ViewBinder<T extends HotInfoRecyclerAdapter.ViewPagerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the quoted field name is only used in that
    // error message.
    view = finder.findRequiredView(source, 2131558730, "field 'vpBinner'");
    target.vpBinner = finder.castView(view, 2131558730, "field 'vpBinner'");
    view = finder.findRequiredView(source, 2131558731, "field 'ipiHotPictureIndicator'");
    target.ipiHotPictureIndicator = finder.castView(view, 2131558731, "field 'ipiHotPictureIndicator'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HotInfoRecyclerAdapter.ViewPagerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so repeated calls
      // are rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpBinner = null;
      target.ipiHotPictureIndicator = null;
    }
  }
}
