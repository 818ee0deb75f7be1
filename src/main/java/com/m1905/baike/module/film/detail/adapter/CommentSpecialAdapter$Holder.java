/*
 * Holds one special-review row's image, title and description views. ButterKnife binds them in the
 * constructor, so they are set before the adapter fills them.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;

class CommentSpecialAdapter$Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_film_detail_img)
    ImageView ivSpecialImg;
    @BindView(R.id.tv_film_detail_title)
    TextView tvSpecialTitle;
    @BindView(R.id.tv_item_comment_all_content)
    TextView tvComment;

    public CommentSpecialAdapter$Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
