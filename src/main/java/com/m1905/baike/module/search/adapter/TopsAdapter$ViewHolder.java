/*
 * Holds the rank number and title views of one top-search row, filled from the row view by
 * ButterKnife in the constructor.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class TopsAdapter$ViewHolder {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    TopsAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
