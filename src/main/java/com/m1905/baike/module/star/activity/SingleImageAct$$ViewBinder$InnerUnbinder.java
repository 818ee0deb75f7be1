/*
 * Clears the view fields that the binder set on a SingleImageAct and removes the back button's
 * click listener. unbind() works only once: it nulls its target, and any later call throws
 * IllegalStateException.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;

public class SingleImageAct$$ViewBinder$InnerUnbinder<T extends SingleImageAct> implements Unbinder {
    View btnBackView;
    private T target;

    protected SingleImageAct$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbind(this.target);
        this.target = null;
    }

    protected void unbind(T target) {
        target.vpImages = null;
        // The raw view kept by the binder is used here, so the listener is still reachable even
        // though target.btnBack is nulled next.
        this.btnBackView.setOnClickListener(null);
        target.btnBack = null;
        target.tvwIndicator = null;
    }
}
