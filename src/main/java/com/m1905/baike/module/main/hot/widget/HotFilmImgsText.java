/*
 * Binds a news item with three thumbnails side by side, plus a title, source and publish time,
 * into a RecyclerView row chosen when the view-type key is the string "1", and opens an article or
 * gallery screen on tap. onCreateViewHolder must come first, because it stores the Activity that
 * onBindViewHolder uses to size the images from the screen width and to start screens, and it
 * builds the shared image options. Each bind sizes the three posters, picks their URLs from the
 * thumb fields and fills the text. It also sets a click handler that branches on the entity's
 * type, fires a UmengUtils event chosen by the constructor's type, starts the screen and calls the
 * listener's onStop.
 */
package com.m1905.baike.module.main.hot.widget;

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
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.DevUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotFilmImgsText implements BaseFilmInfo {
    /**
     * Set by the latest onCreateViewHolder call and read during every bind for DevUtils.getWidth,
     * as well as by the click handlers.
     */
    Activity mContext;
    /**
     * Shared by all three poster loads of every row, and null before the first onCreateViewHolder.
     */
    private DisplayImageOptions options;

    private int viewType;
    /**
     * When true, titles lose fake bold and article intents get style "nothot".
     */
    boolean isNotFromHot;
    /**
     * Picks the UmengUtils event for a tap: 0, 1 or 2 each fire one event, and any other value
     * fires none.
     */
    int type;

    public HotFilmImgsText(int viewType, boolean isNotFromHot, int type) {
        this.viewType = viewType;
        this.isNotFromHot = isNotFromHot;
        this.type = type;
    }

    /**
     * Returns the value given to the constructor, while matching in isForViewType uses the fixed
     * key "1".
     */
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, int position) {
        // Only a String key equal to "1", ignoring case, matches; a non-String item throws
        // ClassCastException.
        String type = (String) item;
        return String.valueOf(1).equalsIgnoreCase(type);
    }

    @Override
    public void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, final HotFilmTypeManager.OnVideoActionListener listener) {


        final HotFilm.DataEntity entity = (HotFilm.DataEntity) items;
        // A null entity skips the whole bind, so the recycled row keeps everything from its last
        // bind, including its click handler.
        if (entity != null) {
            HotFilmImgsHolder holder1 = (HotFilmImgsHolder) holder;
            // Both bold branches are written out because a recycled TextView keeps the paint state
            // from its previous item.
            TextPaint tp = holder1.tvTitle.getPaint();
            if (isNotFromHot) {
                tp.setFakeBoldText(false);
            } else {
                tp.setFakeBoldText(true);
            }
            holder1.tvTitle.setText(entity.getTitle());

            // Both sizes come from the width minus 28, truncated to int; if getWidth returns 1080,
            // the width is (int)(1052 × 0.32) = 336 and the height is (int)(1052 × 0.22) = 231.
            int pictureWlde = (int) ((DevUtils.getWidth(mContext) - 28) * 0.32);
            int pictureHeitht = (int) ((DevUtils.getWidth(mContext) - 28) * 0.22);
            // Each poster gets fresh layout params at the same size, pinned left, centred and
            // right in the RelativeLayout, which places the three in one row.
            RelativeLayout.LayoutParams recomImg1 = new RelativeLayout.LayoutParams(pictureWlde, pictureHeitht);
            recomImg1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder1.ivPosterFir.setLayoutParams(recomImg1);

            RelativeLayout.LayoutParams recomImg2 = new RelativeLayout.LayoutParams(pictureWlde, pictureHeitht);
            recomImg2.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder1.ivPosterSec.setLayoutParams(recomImg2);

            RelativeLayout.LayoutParams recomImg3 = new RelativeLayout.LayoutParams(pictureWlde, pictureHeitht);
            recomImg3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder1.ivPosterThr.setLayoutParams(recomImg3);

            // With thumb3 present, the posters show thumb1, thumb2 and thumb3; without it, they
            // shift to thumb, thumb1 and thumb2. Only the first branch catches and ignores
            // exceptions from the loads.
            if (entity.getThumb3() != null) {
                try {
                    ImageLoader.getInstance().displayImage(entity.getThumb1(), holder1.ivPosterFir, options);
                    ImageLoader.getInstance().displayImage(entity.getThumb2(), holder1.ivPosterSec, options);
                    ImageLoader.getInstance().displayImage(entity.getThumb3(), holder1.ivPosterThr, options);
                } catch (Exception e) {

                }
            } else {
                ImageLoader.getInstance().displayImage(entity.getThumb(), holder1.ivPosterFir, options);
                ImageLoader.getInstance().displayImage(entity.getThumb1(), holder1.ivPosterSec, options);
                ImageLoader.getInstance().displayImage(entity.getThumb2(), holder1.ivPosterThr, options);
            }

            // Calls trim on copyfrom directly, so the entity needs a non-null source here, and an
            // empty addtime blanks the time text.
            holder1.tvSource.setText(entity.getCopyfrom().trim());
            if (!StringUtils.isEmpty(entity.getAddtime()))
                holder1.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
            else
                holder1.tvTime.setText("");

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Type "1" opens the article screen with contentid as id; for example,
                    // constructor type 0 fires onEvent_Recom_Text first.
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
                        // Type "3" opens the gallery, using images_id for id and contentid when
                        // images_id is null; with constructor type 0, onEvent_Recom_Atlas fires
                        // first.
                        intent = new Intent(mContext, HotGalleryActivity.class);
                        if (entity.getImages_id() != null) {
                            intent.putExtra("id", entity.getImages_id());
                        } else {
                            intent.putExtra("id", entity.getContentid());
                        }
                    }
                    // Other entity types return without starting a screen or notifying the
                    // listener.
                    if (intent == null) {
                        return;
                    }
                    // Both screens also get contentid and the raw type string.
                    intent.putExtra("contentid", entity.getContentid());
                    intent.putExtra("type", entity.getType());
                    mContext.startActivity(intent);
                    // onStop is called after the launch whenever a listener was passed, with no
                    // check of player state.
                    if (listener != null) {
                        listener.onStop(v);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, Activity activity) {
        mContext = activity;
        // Loading, failure and an empty URI all show the same placeholder; RGB_565 halves bitmap
        // memory against ARGB_8888, and resetViewBeforeLoading clears a recycled poster before its
        // new image loads.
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
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new HotFilmImgsHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_hotfilm_images_layout, viewGroup, false));
    }

    /**
     * Row clicks come from onBindViewHolder; this method does nothing with the listener.
     */
    @Override
    public void setOnclick(View.OnClickListener listener) {

    }

    /**
     * Caches the three poster views and the three text views when a row is inflated, so binds
     * never search the layout.
     */
    static class HotFilmImgsHolder extends RecyclerView.ViewHolder {
        private ImageView ivPosterFir;
        private ImageView ivPosterSec;
        private ImageView ivPosterThr;

        private TextView tvTitle;

        private TextView tvSource;
        private TextView tvTime;

        public HotFilmImgsHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.ivPosterFir = (ImageView) itemView.findViewById(R.id.ivPosterFir);
            this.ivPosterSec = (ImageView) itemView.findViewById(R.id.ivPosterSec);
            this.ivPosterThr = (ImageView) itemView.findViewById(R.id.ivPosterThr);
            this.tvSource = (TextView) itemView.findViewById(R.id.tvSource);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
