/*
 * Holds the poster image and six text views of one search result row: title, score, time, area,
 * showtime and MType. The constructor fills every field from the row view via ButterKnife.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class ResultsAdapter$ViewHolder {
    @BindView(R.id.iv_film_img)
    ImageView ivFilmImg;
    @BindView(R.id.tv_film_title)
    TextView tvFilmTitle;
    @BindView(R.id.tv_film_score)
    TextView tvFilmScore;
    @BindView(R.id.tv_film_time)
    TextView tvFilmTime;
    @BindView(R.id.tv_film_area)
    TextView tvFilmArea;
    @BindView(R.id.tv_film_showtime)
    TextView tvFilmShowtime;
    @BindView(R.id.tv_film_m_type)
    TextView tvFilmMType;

    ResultsAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
