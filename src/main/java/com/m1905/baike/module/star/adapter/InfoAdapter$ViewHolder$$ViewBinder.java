/*
 * Finds tv_info in a row and stores it in the holder's tvInfo field; a missing id makes binding
 * fail.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class InfoAdapter$ViewHolder$$ViewBinder<T extends InfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    target.tvInfo = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    return Unbinder.EMPTY;
  }
}
