package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

public class TopsAdapter$ViewHolder$$ViewBinder<T extends TopsAdapter$ViewHolder> implements c<T> {

    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder;
        unbinder = createUnbinder(holder);
        View numberView = finder.a(source, 2131558905, "field 'tvNumber'");
        holder.tvNumber = (TextView) finder.a(numberView, 2131558905, "field 'tvNumber'");
        // This title id is the same one the records binder uses for its tvTitle.
        View titleView = finder.a(source, 2131558623, "field 'tvTitle'");
        holder.tvTitle = (TextView) finder.a(titleView, 2131558623, "field 'tvTitle'");
        return unbinder;
    }

    protected TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T holder) {
        return new TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(holder);
    }

}
