/*
 * Looks up the list and loading views in the source and assigns them to a LinksFragment's fields.
 * It returns an unbinder that later sets those fields back to null.
 */
package com.m1905.baike.module.search.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LinksFragment$$ViewBinder<T extends com.m1905.baike.module.search.content.LinksFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LinksFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131558891, "field 'lvLinks'");
    target.lvLinks = finder.castView(view, 2131558891, "field 'lvLinks'");
    view = finder.findRequiredView(source, 2131558518, "field 'lvLoading'");
    target.lvLoading = finder.castView(view, 2131558518, "field 'lvLoading'");
    return unbinder;
  }

  protected LinksFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LinksFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
