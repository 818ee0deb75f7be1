/*
 * Lists comments on one content item page by page and lets a logged-in user post comments and like
 * or unlike them. Pull-down refresh, pull-up and stopping a scroll at the bottom all lead to
 * request, which asks HotVideoCommentApi for page pi. showHotVideoComment builds page 1 with a
 * title row ahead of the comments and gives it to the adapter with a true flag; later pages go in
 * with false. pi is stepped back when a later page is empty or fails. The user is read from
 * preferences again on each onResume; posting stores the comment locally, and liking keeps the
 * liked ids in preferences.
 */
package com.m1905.baike.module.main.hot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.bean.Praise;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.hot.adapter.HotCommentAdapter;
import com.m1905.baike.module.main.hot.adapter.HotVideoCommentAdapter;
import com.m1905.baike.module.main.hot.api.CommentAddPraiseApi;
import com.m1905.baike.module.main.hot.api.HotVideoCommentApi;
import com.m1905.baike.module.main.hot.api.SubmitCommentApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.ICommentAddPraiseView;
import com.m1905.baike.module.main.hot.impl.IHotVideoCommentView;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.module.main.hot.widget.EditDialog;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 评论列表（extras：id 内容ID，type 内容类型）：首行为内容标题，下拉刷新、滑到底部加载更多，
 * 写评论，给评论点赞；未登录时转到登录
 */
