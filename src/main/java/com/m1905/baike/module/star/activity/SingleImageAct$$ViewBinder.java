/*
 * Uses Butter Knife's Finder to look up the pager, the back button and the indicator text in
 * source, casts them and stores them on the activity. It also wires the back button to
 * target.onClick through a debouncing listener. It returns an unbinder that can later clear these
 * fields. Because findRequiredView is used, a missing id makes the bind fail.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.widget.GalleryViewPager;

public class SingleImageAct$$ViewBinder<T extends SingleImageAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SingleImageAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.vpImages = (GalleryViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_single_image, "field 'vpImages'"), R.id.vp_single_image, "field 'vpImages'");
        View view = (View) finder.findRequiredView(source, R.id.title_left, "field 'btnBack' and method 'onClick'");
        target.btnBack = (RelativeLayout) finder.castView(view, R.id.title_left, "field 'btnBack'");
        // The unbinder keeps this view so it can detach the click listener at unbind time.
        unbinder.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvwIndicator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_indicator, "field 'tvwIndicator'"), R.id.tv_indicator, "field 'tvwIndicator'");
        return unbinder;
    }

    /**
     * This factory can be overridden to return a subclass of the unbinder.
     */
    protected SingleImageAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new SingleImageAct$$ViewBinder$InnerUnbinder<>(target);
    }
}
