/*
 * Releases the two view references that the records row binder stored on a holder, so the holder
 * no longer points at the row's views.
 */
package com.m1905.baike.module.search.adapter;

import butterknife.Unbinder;

public class RecordsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends RecordsAdapter$ViewHolder> implements Unbinder {
    private T target;

    protected RecordsAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind call throws, because target is cleared after the first one.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.unbind(this.target);
        this.target = null;
    }

    protected void unbind(T holder) {
        holder.tvTitle = null;
        holder.ibRemove = null;
    }
}
