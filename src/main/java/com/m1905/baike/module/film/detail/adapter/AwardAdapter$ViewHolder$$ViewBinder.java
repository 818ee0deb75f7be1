/*
 * Binds the three views of an AwardAdapter.ViewHolder by resource id and returns an unbinder that
 * clears them again. bind looks up each id in source through the finder as a required view, casts
 * it to the field's type and stores it in the target. The InnerUnbinder holds the same target and
 * nulls those fields when unbind is called.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

// Looked up by ButterKnife through its class name
public class AwardAdapter$ViewHolder$$ViewBinder<T extends AwardAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The id and field description are passed to both calls so that a missing view or a wrong
        // type can be reported against the named field.
        target.ivAwardIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_award_icon, "field 'ivAwardIcon'"),
                R.id.iv_award_icon, "field 'ivAwardIcon'");
        target.tvAwardTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_award_title, "field 'tvAwardTitle'"),
                R.id.tv_award_title, "field 'tvAwardTitle'");
        target.lltContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llt_content, "field 'lltContent'"),
                R.id.llt_content, "field 'lltContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AwardAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first one sets target to null after
            // clearing the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind set, so the holder no longer keeps those views.
         */
        protected void unbind(T target) {
            target.ivAwardIcon = null;
            target.tvAwardTitle = null;
            target.lltContent = null;
        }
    }
}
