/*
 * Shows a grid of recommended items loaded through HotGalleryRecommendApi and uses one overlay for
 * the loading, no-network and empty states. onCreate styles the status bar, inflates and binds the
 * views, then calls init. init starts the request, wires the back button and the grid adapter, and
 * shows the loading overlay. The activity acts as the api's view: a result with data hides the
 * overlay and fills the adapter, while a null result, null data or an error shows the error
 * overlay. In the no-network state a tap on the overlay reaches onClick, which passes it on to
 * BaseActivity.
 */
package com.m1905.baike.module.main.hot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotGalleryRecommend;
import com.m1905.baike.module.main.hot.adapter.HotGalleryRecommendAdapter_;
import com.m1905.baike.module.main.hot.api.HotGalleryRecommendApi;
import com.m1905.baike.module.main.hot.impl.IHotGalleryRecommendView;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class HotRecommendActivity extends BaseActivity implements View.OnClickListener, IHotGalleryRecommendView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rv_recommend)
    GridView rvRecommend;

    @BindView(R.id.ly_load)
    View viewLoad;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    GifImageView ivIcon;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private HotGalleryRecommendApi hotGalleryRecommendApi;
    private HotGalleryRecommendAdapter_ adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar);
        setContentView(R.layout.activity_hot_recommend);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        hotGalleryRecommendApi = new HotGalleryRecommendApi(this);
        hotGalleryRecommendApi.request();
        btnBack.setOnClickListener(this);
        // The adapter starts with an empty list and is filled through setData once data arrives;
        // its click callback opens a detail screen chosen by type.
        adapter = new HotGalleryRecommendAdapter_(getBaseContext(), new ArrayList<>(), new HotGalleryRecommendAdapter_.OnDetailClickListener() {
            @Override
            public void goTo(String id, String type) {
                // The analytics event is recorded before the type check, so it fires even for
                // types that open nothing.
                UmengUtils.onEvent_Recom_Atlas_Atlas_Recom();

                Intent intent = null;
                // Type "1" opens information, "2" a video and "3" a gallery, matched ignoring
                // case; id and type are passed on as extras. Any other type opens nothing.
                if ("1".equalsIgnoreCase(type)) {
                    intent = new Intent(HotRecommendActivity.this, HotInformationActivity.class);
                } else if ("2".equalsIgnoreCase(type)) {
                    intent = new Intent(HotRecommendActivity.this, HotVideoDetailActivity.class);
                } else if ("3".equalsIgnoreCase(type)) {
                    intent = new Intent(HotRecommendActivity.this, HotGalleryActivity.class);
                } else {
                    return;
                }
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });
        rvRecommend.setAdapter(adapter);
        // The loading overlay stays up until a result hides it or an error replaces its content.
        showLoading();
    }

    @Override
    public void showHotGalleryRecommend(HotGalleryRecommend hotGalleryRecommend) {
        // A null response and a response without data are both shown as an error, whatever the
        // network state.
        if(hotGalleryRecommend == null || hotGalleryRecommend.getData() == null){
            showError();
        } else {
            hide();
            adapter.setData(hotGalleryRecommend.getData());
        }
    }

    @Override
    public void showHotGalleryRecommendError(Throwable e) {
        showError();
    }

    /**
     * Only viewLoad is null-checked; ivIcon and tvContent are bound together with it, so they are
     * set whenever it is.
     */
    public void showLoading(){
        if(viewLoad != null){
            viewLoad.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ic_loading_cat);
            tvContent.setText("喵~等等等");
        }
    }

    public void showError(){
        if(viewLoad != null){
            viewLoad.setVisibility(View.VISIBLE);
            // Offline, the overlay shows the network error image with a tap-to-reload hint and
            // becomes clickable. Online, it shows the no-data message and hides the description
            // line.
            if(!NetUtils.isConnected()){
                ivIcon.setImageResource(R.drawable.ic_net_error);
                tvContent.setText("呜~您好像没有打开网络");
                tvDescription.setText("(点击屏幕重新加载)");
                if(viewLoad != null){
                    // The tap goes to this activity's onClick, which has no case for the overlay,
                    // so BaseActivity's onClick handles it.
                    viewLoad.setOnClickListener(this);
                }
            } else {
                ivIcon.setImageResource(R.drawable.ic_no_data);
                tvContent.setText("喵~没有找到相应结果");
                tvDescription.setVisibility(View.GONE);
            }
        }
    }

    public void hide(){
        if(viewLoad != null){
            viewLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void reload() {
        // A new request is sent and the loading state shown again before BaseActivity's own reload
        // runs.
        hotGalleryRecommendApi.request();
        showLoading();
        super.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so that Umeng analytics can track the time spent
        // on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
        // Every click, the back button included, is also passed to BaseActivity's onClick.
        super.onClick(v);
    }
}
