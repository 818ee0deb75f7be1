/*
 * Binds a news item into a RecyclerView row that shows one thumbnail with a title, source and
 * publish time, and opens a detail screen when the row is tapped. The row is chosen when the
 * view-type key is the string "2". onCreateViewHolder must run before any bind, because it stores
 * the Activity and builds the image options that onBindViewHolder and its click handler rely on,
 * and both fields are shared by every row this instance binds. On a tap, the entity's type picks
 * an article or gallery screen, the constructor's type picks which UmengUtils event fires, and the
 * listener's onStop is called after the screen starts.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotFilmImgBigText implements BaseFilmInfo {
    /**
     * Built in onCreateViewHolder, so it stays null until the first holder is created; every image
     * load in onBindViewHolder uses it.
     */
    private DisplayImageOptions options;

    /**
     * Holds the Activity from the latest onCreateViewHolder call and is replaced by each later
     * call; click handlers read it when the row is tapped, not when it is bound.
     */
    Activity mContext;

    private int viewType;
    /**
     * When true, titles are drawn without fake bold and article intents carry style "nothot".
     */
    boolean isNotFromHot;
    /**
     * Selects the UmengUtils event sent on a tap: 0, 1 and 2 each map to one event, while any
     * other value sends none and navigation still happens.
     */
    int type;

    /**
     * viewType is only handed back by getViewType; row matching uses the fixed key in
     * isForViewType instead.
     */
    public HotFilmImgBigText(int viewType, boolean isNotFromHot, int type) {
        this.viewType = viewType;
        this.isNotFromHot = isNotFromHot;
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, int position) {
        // The item must be a String key, or the cast throws ClassCastException; the comparison
        // ignores case, so "2" matches while null or "02" does not.
        String type = (String) item;
        return String.valueOf(2).equalsIgnoreCase(type);
    }

    @Override
    public void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, final HotFilmTypeManager.OnVideoActionListener listener) {
        // Both casts assume the item is a HotFilm.DataEntity and the holder was made by this
        // class's onCreateViewHolder.
        final HotFilm.DataEntity entity = (HotFilm.DataEntity) items;
        HotFilmImageBigHolder holder1 = (HotFilmImageBigHolder) holder;
        holder1.tvTitle.setText(entity.getTitle());
        // The paint belongs to this TextView and a recycled view keeps its previous bold state, so
        // both branches set it explicitly on every bind.
        TextPaint tp = holder1.tvTitle.getPaint();
        if (isNotFromHot) {
            tp.setFakeBoldText(false);
        } else {
            tp.setFakeBoldText(true);
        }
        // trim is called directly on copyfrom, so this row needs a non-null source string.
        holder1.tvSource.setText(entity.getCopyfrom().trim());
        // An empty addtime clears the time text so a recycled row does not keep the previous
        // item's time.
        if (!StringUtils.isEmpty(entity.getAddtime()))
            holder1.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
        else
            holder1.tvTime.setText("");
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Entity type "1" opens the article screen with contentid as its id; for example,
                // with constructor type 0 the onEvent_Recom_Text event fires first.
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
                    // Entity type "3" opens the gallery with images_id as id when it is present,
                    // otherwise contentid; for example, a null images_id with contentid "42" sends
                    // id "42".
                    intent = new Intent(mContext, HotGalleryActivity.class);
                    if (entity.getImages_id() != null) {
                        intent.putExtra("id", entity.getImages_id());
                    } else {
                        intent.putExtra("id", entity.getContentid());
                    }
                }
                // Any entity type other than "1" or "3" leaves intent null, so the tap adds no
                // extras, starts no screen and skips the listener.
                if (intent == null) {
                    return;
                }
                // Both screens receive contentid and the raw type string in addition to the id
                // chosen above.
                intent.putExtra("contentid", entity.getContentid());
                intent.putExtra("type", entity.getType());
                mContext.startActivity(intent);
                // onStop runs after startActivity whenever a listener was passed to this bind,
                // with no check of player state.
                if (listener != null) {
                    listener.onStop(v);
                }
            }
        });
        holder1.ivPoster.setTag(entity.getThumb());
        // TextUtils.isEmpty counts both null and "" as empty, so either one takes the first
        // branch.
        if (TextUtils.isEmpty(entity.getThumb())) {
            ImageLoader.getInstance().displayImage("drawable://R.drawable.img_hot_big_default",
                    holder1.ivPoster, options);
        } else {
            ImageLoader.getInstance().displayImage(entity.getThumb(), holder1.ivPoster, options);
        }
        holder1.ivPoster.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, Activity activity) {
        mContext = activity;
        // One placeholder drawable covers loading, failure and an empty URI; RGB_565 decodes at 2
        // bytes per pixel instead of 4 for ARGB_8888, and resetViewBeforeLoading clears a recycled
        // ImageView before the new image arrives.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_hot_big_default)
                .showImageOnFail(R.drawable.img_hot_big_default)
                .showImageForEmptyUri(R.drawable.img_hot_big_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new HotFilmImageBigHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_hotfilm_big_image_text_layout, viewGroup, false));
    }

    /**
     * Item clicks are set per row in onBindViewHolder, not through this method.
     */
    @Override
    public void setOnclick(View.OnClickListener listener) {

    }

    /**
     * Looks up the four views once when the row is inflated, so each bind reuses them instead of
     * searching the layout again.
     */
    static class HotFilmImageBigHolder extends RecyclerView.ViewHolder {

        private ImageView ivPoster;
        private TextView tvTitle;
        private TextView tvSource;
        private TextView tvTime;

        public HotFilmImageBigHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.ivPoster = (ImageView) itemView.findViewById(R.id.ivPoster);
            this.tvSource = (TextView) itemView.findViewById(R.id.tvSource);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }

}
