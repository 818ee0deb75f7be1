/*
 * Feeds a list view one row per question title, pairing titles.get(i) with des.get(i) by position.
 * getView inflates a row only when no recycled view is passed in, and stores that row's text views
 * in a holder set as its tag. On reuse it reads the holder back from the tag.
 */
package com.m1905.baike.module.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.m1905.baike.R;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> des;
    private List<String> titles;

    public QuestionAdapter(Context mContext, List<String> titles, List<String> des) {
        this.des = des;
        this.mContext = mContext;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list gives zero rows. The count follows titles only, so des must be at
        // least as long, or getView fails on the missing index.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new QuestionAdapter$ViewHolder(this);
            // The row is inflated with no parent, so the layout params declared on its root are
            // not applied at inflation.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_question, null, false);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (QuestionAdapter$ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(titles.get(position));
        viewHolder.tvDesc.setText(des.get(position));
        return convertView;
    }
}
