/*
 * Lists plain text lines in a RecyclerView, one TextView row per string in the list given to the
 * constructor, inflated from item_star_info and bound by ButterKnife.
 */
package com.m1905.baike.module.star.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1905.baike.R;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {

    private ArrayList<String> infos;

    public InfoAdapter(ArrayList<String> infos) {
        // Only the reference is stored, so later changes to the caller's list appear once the
        // adapter is notified.
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return infos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String info = infos.get(position);
        holder.tvInfo.setText(info);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_info, null));
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
