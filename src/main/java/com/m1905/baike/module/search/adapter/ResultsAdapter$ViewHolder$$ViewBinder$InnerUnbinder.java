/*
 * Clears the seven view references that the results binder stored on a result row holder. unbind
 * may run only once: target is nulled afterwards, and a second call throws IllegalStateException.
 */
package com.m1905.baike.module.search.adapter;

import butterknife.Unbinder;

public class ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder<T extends ResultsAdapter$ViewHolder> implements Unbinder {
    private T target;

    protected ResultsAdapter$ViewHolder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.unbind(this.target);
        this.target = null;
    }

    /**
     * Only the holder's fields are nulled; the views themselves are left untouched.
     */
    protected void unbind(T holder) {
        holder.ivFilmImg = null;
        holder.tvFilmTitle = null;
        holder.tvFilmScore = null;
        holder.tvFilmTime = null;
        holder.tvFilmArea = null;
        holder.tvFilmShowtime = null;
        holder.tvFilmMType = null;
    }
}
