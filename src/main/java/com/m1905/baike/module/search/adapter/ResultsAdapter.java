/*
 * Shows movie search results in a list view, one row per movie with a poster, title, score, time,
 * area, release or production date and type. One set of image options, built in the constructor
 * and shared by all rows, makes Universal Image Loader show a default poster while loading, for an
 * empty URI and on failure. The same options cache images in memory and on disk. Rows are recycled
 * through a holder kept in the view tag, and getView refills every field on each call.
 */
package com.m1905.baike.module.search.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.m1905.baike.R;
import com.m1905.baike.bean.ResultSearch;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.ScoreUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ResultsAdapter extends BaseAdapter {
    private List<ResultSearch.DataBean.MovieBean> data;
    private DisplayImageOptions options;


    public ResultsAdapter(List<ResultSearch.DataBean.MovieBean> data) {
        this.data = data;

        // RGB_565 stores two bytes per pixel instead of four. resetViewBeforeLoading clears a
        // recycled image view, so an old poster does not flash before the new one arrives.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_poster)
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
    public int getCount() {
        return data.size();
    }

    @Override
    public ResultSearch.DataBean.MovieBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResultsAdapter$ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, null);
            holder = new ResultsAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ResultsAdapter$ViewHolder) view.getTag();
        }

        ResultSearch.DataBean.MovieBean movie = getItem(i);

        // The poster URI comes from ImageUtils, built from the movie's image path with 153 and 202
        // passed along.
        ImageLoader.getInstance().displayImage(ImageUtils.getUriString(movie.getImg(),153,202), holder.ivFilmImg, options);

        holder.tvFilmTitle.setText(movie.getTitle());
        if (TextUtils.isEmpty(movie.getScore())) {
            holder.tvFilmScore.setVisibility(View.GONE);
        } else {
            holder.tvFilmScore.setVisibility(View.VISIBLE);
        }
        // The score text is set in both cases, so a hidden score view still holds the formatted
        // text.
        double score = ScoreUtils.parse(movie.getScore());
        String size = ScoreUtils.format(score);
        holder.tvFilmScore.setText(ScoreUtils.formatScore(size));
        holder.tvFilmTime.setText(movie.getTime());
        holder.tvFilmArea.setText(movie.getClime());
        // Without a known release date, fall back to the production year
        if (TextUtils.isEmpty(movie.getFruntime()) || movie.getFruntime().equals("0000-00-00")) {
            // For example, a fruntime of "0000-00-00" with years "1994" shows "1994年 出品", while
            // "2010-05-01" shows "2010-05-01 上映".
            holder.tvFilmShowtime.setText(movie.getYears() + "年 出品");
        } else {
            holder.tvFilmShowtime.setText(movie.getFruntime() + " 上映");
        }
        holder.tvFilmMType.setText(movie.getMtype());

        return view;
    }
}
