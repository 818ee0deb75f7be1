/*
 * ButterKnife-style binder for WelcomeActivity. bind finds six required views in the source by id,
 * casts each one to its field's type, assigns it to the target and returns an unbinder. That
 * unbinder sets the same six fields back to null and works only once. The layout must contain all
 * six ids, because findRequiredView fails on a missing one, and the string argument names the
 * field in that failure.
 */
package com.m1905.baike.module.launch.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created through the protected createUnbinder before any lookup, so a
        // subclass can supply its own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A single view variable is reused for each lookup, and each lookup is followed by a cast
        // to the concrete widget type.
        view = (View) finder.findRequiredView(source, R.id.vp_binner, "field 'vpBinner'");
        target.vpBinner = (ViewPager) finder.castView(view, R.id.vp_binner, "field 'vpBinner'");
        view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = (View) finder.findRequiredView(source, R.id.rlall, "field 'rlall'");
        target.rlall = (RelativeLayout) finder.castView(view, R.id.rlall, "field 'rlall'");
        view = (View) finder.findRequiredView(source, R.id.rlnow, "field 'rlnow'");
        target.rlnow = (RelativeLayout) finder.castView(view, R.id.rlnow, "field 'rlnow'");
        view = (View) finder.findRequiredView(source, R.id.lin_point, "field 'linPoint'");
        target.linPoint = (LinearLayout) finder.castView(view, R.id.lin_point, "field 'linPoint'");
        view = (View) finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd'");
        target.ivAd = (ImageView) finder.castView(view, R.id.iv_ad, "field 'ivAd'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    public static class InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Releasing the target after clearing is what makes a later call fail the check above.
            target = null;
        }

        /**
         * Must clear the same six fields that bind assigns, so the activity holds no views after
         * unbinding.
         */
        protected void unbind(T target) {
            target.vpBinner = null;
            target.tvStart = null;
            target.rlall = null;
            target.rlnow = null;
            target.linPoint = null;
            target.ivAd = null;
        }
    }
}
