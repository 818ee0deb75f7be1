/*
 * Clears the six view fields that the binder in this package set on a ForgetPwdActivity, so the
 * activity stops holding those views after unbinding.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class ForgetPwdActivity$$ViewBinder$InnerUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    private T target;

    protected ForgetPwdActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // The target is nulled after the first call, so a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    protected void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.etUsername = null;
        target.etidentifying = null;
        target.btnIdentifying = null;
        target.btnNextStep = null;
    }
}
