/*
 * Binds a DetailActivity's view fields and click handlers from a source through a Finder. bind
 * looks up each required view by id, casts it to the type of the matching target field, and for
 * clickable views attaches a DebouncingOnClickListener that forwards to target.onClick. Each view
 * that gets a listener is also kept on an InnerUnbinder, so unbind can later detach the listeners
 * and null every field. bind must run before unbind, and unbind can succeed only once per
 * unbinder.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is looked up.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only names the field in the failure message that findRequiredView
        // raises when the id is absent; castView then converts the view to the field's declared
        // type.
        target.ivBackground = finder
                .castView((View) finder
                        .findRequiredView(source, 2131558628,
                                "field 'ivBackground'"),
                        2131558628, "field 'ivBackground'");
        // The looked-up view is kept in a local because the same view is needed three times: for
        // the target field, for the unbinder and for the listener.
        view = finder
                .findRequiredView(source, 2131558629,
                        "field 'ivPlay' and method 'onClick'");
        target.ivPlay = finder.castView(view, 2131558629,
                "field 'ivPlay'");
        // Kept on the unbinder so unbind can clear this view's listener even after the target
        // field has been nulled.
        unbinder.playView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession. doClick
        // hands the clicked view to target.onClick, which chooses the action by switching on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivImg = finder.castView((View) finder
                .findRequiredView(source, 2131558630,
                        "field 'ivImg'"), 2131558630,
                "field 'ivImg'");
        target.tvTitle = finder.castView((View) finder
                .findRequiredView(source, 2131558623,
                        "field 'tvTitle'"), 2131558623,
                "field 'tvTitle'");
        target.tvScore = finder.castView(
                (View) finder.findRequiredView(source, 2131558632,
                        "field 'tvScore'"), 2131558632,
                "field 'tvScore'");
        target.tvEnglishTitle = finder
                .castView((View) finder
                        .findRequiredView(source, 2131558633,
                                "field 'tvEnglishTitle'"),
                        2131558633, "field 'tvEnglishTitle'");
        target.tvShowtime = finder.castView(
                (View) finder.findRequiredView(source, 2131558634,
                        "field 'tvShowtime'"), 2131558634,
                "field 'tvShowtime'");
        target.tvAreaTime = finder.castView(
                (View) finder.findRequiredView(source, 2131558635,
                        "field 'tvAreaTime'"), 2131558635,
                "field 'tvAreaTime'");
        target.tvDirector = finder.castView(
                (View) finder.findRequiredView(source, 2131558522,
                        "field 'tvDirector'"), 2131558522,
                "field 'tvDirector'");
        target.tvStars = finder.castView((View) finder
                .findRequiredView(source, 2131558636,
                        "field 'tvStars'"), 2131558636,
                "field 'tvStars'");
        target.tvMType = finder.castView((View) finder
                .findRequiredView(source, 2131558637,
                        "field 'tvMType'"), 2131558637,
                "field 'tvMType'");
        view = finder
                .findRequiredView(source, 2131558638,
                        "field 'tvDescription' and method 'onClick'");
        target.tvDescription = finder.castView(view,
                2131558638, "field 'tvDescription'");
        unbinder.descriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder
                .findRequiredView(source, 2131558639,
                        "field 'ivDescMore' and method 'onClick'");
        target.ivDescMore = finder.castView(view,
                2131558639, "field 'ivDescMore'");
        unbinder.descMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pllTopContent = finder
                .castView((View) finder
                        .findRequiredView(source, 2131558626,
                                "field 'pllTopContent'"),
                        2131558626, "field 'pllTopContent'");
        target.tlTabs = finder.castView(
                (View) finder.findRequiredView(source, 2131558642,
                        "field 'tlTabs'"), 2131558642,
                "field 'tlTabs'");
        // vLine1 and vLine2 are declared as plain View, so the found view is assigned without
        // castView.
        target.vLine1 = finder.findRequiredView(source, 2131558641,
                "field 'vLine1'");
        target.vLine2 = finder.findRequiredView(source, 2131558643,
                "field 'vLine2'");
        target.appbar = finder.castView(
                (View) finder.findRequiredView(source, 2131558567,
                        "field 'appbar'"), 2131558567,
                "field 'appbar'");
        target.vrDetail = finder
                .castView((View) finder
                        .findRequiredView(source, 2131558644,
                                "field 'vrDetail'"),
                        2131558644, "field 'vrDetail'");
        target.lvLoading = finder.castView(
                (View) finder.findRequiredView(source, 2131558518,
                        "field 'lvLoading'"), 2131558518,
                "field 'lvLoading'");
        // This view and the next are bound only for their click, with no field on the target, so
        // the unbinder holds the only reference used to detach them.
        view = finder
                .findRequiredView(source, 2131558631,
                        "method 'onClick'");
        unbinder.infoButtonTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder
                .findRequiredView(source, 2131558585,
                        "method 'onClick'");
        unbinder.infoButtonOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder keeps the target until its unbind is called.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass of this binder can supply its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Remembers the target and the five clickable views so bindings can be torn down in the same
     * set they were made.
     */
    public static class InnerUnbinder<T extends DetailActivity> implements Unbinder {

        View playView;
        View descriptionView;
        View descMoreView;
        View infoButtonTwo;
        View infoButtonOne;
        /**
         * A non-null target means the bindings are live; null marks them as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws instead of clearing twice. The target reference is dropped only
         * after the protected unbind has run on it.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Clears fields and listeners in the order bind set them up. It dereferences all five
         * saved views, so it relies on bind having completed without failing.
         */
        protected void unbind(T target) {
            target.ivBackground = null;
            this.playView.setOnClickListener(null);
            target.ivPlay = null;
            target.ivImg = null;
            target.tvTitle = null;
            target.tvScore = null;
            target.tvEnglishTitle = null;
            target.tvShowtime = null;
            target.tvAreaTime = null;
            target.tvDirector = null;
            target.tvStars = null;
            target.tvMType = null;
            this.descriptionView.setOnClickListener(null);
            target.tvDescription = null;
            this.descMoreView.setOnClickListener(null);
            target.ivDescMore = null;
            target.pllTopContent = null;
            target.tlTabs = null;
            target.vLine1 = null;
            target.vLine2 = null;
            target.appbar = null;
            target.vrDetail = null;
            target.lvLoading = null;
            this.infoButtonTwo.setOnClickListener(null);
            this.infoButtonOne.setOnClickListener(null);
        }
    }
}
