/*
 * Lists a star's awards. onCreate inflates the layout and binds the views with Butter Knife, then
 * initBase hands the Intent's "data" list and "name" extra to a StarAwardAdapter shown in
 * lstAwards.
 */
package com.m1905.baike.module.star.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.module.star.adapter.StarAwardAdapter;
import com.m1905.baike.widget.TitleBar;

import java.util.ArrayList;

public class StarAwardActivity extends
        BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.lst_awards)
    ListView lstAwards;

    private void initBase() {
        // The extras must hold "data". It is read as a raw list, so the adapter decides how its
        // elements are read.
        ArrayList data = (ArrayList) getIntent().getExtras().get("data");
        StarAwardAdapter adapter = new StarAwardAdapter(data);
        adapter.setName(getIntent().getStringExtra("name"));
        lstAwards.setAdapter(adapter);
    }

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_award);
        ButterKnife.bind(this);
        // This runs after ButterKnife.bind because it uses lstAwards.
        initBase();
    }

}
