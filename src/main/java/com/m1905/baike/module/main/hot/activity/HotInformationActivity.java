/*
 * Loads one article by id, shows it, and offers commenting and sharing from a bottom bar. onCreate
 * picks the detail API from the style extra and calls reload, which shows the loading panel. Both
 * detail callbacks lead to showInformation, which stores the article in information; an empty
 * response or an error shows the empty panel or the no-network panel. The comment and share sheets
 * use the one commentEdit slot through showSheet, so only one is open at a time. Sharing and the
 * comment-list link only act once information is loaded.
 */
package com.m1905.baike.module.main.hot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotInformation;
import com.m1905.baike.bean.HotInformationChange;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.hot.api.HotInformationChangeDetailApi;
import com.m1905.baike.module.main.hot.api.HotInformationDetailApi;
import com.m1905.baike.module.main.hot.api.IHotInformationDetailApi;
import com.m1905.baike.module.main.hot.api.StatisticsApi;
import com.m1905.baike.module.main.hot.api.SubmitCommentApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.IHotInformationChangeDetailView;
import com.m1905.baike.module.main.hot.impl.IHotInformationDetailView;
import com.m1905.baike.module.main.hot.impl.IStatisticsView;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.module.main.hot.widget.EditDialog;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ShareUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

import pl.droidsonroids.gif.GifImageView;

/**
 * 资讯详情：标题、来源、时间、正文，底部评论框、评论数和分享。extras：id（内容ID）、type；
 * 从热点以外打开（style 为 "nothot"）时走资讯详情接口，否则走文章列表接口
 */
