/*
 * Clears the number and title view references stored on a top-search row holder. After one unbind
 * the target is null, and a second call throws IllegalStateException.
 */
package com.m1905.baike.module.search.adapter;

import butterknife.Unbinder;

public class TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends TopsAdapter$ViewHolder> implements Unbinder {
    private T target;

    protected TopsAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.unbind(this.target);
        this.target = null;
    }

    protected void unbind(T holder) {
        holder.tvNumber = null;
        holder.tvTitle = null;
    }
}
