/*
 * Supplies the rows of a ListView of awards. getView reuses a recycled row when one is given,
 * keeping its holder in the view tag. It then writes the festival, award status and award name,
 * plus the name set through setName.
 */
package com.m1905.baike.module.star.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.m1905.baike.R;
import com.m1905.baike.bean.StarInfo;

import java.util.ArrayList;

public class StarAwardAdapter extends BaseAdapter {
    private ArrayList<StarInfo.DataEntity.AwardEntity.ListEntity> awards;
    private String name;

    public StarAwardAdapter(ArrayList<StarInfo.DataEntity.AwardEntity.ListEntity> awardEntities) {
        this.awards = awardEntities;
    }

    @Override
    public int getCount() {
        return awards.size();
    }

    @Override
    public Object getItem(int position) {
        return awards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    public String getName() {
        return name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarAwardAdapter$ViewHolder holder;
        // Only a freshly inflated row gets a new holder; recycled rows already carry one in their
        // tag.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_award_list,null);
            holder = new StarAwardAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (StarAwardAdapter$ViewHolder) convertView.getTag();
        }
        StarInfo.DataEntity.AwardEntity.ListEntity entity = awards.get(position);
        // A festival number is shown only when set and not "0": number 5 with festival X gives
        // "第5届X", otherwise the bare festival name is used.
        if(!TextUtils.isEmpty(entity.getFestivalno())
                &&!entity.getFestivalno().equals("0")){
            holder.tvAwardTitle.setText("第"+entity.getFestivalno()+"届"+entity.getFestival());
        }else{
            holder.tvAwardTitle.setText(entity.getFestival());
        }
        holder.tvNumber.setText(entity.getIsaward());
        holder.tvAwardName.setText(entity.getAward());
        holder.tvPerson.setText(name);
        return convertView;
    }

    public void setName(String name) {
        this.name = name;
    }
}
