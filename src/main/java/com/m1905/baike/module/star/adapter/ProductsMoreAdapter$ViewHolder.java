/*
 * Holds the poster image, three text views and the clickable container of one row in the products
 * RecyclerView, each tied by annotation to a layout id.
 */
package com.m1905.baike.module.star.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class ProductsMoreAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time_place)
    TextView tvTimePlace;
    @BindView(R.id.rlt_content)
    RelativeLayout rltContent;

    public ProductsMoreAdapter$ViewHolder(View view) {
        super(view);
        // Binding in the constructor fills every field before onBindViewHolder reads any of them.
        ButterKnife.bind(this, view);
    }
}
