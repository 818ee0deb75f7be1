/*
 * Looks up each of the comment holder's six views by numeric id in the given source, casts each
 * one to its field's type and stores it in that field. It then returns an unbinder that later
 * nulls those same fields.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CommentAllAdapter$Holder$$ViewBinder<T extends CommentAllAdapter$Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CommentAllAdapter$Holder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is required: if the id is absent from the source, the binder fails and names
        // the quoted field. castView then converts the found view to the target field's type.
        view = finder.findRequiredView(source, 2131558724, "field 'tvComment'");
        target.tvComment = finder.castView(view, 2131558724, "field 'tvComment'");
        view = finder.findRequiredView(source, 2131558573, "field 'ivAvator'");
        target.ivAvator = finder.castView(view, 2131558573, "field 'ivAvator'");
        view = finder.findRequiredView(source, 2131558586, "field 'tvName'");
        target.tvName = finder.castView(view, 2131558586, "field 'tvName'");
        view = finder.findRequiredView(source, 2131558906, "field 'ivGreat'");
        target.ivGreat = finder.castView(view, 2131558906, "field 'ivGreat'");
        view = finder.findRequiredView(source, 2131558908, "field 'tvGreatNum'");
        target.tvGreatNum = finder.castView(view, 2131558908, "field 'tvGreatNum'");
        view = finder.findRequiredView(source, 2131558907, "field 'tvGreat'");
        target.tvGreat = finder.castView(view, 2131558907, "field 'tvGreat'");
        return unbinder;
    }

    /**
     * Protected, so a subclass may return a different unbinder for the same target.
     */
    protected CommentAllAdapter$Holder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new CommentAllAdapter$Holder$$ViewBinder$InnerUnbinder<>(target);
    }
}
