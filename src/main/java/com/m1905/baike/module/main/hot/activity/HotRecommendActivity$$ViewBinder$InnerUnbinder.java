/*
 * Clears the six view fields that HotRecommendActivity$$ViewBinder sets. Only the first unbind()
 * call does work: the target is nulled afterwards, so a second call throws IllegalStateException.
 */
package com.m1905.baike.module.main.hot.activity;

import butterknife.Unbinder;

public class HotRecommendActivity$$ViewBinder$InnerUnbinder<T extends HotRecommendActivity> implements Unbinder {
    private T target;

    protected HotRecommendActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    public final void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(target);
            this.target = null;
        }
    }

    /**
     * Receives the target before it is dropped; a subclass can override this to clear further
     * fields.
     */
    protected void unbind(T target) {
        target.btnBack = null;
        target.rvRecommend = null;
        target.viewLoad = null;
        target.tvContent = null;
        target.ivIcon = null;
        target.tvDescription = null;
    }
}
