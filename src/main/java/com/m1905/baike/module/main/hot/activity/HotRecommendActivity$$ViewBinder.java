/*
 * Finds the six views HotRecommendActivity uses inside source, casts each to its field's type and
 * assigns it, then returns the unbinder that later nulls them. Every lookup is required. A missing
 * id ends binding with an exception, and the fields after it stay unset. The unbinder is created
 * first through createUnbinder, which subclasses can override.
 */
package com.m1905.baike.module.main.hot.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.droidsonroids.gif.GifImageView;

public class HotRecommendActivity$$ViewBinder<T extends HotRecommendActivity> implements ViewBinder<T> {
    public HotRecommendActivity$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        HotRecommendActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, 2131558683, "field 'btnBack'"), 2131558683, "field 'btnBack'");
        target.rvRecommend = (GridView) finder.castView((View) finder.findRequiredView(source, 2131558684, "field 'rvRecommend'"), 2131558684, "field 'rvRecommend'");
        // viewLoad is declared as a plain View, so the lookup result is stored without a castView
        // step.
        target.viewLoad = (View) finder.findRequiredView(source, 2131558624, "field 'viewLoad'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558681, "field 'tvContent'"), 2131558681, "field 'tvContent'");
        // The icon is a GifImageView from the android-gif-drawable library; the activity swaps its
        // image for the loading, no-network and empty states.
        target.ivIcon = (GifImageView) finder.castView((View) finder.findRequiredView(source, 2131558830, "field 'ivIcon'"), 2131558830, "field 'ivIcon'");
        target.tvDescription = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558638, "field 'tvDescription'"), 2131558638, "field 'tvDescription'");
        return unbinder;
    }

    protected HotRecommendActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new HotRecommendActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
