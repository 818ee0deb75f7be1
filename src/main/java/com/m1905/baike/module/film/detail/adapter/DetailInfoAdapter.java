/*
 * Shows film detail items in a RecyclerView whose rows come in five layouts chosen by each item's
 * style string. The constructor registers one delegate per view type with a HotFilmTypeManager.
 * Every delegate gets the same true flag and the caller's from value. Type lookup, holder creation
 * and binding are then all forwarded to that manager. setData appends pages to the held list and
 * refreshes the whole view.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.film.detail.widget.DetailFilmVideo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.module.main.hot.widget.HotFilmImgBigText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgsText;
import com.m1905.baike.module.main.hot.widget.HotFilmText;

import java.util.ArrayList;
import java.util.List;

public class DetailInfoAdapter extends RecyclerView.Adapter {

    private ArrayList<HotFilm.DataEntity> list;
    private HotFilmTypeManager hotFilmTypeManager;


    public DetailInfoAdapter(ArrayList<HotFilm.DataEntity> list,int from) {
        this.list = list;
        this.hotFilmTypeManager = new HotFilmTypeManager<>();
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMGS_TEXT, new HotFilmImgsText(VIEW_TYP_IMGS_TEXT, true,from));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_BIG_TEXT, new HotFilmImgBigText(VIEW_TYP_IMG_BIG_TEXT, true,from));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_TEXT, new HotFilmImgText(VIEW_TYP_IMG_TEXT, true,from));
        hotFilmTypeManager.addDelegate(VIEW_TYP_TEXT, new HotFilmText(VIEW_TYP_TEXT, true,from));
        hotFilmTypeManager.addDelegate(VIEW_TYP_VIDEO, new DetailFilmVideo(VIEW_TYP_VIDEO, true,from));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        //首先获取条目的类型
        String type = list.get(position).getStyle();
        // The style string and position go to the manager, and the number it returns is the
        // viewType that RecyclerView later passes to onCreateViewHolder.
        return hotFilmTypeManager.getItemViewType(type, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            hotFilmTypeManager.onBindViewHolder(list.get(position), position, (RecyclerView.ViewHolder) holder, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is cast to Activity, so the RecyclerView must live in an Activity
        // context or a ClassCastException follows.
        return hotFilmTypeManager.onCreateViewHolder(parent, viewType, (Activity) parent.getContext());
    }


    /**
     * Appends to the same list object; the caller clears it for a first page. data must not be null.
     */
    public void setData(List<HotFilm.DataEntity> data) {
        this.list.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * Distinct view-type numbers, each registered with exactly one delegate in the constructor.
     */
    public static final int VIEW_TYP_IMGS_TEXT = 1;//图集
    public static final int VIEW_TYP_IMG_BIG_TEXT = 2;//大图
    public static final int VIEW_TYP_IMG_TEXT = 3;//小图文
    public static final int VIEW_TYP_TEXT = 4;//文字
    public static final int VIEW_TYP_VIDEO = 5;//视频



}
