/*
 * Undoes the bindings made for a UserInfoActivity. unbind() clears each bound view field on the
 * target, detaches the click listeners from the five row views the binder recorded, and then drops
 * the target, so a second call throws IllegalStateException.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;

public class UserInfoActivity$$ViewBinder$InnerUnbinder<T extends UserInfoActivity> implements Unbinder {

    protected UserInfoActivity$$ViewBinder$InnerUnbinder(final T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A null target marks the bindings as already cleared, so public unbind succeeds only once
        // per instance.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    protected void unbind(final T target) {
        target.ivAvator = null;
        // The row view is kept on the unbinder because the target's field is cleared alongside it;
        // removing the listener releases the anonymous listener that captured the target.
        rltAvatorView.setOnClickListener(null);
        target.rltAvator = null;
        target.tvNickName = null;
        rltNickNameView.setOnClickListener(null);
        target.rltNickName = null;
        target.tvSex = null;
        rltSexView.setOnClickListener(null);
        target.rltSex = null;
        target.tvBirth = null;
        rltBirthView.setOnClickListener(null);
        target.rltBirth = null;
        target.tvTag = null;
        target.tvAccountName = null;
        rltTagView.setOnClickListener(null);
        target.rltTag = null;

    }

    private T target;

    View rltAvatorView;
    View rltNickNameView;
    View rltSexView;
    View rltBirthView;
    View rltTagView;
}
