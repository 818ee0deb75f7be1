/*
 * Binds the banner holder's two view fields from its item view and returns an unbinder that clears
 * them again. bind looks up each view by its layout id, casts it to the field's type and assigns
 * it, and unbind later sets both fields back to null.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.widget.ImageAutoPageIndicator;

public class NHotInfoRecyclerAdapter$ViewPagerHolder$$ViewBinder<T extends NHotInfoRecyclerAdapter.ViewPagerHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Both lookups are required, so a layout that lacks either id fails here rather than
        // leaving a null field; the quoted field name is what the error message reports.
        view = (View) finder.findRequiredView(source, R.id.vp_binner, "field 'vpBinner'");
        target.vpBinner = (ViewPager) finder.castView(view, R.id.vp_binner, "field 'vpBinner'");
        view = (View) finder.findRequiredView(source, R.id.ipi_hot_picture_indicator, "field 'ipiHotPictureIndicator'");
        target.ipiHotPictureIndicator = (ImageAutoPageIndicator) finder.castView(view, R.id.ipi_hot_picture_indicator, "field 'ipiHotPictureIndicator'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Clears the views bound to the holder; may only be used once.
     */
    public static class InnerUnbinder<T extends NHotInfoRecyclerAdapter.ViewPagerHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the used-once flag: it is nulled after the first unbind, so a
            // second call throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.vpBinner = null;
            target.ipiHotPictureIndicator = null;
        }
    }
}
