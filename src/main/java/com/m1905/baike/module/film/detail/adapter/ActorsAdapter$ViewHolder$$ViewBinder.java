/*
 * Fills the six view fields of an actor row holder from its item view, finding each by numeric id
 * and casting it to the field's type, then returns the unbinder that later nulls them. All six
 * lookups are required, so a row layout missing any of them stops binding with an exception inside
 * the holder constructor.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActorsAdapter$ViewHolder$$ViewBinder<T extends ActorsAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActorsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558630, "field 'ivImg'");
    target.ivImg = finder.castView(view, 2131558630, "field 'ivImg'");
    view = finder.findRequiredView(source, 2131558586, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558586, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvEngName'");
    target.tvEngName = finder.castView(view, 2131558647, "field 'tvEngName'");
    view = finder.findRequiredView(source, 2131558903, "field 'tvRoleName'");
    target.tvRoleName = finder.castView(view, 2131558903, "field 'tvRoleName'");
    view = finder.findRequiredView(source, 2131558904, "field 'icMore'");
    target.icMore = finder.castView(view, 2131558904, "field 'icMore'");
    // Cast to the holder's RelativeLayout field, while InfoActivity's field bound to the same id
    // is a LinearLayout; each cast follows its own target's declared type.
    view = finder.findRequiredView(source, 2131558520, "field 'lltContent'");
    target.lltContent = finder.castView(view, 2131558520, "field 'lltContent'");
    return unbinder;
  }

  protected ActorsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ActorsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
