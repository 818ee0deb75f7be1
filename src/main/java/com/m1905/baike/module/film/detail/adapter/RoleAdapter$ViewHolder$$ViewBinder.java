/*
 * Binds the four views of RoleAdapter's view holder: the "more" icon, the rounded avatar, and the
 * star-name and role-name texts. bind finds each view by id in the source, casts it to the field's
 * type and stores it on the holder, then returns an InnerUnbinder. That unbinder holds the holder
 * until its one allowed unbind call nulls all four fields.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.makeramen.roundedimageview.RoundedImageView;

// ButterKnife finds this binder by the view holder's class name
public class RoleAdapter$ViewHolder$$ViewBinder<T extends RoleAdapter.ViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is the description the finder reports when this required view is
        // missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.iv_star_more, "field 'ivStarMore'");
        target.ivStarMore = (ImageView) finder.castView(view, R.id.iv_star_more, "field 'ivStarMore'");
        view = (View) finder.findRequiredView(source, R.id.riv_star, "field 'rivStar'");
        // The avatar field's type is RoundedImageView, so the found view must be of that type for
        // the cast to succeed.
        target.rivStar = (RoundedImageView) finder.castView(view, R.id.riv_star, "field 'rivStar'");
        view = (View) finder.findRequiredView(source, R.id.tv_star_name, "field 'tvStarName'");
        target.tvStarName = (TextView) finder.castView(view, R.id.tv_star_name, "field 'tvStarName'");
        view = (View) finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
        target.tvRoleName = (TextView) finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends RoleAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after clearing, so only the first unbind does work and any later
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook; a subclass can clear further fields here.
         */
        protected void unbind(T target) {
            target.ivStarMore = null;
            target.rivStar = null;
            target.tvStarName = null;
            target.tvRoleName = null;
        }
    }
}
