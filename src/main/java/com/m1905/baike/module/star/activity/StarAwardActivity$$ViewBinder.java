/*
 * Looks up the title bar and award list in source through Butter Knife's Finder, casts them,
 * stores them on a StarAwardActivity and returns an unbinder that clears them. Because
 * findRequiredView is used, a missing id makes the bind fail.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.widget.TitleBar;

public class StarAwardActivity$$ViewBinder<T extends StarAwardActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        StarAwardActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.lstAwards = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lst_awards, "field 'lstAwards'"), R.id.lst_awards, "field 'lstAwards'");
        return unbinder;
    }

    /**
     * This is an overridable factory for the unbinder that bind returns.
     */
    protected StarAwardActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new StarAwardActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
