/*
 * Binds a search result row's poster image and six text views to the holder's fields by resource
 * id, in the same order in which the unbinder later clears them. For each field it first asks the
 * finder for a required view, then casts that view to the field's type. The field description
 * string is passed along so that a failure can name the field. The returned unbinder is built
 * through createUnbinder before any lookup, and subclasses can override that method.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ResultsAdapter$ViewHolder$$ViewBinder<T extends ResultsAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder;
        unbinder = createUnbinder(holder);
        // If the layout lacks any of these ids, or holds a view of another type, binding stops
        // with an exception at that field.
        View imgView = finder.findRequiredView(source, 2131559001, "field 'ivFilmImg'");
        holder.ivFilmImg = (ImageView) finder.castView(imgView, 2131559001, "field 'ivFilmImg'");
        View titleView = finder.findRequiredView(source, 2131559002, "field 'tvFilmTitle'");
        holder.tvFilmTitle = (TextView) finder.castView(titleView, 2131559002, "field 'tvFilmTitle'");
        View scoreView = finder.findRequiredView(source, 2131559003, "field 'tvFilmScore'");
        holder.tvFilmScore = (TextView) finder.castView(scoreView, 2131559003, "field 'tvFilmScore'");
        View timeView = finder.findRequiredView(source, 2131559004, "field 'tvFilmTime'");
        holder.tvFilmTime = (TextView) finder.castView(timeView, 2131559004, "field 'tvFilmTime'");
        View areaView = finder.findRequiredView(source, 2131559005, "field 'tvFilmArea'");
        holder.tvFilmArea = (TextView) finder.castView(areaView, 2131559005, "field 'tvFilmArea'");
        View showtimeView = finder.findRequiredView(source, 2131559006, "field 'tvFilmShowtime'");
        holder.tvFilmShowtime = (TextView) finder.castView(showtimeView, 2131559006, "field 'tvFilmShowtime'");
        View mTypeView = finder.findRequiredView(source, 2131559007, "field 'tvFilmMType'");
        holder.tvFilmMType = (TextView) finder.castView(mTypeView, 2131559007, "field 'tvFilmMType'");
        return unbinder;
    }

    protected ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T holder) {
        return new ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(holder);
    }

}
