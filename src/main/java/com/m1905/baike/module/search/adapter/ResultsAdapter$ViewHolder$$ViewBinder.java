package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

public class ResultsAdapter$ViewHolder$$ViewBinder<T extends ResultsAdapter$ViewHolder> implements c<T> {
    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder;
        unbinder = createUnbinder(holder);
        // Each pair of calls uses one id twice with one field label. Changing an id means changing
        // both calls and the holder annotation.
        View imgView = finder.a(source, 2131559001, "field 'ivFilmImg'");
        holder.ivFilmImg = (ImageView) finder.a(imgView, 2131559001, "field 'ivFilmImg'");
        View titleView = finder.a(source, 2131559002, "field 'tvFilmTitle'");
        holder.tvFilmTitle = (TextView) finder.a(titleView, 2131559002, "field 'tvFilmTitle'");
        View scoreView = finder.a(source, 2131559003, "field 'tvFilmScore'");
        holder.tvFilmScore = (TextView) finder.a(scoreView, 2131559003, "field 'tvFilmScore'");
        View timeView = finder.a(source, 2131559004, "field 'tvFilmTime'");
        holder.tvFilmTime = (TextView) finder.a(timeView, 2131559004, "field 'tvFilmTime'");
        View areaView = finder.a(source, 2131559005, "field 'tvFilmArea'");
        holder.tvFilmArea = (TextView) finder.a(areaView, 2131559005, "field 'tvFilmArea'");
        View showtimeView = finder.a(source, 2131559006, "field 'tvFilmShowtime'");
        holder.tvFilmShowtime = (TextView) finder.a(showtimeView, 2131559006, "field 'tvFilmShowtime'");
        View mTypeView = finder.a(source, 2131559007, "field 'tvFilmMType'");
        holder.tvFilmMType = (TextView) finder.a(mTypeView, 2131559007, "field 'tvFilmMType'");
        return unbinder;
    }

    protected ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T holder) {
        return new ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(holder);
    }

}
