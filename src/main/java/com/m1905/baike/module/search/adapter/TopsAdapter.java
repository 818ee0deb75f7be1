/*
 * Lists top searches in a list view, each row showing a rank number and a title. Rows are recycled
 * through a holder kept in the view tag. Each call to getView sets the text and the rank badge
 * again, so a reused row never keeps the badge of another position.
 */
package com.m1905.baike.module.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.m1905.baike.R;
import com.m1905.baike.bean.TopSearch;

import java.util.List;

public class TopsAdapter extends BaseAdapter {
    private List<TopSearch.DataBean> data;

    public TopsAdapter(List<TopSearch.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TopSearch.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TopsAdapter$ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_top, null);
            holder = new TopsAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TopsAdapter$ViewHolder) view.getTag();
        }

        TopSearch.DataBean top = getItem(i);

        holder.tvTitle.setText(top.getTitle());
        // Ranks are one-based: position 0 shows "1" and position 9 shows "10".
        holder.tvNumber.setText(String.valueOf(i + 1));

        // First place, places two and three, and the rest get distinct badges
        switch (i) {
            case 0:
                holder.tvNumber.setBackgroundResource(R.drawable.bg_rank_first);
                break;
            case 1:
            case 2:
                holder.tvNumber.setBackgroundResource(R.drawable.bg_rank_second);
                break;
            // Positions 3 and up, that is ranks 4 onward, all share this badge.
            default:
                holder.tvNumber.setBackgroundResource(R.drawable.bg_rank_third);
                break;
        }

        return view;
    }
}
