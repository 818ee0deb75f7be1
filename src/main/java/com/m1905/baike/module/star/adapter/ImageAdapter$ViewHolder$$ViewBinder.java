/*
 * Binds a media cell holder by finding two image views in the source by id, the picture and the
 * play icon, and storing them in ivImg and ivPlay. It returns an unbinder, made by the overridable
 * createUnbinder, that nulls both fields.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ImageAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558630, "field 'ivImg'"), 2131558630, "field 'ivImg'");
    target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558629, "field 'ivPlay'"), 2131558629, "field 'ivPlay'");
    return unbinder;
  }

  protected ImageAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ImageAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
