/*
 * Binds the image and play-icon views of ImageAdapter's view holder, and returns an unbinder that
 * later clears them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the holder. The InnerUnbinder it returns keeps the holder until its single unbind
 * call nulls both fields.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

// ButterKnife finds this binder by the view holder's class name
public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is the description the finder reports when this required view is
        // missing or cannot be cast.
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends ImageAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this hook to clear more fields.
         */
        protected void unbind(T target) {
            target.ivImg = null;
            target.ivPlay = null;
        }
    }
}
