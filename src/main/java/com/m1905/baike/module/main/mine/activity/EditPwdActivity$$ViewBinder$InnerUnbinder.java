/*
 * Clears the five view fields that EditPwdActivity$$ViewBinder sets on an EditPwdActivity. unbind
 * works once and throws IllegalStateException if called again.
 */
package com.m1905.baike.module.main.mine.activity;

import butterknife.Unbinder;

public class EditPwdActivity$$ViewBinder$InnerUnbinder<T extends EditPwdActivity> implements Unbinder {
    private T target;

    protected EditPwdActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(this.target);
            this.target = null;
        }
    }

    /**
     * This list must match the binder's. tvTips and ivPwd are not bound for this activity, so they
     * are not cleared.
     */
    protected void unbind(T target) {
        target.ivBack = null;
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvNextStep = null;
        target.etPasswordConf = null;
    }
}
