/*
 * Binds the number, description and expand-icon views of a numbered text row holder from its item
 * view, and returns the unbinder that nulls them again. Each view is required and is found, then
 * cast, by numeric id, so a row layout without one throws while the holder is being constructed.
 * Only the three fields assigned here are cleared on unbind.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActorsLineAdapter$ViewHolder$$ViewBinder<T extends ActorsLineAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActorsLineAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558905, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, 2131558905, "field 'tvNumber'");
    view = finder.findRequiredView(source, 2131558638, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131558638, "field 'tvDescription'");
    view = finder.findRequiredView(source, 2131558639, "field 'ivDescMore'");
    target.ivDescMore = finder.castView(view, 2131558639, "field 'ivDescMore'");
    return unbinder;
  }

  protected ActorsLineAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ActorsLineAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
