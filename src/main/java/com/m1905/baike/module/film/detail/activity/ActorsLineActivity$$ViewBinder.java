/*
 * Finds the ListView by numeric id in the source and casts it into ActorsLineActivity.lstInfo. It
 * returns an unbinder that nulls that field.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActorsLineActivity$$ViewBinder<T extends ActorsLineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActorsLineActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558515, "field 'lstInfo'");
    target.lstInfo = (ListView) finder.castView(view, 2131558515, "field 'lstInfo'");
    return unbinder;
  }

  /**
   * A subclass may override this to supply an unbinder that clears extra fields.
   */
  protected ActorsLineActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ActorsLineActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
