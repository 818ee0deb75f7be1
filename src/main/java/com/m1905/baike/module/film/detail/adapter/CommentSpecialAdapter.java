/*
 * Lists special reviews in a RecyclerView. Each row gets a description, a title and an image
 * loaded by Universal Image Loader, with a small placeholder for loading, empty and failed images.
 * Rows are inflated from item_film_detail_special, and the holder binds its views when it is
 * created.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotVideoComment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommentSpecialAdapter extends RecyclerView.Adapter<CommentSpecialAdapter$Holder> {

    /**
     * Kept by reference and never copied. The adapter does not notify on its own, so a caller that
     * changes this list must notify.
     */
    private ArrayList<HotVideoComment.DataEntity.ReviewsEntity> reviews;
    private DisplayImageOptions options;

    public CommentSpecialAdapter(ArrayList<HotVideoComment.DataEntity.ReviewsEntity> reviews) {
        this.reviews = reviews;
        // Images are cached in memory and on disk and decoded as RGB_565. The view is reset before
        // each load, so a recycled row shows the placeholder rather than the previous review's
        // picture while loading.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.svenj_loading_105x68)
                .showImageForEmptyUri(R.mipmap.svenj_loading_105x68)
                .showImageOnFail(R.mipmap.svenj_loading_105x68)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(CommentSpecialAdapter$Holder holder, int position) {
        HotVideoComment.DataEntity.ReviewsEntity reviewsEntity = reviews.get(position);
        holder.tvComment.setText(reviewsEntity.getDescription());
        holder.tvSpecialTitle.setText(reviewsEntity.getTitle());
        ImageLoader.getInstance().displayImage(reviewsEntity.getImg(),holder.ivSpecialImg, options);

    }

    @Override
    public CommentSpecialAdapter$Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentSpecialAdapter$Holder holder = new CommentSpecialAdapter$Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_detail_special, null));
        return holder;
    }
}
