/*
 * Renders one text-style list row for a RecyclerView delegate. onCreateViewHolder inflates the row
 * and stores the hosting Activity. onBindViewHolder fills in the title, publish time and source,
 * then installs a click handler that opens a detail screen chosen by the entry's type. The click
 * handler uses the stored Activity, so a holder must be created through this object before any
 * bound row is clicked. The isNotFromHot flag changes both the title weight and an extra passed to
 * the information screen.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;

public class HotFilmText implements BaseFilmInfo {
  /**
   * Set only in onCreateViewHolder; used as the Intent context and to start the chosen activity.
   */
  Activity mContext;
  private int viewType;
  boolean isNotFromHot;
  int type;

  public HotFilmText(int viewType, boolean isNotFromHot, int type) {
    this.viewType = viewType;
    this.isNotFromHot = isNotFromHot;
    this.type = type;
  }

  public int getViewType() {
    return viewType;
  }

  /**
   * Matches when the item, read as a String, equals "4" ignoring case.
   */
  @Override public boolean isForViewType(@NonNull Object item, int position) {
    return String.valueOf(4).equalsIgnoreCase((String) item);
  }

  @Override public void onBindViewHolder(@NonNull Object item, int position,
      @NonNull RecyclerView.ViewHolder holder, final HotFilmTypeManager.OnVideoActionListener listener) {

    final HotFilm.DataEntity entity = (HotFilm.DataEntity) item;
    HotFilmTextHolder filmTextHolder = (HotFilmTextHolder) holder;
    filmTextHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = null;
        // Type "1" opens the information screen with contentid as its id; when isNotFromHot is
        // set, style "nothot" is also added.
        if ("1".equalsIgnoreCase(entity.getType())) {
          switch (type) {
            case 0:
              break;
            case 1:
              break;
            case 2:
              break;
          }
          //如果是资讯
          UmengUtils.onEvent_Recom_Text();
          intent = new Intent(mContext, HotInformationActivity.class);
          intent.putExtra("id", entity.getContentid());
          if (isNotFromHot) {
            intent.putExtra("style", "nothot");
          }
        } else if ("3".equalsIgnoreCase(entity.getType())) {
          UmengUtils.onEvent_Recom_Atlas();
          //如果是图库
          intent = new Intent(mContext, HotGalleryActivity.class);
          // The gallery id prefers images_id and falls back to contentid when images_id is null.
          if (entity.getImages_id() != null) {
            intent.putExtra("id", entity.getImages_id());
          } else {
            intent.putExtra("id", entity.getContentid());
          }
        }
        // Any other type leaves intent null, so the click does nothing and the listener is not
        // notified.
        if (intent == null) {
          return;
        }
        // Both detail screens also receive contentid and the raw type string, whichever id was
        // chosen above.
        intent.putExtra("contentid", entity.getContentid());
        intent.putExtra("type", entity.getType());
        mContext.startActivity(intent);

        // Reached only after an activity was started, so onStop follows a real navigation.
        if (listener != null) {
          listener.onStop(view);
        }
      }
    });

    TextPaint paint = filmTextHolder.tvTitle.getPaint();
    // Rows from the hot list get a fake-bold title; all others stay regular weight.
    if (isNotFromHot) {
      paint.setFakeBoldText(false);
    } else {
      paint.setFakeBoldText(true);
    }
    filmTextHolder.tvTitle.setText(entity.getTitle());
    // Time text is cleared when addtime is empty.
    if (!StringUtils.isEmpty(entity.getAddtime())) {
      filmTextHolder.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
    } else {
      filmTextHolder.tvTime.setText("");
    }
    filmTextHolder.tvSource.setText(entity.getCopyfrom().trim());
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, Activity context) {
    this.mContext = context;
    return new HotFilmTextHolder(
        LayoutInflater.from(context).inflate(R.layout.item_hot_film_text, parent, false));
  }

  @Override public void setOnclick(View.OnClickListener listener) {

  }
}
