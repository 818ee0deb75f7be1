/*
 * Holds the title and remove-button views of one search record row; the constructor fills both
 * fields from the row view via ButterKnife.
 */
package com.m1905.baike.module.search.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.m1905.baike.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class RecordsAdapter$ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_remove)
    ImageButton ibRemove;

    RecordsAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
