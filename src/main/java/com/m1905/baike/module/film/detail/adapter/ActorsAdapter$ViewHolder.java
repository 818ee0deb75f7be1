/*
 * Holds the views of one actor row and binds them in its constructor, so every field is ready
 * before ActorsAdapter's onBindViewHolder uses it.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;

class ActorsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEngName)
    TextView tvEngName;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.icMore)
    ImageView icMore;
    @BindView(R.id.lltContent)
    RelativeLayout lltContent;

    public ActorsAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Binds against itemView, because a holder has no content view of its own to search.
        ButterKnife.bind(this, itemView);
    }
}
