/*
 * Fills an award row holder's icon and title fields from the source view through the Finder. It
 * returns an unbinder that later nulls both fields.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AwardAdapter$ViewHolder$$ViewBinder<T extends AwardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made through createUnbinder, a protected hook a subclass can override to
    // return its own unbinder type.
    AwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each view is looked up by id and cast to its field type, and the quoted name labels the
    // field in any lookup or cast error.
    target.ivAwardIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558931, "field 'ivAwardIcon'"), 2131558931, "field 'ivAwardIcon'");
    target.tvAwardTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558911, "field 'tvAwardTitle'"), 2131558911, "field 'tvAwardTitle'");
    return unbinder;
  }

  protected AwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
