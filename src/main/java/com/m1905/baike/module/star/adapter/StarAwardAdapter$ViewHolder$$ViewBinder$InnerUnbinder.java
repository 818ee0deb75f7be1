/*
 * Nulls the four text view fields of an award-row holder; unbind runs once and then drops its
 * reference to the holder.
 */
package com.m1905.baike.module.star.adapter;

import butterknife.Unbinder;

public class StarAwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends StarAwardAdapter$ViewHolder> implements Unbinder {
    private T target;

    protected StarAwardAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
    }

    protected void unbind(T target) {
        target.tvAwardTitle = null;
        target.tvNumber = null;
        target.tvAwardName = null;
        target.tvPerson = null;
    }
}
