/*
 * RecyclerView row delegate that creates and fills video news rows. onCreateViewHolder must run
 * before any bind, because it stores the Activity and builds the image options that
 * onBindViewHolder and the click handlers use. Binding casts the item to HotFilm.DataEntity and
 * fills in the title, comment count, source, publish time and a poster requested at 662x372. Both
 * the title and the play overlay open HotVideoDetailActivity with the item's content id and type.
 * The constructor's type chooses which analytics event a click logs, and isNotFromHot turns off
 * the bold title.
 */
package com.m1905.baike.module.film.detail.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.media.GenVideoView;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailFilmVideo implements BaseFilmInfo {
    private final int viewType;
    Activity mContext;
    private DisplayImageOptions options;
    /**
     * -1 matches no adapter position, so while it keeps this value the overlay check in
     * onBindViewHolder never hides a row's play overlay.
     */
    private int playPosition = -1;
    private View.OnClickListener onClickListener;
    private boolean isPlay;
    private GenVideoView viewPlay;
    private boolean isPlaying;
    private View shadeView;
    private HotPlay hotPlay;
    private HotMediaPlayer mediaPlayer;
    private boolean isNotFromHot;
    /**
     * 1 logs the film-detail news event on click, 2 logs the character-detail one, and any other
     * value logs nothing before the detail screen opens.
     */
    int type;

    public int getViewType() {
        return viewType;
    }

    public DetailFilmVideo(int viewType, boolean isNotFromHot, int type) {
        this.viewType = viewType;
        this.isNotFromHot = isNotFromHot;
        this.type = type;
    }

    @Override
    public boolean isForViewType(@NonNull Object data, int position) {
        // Compares string forms ignoring case, so the Integer 5 or the String "5" both select this
        // delegate; any object whose toString is not "5" is rejected.
        return String.valueOf(5).equalsIgnoreCase(String.valueOf(data));
    }

    public boolean isPlay() {
        return isPlay;
    }

    @Override
    public void onBindViewHolder(@NonNull Object data, int position, @NonNull RecyclerView.ViewHolder holder, HotFilmTypeManager.OnVideoActionListener listener) {
        // The item must be a HotFilm.DataEntity and the holder one made by onCreateViewHolder, or
        // these casts throw ClassCastException.
        final HotFilm.DataEntity entity = (HotFilm.DataEntity) data;
        HotFilmVideoHolder hotHolder = (HotFilmVideoHolder) holder;
        // The bold flag is set on every bind, in both branches, so a recycled holder never keeps
        // the weight from its previous item.
        TextPaint tp = hotHolder.tvVideoTitle.getPaint();
        if (isNotFromHot) {
            tp.setFakeBoldText(false);
        } else {
            tp.setFakeBoldText(true);
        }
        hotHolder.tvVideoTitle.setText(entity.getTitle());
        // Listeners are attached again on each bind so that a recycled holder opens the entity
        // bound now, not the one it showed before; entity is final so the anonymous class can
        // capture it.
        hotHolder.tvVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    UmengUtils.onEvent_Film_Detail_News_Click();
                } else if (type == 2) {
                    UmengUtils.onEvent_Character_Detail_News_Click();
                }
                Intent intent = new Intent(mContext, HotVideoDetailActivity.class);
                intent.putExtra("id", entity.getContentid());
                intent.putExtra("type", entity.getType());
                // mContext is the Activity saved in onCreateViewHolder, and the slide animation
                // must be set right after startActivity to apply to this transition.
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.dlg_side_slide_left_in, R.anim.dlg_side_slide_left_out);
            }
        });

        if (position == this.playPosition && hotPlay != null) {
        }
        hotHolder.rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    UmengUtils.onEvent_Film_Detail_News_Click();
                } else if (type == 2) {
                    UmengUtils.onEvent_Character_Detail_News_Click();
                }
                Intent intent = new Intent(mContext, HotVideoDetailActivity.class);
                intent.putExtra("id", entity.getContentid());
                intent.putExtra("type", entity.getType());
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.dlg_side_slide_left_in, R.anim.dlg_side_slide_left_out);
            }
        });
        // The comment count gets the suffix 评论 and both texts are trimmed, so getComments and
        // getCopyfrom must return non-null strings here.
        hotHolder.tvComment.setText(entity.getComments().trim() + "评论");
        hotHolder.tvSource.setText(entity.getCopyfrom().trim());
        // With an empty add time the time text is cleared.
        if (!StringUtils.isEmpty(entity.getAddtime())) {
            // A non-empty add time is formatted by StringUtils.getPublishTime; clearing it in the
            // other case stops a recycled row from showing an older time.
            hotHolder.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
        } else {
            hotHolder.tvTime.setText("");
        }
        // The overlay is hidden only for the row at playPosition while isPlaying is true; every
        // other row sets it visible again, which also resets recycled holders.
        if (isPlaying == true && playPosition == position) {
            hotHolder.rlPlay.setVisibility(View.GONE);
        } else {
            hotHolder.rlPlay.setVisibility(View.VISIBLE);
        }
        // The poster URL is built by ImageUtils for a 662 by 372 size and kept as the view's tag
        // before the load starts.
        String imgUrl = ImageUtils.getUriString(entity.getFlackthumb(), 662, 372);
        hotHolder.ivPoster.setTag(imgUrl);
        ImageLoader.getInstance().displayImage(imgUrl, hotHolder.ivPoster, options);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, Activity mContext) {
        // Saves the Activity that the click handlers use later, and builds options again for each
        // new holder, so binding depends on this having run first.
        this.mContext = mContext;
        // Uses one placeholder for loading, an empty URL and failure, and caches in memory and on
        // disk. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and the view is reset
        // before loading so a recycled row does not show the old poster.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_video_default)
                .showImageForEmptyUri(R.drawable.img_video_default)
                .showImageOnFail(R.drawable.img_video_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new HotFilmVideoHolder(LayoutInflater.from(mContext).inflate(R.layout.include_hotfilm_video_item, parent, false));
    }

    @Override
    public void setOnclick(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    /**
     * Looks up the six child views once per inflated row, so later binds can reuse them without
     * searching again.
     */
    static class HotFilmVideoHolder extends RecyclerView.ViewHolder {
        TextView tvVideoTitle;
        ImageView ivPoster;
        TextView tvSource;
        TextView tvComment;
        TextView tvTime;
        RelativeLayout rlPlay;

        public HotFilmVideoHolder(View view) {
            super(view);
            tvVideoTitle = (TextView) view.findViewById(R.id.tv_video_title);
            ivPoster = (ImageView) view.findViewById(R.id.iv_poster);
            tvSource = (TextView) view.findViewById(R.id.tv_source);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            rlPlay = (RelativeLayout) view.findViewById(R.id.rl_play);
        }
    }

}
