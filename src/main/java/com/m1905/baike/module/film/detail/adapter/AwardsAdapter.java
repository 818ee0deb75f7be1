/*
 * Fills a ListView with one row per AwardBean, each row holding a title, a count line and two
 * nested lists, one for winning items and one for nominations. getView reuses or inflates the row,
 * writes the title and counts, and shows or hides the two sections by whether their lists are
 * empty. It then gives each nested ListView a new AwardsDetailAdapter over the bean's own item
 * list. Header visibility is recomputed from the section states on every bind, since rows are
 * recycled.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmAward.DataBean.AwardBean;

import java.util.ArrayList;

public class AwardsAdapter extends BaseAdapter {
    private ArrayList<AwardBean> awardBeans;

    public AwardsAdapter(ArrayList<AwardBean> awardBeans) {
        this.awardBeans = awardBeans;

    }

    @Override
    public int getCount() {
        return awardBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return awardBeans.get(position);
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lst_awards_in_phone_2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AwardBean awardBean = awardBeans.get(position);
        // With a non-empty festival number the title reads "第" + number + "届" + title; for example
        // "5" and T give "第5届T". Otherwise only the title is shown.
        if (!TextUtils.isEmpty(awardBean.getFestivalno())) {
            holder.tvAwardTitle.setText("第" + awardBean.getFestivalno() + "届" + awardBean.getTitle());
        } else {
            holder.tvAwardTitle.setText(awardBean.getTitle());
        }
        StringBuffer sb = new StringBuffer();
        // A count is shown only when it is non-empty and not the string "0". Example: winning "3"
        // and nomination "2" give "获奖3次 提名2次"; winning "0" and nomination "2" give "提名2次"; both
        // empty leave the text empty.
        if (!TextUtils.isEmpty(awardBean.getWinning()) && !awardBean.getWinning().equals("0")) {
            sb.append("获奖" + awardBean.getWinning() + "次 ");
        } else {
            sb.append("");
        }

        if (!TextUtils.isEmpty(awardBean.getNomination()) && !awardBean.getNomination().equals("0")) {
            sb.append("提名" + awardBean.getNomination() + "次");
        } else {
            sb.append("");
        }
        holder.tvNumber.setText(sb);
        // Each section is visible exactly when its item list is non-empty; neither list is
        // null-checked.
        if (awardBean.getAward_winning().size() > 0) {
            holder.lltHuojiang.setVisibility(View.VISIBLE);
        } else {
            holder.lltHuojiang.setVisibility(View.GONE);
        }

        if (awardBean.getAward_nomination().size() > 0) {
            holder.lltTiming.setVisibility(View.VISIBLE);
        } else {
            holder.lltTiming.setVisibility(View.GONE);
        }
        // Recycled views may still have these hidden from a previous item
        holder.tvHuojiang.setVisibility(View.VISIBLE);
        holder.tvAwardTitle.setVisibility(View.VISIBLE);
        // With only winning items, the winning header text is hidden; with only nominations, the
        // title text view is hidden; with both or neither, both stay visible as reset above.
        if ((holder.lltHuojiang.getVisibility() == View.VISIBLE) && (holder.lltTiming.getVisibility() == View.GONE)) {
            holder.tvHuojiang.setVisibility(View.GONE);
        } else if ((holder.lltHuojiang.getVisibility() == View.GONE) && (holder.lltTiming.getVisibility() == View.VISIBLE)) {
            holder.tvAwardTitle.setVisibility(View.GONE);
        }
        // New adapters are built on every bind, so a recycled row never shows the previous bean's
        // items; each wraps the bean's list directly.
        final AwardsDetailAdapter detailAdapter1 = new AwardsDetailAdapter(awardBean.getAward_winning());
        final AwardsDetailAdapter detailAdapter2 = new AwardsDetailAdapter(awardBean.getAward_nomination());
        holder.lstAwards1.setAdapter(detailAdapter1);
        holder.lstAwards2.setAdapter(detailAdapter2);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_award_title)
        TextView tvAwardTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.tv_huojiang)
        TextView tvHuojiang;
        @BindView(R.id.lst_awards_1)
        ListView lstAwards1;
        @BindView(R.id.tv_timing)
        TextView tvTiming;
        @BindView(R.id.lst_awards_2)
        ListView lstAwards2;

        @BindView(R.id.llt_huojiang)
        LinearLayout lltHuojiang;
        @BindView(R.id.llt_timing)
        LinearLayout lltTiming;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
