/*
 * Feeds a RecyclerView with an optional video thumbnail followed by a list of image thumbnails.
 * When video is non-null, adapter position 0 is the video cell with the play icon shown, and every
 * later position maps to data index position - 1. Without a video, positions map straight to data.
 * Clicks are routed through view tags to whichever listeners were set through the setters, and a
 * null listener makes the click a no-op. setVideo changes both the count and the offset, and the
 * adapter sends no change notification itself.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图片列表适配器
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Nullable; when present it takes adapter position 0 and shifts every image down by one.
     */
    private FilmVideoList.VideoEntity.DetailEntity video;
    private List<ImageBean> data;
    private DisplayImageOptions options;

    OnVideoClickListener onVideoClickListener;
    OnImageClickListener onImageClickListener;


    public ImageAdapter(FilmVideoList.VideoEntity.DetailEntity video, List<ImageBean> data) {
        this.video = video;
        this.data = data;
        // Each load shows the default still while loading, for an empty URI or on failure. It
        // caches in memory and on disk and decodes as RGB_565, which uses 2 bytes per pixel
        // instead of ARGB_8888's 4. The view is reset first so a recycled holder doesn't briefly
        // show its previous picture.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_still)
                .showImageForEmptyUri(R.drawable.img_default_still)
                .showImageOnFail(R.drawable.img_default_still)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Takes a data index, not an adapter position; with a video present, callers must subtract one
     * first.
     */
    public ImageBean getItem(int posiiton) {
        return data.get(posiiton);
    }

    @Override
    public int getItemCount() {
        int size = data.size();
        // Example: 3 images plus a video gives 4 cells; 3 images with no video gives 3.
        return video == null ? size : size + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0 && video != null) {
            holder.ivPlay.setVisibility(View.VISIBLE);
            // The holder may have been recycled from an image cell, so the image click listener is
            // cleared to keep taps on the video still from reporting an image.
            holder.ivImg.setOnClickListener(null);
            ImageLoader.getInstance().displayImage(ImageUtils.getVideoUriString(video.getThumb()), holder.ivImg,
                    options);
            // The shared play listener reads the video back from this tag at click time.
            holder.ivPlay.setTag(video);
            holder.ivPlay.setOnClickListener(onVideoItemClickListener);
        } else {
            // Removes the video's slot: with a video, adapter position 2 becomes data index 1.
            if (video != null)
                position--;
            holder.ivPlay.setVisibility(View.GONE);
            // Clears a listener left over if this holder last showed the video cell.
            holder.ivPlay.setOnClickListener(null);
            ImageBean image = getItem(position);
            ImageLoader.getInstance().displayImage(ImageUtils.getVideoUriString(image.getThumb()), holder.ivImg,
                    options);
            holder.ivImg.setTag(image);
            // The listener receives the data index, not the adapter position.
            final int finalPosition = position;
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image is read from the tag rather than captured, so it is whatever was
                    // bound last to this view.
                    ImageBean tag = (ImageBean) view.getTag();
                    if (onImageClickListener != null)
                        onImageClickListener.onImageClick(tag, finalPosition);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item layout's root are not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        return new ViewHolder(inflate);
    }

    /**
     * One listener is shared by every video cell; the video comes from the clicked view's tag.
     */
    private final View.OnClickListener onVideoItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FilmVideoList.VideoEntity.DetailEntity tag = (FilmVideoList.VideoEntity.DetailEntity)
                    view.getTag();
            if (onVideoClickListener != null)
                onVideoClickListener.onVideoClick(tag);
        }
    };

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public void setVideo(FilmVideoList.VideoEntity.DetailEntity video) {
        this.video = video;
    }

    /**
     * position is the index into the image list, excluding the video slot.
     */
    public interface OnImageClickListener {
        void onImageClick(ImageBean image, int position);
    }

    /**
     * 视频点击监听器
     */
    public interface OnVideoClickListener {
        void onVideoClick(FilmVideoList.VideoEntity.DetailEntity video);
    }

    /**
     * ButterKnife.bind fills both ImageView fields through the matching view binder when the
     * holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
