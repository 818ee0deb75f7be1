/*
 * Fills an award-row holder with its four text views, found by id in source and cast to TextView.
 * It returns an unbinder tied to that holder.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StarAwardAdapter$ViewHolder$$ViewBinder<T extends StarAwardAdapter$ViewHolder> implements ViewBinder<T> {
    @Override 
    public Unbinder bind(Finder finder, T target, Object source) {
        StarAwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id, or a view that is not a TextView, makes the lookup fail with the field
        // name quoted here. So the layout ids and the holder fields must match.
        target.tvAwardTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_award_title, "field 'tvAwardTitle'"), R.id.tv_award_title, "field 'tvAwardTitle'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvAwardName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_award_name, "field 'tvAwardName'"), R.id.tv_award_name, "field 'tvAwardName'");
        target.tvPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'");
        return unbinder;
    }

    /**
     * Protected so a subclass may supply its own unbinder.
     */
    protected StarAwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new StarAwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(target);
    }
}
