/*
 * Undoes StarAwardActivity's view bindings by nulling its title bar and list fields. unbind()
 * works only once: it clears its target and throws IllegalStateException on any later call.
 */
package com.m1905.baike.module.star.activity;

import butterknife.Unbinder;

public class StarAwardActivity$$ViewBinder$InnerUnbinder<T extends StarAwardActivity> implements Unbinder {
    private T target;

    protected StarAwardActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbind(this.target);
        this.target = null;
    }

    protected void unbind(T target) {
        target.mTitleBar = null;
        target.lstAwards = null;
    }
}
