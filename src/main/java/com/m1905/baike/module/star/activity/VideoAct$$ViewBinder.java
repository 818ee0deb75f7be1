/*
 * Fills VideoAct's view fields with views looked up in source by resource id, and connects the
 * loading view's click to the activity. bind creates the unbinder first, then finds each required
 * view, casts it to the field's type and stores it. findRequiredView and castView fail with the
 * given description when a view is missing or has the wrong type. The loading view is also kept on
 * the unbinder so that unbind can remove its listener later.
 */
package com.m1905.baike.module.star.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.view.LoadView;

public class VideoAct$$ViewBinder<T extends VideoAct> implements ViewBinder<T> {
    public Unbinder bind( Finder finder,  T target,  Object source) {
         VideoAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvVideo = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvVideo, "field 'rvVideo'"), R.id.rvVideo, "field 'rvVideo'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.srlParent = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srlParent, "field 'srlParent'"), R.id.srlParent, "field 'srlParent'");
         // A single lookup serves both the field and the click binding, so the description names
         // both.
         View view = (View) finder.findRequiredView(source, R.id.lvLoading, "field 'lvLoading' and method 'onClick'");
        target.lvLoading = (LoadView) finder.castView(view, R.id.lvLoading, "field 'lvLoading'");
        unbinder.lvLoadingView = view;
        view.setOnClickListener(new VideoAct$$ViewBinder$1(this, target));
        target.rltCount = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltCount, "field 'rltCount'"), R.id.rltCount, "field 'rltCount'");
        return unbinder;
    }

    /**
     * Protected, so a subclass of this binder can supply a different unbinder.
     */
    protected VideoAct$$ViewBinder$InnerUnbinder<T> createUnbinder( T target) {
        return new VideoAct$$ViewBinder$InnerUnbinder<>(target);
    }
}
