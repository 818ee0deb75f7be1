/*
 * Contract for one row kind in a RecyclerView: the manager asks each implementation whether an
 * item is its kind, then lets that one create and bind the holder.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface BaseFilmInfo<T> {
    boolean isForViewType(@NonNull T item, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, Activity activity);

    void onBindViewHolder(@NonNull T item, int position, @NonNull RecyclerView.ViewHolder holder, HotFilmTypeManager.OnVideoActionListener listener);

    void setOnclick(View.OnClickListener onClickListener);
}
