/*
 * Looks up the actor RecyclerView by numeric id in the source and casts it into the activity's
 * rvActors field. It returns an unbinder that nulls that field again.
 */
package com.m1905.baike.module.film.detail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActorsActivity$$ViewBinder<T extends ActorsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActorsActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558514, "field 'rvActors'");
    target.rvActors = (RecyclerView) finder.castView(view, 2131558514, "field 'rvActors'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return a different unbinder.
   */
  protected ActorsActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ActorsActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
