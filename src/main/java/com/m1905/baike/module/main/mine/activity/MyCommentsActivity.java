/*
 * Shows the current user's comments in a paged list with pull-to-refresh, merging comments
 * recorded on the device with those the server returns. onCreate runs initParams, initBase and
 * initView in that order, because each step uses what the one before built, then requests page 1.
 * Answers come back through showHotVideoComment or showHotVideoCommentError, which either commit
 * the requested page or leave it pending. The scroll listener, refresh, retry and these callbacks
 * share tagPi, curPi, isLoading and isLoadingEnable to decide which page to fetch next.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.bean.HotVideoComment.DataEntity.DataEntity_;
import com.m1905.baike.bean.RecordComment;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.api.HotVideoCommentApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.IHotVideoCommentView;
import com.m1905.baike.module.main.mine.adapter.MyCommentAdapter;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.NumberUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.DefaultFooter;
import com.m1905.baike.widget.DefaultHeader;
import com.m1905.baike.widget.HeaderListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     我的评论
 * </pre>
 */

public class MyCommentsActivity extends BaseActivity implements IHotVideoCommentView, LoadView.OnRetryListener, PtrHandler {

    /**
     * Page size sent with each request, and the load-more threshold: another page is expected
     * while data holds at least curPi * PAGE_SIZE rows.
     */
    private static final int PAGE_SIZE = 15;

    @BindView(R.id.pfl_refresh)
    PtrFrameLayout pflRefresh;
    @BindView(R.id.rv_comments)
    HeaderListView rvComments;
    @BindView(R.id.lv_loading)
    LoadView lvLoading;

    private HotVideoCommentApi commentApi;
    private MyCommentAdapter commentAdapter;

    /**
     * Page of the latest request; it is copied into curPi only when that request succeeds, and
     * onRetry reuses it.
     */
    private int tagPi;
    /**
     * Last page that loaded successfully; the scroll listener asks for curPi + 1.
     */
    int curPi;
    /**
     * Rows given to the adapter; they are changed in place with clear and addAll, then
     * notifyDataSetChanged.
     */
    private List<DataEntity_> data;
    private View headerView;
    private DefaultFooter footer;
    /**
     * Comments recorded on the device for userId, read once in initBase and placed in front of
     * page 1.
     */
    private List<RecordComment> recordComments;
    private CommentRecordDao commentRecordDao;

    /**
     * isLoading is true while a request is pending; isLoadingEnable allows scroll paging only
     * after a full page has come back.
     */
    boolean isLoading;
    boolean isLoadingEnable;
    private String userId;

    /**
     * Reads the saved user on each call; a missing user, missing data or any exception while
     * reading the code gives null.
     */
    private String getCurrentUserId() {
        String userId = null;
        User user = SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        if (user != null) {
            try {
                userId = user.getData().getUsercode();
            } catch (Exception ignored) {
            }
        }
        return userId;
    }

    private void hideContent() {
        footer.hide();
        pflRefresh.setVisibility(View.GONE);
    }

    private void initBase() {
        commentRecordDao = new CommentRecordDao(this);
        recordComments = commentRecordDao.queryByUserid(userId);
        data = new ArrayList<>();
        commentAdapter = new MyCommentAdapter(data);
        commentAdapter.setOnCommentItemClickListener(new MyCommentAdapter.OnCommentItemClickListener() {
            @Override
            public void onItemClick(DataEntity_ item) {
                // Types 1, 2 and 3 open the hot information, video and gallery screens with "id"
                // and "type" extras, and 4 opens DetailActivity with "arg.id" and "arg.title". Any
                // other value, including the -1 fallback, does nothing.
                if (null != item) {
                    int type = NumberUtils.parseInt(item.getType(), -1);
                    switch (type){
                        case 1:
                            startActivity(new Intent(MyCommentsActivity.this, HotInformationActivity.class)
                                    .putExtra("id",item.getAppitemid())
                                    .putExtra("type",String.valueOf(type)));
                            break;
                        case 2:
                            startActivity(new Intent(MyCommentsActivity.this,HotVideoDetailActivity.class)
                                    .putExtra("id",item.getAppitemid())
                                    .putExtra("type",String.valueOf(type)));
                            break;
                        case 3:
                            startActivity(new Intent(MyCommentsActivity.this,HotGalleryActivity.class)
                                    .putExtra("id",item.getAppitemid())
                                    .putExtra("type",String.valueOf(type)));
                            break;
                        case 4:
                            startActivity(new Intent(MyCommentsActivity.this,DetailActivity.class)
                            .putExtra("arg.id",item.getAppitemid())
                            .putExtra("arg.title",item.getTitle()));
                            break;
                    }
                }
            }
        });
        commentApi = new HotVideoCommentApi(this);
    }

    private void initParams() {
        this.userId=getCurrentUserId();
        this.tagPi = 1;
        this.curPi = 1;
        this.isLoadingEnable = false;
        this.isLoading = false;
    }

