/*
 * Binds a news item with a single thumbnail, title, source and publish time into a RecyclerView
 * row, chosen when the view-type key is the string "3", and opens an article or gallery screen on
 * tap. onCreateViewHolder has to run before any bind, because it stores the Activity used by click
 * handlers and builds the image options used by each load; both fields are shared by all rows of
 * this instance. The tap path branches on the entity's type, fires a UmengUtils event chosen by
 * the constructor's type, and starts the screen. It then calls the listener's onStop only while
 * the HotMediaPlayer singleton is playing.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotFilmImgText implements BaseFilmInfo {
    /**
     * Replaced on each onCreateViewHolder call; click handlers read it at tap time, so they use
     * the most recent Activity.
     */
    Activity mContext;
    /**
     * Null until the first onCreateViewHolder; every image load in onBindViewHolder passes it as
     * it is.
     */
    private DisplayImageOptions options;

    private int viewType;
    /**
     * Turns off fake bold for titles and adds style "nothot" to article intents.
     */
    boolean isNotFromHot;
    /**
     * The values 0, 1 and 2 select which UmengUtils event a tap fires; other values fire none but
     * the tap still navigates.
     */
    int type;

    public HotFilmImgText(int viewType, boolean isNotFromHot, int type) {
        this.viewType = viewType;
        this.isNotFromHot = isNotFromHot;
        this.type = type;
    }

    /**
     * Returns the value given to the constructor; isForViewType does not consult it.
     */
    public int getViewType() {
        return viewType;
    }


    @Override
    public boolean isForViewType(@NonNull Object item, int position) {
        // Throws ClassCastException unless the key is a String, and matches only "3", compared
        // without regard to case.
        String type = (String) item;
        return String.valueOf(3).equalsIgnoreCase(type);
    }

    @Override
    public void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, final HotFilmTypeManager.OnVideoActionListener listener) {

        // The item must be a HotFilm.DataEntity and the holder a HotFilmImgHolder, or these casts
        // throw.
        final HotFilm.DataEntity entity = (HotFilm.DataEntity) items;
        final HotFilmImgHolder holder2 = (HotFilmImgHolder) holder;
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Logs the wall-clock time in milliseconds here and again after startActivity,
                // bracketing the launch.
                Log.e("onBindViewHolder", "----------------->" + System.currentTimeMillis());
                // Type "1" opens the article screen with contentid as id; for example, constructor
                // type 2 fires onEvent_Character_Detail_News_Click first.
                if ("1".equalsIgnoreCase(entity.getType())) {
                    if (type == 0) {
                        UmengUtils.onEvent_Recom_Text();
                    } else if (type == 1) {
                        UmengUtils.onEvent_Film_Detail_News_Click();
                    } else if (type == 2) {
                        UmengUtils.onEvent_Character_Detail_News_Click();
                    }
                    intent = new Intent(mContext, HotInformationActivity.class);
                    intent.putExtra("id", entity.getContentid());
                    if (isNotFromHot) {
                        intent.putExtra("style", "nothot");
                    }
                } else if ("3".equalsIgnoreCase(entity.getType())) {
                    if (type == 0) {
                        UmengUtils.onEvent_Recom_Atlas();
                    } else if (type == 1) {
                        UmengUtils.onEvent_Film_Detail_News_Click();
                    } else if (type == 2) {
                        UmengUtils.onEvent_Character_Detail_News_Click();
                    }
                    // Type "3" opens the gallery, and id falls back to contentid only when
                    // images_id is null.
                    intent = new Intent(mContext, HotGalleryActivity.class);
                    if (entity.getImages_id() != null) {
                        intent.putExtra("id", entity.getImages_id());
                    } else {
                        intent.putExtra("id", entity.getContentid());
                    }
                }
                // Entity types other than "1" and "3" end the tap here with no screen and no
                // onStop.
                if (intent == null) {
                    return;
                }
                // contentid and type are added for either screen, after the id.
                intent.putExtra("contentid", entity.getContentid());
                intent.putExtra("type", entity.getType());
                mContext.startActivity(intent);
                Log.e("onBindViewHolder", "----------------->" + System.currentTimeMillis());
                if (listener != null) {
                    // onStop fires only if a listener was supplied and HotMediaPlayer.getInstance
                    // returns a player that is playing; a null player or one that is not playing
                    // skips it.
                    HotMediaPlayer player = HotMediaPlayer.getInstance();
                    if (player != null && player.isPlaying()) {
                        listener.onStop(v);
                    }
                }
            }
        });

        // Set on every bind because a recycled TextView keeps its previous paint state.
        TextPaint tp = holder2.tvTitle.getPaint();
        if (isNotFromHot) {
            tp.setFakeBoldText(false);
        } else {
            tp.setFakeBoldText(true);
        }
        holder2.tvTitle.setText(entity.getTitle());
        try {
            // Any exception thrown while starting the load is caught and ignored, so binding
            // continues with the source and time.
            ImageLoader.getInstance().displayImage(entity.getThumb(), holder2.ivPoster, options);
        } catch (Exception e) {

        }

        // copyfrom is trimmed without a null check, so this bind needs a non-null source.
        holder2.tvSource.setText(entity.getCopyfrom().trim());
        // The publish time is written for a non-empty addtime and cleared otherwise.
        if (!StringUtils.isEmpty(entity.getAddtime()))
            holder2.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
        else
            holder2.tvTime.setText("");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, Activity activity) {
        mContext = activity;
        // The same placeholder is used for loading, failure and an empty URI; images are cached in
        // memory and on disk, decoded as RGB_565 at 2 bytes per pixel, and a recycled ImageView is
        // cleared before each load.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.topic_placeholder)
                .showImageOnFail(R.drawable.topic_placeholder)
                .showImageForEmptyUri(R.drawable.topic_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // The row is inflated without attaching it to the parent, since RecyclerView attaches it
        // itself.
        return new HotFilmImgHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_hotfilm_image_layout, viewGroup, false));
    }

    /**
     * Row clicks are attached in onBindViewHolder, and this method leaves the listener untouched.
     */
    @Override
    public void setOnclick(View.OnClickListener listener) {

    }

    /**
     * Finds the title, poster, source and time views once for each inflated row, so later binds
     * reuse them.
     */
    static class HotFilmImgHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;

        private TextView tvTitle;

        private TextView tvSource;
        private TextView tvTime;

        public HotFilmImgHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.ivPoster = (ImageView) itemView.findViewById(R.id.ivPoster);
            this.tvSource = (TextView) itemView.findViewById(R.id.tvSource);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
