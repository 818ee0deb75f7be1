/*
 * Clears the five view fields of a products-list holder so it stops pointing at those views; each
 * unbinder works once, tied to the holder it was given.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;

public class ProductsMoreAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends ProductsMoreAdapter$ViewHolder> implements Unbinder {
    private T target;

    protected ProductsMoreAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
    }

    protected void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.tvTag = null;
        target.tvTimePlace = null;
        target.rltContent = null;
    }
}
