/*
 * Finds the five views of one products-list row by resource id, casts each to its widget type and
 * stores it on the holder. It returns an unbinder that later nulls those same fields.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductsMoreAdapter$ViewHolder$$ViewBinder<T extends ProductsMoreAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, and createUnbinder is protected so a subclass
        // can hand back its own unbinder.
        ProductsMoreAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name if the id is absent from source, and
        // castView fails the same way if the view has another type. So the row layout and these
        // fields must stay in step.
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.tvTimePlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_place, "field 'tvTimePlace'"), R.id.tv_time_place, "field 'tvTimePlace'");
        target.rltContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlt_content, "field 'rltContent'"), R.id.rlt_content, "field 'rltContent'");
        return unbinder;
    }

    protected ProductsMoreAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(
            T target) {
        return new ProductsMoreAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(target);
    }
}