public class CommentListActivity extends BaseActivity implements IHotVideoCommentView, ISubmitCommentView,
        ICommentAddPraiseView, HotCommentAdapter.addPariesListener, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    SuperSwipeRefreshLayout srlParent;
    ListView lvComment;

    private HotVideoCommentAdapter adapter;
    private HotVideoCommentApi hotVideoCommentApi;
    private SubmitCommentApi submitCommentApi;
    private CommentAddPraiseApi commentAddPraiseApi;
    /**
     * weiboId and opt keep the last like request so its result handler knows which id to add or
     * remove; commentText and contentTitle are kept for the local comment record.
     */
    private String id, type, weiboId, opt, commentText, contentTitle;
    /**
     * 1-based page of the latest request.
     */
    private int pi = 1;
    private User user;
    /**
     * Dialog open for writing a comment, closed after a successful post.
     */
    Dialog commentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_comment_list);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        hotVideoCommentApi = new HotVideoCommentApi(this);
        submitCommentApi = new SubmitCommentApi(this);
        commentAddPraiseApi = new CommentAddPraiseApi(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.et_comment_edit).setOnClickListener(this);
        srlParent = (SuperSwipeRefreshLayout) findViewById(R.id.srl_parent);
        lvComment = (ListView) findViewById(R.id.lv_comment);
        srlParent.setHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_refresh_header, null));
        srlParent.setFooterView(LayoutInflater.from(this).inflate(R.layout.layout_refresh_load, null));
        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        adapter = new HotVideoCommentAdapter(this, new ArrayList<HotVideoComment.DataEntity.DataEntity_>(), this);
        lvComment.setAdapter(adapter);
        lvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll callback: true while the last item is in view.
            private boolean isLastOne;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 items, first visible 14 and 6 visible gives 14 + 6 == 20, so the end
                // is reached; an empty list never counts.
                isLastOne = totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load more is asked of the layout only when scrolling stops with the last item in
                // view and a load is not already running.
                if (isLastOne && scrollState == SCROLL_STATE_IDLE && !srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Read again on each resume so a login done in LoginActivity counts when the user comes
        // back.
        user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        // Only an empty adapter starts the first load; coming back to a filled list keeps it as it
        // is.
        if (adapter.getCount() == 0) {
            onRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private boolean isLogin() {
        // Logged in means a stored user with data and a non-empty user code.
        return user != null && user.getData() != null && !StringUtils.isEmpty(user.getData().getUsercode());
    }

    private void request() {
        // Logged-out requests send an empty user code.
        hotVideoCommentApi.request(isLogin() ? user.getData().getUsercode() : "", id, type, pi);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1.
        pi = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; the response or error handler steps it back when that page
        // brings nothing.
        pi++;
        request();
    }

    /**
     * The pull and push progress callbacks are not used here.
     */
    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    @Override
    public void onPushDistance(int distance) {
    }

    @Override
    public void onPushEnable(boolean enable) {
    }

    /**
     * 第一页前加一行内容标题；没有评论时显示“暂无评论”
     */
    @Override
    public void showHotVideoComment(HotVideoComment hotVideoComment) {
        // Both indicators are stopped first, whatever the outcome.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // A missing body is handled like a load error, which also undoes a load-more raise.
        if (hotVideoComment == null || hotVideoComment.getData() == null || hotVideoComment.getData().getData() == null) {
            showHotVideoCommentError(null);
            return;
        }
        List<HotVideoComment.DataEntity.DataEntity_> comments = hotVideoComment.getData().getData();
        // The title row is a blank comment item whose content is the title of the first comment.
        if (pi == 1) {
            List<HotVideoComment.DataEntity.DataEntity_> list = new ArrayList<>();
            HotVideoComment.DataEntity.DataEntity_ title = new HotVideoComment.DataEntity.DataEntity_();
            // contentTitle is also used when a posted comment is saved locally; with no comments
            // it is empty.
            contentTitle = comments.isEmpty() ? "" : comments.get(0).getTitle();
            title.setContent(contentTitle);
            list.add(title);
            if (comments.isEmpty()) {
                // With no comments, one empty item follows the title row as a placeholder.
                list.add(new HotVideoComment.DataEntity.DataEntity_());
            } else {
                list.addAll(comments);
            }
            adapter.setData(list, true);
        } else if (comments.isEmpty()) {
            pi--;
            ToastUtils.show(this, "没有更多评论了");
        } else {
            adapter.setData(comments, false);
        }
    }

    @Override
    public void showHotVideoCommentError(Throwable throwable) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // Example: a failed page 4 puts pi back to 3; a failed page 1 keeps 1.
        if (pi > 1) {
            pi--;
        }
        ToastUtils.show(this, "加载失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_comment_edit:
                if (isLogin()) {
                    initEditView();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
        // The base class still sees every click after the local handling.
        super.onClick(v);
    }

    private void initEditView() {
        // A new bottom sheet is built each time the comment box opens.
        View view = LayoutInflater.from(this).inflate(R.layout.comment_edit_dialog, null);
        final EditText editComment = (EditText) view.findViewById(R.id.et_comment_content);
        view.findViewById(R.id.btn_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editComment.getText().toString();
                // Only an empty string is rejected here; whitespace-only text is submitted.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.show(CommentListActivity.this, "评论不能为空");
                } else {
                    // Kept so showSubmitResult can save the text once the request returns.
                    commentText = text;
                    // Uses the user cached at onResume; the login check ran before this dialog was
                    // opened.
                    submitCommentApi.request(user.getData().getUsercode(), id, text, type);
                }
            }
        });
        commentEdit = new EditDialog(this, R.style.ActionSheetDialogStyle);
        commentEdit.setContentView(view);
        Window window = commentEdit.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        // Screen-wide and pinned to the bottom, the dialog acts as an action sheet.
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ActionSheetNoDimAnim);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        commentEdit.show();
    }

    /**
     * 发布成功后重新加载第一页，新评论出现在列表里
     */
    @Override
    public void showSubmitResult(SubmitCommentRes submitCommentRes) {
        // Success only when msgcode equals "成功"; anything else, including a null response, shows
        // the failure toast.
        if (submitCommentRes != null && "成功".equalsIgnoreCase(submitCommentRes.getMsgcode())) {
            // contentTitle comes from the latest page-1 response and is empty if that page had no
            // comments.
            new CommentRecordDao(this).save(submitCommentRes.getData().getWeibo_id(), user.getData().getUsercode(), commentText, user.getData().getAvatar(), user.getData().getNickname(), id, type, contentTitle);
            ToastUtils.show(this, "发布成功");
            commentEdit.dismiss();
            // Loading page 1 again brings in the new comment and resets paging.
            onRefresh();
        } else {
            ToastUtils.show(this, "发布失败");
        }
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        ToastUtils.show(this, "发布失败");
    }

    /**
     * 点赞（opt 为 "1"）或取消点赞（"2"）一条评论
     */
    @Override
    public void addParies(String commentId, String opt) {
        // Without a login the like is not sent; the login screen opens instead.
        if (!isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Remembered for showCommentAddPraiseResult, which only receives the response.
        this.weiboId = commentId;
        this.opt = opt;
        // Like requests also send the user's token.
        commentAddPraiseApi.request(user.getData().getUsercode(), user.getData().getToken(), commentId, opt);
    }

    /**
     * 成功后在 COMMENT_IDS 里记下（或去掉）这条评论的ID
     */
    @Override
    public void showCommentAddPraiseResult(Praise praise) {
        if (praise != null && "成功".equalsIgnoreCase(praise.getMessage())) {
            // COMMENT_IDS is a comma-separated list that starts with a comma, e.g. ",12,34",
            // because each id is added as "," + id.
            String ids = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS", "");
            if ("1".equals(opt)) {
                // opt "1" adds the id; any other value removes it. Example: ",12" becomes
                // ",12,34".
                ids = ids + "," + weiboId;
                ToastUtils.show(this, "点赞成功");
            } else {
                // Removes ",id" only where a comma or the end follows, and Pattern.quote makes the
                // id match literally. Example: removing 12 from ",12,123,12" leaves ",123".
                ids = ids.replaceAll("," + Pattern.quote(weiboId) + "(?=,|$)", "");
                ToastUtils.show(this, "已取消点赞");
            }
            SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS", ids);
        } else if (praise != null) {
            ToastUtils.show(this, praise.getMessage());
        }
    }

    @Override
    public void showAddPraiseError(Throwable throwable) {
        ToastUtils.show(this, "点赞失败");
    }
}
