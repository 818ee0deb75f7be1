/*
 * Holds the views of one comment row: avatar, author name, like icon, like count, a briefly shown
 * like label and the comment text. The constructor binds all of them with ButterKnife, so they are
 * set before the adapter fills them.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.widget.CircleImageView;

class CommentAllAdapter$Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_item_comment_all_avator)
    CircleImageView ivAvator;
    @BindView(R.id.tv_item_comment_all_name)
    TextView tvName;
    @BindView(R.id.iv_item_comment_great)
    ImageView ivGreat;
    @BindView(R.id.tv_item_comment_great_num)
    TextView tvGreatNum;
    @BindView(R.id.tv_content_comment_great)
    TextView tvGreat;
    @BindView(R.id.tv_item_comment_all_content)
    TextView tvComment;

    public CommentAllAdapter$Holder(View itemView) {
        super(itemView);
        // Fills every @BindView field of this holder from itemView.
        ButterKnife.bind(this, itemView);
    }
}
