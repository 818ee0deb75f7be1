/*
 * RecyclerView adapter for a list of recommended galleries, each row showing a cover image and a
 * title. Rows are inflated and bound through a small holder that caches the two child views;
 * setData swaps the whole list and redraws.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotGalleryRecommend;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HotGalleryRecommendAdapter extends RecyclerView
        .Adapter {
    private Context context;
    private List<HotGalleryRecommend.DataEntity> list;
    /**
     * One default drawable for loading, empty URI and failure; ImageScaleType.NONE keeps the
     * decoded bitmap at the image's own size.
     */
    private DisplayImageOptions options;

    public HotGalleryRecommendAdapter(Context context,
                                      List<HotGalleryRecommend.DataEntity> list) {
        this.context = context;
        this.list = list;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_default_bookicon).showImageForEmptyUri(R.drawable.bg_default_bookicon).showImageOnFail(R.drawable
                .bg_default_bookicon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap
                .Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder builds only RecomHolder instances.
        RecomHolder recomHolder = (RecomHolder) holder;
        HotGalleryRecommend.DataEntity dataEntity = list.get(i);
        // The URL is built by ImageUtils.getUriString from the item's img value and two fixed size
        // arguments.
        ImageLoader.getInstance().displayImage(ImageUtils.getUriString(dataEntity.getImg(), 317, 238),
                recomHolder
                .ivIcon,options);
        recomHolder.tvTitle.setText(dataEntity.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the row's root layout params from XML are not applied; the
        // view type argument is ignored since every row looks the same.
        View root = LayoutInflater.from(context).inflate(R.layout
                .item_hot_recommend, null);
        return new RecomHolder(root);
    }

    public void setData(List<HotGalleryRecommend.DataEntity> list) {
        // A null list is created on first use and an existing one is emptied, so the passed list
        // replaces rather than extends the contents; the argument must not be null.
        if (this.list == null) this.list = new ArrayList<HotGalleryRecommend.DataEntity>();
        if (this.list != null && !this.list.isEmpty()) this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    static class RecomHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivIcon;

        public RecomHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
