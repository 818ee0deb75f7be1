/*
 * Shows how many people a film has in each crew role, and opens a per-role list when a row is
 * tapped. onCreate sets the layout, binds the views, reads the film id from the launching intent,
 * starts the request through CrewApi, and shows the loading view while the content area is hidden.
 * Results come in through the ICrewListView methods. A non-null entity reveals the content and
 * labels each role that has members with its count. A failure puts the loading view into an error
 * state that a tap retries. The loaded entity is kept so that a row tap can pass that role's list
 * on to ActorsActivity.
 */
package com.m1905.baike.module.film.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.CrewList;
import com.m1905.baike.module.film.detail.api.CrewApi;
import com.m1905.baike.module.film.detail.iml.ICrewListView;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.view.LoadView;

import java.util.ArrayList;

public class CrewListActivity extends BaseActivity implements ICrewListView {
    @BindView(R.id.slv_content)
    ScrollView slvContent;
    @BindView(R.id.lv_loading)
    LoadView lvLoading;
    @BindView(R.id.tv_director)
    TextView tvDirector;
    @BindView(R.id.rlt_director)
    RelativeLayout rltDirector;
    @BindView(R.id.tv_play_wright)
    TextView tvPlayWright;
    @BindView(R.id.rlt_playwright)
    RelativeLayout rltPlaywright;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.rlt_actor)
    RelativeLayout rltActor;
    @BindView(R.id.tv_producer)
    TextView tvProducer;
    @BindView(R.id.rlt_producer)
    RelativeLayout rltProducer;
    @BindView(R.id.tv_photogragh)
    TextView tvPhotogragh;
    @BindView(R.id.rlt_photogragh)
    RelativeLayout rltPhotogragh;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rlt_edit)
    RelativeLayout rltEdit;
    @BindView(R.id.tv_artcoach)
    TextView tvArtcoach;
    @BindView(R.id.rlt_artcoach)
    RelativeLayout rltArtcoach;
    @BindView(R.id.tv_dressdesigner)
    TextView tvDressdesigner;
    @BindView(R.id.rlt_dressdesigner)
    RelativeLayout rltDressdesigner;
    @BindView(R.id.tv_setdecorator)
    TextView tvSetdecorator;
    @BindView(R.id.rlt_setdecorator)
    RelativeLayout rltSetdecorator;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.rlt_assistant)
    RelativeLayout rltAssistant;
    @BindView(R.id.tv_originalmusic)
    TextView tvOriginalmusic;
    @BindView(R.id.rlt_originalmusic)
    RelativeLayout rltOriginalmusic;
    @BindView(R.id.tv_adaptedmusic)
    TextView tvAdaptedmusic;
    @BindView(R.id.rlt_adaptedmusic)
    RelativeLayout rltAdaptedmusic;
    @BindView(R.id.tv_coordination)
    TextView tvCoordination;
    @BindView(R.id.rlt_coordination)
    RelativeLayout rltCoordination;
    @BindView(R.id.tv_design)
    TextView tvDesign;
    @BindView(R.id.rlt_design)
    RelativeLayout rltDesign;
    @BindView(R.id.tv_makeupartist)
    TextView tvMakeupartist;
    @BindView(R.id.rlt_makeupartist)
    RelativeLayout rltMakeupartist;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.rlt_audio)
    RelativeLayout rltAudio;
    @BindView(R.id.tv_specialeffects)
    TextView tvSpecialeffects;
    @BindView(R.id.rlt_specialeffects)
    RelativeLayout rltSpecialeffects;
    @BindView(R.id.tv_specialeffectsall)
    TextView tvSpecialeffectsall;
    @BindView(R.id.rlt_specialeffectsall)
    RelativeLayout rltSpecialeffectsall;
    /**
     * Null until the first non-null result arrives; onClick(View) reads it to pick the tapped
     * role's list.
     */
    private CrewList.DataEntity crewList = null;
    /**
     * Read from the intent extra "movieid" and passed unchanged to CrewApi on every request and
     * retry.
     */
    private String movieid;
    private CrewApi crewApi;
    /**
     * Set when a load fails and cleared when a retry starts, so taps on the loading view only
     * retry after an error.
     */
    private boolean loadFailed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_list);
        // Must follow setContentView, because every view is looked up as required and binding
        // fails if one is missing.
        ButterKnife.bind(this);
        initBase();
        request();
        // Hides the content area; together with the next line, this leaves only the loading
        // indicator visible until a result or an error arrives.
        showLoding();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
    }

    private void initBase() {
        movieid = getIntent().getStringExtra("movieid");
        crewApi = new CrewApi(this);
    }


    private void request() {
        crewApi.request(movieid);
    }

    private void showLoding() {
        slvContent.setVisibility(View.GONE);
    }

    /**
     * Called only for a non-null result; it swaps the loading view for the content.
     */
    private void showResult() {
        lvLoading.hide();
        slvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCrewListView(CrewList.DataEntity crewList) {
        // A null result is ignored. The loading view keeps spinning and loadFailed stays false, so
        // tapping it does not retry.
        if (crewList == null) {
            return;
        }

        // Stored before any row is revealed, so the rows made visible below have data behind them
        // for onClick(View).
        this.crewList = crewList;
        showResult();

        // Each role row is made visible only when its list is non-empty, and its label gets the
        // role name followed by the count in full-width parentheses; for example, three directors
        // give a label ending in （3）. Each getter must return a non-null list, since size() is
        // called on it. A row whose list is empty keeps the visibility it already had.
        if (crewList.getDirector().size() > 0) {
            rltDirector.setVisibility(View.VISIBLE);
            tvDirector.setText("导演（" + crewList.getDirector().size() + "）");

        }
        if (crewList.getPlaywright().size() > 0) {
            rltPlaywright.setVisibility(View.VISIBLE);
            tvPlayWright.setText("编剧（" + crewList.getPlaywright().size() + "）");
        }
        if (crewList.getActor().size() > 0) {
            rltActor.setVisibility(View.VISIBLE);
            tvActor.setText("演员（" + crewList.getActor().size() + "）");
        }
        if (crewList.getProducer().size() > 0) {
            rltProducer.setVisibility(View.VISIBLE);
            tvProducer.setText("制片人（" + crewList.getProducer().size() + "）");
        }
        if (crewList.getPhotography().size() > 0) {
            rltPhotogragh.setVisibility(View.VISIBLE);
            tvPhotogragh.setText("摄像（" + crewList.getPhotography().size() + "）");
        }
        if (crewList.getEditing().size() > 0) {
            rltEdit.setVisibility(View.VISIBLE);
            tvEdit.setText("剪辑（" + crewList.getEditing().size() + "）");
        }
        if (crewList.getArtcoach().size() > 0) {
            rltArtcoach.setVisibility(View.VISIBLE);
            tvArtcoach.setText("艺术指导（" + crewList.getArtcoach().size() + "）");
        }
        if (crewList.getDressdesigner().size() > 0) {
            rltDressdesigner.setVisibility(View.VISIBLE);
            tvDressdesigner.setText("服装设计（" + crewList.getDressdesigner().size() + "）");
        }
        if (crewList.getSetdecorator().size() > 0) {
            rltSetdecorator.setVisibility(View.VISIBLE);
            tvSetdecorator.setText("布景师（" + crewList.getSetdecorator().size() + "）");
        }
        if (crewList.getAssistant().size() > 0) {
            rltAssistant.setVisibility(View.VISIBLE);
            tvAssistant.setText("副导演/助理导演（" + crewList.getAssistant().size() + "）");
        }
        if (crewList.getOriginalmusic().size() > 0) {
            rltOriginalmusic.setVisibility(View.VISIBLE);
            tvOriginalmusic.setText("原创音乐（" + crewList.getOriginalmusic().size() + "）");
        }
        if (crewList.getAdaptedmusic().size() > 0) {
            rltAdaptedmusic.setVisibility(View.VISIBLE);
            tvAdaptedmusic.setText("改编音乐（" + crewList.getAdaptedmusic().size() + "）");
        }
        if (crewList.getCoordination().size() > 0) {
            rltCoordination.setVisibility(View.VISIBLE);
            tvCoordination.setText("统筹（" + crewList.getCoordination().size() + "）");
        }
        if (crewList.getDesign().size() > 0) {
            rltDesign.setVisibility(View.VISIBLE);
            tvDesign.setText("造型设计（" + crewList.getDesign().size() + "）");
        }
        if (crewList.getMakeupartist().size() > 0) {
            rltMakeupartist.setVisibility(View.VISIBLE);
            tvMakeupartist.setText("化妆师（" + crewList.getMakeupartist().size() + "）");
        }
        if (crewList.getAudio().size() > 0) {
            rltAudio.setVisibility(View.VISIBLE);
            tvAudio.setText("音效（" + crewList.getAudio().size() + "）");
        }
        if (crewList.getSpecialeffects().size() > 0) {
            rltSpecialeffects.setVisibility(View.VISIBLE);
            tvSpecialeffects.setText("特技师（" + crewList.getSpecialeffects().size() + "）");
        }
        if (crewList.getSpecialeffectsall().size() > 0) {
            rltSpecialeffectsall.setVisibility(View.VISIBLE);
            tvSpecialeffectsall.setText("特技演员及其他部分参与职员（" + crewList.getSpecialeffectsall().size() + "）");
        }
    }

    @Override
    public void showCrewListError(Throwable e) {
        loadFailed = true;
        // The message depends on connectivity at the moment of failure: with a connection the
        // error is reported as a server error, and without one as a network error.
        String error = NetUtils.isConnected() ? getString(R.string.error_server) : getString(R.string.error_network);
        lvLoading.setStatus(LoadView.LoadStatus.ERROR).setError(error)
                .setDescription(getString(R.string.error_description_view_refresh)).show();
    }

    /**
     * Every role row is routed here, and the view's id picks the role key and list handed to
     * toDetail. Most keys match the getter names, except that the photogragh row sends
     * "photography" and the edit row sends "editing".
     */
    @Override
    @OnClick({R.id.rlt_director, R.id.rlt_playwright, R.id.rlt_actor, R.id.rlt_producer, R.id.rlt_photogragh, R.id
            .rlt_edit, R.id.rlt_artcoach, R.id.rlt_dressdesigner, R.id.rlt_setdecorator, R.id.rlt_assistant, R.id
            .rlt_originalmusic, R.id.rlt_adaptedmusic, R.id.rlt_coordination, R.id.rlt_design, R.id.rlt_makeupartist,
            R.id.rlt_audio, R.id.rlt_specialeffects, R.id.rlt_specialeffectsall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_director:
                toDetail("director", crewList.getDirector());
                break;
            case R.id.rlt_playwright:
                toDetail("playwright", crewList.getPlaywright());
                break;
            case R.id.rlt_actor:
                toDetail("actor", crewList.getActor());
                break;
            case R.id.rlt_producer:
                toDetail("producer", crewList.getProducer());
                break;
            case R.id.rlt_photogragh:
                toDetail("photography", crewList.getPhotography());
                break;
            case R.id.rlt_edit:
                toDetail("editing", crewList.getEditing());
                break;
            case R.id.rlt_artcoach:
                toDetail("artcoach", crewList.getArtcoach());
                break;
            case R.id.rlt_dressdesigner:
                toDetail("dressdesigner", crewList.getDressdesigner());
                break;
            case R.id.rlt_setdecorator:
                toDetail("setdecorator", crewList.getSetdecorator());
                break;
            case R.id.rlt_assistant:
                toDetail("assistant", crewList.getAssistant());
                break;
            case R.id.rlt_originalmusic:
                toDetail("originalmusic", crewList.getOriginalmusic());
                break;
            case R.id.rlt_adaptedmusic:
                toDetail("adaptedmusic", crewList.getAdaptedmusic());
                break;
            case R.id.rlt_coordination:
                toDetail("coordination", crewList.getCoordination());
                break;
            case R.id.rlt_design:
                toDetail("design", crewList.getDesign());
                break;
            case R.id.rlt_makeupartist:
                toDetail("makeupartist", crewList.getMakeupartist());
                break;
            case R.id.rlt_audio:
                toDetail("audio", crewList.getAudio());
                break;
            case R.id.rlt_specialeffects:
                toDetail("specialeffects", crewList.getSpecialeffects());
                break;
            case R.id.rlt_specialeffectsall:
                toDetail("specialeffectsall", crewList.getSpecialeffectsall());
                break;
        }
    }

    /**
     * Starts ActorsActivity with the role key under "key" and that role's members under "data".
     * The ArrayList goes through the Serializable overload of putExtra, so its elements must be
     * serializable as well.
     */
    private void toDetail(String key, ArrayList<CrewList.DataEntity.TypeEntity> data) {
        Intent intent = new Intent(this, ActorsActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * The view binder wires lv_loading to this no-argument method, not to onClick(View). Taps on
     * the loading view end here and retry the request after a failure, and otherwise do nothing.
     */
    @OnClick(R.id.lv_loading)
    public void onClick() {
        // Outside an error state a tap does nothing. The flag is cleared before the new request,
        // so a second tap during loading does not start another one.
        if (loadFailed) {
            loadFailed = false;
            lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
            request();
        }
    }
}
