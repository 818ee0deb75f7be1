/*
 * Binds the nine views of one works row into the holder: the year text, three line views, a round
 * marker, the image, the name, the line container and the more icon.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class ProductsAdpter$ViewHolder$$ViewBinder<T extends ProductsAdpter.ViewHolder> implements ViewBinder<T> {
  /**
   * All nine lookups are required, so the row layout must contain every id, or binding fails at
   * the first one missing. Unbinder.EMPTY clears nothing.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    target.tvYear = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.ivRound = finder.findRequiredView(source, R.id.iv_round, "field 'ivRound'");
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivImg = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.tvName = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.rltLine = finder.findRequiredView(source, R.id.rlt_line, "field 'rltLine'");
    target.ivMore = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    return Unbinder.EMPTY;
  }
}
