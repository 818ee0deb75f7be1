/*
 * Resolves the award ListView by numeric id from the source and casts it into
 * AwardActivity.lstInfo. It hands back an unbinder for that one field.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AwardActivity$$ViewBinder<T extends AwardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AwardActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558515, "field 'lstInfo'");
    target.lstInfo = (ListView) finder.castView(view, 2131558515, "field 'lstInfo'");
    return unbinder;
  }

  /**
   * This can be overridden so a subclass can return its own unbinder type.
   */
  protected AwardActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AwardActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
