/*
 * Looks up the title text view and the remove button in a records row by resource id and stores
 * them in the holder's fields. It returns an unbinder that can later clear both fields. Each field
 * is filled in two steps: findRequiredView requires the view to be present, then castView checks
 * its type. The field description string is passed along so that a failure can name the field.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RecordsAdapter$ViewHolder$$ViewBinder<T extends RecordsAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        RecordsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder;
        unbinder = createUnbinder(holder);
        View titleView = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
        holder.tvTitle = (TextView) finder.castView(titleView, 2131558623, "field 'tvTitle'");
        View removeView = finder.findRequiredView(source, 2131559000, "field 'ibRemove'");
        holder.ibRemove = (ImageButton) finder.castView(removeView, 2131559000, "field 'ibRemove'");
        return unbinder;
    }

    /**
     * Overridable hook that supplies the unbinder bind returns; it is created before any view is
     * looked up.
     */
    protected RecordsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T holder) {
        return new RecordsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(holder);
    }

}
