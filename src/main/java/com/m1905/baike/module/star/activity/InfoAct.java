/*
 * Shows a titled list of text lines whose title and content depend on the intent's "from" extra.
 * onCreate binds the views and sets up a vertical RecyclerView before initBase, which needs
 * rvInfos already bound. initBase gives one shared list to the adapter, fills that list from the
 * "info" extra in the shape the source selects, then notifies the adapter once.
 */
package com.m1905.baike.module.star.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.DepthDetail;
import com.m1905.baike.bean.StarInfo;
import com.m1905.baike.module.star.adapter.InfoAdapter;
import com.m1905.baike.widget.TitleBar;

import java.util.ArrayList;

/**
 * <p>描述：电影百科 - 演员/导演 - 出生日期 国籍 职业 星座<p/>
 * <p>描述：电影百科 - 影片 - 技术规格<p/>
 * <p>描述：电影百科 - 影片 - 制作公司 页面显示内容<p/>
 * <p>描述：电影百科 - 影片 - 发行公司 页面显示内容<p/>
 * <p>描述：电影百科 - 影片 - 精彩台词 页面显示内容<p/>
 */
public class InfoAct extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_infos)
    RecyclerView rvInfos;

    /**
     * These are the accepted values of the "from" extra; each one selects a title and how the
     * "info" extra is read.
     */
    public static final String FROM_STAR = "star.info";
    public static final String FROM_FILM_TECH = "film.tech";
    public static final String FROM_FILM_PRODUCTS = "film.product";
    public static final String FROM_FILM_ISSUE = "film.issue";
    public static final String FROM_FILM_WORDS = "film.words";

    private String from = "";

    private StarInfo.DataEntity.InfoEntity starInfo;
    private ArrayList<DepthDetail.DataEntity.TechniqueEntity> techInfo;
    /**
     * This list is shared with InfoAdapter and is filled after the adapter is set, so rows appear
     * only through the notifyDataSetChanged call at the end of initBase.
     */
    private ArrayList<String> infos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_depth_info);

        ButterKnife.bind(this);
        setTitleBar(R.id.title_bar);

        rvInfos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInfos.setItemAnimator(new DefaultItemAnimator());

        initBase();
    }

    private void initBase() {
        infos = new ArrayList<>();
        InfoAdapter infoAdapter = new InfoAdapter(infos);
        rvInfos.setAdapter(infoAdapter);
        // A value matching no case leaves the list empty and sets no title here, but the adapter
        // is still notified.
        from = getIntent().getStringExtra("from");
        switch (from) {
            case FROM_FILM_TECH:
                setContentTitle("技术规格");
                // Tech specs arrive as title/value entries, and each becomes one row; a title
                // "Format" with value "35mm" gives "Format：35mm".
                techInfo = (ArrayList<DepthDetail.DataEntity.TechniqueEntity>) getIntent().getExtras().get("info");
                for (int i = 0; i < techInfo.size(); i++) {
                    infos.add(techInfo.get(i).getTitle() + "：" + techInfo.get(i).getValue());
                }
                break;
            case FROM_FILM_PRODUCTS:
                setContentTitle("制作公司");
                // Company names and quotes arrive as ready-made strings and are added unchanged,
                // one row each.
                infos.addAll(getIntent().getStringArrayListExtra("info"));
                break;
            case FROM_FILM_ISSUE:
                setContentTitle("发行公司");
                infos.addAll(getIntent().getStringArrayListExtra("info"));
                break;
            case FROM_FILM_WORDS:
                setContentTitle("精彩台词");
                infos.addAll(getIntent().getStringArrayListExtra("info"));
                break;
            case FROM_STAR:
                setContentTitle(getString(R.string.profile));
                // A star's info arrives as one serializable object and becomes four fixed labelled
                // rows: birth date, nationality, vocation and constellation.
                starInfo = (StarInfo.DataEntity.InfoEntity) getIntent().getSerializableExtra("info");
                infos.add("出生日期：" + starInfo.getBirthday());
                infos.add("国籍：" + starInfo.getNationality());
                infos.add("职业：" + starInfo.getVocation());
                infos.add("星座：" + starInfo.getConstellation());
                break;
        }
        infoAdapter.notifyDataSetChanged();
    }
}
