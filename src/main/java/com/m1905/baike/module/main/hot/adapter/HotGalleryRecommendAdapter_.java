/*
 * Shows recommended-gallery entries as rows, each with an image loaded through Universal Image
 * Loader and a title. getView inflates a row once, keeps its views in a RecomHolder set as the
 * row's tag, and reuses them when a row is recycled. Each bind sets a new click listener that
 * passes the entry's content id and type to the listener given at construction. setData replaces
 * the list's contents in place and redraws.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotGalleryRecommend;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 推荐图集的宫格：图片和标题，点击条目回调 OnDetailClickListener.goTo(内容ID, 类型)
 */
public class HotGalleryRecommendAdapter_ extends BaseAdapter {
    private Context context;
    private List<HotGalleryRecommend.DataEntity> list;
    private OnDetailClickListener onDetailClickListener;
    private DisplayImageOptions options;

    public HotGalleryRecommendAdapter_(Context context, List<HotGalleryRecommend.DataEntity> list,
                                       OnDetailClickListener onDetailClickListener) {
        this.context = context;
        this.list = list;
        this.onDetailClickListener = onDetailClickListener;
        // Every row shares these options. The same placeholder drawable shows while loading, for
        // an empty URI and on failure. Images are cached in memory and on disk, are not rescaled,
        // and are decoded as RGB_565. The view is reset before each load, so a recycled row does
        // not keep showing the previous picture.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_default_bookicon).showImageForEmptyUri(R.drawable.bg_default_bookicon).showImageOnFail(R.drawable
                .bg_default_bookicon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap
                .Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecomHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_recommend, parent, false);
            holder = new RecomHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (RecomHolder) convertView.getTag();
        }
        final HotGalleryRecommend.DataEntity dataEntity = list.get(position);
        ImageLoader.getInstance().displayImage(ImageUtils.getUriString(dataEntity.getImg(), 317, 238), holder.ivIcon, options);
        holder.tvTitle.setText(dataEntity.getTitle());
        // The listener is replaced on every bind, so the captured dataEntity always matches the
        // row's current position rather than an entry the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null) {
                    onDetailClickListener.goTo(dataEntity.getContentid(), dataEntity.getType());
                }
            }
        });
        return convertView;
    }

    public void setData(List<HotGalleryRecommend.DataEntity> list) {
        // This empties and refills the list passed to the constructor instead of swapping the
        // reference. That list must therefore be non-null and mutable, and it is shared with the
        // caller.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnDetailClickListener {
        void goTo(String id, String type);
    }

    static class RecomHolder {
        TextView tvTitle;
        ImageView ivIcon;
    }
}
