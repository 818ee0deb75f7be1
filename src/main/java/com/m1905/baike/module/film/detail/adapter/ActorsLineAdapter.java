/*
 * Shows a list of strings as numbered rows, where each number is the position plus one. A row
 * whose text wraps past three lines is cut to three and shows an expand icon, while shorter text
 * shows in full with the icon gone. The list passed in is kept without copying.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;

import java.util.ArrayList;

/**
 * 编号文本列表适配器
 * ActorsLineAdapter
 */
public class ActorsLineAdapter extends RecyclerView.Adapter<ActorsLineAdapter$ViewHolder> {

    private ArrayList<String> strWords;

    public ActorsLineAdapter(ArrayList<String> strWords) {
        super();
        this.strWords = strWords;
    }

    @Override
    public ActorsLineAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null parent means no parent layout params are applied to the row's root.
        return new ActorsLineAdapter$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_line, null));
    }

    @Override
    public void onBindViewHolder(final ActorsLineAdapter$ViewHolder holder, int position) {

        String word = strWords.get(position);
        // Positions start at 0, so the third string is numbered 3.
        holder.tvNumber.setText("" + (position+1));
        holder.tvDescription.setText(word);
        // 文本超过三行时折叠并显示展开按钮
        holder.tvDescription.post(new Runnable() {

            @Override
            public void run() {
                // getLineCount needs a finished layout, so this check runs in a Runnable posted to
                // the view rather than straight after setText. For example, text that wraps to
                // five lines is cut to three and the icon shows unselected.
                if (holder.tvDescription.getLineCount() > 3) {
                    holder.tvDescription.setMaxLines(3);
                    holder.ivDescMore.setSelected(false);
                    holder.ivDescMore.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set the line limit and the icon's visibility, because a reused
                    // holder may have been collapsed for an earlier, longer string.
                    holder.tvDescription.setMaxLines(Integer.MAX_VALUE);
                    holder.ivDescMore.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return strWords.size();
    }

}
