/*
 * Holds the three views of one numbered text row, binding them in the constructor so
 * ActorsLineAdapter can use them as soon as the holder exists, including from the Runnable it
 * posts.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;

/**
 * ActorsLineAdapter$ViewHolder
 */
class ActorsLineAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivDescMore)
    ImageView ivDescMore;

    public ActorsLineAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
