/*
 * Nulls the image, title and text references that the matching view binder set on a special-review
 * holder.
 */
package com.m1905.baike.module.film.detail.adapter;

import butterknife.Unbinder;

public class CommentSpecialAdapter$Holder$$ViewBinder$InnerUnbinder<T extends CommentSpecialAdapter$Holder> implements Unbinder {
    private T target;

    protected CommentSpecialAdapter$Holder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // target is nulled after the first unbind, so a repeated call throws instead of clearing
        // twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(this.target);
            this.target = null;
        }
    }

    protected void unbind(T target) {
        target.ivSpecialImg = null;
        target.tvSpecialTitle = null;
        target.tvComment = null;
    }
}
