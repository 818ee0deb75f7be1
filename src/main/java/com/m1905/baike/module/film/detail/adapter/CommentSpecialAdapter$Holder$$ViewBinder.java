/*
 * Finds the special-review holder's image, title and text views by numeric id in the source, casts
 * each one to its field's type and stores it. It then returns an unbinder that clears the same
 * three fields.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CommentSpecialAdapter$Holder$$ViewBinder<T extends CommentSpecialAdapter$Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CommentSpecialAdapter$Holder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is required: if the id is absent from the source, the binder fails and names
        // the quoted field.
        view = finder.findRequiredView(source, 2131558945, "field 'ivSpecialImg'");
        target.ivSpecialImg = finder.castView(view, 2131558945, "field 'ivSpecialImg'");
        view = finder.findRequiredView(source, 2131558946, "field 'tvSpecialTitle'");
        target.tvSpecialTitle = finder.castView(view, 2131558946, "field 'tvSpecialTitle'");
        view = finder.findRequiredView(source, 2131558724, "field 'tvComment'");
        target.tvComment = finder.castView(view, 2131558724, "field 'tvComment'");
        return unbinder;
    }

    protected CommentSpecialAdapter$Holder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new CommentSpecialAdapter$Holder$$ViewBinder$InnerUnbinder<>(target);
    }
}
