/*
 * Finds the single image view in the source by id, casts it, and stores it in the holder's ivImg.
 * It returns an unbinder that later clears that field.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class Image2Adapter$ViewHolder$$ViewBinder<T extends Image2Adapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder hook before the field is assigned.
    Image2Adapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558630, "field 'ivImg'"), 2131558630, "field 'ivImg'");
    return unbinder;
  }

  protected Image2Adapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new Image2Adapter$ViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
