/*
 * Releases the six view references that the matching view binder set on a comment holder, so the
 * holder stops pointing at its views once unbinding is asked for.
 */
package com.m1905.baike.module.film.detail.adapter;

import butterknife.Unbinder;

public class CommentAllAdapter$Holder$$ViewBinder$InnerUnbinder<T extends CommentAllAdapter$Holder> implements Unbinder {
    private T target;

    protected CommentAllAdapter$Holder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // target is nulled after the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(this.target);
            this.target = null;
        }
    }

    protected void unbind(T target) {
        target.tvComment = null;
        target.ivAvator = null;
        target.tvName = null;
        target.ivGreat = null;
        target.tvGreatNum = null;
        target.tvGreat = null;
    }
}