    private void initView() {
        footer = new DefaultFooter(this);
        DefaultHeader header = new DefaultHeader(this);
        pflRefresh.setHeaderView(header);
        pflRefresh.addPtrUIHandler(header);
        pflRefresh.setPtrHandler(this);
        pflRefresh.setKeepHeaderWhenRefresh(true);
        lvLoading.setOnRetryListener(this);
        headerView=LayoutInflater.from(this).inflate(R.layout.layout_record_header,rvComments,false);
        rvComments.setHeader(headerView);
        rvComments.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean isLastOne;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last item is on screen and the list is not empty, e.g. first
                // visible 10 plus 5 visible of 15 total.
                this.isLastOne = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount;
                if (view instanceof HeaderListView) {
                    ((HeaderListView) view).updateHeader(firstVisibleItem);
                }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only after scrolling stops at the end, paging is enabled and
                // no request is pending.
                if (isLoadingEnable && !isLoading && isLastOne && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    request(curPi + 1);
                }
            }
        });
        rvComments.setAdapter(commentAdapter);
        rvComments.addFooterView(footer);
        footer.hide();
    }

    /**
     * Checks the user before fetching. With no user id the screen closes. If the saved user has
     * changed since then, the list is reset and page curPi, which the reset sets to 1, is fetched
     * for the new id instead of pi.
     */
    final void request(int pi) {
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.show(this, "用户信息不存在");
            finish();
        } else {
            String userCode = getCurrentUserId();
            if (!userId.equals(userCode)) {
                ToastUtils.show(this, "用户信息已改变");
                userId = userCode;
                resetData();
                pi = curPi;
            }
            request(userId, pi, PAGE_SIZE);
        }
    }

    /**
     * Stores the page in tagPi and marks loading. With no rows yet, the content is hidden behind
     * the loading view; otherwise only the footer shows.
     */
    private void request(String userId, int pi, int count) {
        isLoading = true;
        tagPi = pi;
        if (data.isEmpty()) {
            hideContent();
            lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        } else {
            footer.show();
        }
        this.commentApi.request(userId, "", "", pi, count);
    }

    /**
     * Returns paging to page 1 with an empty list and no pending or further loads.
     */
    private void resetData() {
        tagPi = 1;
        curPi = 1;
        data.clear();
        commentAdapter.notifyDataSetChanged();
        isLoadingEnable = false;
        isLoading = false;

    }

    private void showContent() {
        lvLoading.hide();
        pflRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * For network failures the message depends on whether a connection exists. Other errors,
     * including an empty result, show the server-side message. Both cases add a retry hint.
     */
    private void showError(boolean isNetError) {
        hideContent();
        String error;
        if (isNetError) {
            if (NetUtils.isConnected()) {
                error = getString(R.string.net_check_html_5);
            } else {
                error = getString(R.string.load_fail_check_net);
            }
        } else {
            error = getString(R.string.load_fail_check_server);
        }
        lvLoading.setStatus(LoadView.LoadStatus.ERROR)
                .setError(error)
                .setDescription(getString(R.string.click_retry_5))
                .show();
    }

    private void updateComments() {
        commentAdapter.notifyDataSetChanged();
        // Load-more stays on only if every page so far came back full, e.g. curPi 2 with 30 rows
        // enables it and 29 rows disables it; local records count toward the total.
        boolean isLoadingEnable = data.size() >= curPi * PAGE_SIZE;
        updateLoadMoreEnable(isLoadingEnable);
        // An empty list shows the non-network error screen, whose retry reloads tagPi.
        if (data.isEmpty()) {
            showError(false);
        } else {
            showContent();
        }
    }

    private void updateLoadMoreEnable(boolean isLoadMoreEnable) {
        this.isLoadingEnable = isLoadMoreEnable;
    }

    /**
     * Lets the library's default check decide whether a pull-down can start from the list's
     * current scroll position.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_myself_comment);
        ButterKnife.bind(this);
        setTitleBar(R.id.title_bar);
        initParams();
        initBase();
        initView();
        request(curPi);
    }

    @Override
    protected void onDestroy() {
        commentApi.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        updateLoadMoreEnable(false);
        request(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Retries tagPi, the page whose request failed or came back empty, rather than curPi + 1.
     */
    @Override
    public void onRetry() {
        request(tagPi);
    }

    @Override
    public void showHotVideoComment(HotVideoComment hotVideoComment) {
        isLoading = false;
        pflRefresh.refreshComplete();
        footer.hide();
        // Commits the requested page, so curPi now names the page this answer belongs to.
        curPi = tagPi;
        List<DataEntity_> list=new ArrayList<>();
        list.clear();
        // The server rows, or null when the answer has none.
        List<DataEntity_> answer = hotVideoComment != null && hotVideoComment.getData() != null ? hotVideoComment.getData().getData() : null;
        // Page 1 is rebuilt from scratch: each local record becomes a row, and any server row
        // whose weibo_id equals that record's content id is dropped so it is not shown twice.
        if(curPi==1){
            data.clear();
            for(int i=0;i<recordComments.size();i++){
                // Walks answer backwards so removing index j does not shift rows still to be
                // checked; starting at -1 skips the loop when answer is null. Example: record A
                // with answer [x having weibo_id A, y] leaves answer as [y].
                for(int j=answer==null?-1:answer.size()-1;j>=0;j--){
                    if(recordComments.get(i).getContentId().equals(answer.get(j).getWeibo_id())){
                        answer.remove(j);
                    }
                }
                DataEntity_ item=new DataEntity_();
                item.setUser(recordComments.get(i).getUserName());
                item.setContent(recordComments.get(i).getCommentContent());
                item.setUser_face(recordComments.get(i).getUserIcon());
                item.setType(recordComments.get(i).getType());
                item.setTitle(recordComments.get(i).getTitle());
                item.setAppitemid(recordComments.get(i).getMovieid());
                item.setCtime(String.valueOf(recordComments.get(i).getCommentTime()));
                list.add(item);
            }
        }
        // Rows are added only when the server answered with a list: local rows first, then server
        // rows. On later pages list is empty, so only server rows are appended.
        if (answer != null && (!answer.isEmpty() || !recordComments.isEmpty())) {
            data.addAll(list);
            data.addAll(answer);
        }
        updateComments();
    }

    @Override
    public void showHotVideoCommentError(Throwable t) {
        isLoading = false;
        pflRefresh.refreshComplete();
        footer.hide();
        if (data.isEmpty()) {
            showError(true);
        } else {
            updateComments();
        }
    }
}
