/*
 * Binds the eight views of an AwardsAdapter.ViewHolder by id and returns an unbinder that clears
 * them again. bind resolves each id in source as a required view, casts it to the field's declared
 * type and stores it on the target. The returned InnerUnbinder keeps that target until unbind
 * nulls every one of those fields. Views are resolved in order, so the first missing id stops the
 * binding with an error and later fields stay unset.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

// Looked up by ButterKnife through its class name
public class AwardsAdapter$ViewHolder$$ViewBinder<T extends AwardsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only once all eight
        // lookups have succeeded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvAwardTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_award_title, "field 'tvAwardTitle'"),
                R.id.tv_award_title, "field 'tvAwardTitle'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"),
                R.id.tv_number, "field 'tvNumber'");
        target.tvHuojiang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_huojiang, "field 'tvHuojiang'"),
                R.id.tv_huojiang, "field 'tvHuojiang'");
        // These two ListView fields hold the nested lists that AwardsAdapter fills with
        // AwardsDetailAdapter instances, one for winning items and one for nominations.
        target.lstAwards1 = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lst_awards_1, "field 'lstAwards1'"),
                R.id.lst_awards_1, "field 'lstAwards1'");
        target.tvTiming = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timing, "field 'tvTiming'"),
                R.id.tv_timing, "field 'tvTiming'");
        target.lstAwards2 = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lst_awards_2, "field 'lstAwards2'"),
                R.id.lst_awards_2, "field 'lstAwards2'");
        target.lltTiming = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llt_timing, "field 'lltTiming'"),
                R.id.llt_timing, "field 'lltTiming'");
        target.lltHuojiang = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llt_huojiang, "field 'lltHuojiang'"),
                R.id.llt_huojiang, "field 'lltHuojiang'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own InnerUnbinder, for example one that
     * overrides unbind(T) to clear more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AwardsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second call: after the first, target is null and the fields are
            // already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same eight fields that bind set, releasing the views held by the holder.
         */
        protected void unbind(T target) {
            target.tvAwardTitle = null;
            target.tvNumber = null;
            target.tvHuojiang = null;
            target.lstAwards1 = null;
            target.tvTiming = null;
            target.lstAwards2 = null;
            target.lltTiming = null;
            target.lltHuojiang = null;
        }
    }
}
