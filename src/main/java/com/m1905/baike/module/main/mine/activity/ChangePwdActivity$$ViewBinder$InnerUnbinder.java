/*
 * Releases the view references that ChangePwdActivity$$ViewBinder set on a ChangePwdActivity, so
 * the activity stops holding those views once it is unbound.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class ChangePwdActivity$$ViewBinder$InnerUnbinder<T extends ChangePwdActivity> implements Unbinder {
    private T target;

    protected ChangePwdActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    /**
     * This works only once: a second call finds target null and throws IllegalStateException.
     * target is cleared after the unbind(T) hook runs, so an override still receives it.
     */
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(this.target);
            this.target = null;
        }
    }

    /**
     * Nulls each of the seven fields the binder assigns, so a field added to the binder needs a
     * matching line here.
     */
    protected void unbind(T target) {
        target.ivBack = null;
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvNextStep = null;
        target.etPasswordConf = null;
        target.tvTips = null;
        target.ivPwd = null;
    }
}
