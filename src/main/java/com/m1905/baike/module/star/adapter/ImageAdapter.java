/*
 * Lists a star's media in a RecyclerView, with an optional video in the first cell and star photos
 * after it. getItemCount adds one cell for the video when there is one, and onBindViewHolder maps
 * each later position back to a photo index by removing that slot. The video cell shows its image
 * with a visible play icon that calls the video listener. Photo cells hide the icon and call the
 * image listener with the photo and its index in the photo list.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.StarImage;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Null means there is no video slot; setVideoView may set or replace it later, which shifts
     * every photo position.
     */
    private StarVideo.DataEntity.ListEntity video;
    private List<StarImage.DataEntity.PhotoEntity> images;
    private DisplayImageOptions options;

    OnImageClickListener onImageClickListener;
    OnVideoClickListener onVideoClickListener;

    public ImageAdapter(StarVideo.DataEntity.ListEntity video, List<StarImage.DataEntity.PhotoEntity> images) {
        this.video = video;
        this.images = images;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_still).showImageForEmptyUri(R.drawable.img_default_still).showImageOnFail(R.drawable.img_default_still)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    public StarImage.DataEntity.PhotoEntity getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: three photos plus a video give 4 cells, and three photos with no video give 3.
        int size = images.size();
        if (video != null)
            return 1 + size;
        else
            return size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is the video only when one is set; otherwise it is the first photo.
        if (position == 0 && video != null) {
            holder.ivPlay.setVisibility(View.VISIBLE);
            // The picture's listener is cleared because this holder may have served a photo
            // before; here only the play icon takes clicks.
            holder.ivImg.setOnClickListener(null);
            ImageLoader.getInstance().displayImage(video.getImg(), holder.ivImg, options);
            // The video is carried in the icon's tag, and the shared onVideoItemClickListener
            // reads it back on click.
            holder.ivPlay.setTag(video);
            holder.ivPlay.setOnClickListener(onVideoItemClickListener);
        } else {
            // the video, when present, takes the first slot
            int j = position;
            // Example: with a video, position 3 maps to photo 2; without one, position 3 is photo
            // 3.
            if (video != null)
                j = position - 1;

            // Without these two lines, a reused video cell would keep a visible, clickable play
            // icon over a photo.
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivPlay.setOnClickListener(null);

            final StarImage.DataEntity.PhotoEntity item = getItem(j);
            // The photo's image string passes through ImageUtils.getVideoUriString before loading.
            // The options show the default still while loading, for an empty URI and on failure.
            ImageLoader.getInstance().displayImage(ImageUtils.getVideoUriString(item.getImg()), holder.ivImg, options);
            // The photo is stored in the picture's tag and read back from the clicked view.
            // finalPosition holds the photo index, not the adapter position.
            holder.ivImg.setTag(item);
            final int finalPosition = j;
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StarImage.DataEntity.PhotoEntity photoEntity = (StarImage.DataEntity.PhotoEntity)v.getTag();
                    if (onImageClickListener != null){
                        onImageClickListener.onImageClick(photoEntity, finalPosition);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        return new ViewHolder(view);
    }


    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public void setVideoView(StarVideo.DataEntity.ListEntity videoView) {
        this.video = videoView;
    }

    /**
     * One listener serves every video cell: it takes the video from the clicked view's tag and
     * does nothing when no video listener is set.
     */
    private final View.OnClickListener onVideoItemClickListener = new  View.OnClickListener(){
        @Override
        public void onClick(View v) {
            StarVideo.DataEntity.ListEntity videoView = (StarVideo.DataEntity.ListEntity) v.getTag();
            if (onVideoClickListener != null) {
                onVideoClickListener.onVideoClick(videoView);
            }
        }
    };


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;

        @BindView(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * position is the index in the photo list, which is the adapter position minus one when a
     * video is shown.
     */
    public interface OnImageClickListener {
        void onImageClick(StarImage.DataEntity.PhotoEntity photo, int position);
    }

    public interface OnVideoClickListener {
        void onVideoClick(StarVideo.DataEntity.ListEntity video);
    }

}
