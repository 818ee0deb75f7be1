/*
 * RecyclerView adapter that fills item_star_video rows from one of two lists, either star videos
 * or film videos, chosen by the tag field. Both lists come from the constructor, and setTag picks
 * which one getItemCount and onBindViewHolder read, so the chosen list must be non-null. Each
 * bound row stores its item as the tag of its image and title containers. Their click handlers
 * read the item back and pass its video id to the image or title listener.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Read only while tag is 2.
     */
    private ArrayList<StarVideo.DataEntity.ListEntity> starVideos;
    /**
     * Read whenever tag is anything other than 2.
     */
    private ArrayList<FilmVideoList.VideoEntity.DetailEntity> filmVideos;
    private DisplayImageOptions options;
    // 2 shows the star videos, any other value the film videos
    int tag;

    /**
     * The lists are kept by reference, not copied, so later changes by the caller show up after a
     * notify call. The image options show the default poster while loading, for an empty URI and
     * on failure, and cache in memory and on disk.
     */
    public VideoAdapter(ArrayList<StarVideo.DataEntity.ListEntity> starVideos, ArrayList<FilmVideoList.VideoEntity.DetailEntity> filmVideos) {
        this.starVideos = starVideos;
        this.filmVideos = filmVideos;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_poster)
                .showImageForEmptyUri(R.drawable.img_default_poster)
                .showImageOnFail(R.drawable.img_default_poster)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).build();


    }
    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_video, null);
        VideoAdapter.ViewHolder viewHolder = new VideoAdapter.ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder,
                                 int position) {

        // The bound item itself is stored as the view tag. The click handlers below cast it back
        // by checking tag again at click time.
        if (tag == 2) {
            StarVideo.DataEntity.ListEntity video = starVideos.get(position);
            ImageLoader.getInstance().displayImage(video.getImg(), holder.ivImg, options);
            holder.tvTitle.setText(video.getTitle());
            holder.idTime.setText(StringUtils.secToTime(video.getTime()));
            holder.rltImg.setTag(video);
            holder.rltTitle.setTag(video);
        } else {
            FilmVideoList.VideoEntity.DetailEntity video = filmVideos.get(position);
            ImageLoader.getInstance().displayImage(video.getThumb(), holder.ivImg, options);
            holder.tvTitle.setText(video.getTitle());
            holder.idTime.setText(StringUtils.secToTime(video.getTime()));
            holder.rltImg.setTag(video);
            holder.rltTitle.setTag(video);
        }
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position. onTitleClickListener is read at click time, so a listener set after binding
        // still receives clicks.
        holder.rltTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    if (tag == 2) {
                        StarVideo.DataEntity.ListEntity detail = (StarVideo.DataEntity.ListEntity) v.getTag();
                        // Both branches pass "2" as the second argument, whichever list is shown.
                        onTitleClickListener.onTitleClick(detail.getVideoid(), "2");
                    } else {
                        FilmVideoList.VideoEntity.DetailEntity detail = (FilmVideoList.VideoEntity.DetailEntity) v.getTag();
                        // String.valueOf turns the film item's id into the String the listener
                        // takes.
                        onTitleClickListener.onTitleClick(String.valueOf(detail.getVideoid()), "2");
                    }
                }
            }
        });
        holder.rltImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    if (tag == 2) {
                        StarVideo.DataEntity.ListEntity detail = (StarVideo.DataEntity.ListEntity) v.getTag();
                        // The image listener receives the id together with the item's title.
                        onImgClickListener.onImgClickListner(detail.getVideoid(), detail.getTitle());
                    } else {
                        FilmVideoList.VideoEntity.DetailEntity detail = (FilmVideoList.VideoEntity.DetailEntity) v.getTag();
                        onImgClickListener.onImgClickListner(String.valueOf(detail.getVideoid()), detail.getTitle());
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder reads, so positions always
        // index into it. A null list for the current tag throws here.
        return tag == 2 ? starVideos.size() : filmVideos.size();
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * ButterKnife.bind in the constructor fills every field, so the fields are set before
     * onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.id_time)
        TextView idTime;
        @BindView(R.id.llt_content)
        LinearLayout lltContent;
        @BindView(R.id.rlt_img)
        RelativeLayout rltImg;
        @BindView(R.id.rlt_title)
        RelativeLayout rltTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until set, and image clicks are ignored while it is null.
     */
    OnImgClickListener onImgClickListener;

    public interface OnImgClickListener {
        void onImgClickListner(String videoId, String title);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public OnImgClickListener getOnImgClickListener() {
        return onImgClickListener;
    }

    /**
     * Stays null until set, and title clicks are ignored while it is null.
     */
    OnTitleClickListener onTitleClickListener;

    public interface OnTitleClickListener {
        void onTitleClick(String videoId, String tag);
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public OnTitleClickListener getOnTitleClickListener() {
        return onTitleClickListener;
    }
}