public class HotInformationActivity extends BaseActivity implements IHotInformationDetailView,
        IHotInformationChangeDetailView, IStatisticsView, ISubmitCommentView, IShareListener {

    TextView tvTitle, tvFrom, tvTime, tvBody, tvCommentNum, tvContent, tvDescription;
    View viewLoad, viewShare;
    GifImageView ivIcon;

    /**
     * Either detail implementation; both answer through this activity.
     */
    private IHotInformationDetailApi detailApi;
    private SubmitCommentApi submitCommentApi;
    /**
     * commentText keeps the posted text for the local comment record.
     */
    private String id, type, comment_ids, commentText;
    private User user;
    private HotInformation.DataEntity information;
    private ThirdPlatfromsUtils thirdPlatfromsUtils;
    /**
     * 当前显示的底部弹框：评论框或分享
     */
    Dialog commentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_hot_information);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvBody = (TextView) findViewById(R.id.tv_info_body);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        viewLoad = findViewById(R.id.view_load);
        ivIcon = (GifImageView) findViewById(R.id.iv_icon);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        viewShare = findViewById(R.id.view_share);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.et_comment_edit).setOnClickListener(this);
        findViewById(R.id.rel_comment).setOnClickListener(this);
        findViewById(R.id.rel_share).setOnClickListener(this);

        // Read once here; showSubmitResult writes back this snapshot with ",id" added, e.g. ",7"
        // becomes ",7,9" for id 9.
        comment_ids = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS");
        user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Only an exact "nothot" style selects HotInformationDetailApi; a missing style uses the
        // change-detail API.
        if ("nothot".equals(getIntent().getStringExtra("style"))) {
            detailApi = new HotInformationDetailApi(this);
        } else {
            detailApi = new HotInformationChangeDetailApi(this);
        }
        submitCommentApi = new SubmitCommentApi(this);
        // The statistics request is sent once per creation, not on reload.
        new StatisticsApi(this).request(id);
        // Platforms are registered and the listener set before any share can be picked; results
        // come back through shareSucess, shareFailure and shareCancel.
        thirdPlatfromsUtils = ThirdPlatfromsUtils.newInstance(this);
        thirdPlatfromsUtils.registPlatformes();
        thirdPlatfromsUtils.setShareListener(this);
        reload();
    }

    @Override
    public void reload() {
        // Requests first, then shows the loading panel; only showInformation hides it again.
        detailApi.request(id, false);
        viewLoad.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.loading);
        tvContent.setText("喵~等等等");
        super.reload();
    }

    @Override
    public void showHotInformationDetail(HotInformationChange hotInformation) {
        // Both response types reduce to the same data entity, so all display logic lives in
        // showInformation.
        showInformation(hotInformation == null ? null : hotInformation.getData());
    }

    @Override
    public void showHotInformationDetail(HotInformation hotInformation) {
        showInformation(hotInformation == null ? null : hotInformation.getData());
    }

    private void showInformation(HotInformation.DataEntity data) {
        if (data == null) {
            showHotInformationDetailError(null);
            return;
        }
        // Kept for the share, comment-list and post handlers, which skip their work while it is
        // null.
        information = data;
        viewLoad.setVisibility(View.GONE);
        viewShare.setVisibility(View.VISIBLE);
        tvTitle.setText(data.getTitle());
        tvFrom.setText(data.getCopyfrom());
        tvTime.setText(data.getAddtime());
        // The content is rendered as HTML; empty content gives an empty body.
        tvBody.setText(Html.fromHtml(StringUtils.isEmpty(data.getContent()) ? "" : data.getContent()));
        // With zero comments the count view keeps the visibility the layout gave it.
        if (data.getComments() > 0) {
            tvCommentNum.setText(StringUtils.setNumber(data.getComments()));
            tvCommentNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 没有网络时点击屏幕重新加载，否则显示没有结果
     */
    @Override
    public void showHotInformationDetailError(Throwable throwable) {
        viewShare.setVisibility(View.GONE);
        viewLoad.setVisibility(View.VISIBLE);
        // Only the no-network case makes the panel clickable, sending the tap to reload through
        // the view_load case in onClick.
        if (!NetUtils.isConnected()) {
            ivIcon.setImageResource(R.drawable.net_failure_loading);
            tvContent.setText("呜~您好像没有打开网络");
            tvDescription.setText("(点击屏幕重新加载)");
            tvDescription.setVisibility(View.VISIBLE);
            viewLoad.setOnClickListener(this);
        } else {
            ivIcon.setImageResource(R.drawable.empty_loading);
            tvContent.setText("喵~没有找到相应结果");
            tvDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_load:
                reload();
                break;
            case R.id.et_comment_edit:
                // The user is read again on every tap so a login finished in the meantime is
                // picked up.
                user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
                if (user == null || user.getData() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    initEditView();
                }
                break;
            case R.id.rel_comment:
                // The comment list opens only when the loaded article reports at least one
                // comment.
                if (information != null && information.getComments() > 0) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "暂无评论");
                }
                break;
            case R.id.rel_share:
                // The share sheet replaces any open sheet; its buttons are wired after showSheet
                // because they are found through commentEdit, which by then holds the new dialog.
                showSheet(LayoutInflater.from(this).inflate(R.layout.share_dialog, null), new Dialog(this, R.style.ActionSheetDialogStyle));
                for (int shareId : new int[]{R.id.iv_circle, R.id.iv_wechat, R.id.iv_qq, R.id.iv_link, R.id.tv_cancel}) {
                    commentEdit.findViewById(shareId).setOnClickListener(this);
                }
                break;
            case R.id.iv_circle: // 朋友圈
            case R.id.iv_wechat: // 微信好友
                if (information != null) {
                    UmengUtils.onEvent_Recom_Share();
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(3);
                    shareParams.setText(information.getTitle());
                    shareParams.setTitle(information.getTitle());
                    shareParams.setSit(information.getShareurl());
                    shareParams.setSiteUrl(information.getShareurl());
                    thirdPlatfromsUtils.setShareParams(shareParams);
                    // Both buttons share this path; only the last argument differs: 1 for the
                    // moments button, 0 for the friend button.
                    thirdPlatfromsUtils.share(this, 2, v.getId() == R.id.iv_circle ? 1 : 0);
                }
                // Each share option closes the sheet even when the article has not loaded.
                commentEdit.dismiss();
                break;
            case R.id.iv_qq: // QQ空间
                if (information != null) {
                    UmengUtils.onEvent_Recom_Share();
                    ShareUtils.shareToQqZone(this, information.getTitle(), information.getShareurl(), information.getTitle(), null, null, this);
                }
                commentEdit.dismiss();
                break;
            case R.id.iv_link: // 复制链接
                // Copying needs a non-empty share URL; otherwise the sheet just closes.
                if (information != null && !StringUtils.isEmpty(information.getShareurl())) {
                    StringUtils.copy(information.getShareurl(), getBaseContext());
                    ToastUtils.show(this, "复制成功");
                }
                commentEdit.dismiss();
                break;
            case R.id.tv_cancel:
                commentEdit.dismiss();
                break;
        }
        // The base class still sees every click after the local switch.
        super.onClick(v);
    }

    /**
     * 评论框：内容为空时提示，否则提交
     */
    private void initEditView() {
        View view = LayoutInflater.from(this).inflate(R.layout.comment_edit_dialog, null);
        final EditText editComment = (EditText) view.findViewById(R.id.et_comment_content);
        view.findViewById(R.id.btn_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editComment.getText().toString();
                // Only an empty string is rejected; whitespace-only text is submitted.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.show(HotInformationActivity.this, "评论不能为空");
                } else {
                    // Kept so showSubmitResult can save the text once the request returns.
                    commentText = text;
                    // Uses the user checked when the comment box was opened.
                    submitCommentApi.request(user.getData().getUsercode(), id, text, type);
                }
            }
        });
        showSheet(view, new EditDialog(this, R.style.ActionSheetDialogStyle));
    }

    /**
     * 关闭正在显示的弹框，把 view 作为全宽的底部弹框显示
     */
    private void showSheet(View view, Dialog dialog) {
        // Closes the previous sheet so the one slot always tracks the visible dialog.
        if (commentEdit != null && commentEdit.isShowing()) {
            commentEdit.dismiss();
        }
        commentEdit = dialog;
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

    @Override
    public void showSubmitResult(SubmitCommentRes submitCommentRes) {
        // Success only when msgcode equals "成功".
        if (submitCommentRes != null && "成功".equalsIgnoreCase(submitCommentRes.getMsgcode())) {
            // Marks this article id as commented on in INFORMATION_IDS.
            SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS", comment_ids + "," + id);
            // information.getTitle() needs the article to be loaded; commentText is the text saved
            // when publish was tapped.
            new CommentRecordDao(this).save(submitCommentRes.getData().getWeibo_id(), user.getData().getUsercode(), commentText, user.getData().getAvatar(), user.getData().getNickname(), id, type, information.getTitle());
            ToastUtils.show(this, "发布成功");
            commentEdit.dismiss();
        }
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        ToastUtils.show(this, "发布失败");
    }

    /**
     * Required by one of the implemented view interfaces; there is nothing to show here.
     */
    @Override
    public void showPraiseState() {
    }

    @Override
    public void showPraiseStateError(Throwable throwable) {
    }

    @Override
    public void shareSucess() {
        ToastUtils.show(this, "分享成功");
    }

    @Override
    public void shareFailure() {
        ToastUtils.show(this, "分享失败");
    }

    /**
     * A cancelled share shows no toast.
     */
    @Override
    public void shareCancel() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
