/*
 * Shows a film's professional reviews and paged user comments and lets a logged-in user post a
 * comment. Pages come from HotVideoCommentApi using page index pi and size PS. showHotVideoComment
 * replaces the lists on page 1 and adds to them on later pages, and the error callback steps pi
 * back. Posting goes through SubmitCommentApi; on success the comment is stored locally with
 * CommentRecordDao and page 1 is loaded again. Both APIs answer through the view interfaces this
 * fragment implements and are unsubscribed when the view is destroyed.
 */
package com.m1905.baike.module.film.detail.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment2;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.film.detail.adapter.CommentAllAdapter;
import com.m1905.baike.module.film.detail.adapter.CommentSpecialAdapter;
import com.m1905.baike.module.main.hot.api.HotVideoCommentApi;
import com.m1905.baike.module.main.hot.api.SubmitCommentApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.IHotVideoCommentView;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;

import java.util.ArrayList;

/**
 * 影评：专业影评、全部评论（分页）和发表评论
 */
public class CommentFragment extends BaseFragment2 implements IHotVideoCommentView, ISubmitCommentView, View.OnClickListener {
    /**
     * Argument keys: onCreate reads the id and showSubmitResult reads the title; newInstance fills
     * both.
     */
    public static final String ARG_ID = "arg.id";
    public static final String ARG_TITLE = "arg.title";
    /**
     * 评论类型：电影
     */
    private static final String TYPE_FILM = "4";
    /**
     * Page size sent with each request; a page shorter than this hides the more button.
     */
    private static final int PS = 15;
    private String id;
    /**
     * 1-based page of the latest request; raised before a more request and stepped back on
     * failure.
     */
    private int pi = 1;
    /**
     * Both lists are shared with their adapters, so they are changed in place and the adapters
     * notified, never replaced.
     */
    private ArrayList<HotVideoComment.DataEntity.DataEntity_> comments = new ArrayList<>();
    private ArrayList<HotVideoComment.DataEntity.ReviewsEntity> reviews = new ArrayList<>();
    private CommentAllAdapter commentAdapter;
    private HotVideoCommentApi commentApi;
    private SubmitCommentApi submitApi;
    private View vSpecial;
    private RecyclerView rvSpecial;
    private TextView tvEmpty;
    private TextView tvMore;
    private EditText etComment;

    public static CommentFragment newInstance(String id, String title) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_film_comment, container, false);
        vSpecial = view.findViewById(R.id.v_special);
        tvEmpty = (TextView) view.findViewById(R.id.tv_comment_empty);
        tvMore = (TextView) view.findViewById(R.id.tv_comment_more);
        etComment = (EditText) view.findViewById(R.id.et_comment);
        rvSpecial = (RecyclerView) view.findViewById(R.id.rv_special);
        // Nested scrolling is off on both lists, so the enclosing scroll container moves them as
        // one page.
        rvSpecial.setNestedScrollingEnabled(false);
        rvSpecial.setLayoutManager(new LinearLayoutManager(container.getContext()));
        rvSpecial.setAdapter(new CommentSpecialAdapter(reviews));
        RecyclerView rvComments = (RecyclerView) view.findViewById(R.id.rv_comments);
        rvComments.setNestedScrollingEnabled(false);
        rvComments.setLayoutManager(new LinearLayoutManager(container.getContext()));
        commentAdapter = new CommentAllAdapter(comments, container.getContext());
        rvComments.setAdapter(commentAdapter);
        tvMore.setOnClickListener(this);
        view.findViewById(R.id.btn_comment_publish).setOnClickListener(this);
        commentApi = new HotVideoCommentApi(this);
        submitApi = new SubmitCommentApi(this);
        return view;
    }

    @Override
    protected void initData() {
        // Each initData starts over from page 1, so the comment list is cleared when the answer
        // arrives.
        pi = 1;
        request();
    }

    private void request() {
        // A logged-out user sends an empty user code.
        commentApi.request(getUsercode(), id, TYPE_FILM, pi, PS);
    }

    /**
     * 已登录用户，未登录为null
     */
    private User getUser() {
        User user = SPUtils.getUser(getContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        // A stored user without data counts as logged out, so callers only need a null check.
        return user != null && user.getData() != null ? user : null;
    }

    private String getUsercode() {
        User user = getUser();
        return user == null ? "" : user.getData().getUsercode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment_more) { // 更多评论
            // pi is raised before the request so the response handler treats it as a later page.
            // Example: pi 2 becomes 3, and a failure turns it back to 2.
            pi++;
            request();
            return;
        }
        // Any other click is the publish button; without a login it opens the login screen
        // instead.
        User user = getUser(); // 发表评论
        if (user == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        String text = etComment.getText().toString();
        // Whitespace-only text is rejected, but the untrimmed text is what gets submitted.
        if (StringUtils.isEmpty(text.trim())) {
            ToastUtils.show(getActivity(), "评论不能为空");
            return;
        }
        submitApi.request(user.getData().getUsercode(), id, text, TYPE_FILM);
    }

    @Override
    public void showHotVideoComment(HotVideoComment comment) {
        // Page 1 replaces the comments; later pages are added after them.
        if (pi == 1) {
            comments.clear();
        }
        int count = 0;
        if (comment != null && comment.getData() != null && comment.getData().getData() != null) {
            count = comment.getData().getData().size();
            comments.addAll(comment.getData().getData());
            // Professional reviews are taken only from page 1; later pages leave them alone.
            if (pi == 1 && comment.getData().getReviews() != null) {
                reviews.clear();
                reviews.addAll(comment.getData().getReviews());
                rvSpecial.getAdapter().notifyDataSetChanged();
            }
        }
        commentAdapter.notifyDataSetChanged();
        vSpecial.setVisibility(reviews.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page suggests more exist. Example: with PS 15, a page of 15 keeps the button, and
        // 14 items or a null response (count 0) hide it.
        tvMore.setVisibility(count < PS ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHotVideoCommentError(Throwable throwable) {
        // Undoes the raise from the more click so the next click retries the same page; page 1
        // stays at 1.
        if (pi > 1) {
            pi--;
        }
        ToastUtils.show(getActivity(), getString(R.string.error_common));
    }

    @Override
    public void showSubmitResult(SubmitCommentRes res) {
        // Success only when msgcode equals "成功"; a null response or any other code shows the
        // failure toast.
        if (res == null || !"成功".equalsIgnoreCase(res.getMsgcode())) {
            ToastUtils.show(getActivity(), getString(R.string.film_comment_fail));
            return;
        }
        User user = getUser();
        // Records the comment locally with the current user's details and the film title from the
        // arguments; the text is read before the field is cleared below.
        new CommentRecordDao(getContext()).save(res.getData().getWeibo_id(), user.getData().getUsercode(), etComment.getText().toString(), user.getData().getAvatar(), user.getData().getNickname(), id, TYPE_FILM, getArguments().getString(ARG_TITLE));
        ToastUtils.show(getActivity(), getString(R.string.film_comment_success));
        etComment.setText("");
        // Loading page 1 again resets paging so the new comment can appear.
        pi = 1;
        request();
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        ToastUtils.show(getActivity(), getString(R.string.film_comment_fail));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps late responses from reaching views that no longer exist.
        commentApi.unsubscribe();
        submitApi.unsubscribe();
        super.onDestroyView();
    }
}
