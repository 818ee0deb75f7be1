/*
 * Lists the items of one award section in a ListView, each row showing the item title and the
 * names of its stars. getView reuses a recycled row through the ViewHolder kept in its tag, or
 * inflates a new one, then sets the title and joins the star titles one per line. The person view
 * is hidden when the item has no stars. AwardsAdapter creates one of these per section for every
 * row it binds.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmAward.DataBean.AwardBean.AwardItemBean;

import java.util.ArrayList;

public class AwardsDetailAdapter extends BaseAdapter {
    /**
     * Public and read directly for both the count and each row, so changing it changes what
     * getCount and getView return.
     */
    public ArrayList<AwardItemBean> awardItemBeans;

    public AwardsDetailAdapter(ArrayList<AwardItemBean> awardItemBeans) {
        this.awardItemBeans = awardItemBeans;
    }

    @Override
    public int getCount() {
        return awardItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return awardItemBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //优化listView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lst_awards_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AwardItemBean awardItemBean = awardItemBeans.get(position);
        holder.tvAwardName.setText(awardItemBean.getTitle());
        // The star list is read without a null check, so each item has to supply one, even an
        // empty one.
        if (awardItemBean.getStar().size() > 0) {
            holder.tvPerson.setVisibility(View.VISIBLE);
        } else {
            holder.tvPerson.setVisibility(View.GONE);
        }
        StringBuffer sb = new StringBuffer("");
        // Names are separated by "\n", with none after the last: stars A, B and C give "A\nB\nC",
        // and one star gives just "A". With no stars the text is set to an empty string, which
        // also clears text left by a recycled row.
        for (int i = 0; i < awardItemBean.getStar().size(); i++) {
            if (i == (awardItemBean.getStar().size() - 1)) {
                sb.append(awardItemBean.getStar().get(i).getTitle());
            } else {
                sb.append(awardItemBean.getStar().get(i).getTitle() + "\n");
            }

        }
        holder.tvPerson.setText(sb);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_award_name)
        TextView tvAwardName;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
