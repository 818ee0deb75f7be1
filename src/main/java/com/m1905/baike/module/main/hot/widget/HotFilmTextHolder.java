/*
 * Holds the title, source and time TextViews of one inflated row, looked up once here so each
 * later bind reuses them.
 */
package com.m1905.baike.module.main.hot.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;

class HotFilmTextHolder extends RecyclerView.ViewHolder {
  TextView tvTitle;
  TextView tvSource;
  TextView tvTime;

  public HotFilmTextHolder(View itemView) {
    super(itemView);
    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    tvSource = (TextView) itemView.findViewById(R.id.tv_source);
    tvTime = (TextView) itemView.findViewById(R.id.tv_time);
  }
}
