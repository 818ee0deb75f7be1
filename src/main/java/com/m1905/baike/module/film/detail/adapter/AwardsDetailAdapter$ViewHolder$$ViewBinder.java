/*
 * Binds the award-name and person text views of an AwardsDetailAdapter.ViewHolder by id and
 * returns an unbinder that clears them. bind looks each id up in source as a required view and
 * casts it. InnerUnbinder keeps the target so that unbind can null both fields once; a second call
 * throws IllegalStateException.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

// Looked up by ButterKnife through its class name
public class AwardsDetailAdapter$ViewHolder$$ViewBinder<T extends AwardsDetailAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvAwardName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_award_name, "field 'tvAwardName'"),
                R.id.tv_award_name, "field 'tvAwardName'");
        target.tvPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"),
                R.id.tv_person, "field 'tvPerson'");
        return unbinder;
    }

    /**
     * Protected factory, so that a subclass can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AwardsDetailAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears only the two fields set in bind.
         */
        protected void unbind(T target) {
            target.tvAwardName = null;
            target.tvPerson = null;
        }
    }
}
