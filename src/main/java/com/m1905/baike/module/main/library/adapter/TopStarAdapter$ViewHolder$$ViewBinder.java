/*
 * Copies the image, number and title views of one top-star row into the holder, using the same
 * three ids as the film row.
 */
package com.m1905.baike.module.main.library.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

/**
 * Binds the row views of TopStarAdapter.ViewHolder; ButterKnife.bind finds this class by name.
 */
public class TopStarAdapter$ViewHolder$$ViewBinder<T extends TopStarAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail, so every star row layout needs all three views;
     * the empty Unbinder means nothing is cleared later.
     */
    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        holder.ivImg = finder.<ImageView>findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        holder.tvNumber = finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        holder.tvTitle = finder.<TextView>findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        return Unbinder.EMPTY;
    }
}
