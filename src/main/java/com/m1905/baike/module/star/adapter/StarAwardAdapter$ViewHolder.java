/*
 * Plain holder for one award row in a ListView, not a RecyclerView holder; its constructor binds
 * the four text views from the row view passed in.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class StarAwardAdapter$ViewHolder {
    @BindView(R.id.tv_award_title)
    TextView tvAwardTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_award_name)
    TextView tvAwardName;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    StarAwardAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
