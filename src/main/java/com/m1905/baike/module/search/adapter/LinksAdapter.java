/*
 * Shows search suggestions as a single-line list backed by the caller's list, which the adapter
 * does not copy. The caller changes that list and must notify the adapter itself.
 */
package com.m1905.baike.module.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.LinkSearch;

import java.util.List;

/**
 * 联想词列表，每行只显示标题
 */
public class LinksAdapter extends BaseAdapter {
    private List<LinkSearch.DataBean> data;

    public LinksAdapter(List<LinkSearch.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LinkSearch.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Rows are inflated only when no recycled view is offered; the root of
            // item_search_link must be a TextView because of the cast below.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_link, viewGroup, false);
        }
        ((TextView) view).setText(getItem(i).getTitle());
        return view;
    }
}
