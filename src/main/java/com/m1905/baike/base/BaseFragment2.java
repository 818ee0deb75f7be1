/*
 * Template fragment that splits view creation into two steps supplied by subclasses. The view
 * returned by the first step is the one the fragment shows.
 */
package com.m1905.baike.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每次创建视图时先 initViews 再 initData
 */
public abstract class BaseFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        // This runs before onCreateView returns, so getView() is still null here. initData has to
        // use the views initViews kept in fields.
        initData();
        return view;
    }

    protected abstract void initData();

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
