/*
 * Shows one section of a film's detail page: actors, a strip with pictures and the first short
 * video, a guide text with awards, and first and total box office figures; tapping these opens
 * further screens. Actors and box office are pushed in by the hosting DetailActivity through the
 * onUpdate callbacks. Videos, pictures and awards are fetched by three API objects in initData and
 * come back through the show callbacks. Those callbacks only store the result and post a message,
 * and handler then fills the adapters and toggles the sections. Adapters and their lists are built
 * in the constructor, before any view exists, and the lists are changed in place so the adapters
 * keep reading them.
 */
package com.m1905.baike.module.film.detail.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment2;
import com.m1905.baike.bean.FilmAward;
import com.m1905.baike.bean.FilmInfo;
import com.m1905.baike.bean.FilmPicList;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.module.film.detail.activity.AwardActivity;
import com.m1905.baike.module.film.detail.activity.CrewListActivity;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.film.detail.adapter.AwardAdapter;
import com.m1905.baike.module.film.detail.adapter.ImageAdapter;
import com.m1905.baike.module.film.detail.adapter.RoleAdapter;
import com.m1905.baike.module.film.detail.api.FilmAwardApi;
import com.m1905.baike.module.film.detail.api.FilmPicListApi;
import com.m1905.baike.module.film.detail.api.FilmVideoListApi;
import com.m1905.baike.module.film.detail.iml.IFilmPicListView;
import com.m1905.baike.module.film.detail.iml.IFilmVideoListView;
import com.m1905.baike.module.film.detail.iml.IInfoView;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.module.star.activity.ImageAct;
import com.m1905.baike.module.star.activity.SingleImageAct;
import com.m1905.baike.module.star.activity.StarDetailAct;
import com.m1905.baike.module.star.activity.VideoAct;
import com.m1905.baike.util.MoneyUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment2 implements DetailActivity.OnInfoUpdateListener, IFilmPicListView, IFilmVideoListView, IInfoView {
    /**
     * Bundle key under which newInstance stores the film id, read back in onCreate.
     */
    public static final String ARG_ID = "arg.id";
    /**
     * Film id sent with every API request and passed as movieid to the launched screens; it stays
     * null if no arguments were set.
     */
    String id;
    /**
     * Shared with imageAdapter and passed whole to SingleImageAct, so it is refilled in place and
     * never replaced.
     */
    ArrayList<ImageBean> images;
    FilmAward.DataBean awardData;
    FilmPicList.PicEntity picEntity;
    FilmVideoList.VideoEntity videoEntity;
    /**
     * Per-section state: -1 before any response, 0 when empty or failed, 1 when shown. vVideoImage
     * is hidden only when both are 0, so a pair of 0 and -1 keeps it visible.
     */
    int isVideoShow = -1;
    int isImageShow = -1;
    private AwardAdapter awardAdapter;
    private List<FilmAward.DataBean.AwardBean> awards;
    private FilmPicListApi filmPicListApi;
    private FilmVideoListApi filmVideoListApi;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.tv_video_number)
    TextView tvVideoNumber;
    @BindView(R.id.v_video_image)
    LinearLayout vVideoImage;
    @BindView(R.id.v_video_more)
    LinearLayout vVideoMore;
    @BindView(R.id.v_image_more)
    LinearLayout vImageMore;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @BindView(R.id.v_guide)
    LinearLayout vGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.v_award)
    RelativeLayout vAward;
    @BindView(R.id.rv_awards)
    RecyclerView rvAwards;

    @BindView(R.id.tv_gains_one)
    TextView tvGainsOne;
    @BindView(R.id.tv_gains_one_unit)
    TextView tvGainsOneUnit;
    @BindView(R.id.tv_gains_all)
    TextView tvGainsAll;
    @BindView(R.id.tv_gains_all_unit)
    TextView tvGainsAllUnit;
    @BindView(R.id.v_gain)
    LinearLayout vGain;

    @BindView(R.id.rv_role)
    RecyclerView rvRole;
    @BindView(R.id.v_role)
    LinearLayout vRole;
    private List<FilmInfo.Detail.ActorBean> roles;
    private FilmInfo.Detail.BoxofficeBean boxoffice;
    private RoleAdapter roleAdapter;
    ImageAdapter imageAdapter;
    /**
     * Message codes for handler, one for each kind of API result.
     */
    private final int VIDEO_DATA = 1;
    private final int IMAGE_DATA = 2;
    private final int AWARD_DATA = 3;

    // Applies the results of the API callbacks on the main thread
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIDEO_DATA:
                    // The error callbacks reach this branch without changing videoEntity, so the
                    // last stored value decides. Null or an empty list removes the video tile and
                    // the more link.
                    if (videoEntity == null || videoEntity.getList().isEmpty()) {
                        imageAdapter.setVideo(null);
                        vVideoMore.setVisibility(View.GONE);
                        isVideoShow = 0;
                    } else {
                        tvVideoNumber.setText(String.valueOf(videoEntity.getCount()));
                        // Only the first video goes to the adapter; the number shown comes from
                        // getCount, not from the list size.
                        imageAdapter.setVideo(videoEntity.getList().get(0));
                        isVideoShow = 1;
                    }
                    imageAdapter.notifyDataSetChanged();
                    if (isVideoShow == 0 && isImageShow == 0) {
                        vVideoImage.setVisibility(View.GONE);
                    } else {
                        vVideoImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case IMAGE_DATA:
                    // An empty result here leaves images and the adapter as they were, so pictures
                    // from an earlier response stay listed.
                    if (picEntity == null || picEntity.getList().isEmpty()) {
                        vImageMore.setVisibility(View.GONE);
                        isImageShow = 0;
                    } else {
                        tvImageNumber.setText(String.valueOf(picEntity.getCount()));
                        // Pictures replace the contents of the same list the adapter and the picture
                        // click handler read.
                        images.clear();
                        images.addAll(picEntity.getList());
                        imageAdapter.notifyDataSetChanged();
                        isImageShow = 1;
                    }
                    if (isImageShow == 0 && isVideoShow == 0) {
                        vVideoImage.setVisibility(View.GONE);
                    } else {
                        vVideoImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case AWARD_DATA:
                    updateAward();
                    break;
            }
        }
    };

    private FilmAwardApi awardApi;

    /**
     * Everything is built at construction so that onUpdate can add actors before initViews runs.
     * The framework also re-creates fragments through this no-argument constructor.
     */
    public InfoFragment() {
        initBase();
    }

    private void initBase() {
        roles = new ArrayList<>();
        roleAdapter = new RoleAdapter(roles);

        images = new ArrayList<>();
        imageAdapter = new ImageAdapter(null, images);

        awards = new ArrayList<>();
        awardAdapter = new AwardAdapter(awards);

        awardApi = new FilmAwardApi(this);
        filmPicListApi = new FilmPicListApi(InfoFragment.this);
        filmVideoListApi = new FilmVideoListApi(InfoFragment.this);
        roleAdapter.setOnRoleItemClickListener(new RoleAdapter.OnRoleItemClickListener() {
            @Override
            public void onRoleItemClick(FilmInfo.Detail.ActorBean item) {
                UmengUtils.onEvent_Film_Detail_Playactor_Click();
                Intent intent = new Intent(getContext(), StarDetailAct.class);
                intent.putExtra("starid", item.getStarid());
                startActivity(intent);
            }
        });
        roleAdapter.setOnRoleMoreClickListener(new RoleAdapter.OnRoleMoreClickListener() {
            @Override
            public void onRoleMoreClick() {
                UmengUtils.onEvent_Film_Detail_Review_Playactor();
                Intent intent = new Intent(getContext(), CrewListActivity.class);
                // id is read at tap time, so it holds the value set in onCreate, not the null
                // present while the constructor runs.
                intent.putExtra("movieid", id);
                startActivity(intent);
            }
        });
        imageAdapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(ImageBean item, int position) {
                UmengUtils.onEvent_Film_Detail_Image_Click();
                Intent intent = new Intent(getContext(), SingleImageAct.class);
                intent.putExtra("pi", 1);
                intent.putExtra("index", position);
                // A picture can only be tapped after a non-empty picture response has filled
                // images, and that response also set picEntity.
                intent.putExtra("size", picEntity.getCount());
                intent.putExtra("data", images);
                intent.putExtra("movieid", id);
                intent.putExtra("from", "fragment");
                startActivity(intent);
            }
        });
        imageAdapter.setOnVideoClickListener(new ImageAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(FilmVideoList.VideoEntity.DetailEntity data) {
                UmengUtils.onEvent_Film_Detail_Short_Video_Click();
                startActivity(new Intent(getActivity(), VideoPlayerActivity.class)
                        .putExtra("url", String.valueOf(data.getVideoid()))
                        .putExtra("title", data.getTitle()));
            }
        });
        awardAdapter.setOnItemClinkListener(new AwardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Sends whatever award data the last response stored, read at tap time.
                startActivity(new Intent(getActivity(), AwardActivity.class).putExtra("data", awardData));
            }
        });
    }

    /**
     * Creates the fragment with its film id; onCreate copies the id into the id field.
     */
    public static InfoFragment newInstance(String id) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from handler after both success and failure. When awardData is null, the guide row
     * and the award row are both hidden.
     */
    void updateAward() {
        if (awardData != null && !TextUtils.isEmpty(awardData.getClassification())) {
            tvGuide.setText(awardData.getClassification());
            vGuide.setVisibility(View.VISIBLE);
        } else {
            vGuide.setVisibility(View.GONE);
        }

        // Cleared first, so each response replaces the list instead of adding to it.
        awards.clear();
        if (awardData != null && !awardData.getAward().isEmpty()) {
            awards.addAll(awardData.getAward());
        }
        awardAdapter.notifyDataSetChanged();
        // Visibility follows the list after the refill, so an award object with an empty list
        // hides the row.
        if (awards.isEmpty()) {
            vAward.setVisibility(View.GONE);
        } else {
            vAward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Awards are requested only while none are stored, so a later call reuses a successful
        // result; video and pictures are requested on every call.
        if (awardData == null)
            awardApi.request(id);
        filmVideoListApi.request(id, 1, 1);
        filmPicListApi.request(id, 1, 9);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_film_detail_one, container, false);
        ButterKnife.bind(this, view);
        // With nested scrolling off, these horizontal lists don't take part in nested scrolling
        // with a scrolling parent.
        rvRole.setNestedScrollingEnabled(false);
        rvRole.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvRole.setItemAnimator(new DefaultItemAnimator());
        rvRole.setAdapter(roleAdapter);

        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setAdapter(imageAdapter);

        rvAwards.setNestedScrollingEnabled(false);
        rvAwards.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAwards.setItemAnimator(new DefaultItemAnimator());
        rvAwards.setAdapter(awardAdapter);
        // Applies box office figures that arrived before the views existed; onUpdate stored them
        // and returned early.
        if (boxoffice != null) {
            onUpdate(boxoffice);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays null and the requests and launched screens receive null.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        awardApi.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Called through the binder's debouncing listeners; each branch opens the full list screen for
     * this film.
     */
    @OnClick({R.id.v_video_more, R.id.v_image_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_video_more:
                startActivity(new Intent(getActivity(), VideoAct.class).putExtra("movieid", id));
                break;
            case R.id.v_image_more:
                startActivity(new Intent(getActivity(), ImageAct.class).putExtra("movieid", id));
                break;
        }
    }

    @Override
    public void onUpdate(List<FilmInfo.Detail.ActorBean> actors) {
        // At most the first ten actors are shown
        int length = 10;
        // For example, 25 actors give length 10 and 4 actors give 4. Roles are appended without
        // clearing, so a second call adds its actors after the first ones.
        int size = actors.size();
        if (size <= 10) {
            length = size;
        }
        for (int i = 0; i < length; i++) {
            roles.add(actors.get(i));
        }
        roleAdapter.notifyDataSetChanged();
    }

    /**
     * Each amount is split by MoneyUtils into a number text and a unit. An empty number counts as
     * no data. Before this page's views exist the value is kept and shown once they are made.
     */
    @Override
    public void onUpdate(FilmInfo.Detail.BoxofficeBean boxoffice) {
        this.boxoffice = boxoffice;
        // vGain is a bound view, so null means the views aren't bound; initViews replays the
        // stored value.
        if (vGain == null) {
            return;
        }
        String first = "";
        String first_unit = "";
        String total = "";
        String total_unit = "";
        if (boxoffice != null) {
            first = MoneyUtils.format(boxoffice.getFirst());
            first_unit = MoneyUtils.formatUnit(boxoffice.getFirst());
            total = MoneyUtils.format(boxoffice.getTotal());
            total_unit = MoneyUtils.formatUnit(boxoffice.getTotal());
        }
        // With neither amount present the row is hidden, but the texts below are still set to
        // dashes.
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(total)) {
            vGain.setVisibility(View.GONE);
        }

        // A missing amount shows a dash in both the number slot and the unit slot. For example, an
        // empty first and a present total put dashes only in the first pair.
        if (TextUtils.isEmpty(first)) {
            first = first_unit = "——";
        }

        if (TextUtils.isEmpty(total)) {
            total = total_unit = "——";
        }

        tvGainsOne.setText(first);
        // tip_one_unit is a format string that takes the unit; the same resource serves both
        // amounts.
        tvGainsOneUnit.setText(String.format(getResources().getString(R.string.tip_one_unit), first_unit));
        tvGainsAll.setText(total);
        tvGainsAllUnit.setText(String.format(getResources().getString(R.string.tip_one_unit), total_unit));
    }

    @Override
    public void showVideoErrorView(Throwable e) {
        // A failure posts the same message as a success, without touching the stored entity.
        handler.sendEmptyMessage(VIDEO_DATA);
    }

    @Override
    public void showImgErrorView(Throwable e) {
        handler.sendEmptyMessage(IMAGE_DATA);
    }

    @Override
    public void showVideoView(FilmVideoList.VideoEntity m_video) {
        // Stored before posting so that handler reads the new value when the message runs.
        this.videoEntity = m_video;
        handler.sendEmptyMessage(VIDEO_DATA);
    }

    @Override
    public void showImgView(FilmPicList.PicEntity data) {
        this.picEntity = data;
        handler.sendEmptyMessage(IMAGE_DATA);
    }

    @Override
    public void showAward(FilmAward.DataBean data) {
        // An award result triggers only updateAward, which redraws both the guide row and the
        // award row.
        this.awardData = data;
        handler.sendEmptyMessage(AWARD_DATA);
    }

    @Override
    public void showAwardError(Throwable e) {
        handler.sendEmptyMessage(AWARD_DATA);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page session opened in onResume, using the class's simple name as the page name
        // so that the two calls match.
        MobclickAgent.onPageEnd(InfoFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(InfoFragment.class.getSimpleName());
    }
}
