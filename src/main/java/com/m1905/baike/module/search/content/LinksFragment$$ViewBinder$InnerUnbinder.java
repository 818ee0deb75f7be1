/*
 * Clears the two view fields bound on a LinksFragment. unbind works once: the target reference is
 * nulled afterwards, so a second call throws.
 */
package com.m1905.baike.module.search.content;

import butterknife.Unbinder;

public class LinksFragment$$ViewBinder$InnerUnbinder<T extends LinksFragment> implements Unbinder {
    private T target;

    protected LinksFragment$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    protected void unbind(T target) {
        target.lvLinks = null;
        target.lvLoading = null;
    }
}
