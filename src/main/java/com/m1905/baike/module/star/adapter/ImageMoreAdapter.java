/*
 * Shows a grid of square image thumbnails from one of two lists, chosen by tag: 1 selects the
 * PhotoEntity list and any other value selects the ImageBean list. onCreateViewHolder records the
 * context and screen width, and onBindViewHolder later uses them to size each cell to a third of
 * the screen minus margins. Universal Image Loader then fills each cell from the photo's img URL
 * or the bean's thumb URL. Taps are passed to an optional OnItemClickListener as the bound
 * position. setTag should be called before the list is shown, because tag starts at 0 and both the
 * item count and binding read it.
 */
package com.m1905.baike.module.star.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.m1905.baike.R;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.bean.StarImage.DataEntity.PhotoEntity;
import com.m1905.baike.util.OtherUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ImageMoreAdapter extends RecyclerView.Adapter<ImageMoreAdapter.ViewHolder> {

    private ArrayList<ImageBean> filmImages;
    private ArrayList<PhotoEntity> images;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Selects the source list: 1 means images, and anything else, including the default 0, means
     * filmImages.
     */
    private int tag;
    /**
     * Screen width in pixels, set in onCreateViewHolder; it stays 0 until a holder has been
     * created.
     */
    int width;
    OnItemClickListener onItemClickListener;

    public ImageMoreAdapter(ArrayList<PhotoEntity> images, ArrayList<ImageBean> filmImages) {
        this.images = images;
        this.filmImages = filmImages;
        // Loading options shared by every cell: the default poster shows while loading, for an
        // empty URI and on failure. Results are cached in memory and on disk and decoded as
        // RGB_565, and resetViewBeforeLoading clears a recycled view's old image first.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default_poster)
                .showImageForEmptyUri(R.drawable.img_default_poster)
                .showImageOnFail(R.drawable.img_default_poster)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public int getItemCount() {
        // The count must match the list onBindViewHolder reads, so both branch on the same tag
        // value.
        return tag == 1 ? images.size() : filmImages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (tag == 1) {
            PhotoEntity image = images.get(position);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivImg.getLayoutParams();
            // Fits three square cells across with four 10dp gaps. If dp2px returns 30 on a
            // 1080-pixel screen, each side is (1080 - 120) / 3 = 320 pixels.
            layoutParams.width = (width - OtherUtils.dp2px(context, 10) * 4) / 3;
            layoutParams.height = (width - OtherUtils.dp2px(context, 10) * 4) / 3;
            holder.ivImg.setLayoutParams(layoutParams);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when this holder was bound, not a position
                        // re-read at click time.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            ImageLoader.getInstance().displayImage(image.getImg(), holder.ivImg, options);
        } else {
            ImageBean image = filmImages.get(position);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivImg.getLayoutParams();
            // Uses the same three-across sizing as the photo branch but with 14dp gaps, so these
            // cells come out slightly smaller.
            layoutParams.width = (width - OtherUtils.dp2px(context, 14) * 4) / 3;
            layoutParams.height = (width - OtherUtils.dp2px(context, 14) * 4) / 3;
            holder.ivImg.setLayoutParams(layoutParams);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            ImageLoader.getInstance().displayImage(image.getThumb(), holder.ivImg, options);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and width are cached here because onBindViewHolder needs them and receives no
        // parent; a holder is created before it is first bound.
        context = parent.getContext();
        width = context.getResources().getDisplayMetrics().widthPixels;
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_more, null));
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
