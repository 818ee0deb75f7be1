/*
 * Looks up a top-search row's number and title views by resource id through the finder, casts each
 * one to TextView and stores it in the holder. The returned unbinder, made by createUnbinder
 * before any lookup, later nulls both fields.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TopsAdapter$ViewHolder$$ViewBinder<T extends TopsAdapter$ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder;
        unbinder = createUnbinder(holder);
        View numberView = finder.findRequiredView(source, 2131558905, "field 'tvNumber'");
        holder.tvNumber = (TextView) finder.castView(numberView, 2131558905, "field 'tvNumber'");
        // The title uses the same id as the title in the records row.
        View titleView = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
        holder.tvTitle = (TextView) finder.castView(titleView, 2131558623, "field 'tvTitle'");
        return unbinder;
    }

    protected TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T holder) {
        return new TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(holder);
    }

}
