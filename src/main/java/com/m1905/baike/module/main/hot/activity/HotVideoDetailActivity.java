/*
 * Shows the detail screen for one hot video: it feeds the video to the player, displays title,
 * source, time, comment count and like count, and lets the user comment, like and share. onCreate
 * binds the views, then init builds the API clients and the media manager. initDescView then reads
 * the intent and fires the statistics, detail and praise-state requests. Results come back through
 * the show* callbacks. showHotVideoDetail stores the detail, fills the views and queues the play
 * item. The commentEdit field holds whichever bottom dialog is open, either the comment editor or
 * the share sheet, and clicks and share callbacks dismiss it.
 */
package com.m1905.baike.module.main.hot.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.bean.Praise;
import com.m1905.baike.bean.PraiseState;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.bean.User;
import com.m1905.baike.bean.VideoDetail;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.MediaManager;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.media.SimpleVideoView;
import com.m1905.baike.media.VideoLayout;
import com.m1905.baike.module.main.hot.api.HotVideoDetailApi;
import com.m1905.baike.module.main.hot.api.StatisticsApi;
import com.m1905.baike.module.main.hot.api.SubmitCommentApi;
import com.m1905.baike.module.main.hot.api.AddPraiseApi;
import com.m1905.baike.module.main.hot.api.PraiseStateApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.IAddPraiseView;
import com.m1905.baike.module.main.hot.impl.ICommentAddPraiseView;
import com.m1905.baike.module.main.hot.impl.IHotVideoCommentView;
import com.m1905.baike.module.main.hot.impl.IHotVideoDetailView;
import com.m1905.baike.module.main.hot.impl.IPraiseStateView;
import com.m1905.baike.module.main.hot.impl.IStatisticsView;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.module.main.hot.widget.EditDialog;
import com.m1905.baike.module.main.hot.widget.NetDialog;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ShareUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each API client is built with this activity as its callback, so every request result and share
 * outcome arrives in the methods of this class.
 */
public class HotVideoDetailActivity extends BaseActivity implements IAddPraiseView, ICommentAddPraiseView, IHotVideoCommentView, IHotVideoDetailView, IPraiseStateView, IStatisticsView, ISubmitCommentView, IShareListener {

  @BindView(R.id.video_contanier) VideoLayout mVideoContainer;
  @BindView(R.id.videoview) SimpleVideoView mVideoView;
  @BindView(R.id.tv_title) TextView tvTitle;
  /**
   * Overlay used for both loading and error states; hide, showLoading and showError switch its
   * visibility and content.
   */
  @BindView(R.id.view_load) View viewLoad;
  @BindView(R.id.tv_content) TextView tvContent;
  @BindView(R.id.iv_icon) GifImageView ivIcon;
  @BindView(R.id.tv_description) TextView tvDescription;
  @BindView(R.id.et_comment_edit) TextView etCommentEdit;
  @BindView(R.id.rel_comment) RelativeLayout relComment;
  @BindView(R.id.tv_comment_num) TextView tvCommentNum;
  @BindView(R.id.rel_likes) RelativeLayout relLikes;
  @BindView(R.id.iv_like) ImageView ivLike;
  @BindView(R.id.tv_like_num) TextView tvLikeNum;
  @BindView(R.id.rel_share) RelativeLayout relShare;
  @BindView(R.id.tv_video_description) TextView tvVideoDescription;
  @BindView(R.id.tv_from) TextView tvFrom;
  @BindView(R.id.tv_time) TextView tvTime;
  /**
   * Bottom action bar, shown once a detail arrives and hidden while the player is fullscreen or
   * after an error.
   */
  @BindView(R.id.view_share) View viewShare;
  protected MediaManager mMediaManager;
  /**
   * Rebuilt by showHotVideoComment: the video's own description entry comes first, then the server
   * comments or a single blank placeholder.
   */
  private List<HotVideoComment.DataEntity.DataEntity_> list; // 精彩评论
  private String id;
  private String type;

  private HotVideoDetailApi hotVideoDetailApi;
  private User user; // 用户信息
  private HotVideoComment hotVideoComment;
  /**
   * Keeps its default 0 unless the detail reports a non-zero praisenum; showAddPraiseResult steps
   * it by one on each successful toggle.
   */
  private int likeNum; // 点赞数
  /**
   * Read once in init. After each successful submit, showSubmitResult stores this value plus ","
   * plus id. For example, "a" with id "7" becomes "a,7".
   */
  private String comment_ids;
  private String opt;
  /**
   * Only reset here, to 1 in reload.
   */
  private int pi = 1;
  /**
   * Shared by the comment editor and the share sheet; opening either first dismisses and drops one
   * that is still showing.
   */
  Dialog commentEdit = null;
  /**
   * Written to the COMMENT_IDS preference when a comment praise succeeds with opt "1".
   */
  private String weiboId = "";
  private StatisticsApi statisticsApi;
  private SubmitCommentApi submitCommentApi;
  private AddPraiseApi addPraiseApi;
  private PraiseStateApi praiseStateApi;
  /**
   * Queue handed to the media manager. It is filled by showHotVideoDetail and reused when playback
   * completes.
   */
  private List<PlayItem> mPlayUrls;
  private VideoDetail videoDetail;
  private ShareParams shareParams;
  /** The text of the comment being submitted, kept for the local record. */
  private String commentText;
  private ThirdPlatfromsUtils thirdPlatfromsUtils;
  private View view;

  @Override public void showHotVideoCommentError(Throwable e) {

  }

  @Override public void showSubmitError(Throwable e) {
    ToastUtils.show(this, "发布失败");
  }

  /**
   * Only a msgcode of "成功" counts as success. On success the current id is appended to the stored
   * ids, and the comment is saved locally with the response's weibo id, the user's code, avatar
   * and nickname, and the video title; then the editor closes. Any other response does nothing;
   * failures toast in showSubmitError.
   */
  @Override public void showSubmitResult(SubmitCommentRes submitCommentRes) {
    if (submitCommentRes != null && submitCommentRes.getMsgcode().equalsIgnoreCase("成功")) {
      SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS", comment_ids + "," + id);
      new CommentRecordDao(this).save(submitCommentRes.getData().getWeibo_id(), user.getData().getUsercode(), commentText, user.getData().getAvatar(), user.getData().getNickname(), id, type, videoDetail.getData().getTitle());
      ToastUtils.show(this, "发布成功");
      commentEdit.dismiss();
    }
  }

  @Override public void showPraiseStateError(Throwable e) {

  }

  @Override public void showPraiseState() {

  }

  /**
   * Status 1 marks the like icon selected; any other status, or a null result, clears it.
   */
  @Override public void showPraiseState(PraiseState praiseState) {
    if (praiseState != null && praiseState.getData().getStatus() == 1) {
      ivLike.setSelected(true);
    } else {
      ivLike.setSelected(false);
    }
  }

  @Override public void showAddPraiseError(Throwable e) {
    ToastUtils.show(this, "点赞失败");
  }

  /**
   * The like request toggles, so success flips the icon and moves likeNum with it: selected at 5
   * becomes unselected at 4. The count view hides at 0. The token-failure message prompts a
   * re-login, and other messages are ignored.
   */
  @Override public void showAddPraiseResult(Praise praise) {
    if (praise != null && praise.getMessage().equalsIgnoreCase("成功")) {
      if (ivLike.isSelected()) {
        likeNum--;
        ivLike.setSelected(false);
      } else {
        likeNum++;
        ivLike.setSelected(true);
      }
      tvLikeNum.setText(StringUtils.setNumber(likeNum));
      if (likeNum == 0) {
        tvLikeNum.setVisibility(View.GONE);
      } else {
        tvLikeNum.setVisibility(View.VISIBLE);
      }
    } else if (praise != null && praise.getMessage().equalsIgnoreCase("token授权失败(S)")) {
      ToastUtils.show(this, "登录过期,请重新登录");
    }
  }

  @Override public void showHotVideoDetailError(Throwable e) {
    showError();
  }

  /**
   * A null result or null data changes nothing, so the loading overlay stays up.
   */
  @Override public void showHotVideoDetail(VideoDetail videoDetail) {

    if (videoDetail != null && videoDetail.getData() != null) {
      viewShare.setVisibility(View.VISIBLE);
      hide();
      tvTitle.setText(videoDetail.getData().getTitle());
      // Zero counts leave their views as the layout set them. For likes, likeNum also stays 0.
      if (videoDetail.getData().getComments() != 0) {
        tvCommentNum.setText(StringUtils.setNumber(videoDetail.getData().getComments()));
        tvCommentNum.setVisibility(View.VISIBLE);
      }
      if (videoDetail.getData().getPraisenum() != 0) {
        likeNum = videoDetail.getData().getPraisenum();
        tvLikeNum.setText(StringUtils.setNumber(videoDetail.getData().getPraisenum()));
        tvLikeNum.setVisibility(View.VISIBLE);
      }
      // Kept for the comment-list, share and submit paths, which read the title, share url and
      // comment count from it.
      this.videoDetail = videoDetail;
      // The same soon url is used as both the url string and the local path of the play item.
      PlayItem playItem = new PlayItem();
      playItem.setUrlString(videoDetail.getData().getSoonUrl());
      playItem.setLocalPath(videoDetail.getData().getSoonUrl());
      mPlayUrls.add(playItem);
      tvVideoDescription.setText(videoDetail.getData().getDescription());
      tvFrom.setText(videoDetail.getData().getCopyfrom());
      tvTime.setText(videoDetail.getData().getAddtime());

      // On Wi-Fi the list goes straight to the player; on any other network the NetDialog asks
      // first.
      if (NetUtils.isWifi()) {
        playViedo();
      } else {
        initNetDialog();
      }
    }
  }

  /**
   * Must run after ButterKnife.bind, since it uses mVideoView and the click views. It must also
   * run before initDescView, which uses the API clients created here.
   */
  private void init() {
    comment_ids = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS");
    user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
    hotVideoDetailApi = new HotVideoDetailApi(this);
    statisticsApi = new StatisticsApi(this);
    submitCommentApi = new SubmitCommentApi(this);
    addPraiseApi = new AddPraiseApi(this);
    praiseStateApi = new PraiseStateApi(this);
    mPlayUrls = new ArrayList<PlayItem>();
    mMediaManager = new MediaManager(this, 2);
    mVideoView.setMediaController(mMediaManager.getMediaController());
    mMediaManager.buffering("缓冲中...");
    // 设置全屏将评论消失
    mMediaManager.setOnActionFullScreenListener(new MediaController.OnActionFullScreenListener() {
      @Override public void onActionFullScreen() {
        viewShare.setVisibility(View.GONE);
      }
    });
    // 设置退出全屏将评论出现
    mMediaManager.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
      @Override public void onActionExitFull() {
        viewShare.setVisibility(View.VISIBLE);
      }
    });
    // On completion the same list is handed back and started again, so the video repeats.
    mMediaManager.setOnCompletionListener(new MediaController.OnCompletionListener() {
      @Override public void onCompletion() {
        mMediaManager.setPlayUrls(false, mPlayUrls);
        mMediaManager.start();
      }
    });
    // All four views route to this activity's onClick, which dispatches on view id.
    etCommentEdit.setOnClickListener(this);
    relComment.setOnClickListener(this);
    relLikes.setOnClickListener(this);
    relShare.setOnClickListener(this);
  }

  /**
   * Reads id, type and contentid from the launching intent. The praise state is requested and the
   * loading overlay is shown only for a user with a non-empty usercode.
   */
  private void initDescView() {
    if (getIntent() != null) {
      id = getIntent().getStringExtra("id");
      type = getIntent().getStringExtra("type");
      // Statistics use the contentid extra, while the detail and praise requests use the id extra.
      statisticsApi.request(getIntent().getStringExtra("contentid"));
      hotVideoDetailApi.request(id); // 视频详情接口
      if (user != null && !StringUtils.isEmpty(user.getData().getUsercode())) {
        praiseStateApi.request(user.getData().getUsercode(), id);
        showLoading();
      }
    }
  }

  /**
   * Builds the comment editor as a full-width bottom dialog. Publishing reads user.getData(), so
   * callers open it only for a logged-in user, as onClick does.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2) private void initEditView() {
    if (commentEdit != null && commentEdit.isShowing()) {
      commentEdit.dismiss();
      commentEdit = null;
    }
    View view = LayoutInflater.from(this).inflate(R.layout.comment_edit_dialog, null);
    final EditText editComment = (EditText) view.findViewById(R.id.et_comment_content);
    final Button btnComment = (Button) view.findViewById(R.id.btn_publish);
    btnComment.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String text = editComment.getText().toString();
        // An empty comment only triggers a toast; any other text is submitted.
        if (StringUtils.isEmpty(text)) {
          ToastUtils.show(HotVideoDetailActivity.this, "评论不能为空");
        } else {
          commentText = text;
          submitCommentApi.request(user.getData().getUsercode(), id, text, type);
        }
      }
    });
    // Switches the publish button background between the active and inactive drawables as the text
    // becomes non-empty or empty.
    editComment.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
        if (!StringUtils.isEmpty(editComment.getText().toString())) {
          btnComment.setBackgroundResource(R.drawable.btn_comment_edit_b_bg);
        } else {
          btnComment.setBackgroundResource(R.drawable.btn_comment_edit_n_bg);
        }
      }
    });
    // A tap on the dialog's root view, outside its child controls, closes the editor.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        commentEdit.dismiss();
      }
    });

    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    int width;
    // Display.getSize exists only from API 13 (HONEYCOMB_MR2), so older devices use getWidth.
    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
      width = wm.getDefaultDisplay().getWidth();
    } else {
      Point size = new Point();
      wm.getDefaultDisplay().getSize(size);
      width = size.x;
    }
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    commentEdit = new EditDialog(this, R.style.ActionSheetDialogStyle);
    commentEdit.setContentView(view);
    Window dialogWindow = commentEdit.getWindow();

    // Copying the window's current attributes means only the width is changed when they are set
    // back.
    layoutParams.copyFrom(dialogWindow.getAttributes());
    layoutParams.width = width;

    commentEdit.getWindow().setAttributes(layoutParams);

    dialogWindow.setWindowAnimations(R.style.ActionSheetNoDimAnim);
    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    commentEdit.show();
  }

  /**
   * Left button finishes the activity; right button hands the play list to the player. Both then
   * cancel the dialog.
   */
  private void initNetDialog() {
    final NetDialog netDialog = new NetDialog(this, R.style.DialogStyle);
    netDialog.setLeftBtnOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
        netDialog.cancel();
      }
    });
    netDialog.setRightBtnOnClickListerner(new View.OnClickListener() {
      @Override public void onClick(View view) {
        playViedo();
        netDialog.cancel();
      }
    });
    netDialog.setText("播放");
    netDialog.show();
  }

  /**
   * Same bottom-sheet setup as initEditView but with a plain Dialog. Each share icon and the
   * cancel text route to onClick, which dismisses commentEdit after acting.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2) private void initShareView() {
    if (commentEdit != null && commentEdit.isShowing()) {
      commentEdit.dismiss();
      commentEdit = null;
    }
    View view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
    view.findViewById(R.id.iv_circle).setOnClickListener(this);
    view.findViewById(R.id.iv_wechat).setOnClickListener(this);
    view.findViewById(R.id.iv_qq).setOnClickListener(this);
    view.findViewById(R.id.iv_link).setOnClickListener(this);
    view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        commentEdit.dismiss();
      }
    });

    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    int width;
    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
      width = wm.getDefaultDisplay().getWidth();
    } else {
      Point size = new Point();
      wm.getDefaultDisplay().getSize(size);
      width = size.x;
    }
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    commentEdit = new Dialog(this, R.style.ActionSheetDialogStyle);
    commentEdit.setContentView(view);
    Window dialogWindow = commentEdit.getWindow();

    layoutParams.copyFrom(dialogWindow.getAttributes());
    layoutParams.width = width;

    commentEdit.getWindow().setAttributes(layoutParams);

    dialogWindow.setWindowAnimations(R.style.ActionSheetNoDimAnim);
    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    commentEdit.show();
  }

  /**
   * Passes the queued play items to the media manager; the prepared listener it sets does nothing.
   */
  final void playViedo() {
    mMediaManager.setPlayUrls(false, mPlayUrls);
    mMediaManager.setOnPreparedListener(new MediaController.OnPreparedListener() {
      @Override public void onPrepared() {
      }
    });
  }

  public void hide() {
    if (viewLoad != null) {
      viewLoad.setVisibility(View.GONE);
    }
  }

  /**
   * Handles every click registered with this activity, then always passes the view on to the base
   * class.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rel_comment:
        // The comment list opens only when the loaded detail reports a positive count. Before the
        // detail arrives, videoDetail is null and the toast shows instead.
        if (videoDetail != null && videoDetail.getData().getComments() > 0) {
          Intent intent = new Intent(HotVideoDetailActivity.this, CommentListActivity.class);
          intent.putExtra("id", id);
          intent.putExtra("type", type);
          startActivity(intent);
          overridePendingTransition(R.anim.dialog_in_activity, R.anim.dialog_out_activity);
        } else {
          ToastUtils.show(this, "暂无评论");
        }
        break;
      case R.id.rel_share:
        initShareView();
        break;
      case R.id.rel_likes:
        // Liking needs a stored user. The opt sent is "2" when the icon is already selected and
        // "1" otherwise, and the icon only flips after the response.
        if (user == null || user.getData() == null) {
          startActivity(new Intent(this, LoginActivity.class));
        } else {
          addPraiseApi.request(user.getData().getUsercode(), user.getData().getToken(), id, ivLike.isSelected() ? "2" : "1");
        }
        break;
      // view_load gets this activity as its click listener only from showError, in the
      // no-connection case.
      case R.id.view_load:
        reload();
        break;
      case R.id.et_comment_edit:
        if (user != null && user.getData() != null) {
          initEditView();
        } else {
          startActivity(new Intent(this, LoginActivity.class));
        }
        break;
      // These cases are reachable only from the share sheet, opened after a detail tap on
      // rel_share. The two share cases differ only in their analytics event and the last share
      // argument.
      case R.id.iv_circle: // 朋友圈
        UmengUtils.onEvent_Recom_Video_detail_Share();
        UmengUtils.onEvent_Share_WeChat_Circle_Share();
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setText(videoDetail.getData().getTitle());
        shareParams.setTitle(videoDetail.getData().getTitle());
        shareParams.setSit(videoDetail.getData().getShareurl());
        shareParams.setSiteUrl(videoDetail.getData().getShareurl());
        thirdPlatfromsUtils.setShareParams(shareParams);
        thirdPlatfromsUtils.share(this, 2, 1);
        commentEdit.dismiss();
        break;
      case R.id.iv_wechat: // 微信好友
        UmengUtils.onEvent_Recom_Video_detail_Share();
        UmengUtils.onEvent_Share_WeChat_Share();
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setText(videoDetail.getData().getTitle());
        shareParams.setTitle(videoDetail.getData().getTitle());
        shareParams.setSit(videoDetail.getData().getShareurl());
        shareParams.setSiteUrl(videoDetail.getData().getShareurl());
        thirdPlatfromsUtils.setShareParams(shareParams);
        thirdPlatfromsUtils.share(this, 2, 0);
        commentEdit.dismiss();
        break;
      case R.id.iv_qq: // QQ空间
        UmengUtils.onEvent_Recom_Video_detail_Share();
        // ShareUtils handles this target itself and reports back through this activity as the
        // share listener.
        ShareUtils.shareToQqZone(this, videoDetail.getData().getTitle(), videoDetail.getData().getShareurl(), videoDetail.getData().getDescription(), null, videoDetail.getData().getImg(), this);
        commentEdit.dismiss();
        break;
      case R.id.iv_link: // 复制链接
        // Copying is guarded on a non-empty share url; without one the sheet stays open.
        if (videoDetail != null && videoDetail.getData() != null && !StringUtils.isEmpty(videoDetail.getData().getShareurl())) {
          StringUtils.copy(videoDetail.getData().getShareurl(), getBaseContext());
          ToastUtils.show(this, "复制成功");
          commentEdit.dismiss();
        }
        break;
      case R.id.tv_cancel:
        commentEdit.dismiss();
        break;
    }
    super.onClick(v);
  }

  /**
   * The order matters: views are bound before init uses them, and init creates the clients that
   * initDescView calls. The share helper is ready before any click can reach onClick.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_video_detail);
    ButterKnife.bind(this);
    init();
    initDescView();
    thirdPlatfromsUtils = ThirdPlatfromsUtils.newInstance(this);
    thirdPlatfromsUtils.registPlatformes();
    thirdPlatfromsUtils.setShareListener(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * Re-reads the stored user on every resume, so a user saved while away, for example through
   * LoginActivity, is used for later likes and comments.
   */
  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
  }


  /**
   * Builds list only when the response, its data and its inner list are all non-null. If the
   * detail has loaded, the first entry is built from its source, time and description.
   */
  @Override public void showHotVideoComment(HotVideoComment hotVideoComment) {
    if (hotVideoComment != null && hotVideoComment.getData() != null && hotVideoComment.getData().getData() != null) {
      list = new ArrayList<HotVideoComment.DataEntity.DataEntity_>();
      HotVideoComment.DataEntity.DataEntity_ dataEntity = new HotVideoComment.DataEntity.DataEntity_();
      if (videoDetail != null && videoDetail.getData() != null) {
        dataEntity.setUser(videoDetail.getData().getCopyfrom());
        dataEntity.setCtime(videoDetail.getData().getAddtime());
        dataEntity.setContent(videoDetail.getData().getDescription());
        list.add(dataEntity);
      }
      if (hotVideoComment.getData().getData().isEmpty()) {
        list.add(new HotVideoComment.DataEntity.DataEntity_());
      } else {
        list.addAll(hotVideoComment.getData().getData());
      }
    }
  }

  /**
   * Resets the page to 1, re-requests only the detail, and shows the loading overlay before the
   * base class reload runs.
   */
  @Override public void reload() {
    pi = 1;
    hotVideoDetailApi.request(id);
    showLoading();
    super.reload();
  }

  /**
   * Each share outcome closes the held dialog if there is one; failure and success also show a
   * toast.
   */
  @Override public void shareCancel() {
    if (commentEdit != null) {
      commentEdit.dismiss();
    }
  }

  @Override public void shareFailure() {
    ToastUtils.show(this, "分享失败");

    if (commentEdit != null) {
      commentEdit.dismiss();
    }
  }

  @Override public void shareSucess() {
    ToastUtils.show(this, "分享成功");

    if (commentEdit != null) {
      commentEdit.dismiss();
    }
  }

  /**
   * On a "成功" response with opt "1", the stored COMMENT_IDS value is replaced by weiboId.
   */
  @Override public void showCommentAddPraiseResult(Praise praise) {
    if (praise != null && praise.getMessage().equalsIgnoreCase("成功")) {
      if (opt.equalsIgnoreCase("1")) {
        SPUtils.putString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS", weiboId);
      } else {
        String comment_ids = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS", "");
      }
    }
  }

  /**
   * Switches the overlay to the loading image and text; tvDescription is left as it was.
   */
  public void showLoading() {
    if (viewLoad != null) {
      viewLoad.setVisibility(View.VISIBLE);
      ivIcon.setImageResource(R.drawable.loading);
      tvContent.setText("喵~等等等");
    }
  }

  /**
   * Hides the action bar and ends the buffering indicator, then shows the overlay in one of two
   * states. With no connection the overlay becomes tappable for reload through onClick. With a
   * connection it shows the empty state and hides the hint text.
   */
  public void showError() {
    viewShare.setVisibility(View.GONE);
    mMediaManager.bufferCompletion();
    if (viewLoad != null) {
      viewLoad.setVisibility(View.VISIBLE);
      if (!NetUtils.isConnected()) {
        ivIcon.setImageResource(R.drawable.net_failure_loading);
        tvContent.setText("呜~您好像没有打开网络");
        tvDescription.setText("(点击屏幕重新加载)");
        if (viewLoad != null) {
          viewLoad.setOnClickListener(this);
        }
      } else {
        ivIcon.setImageResource(R.drawable.empty_loading);
        tvContent.setText("喵~没有找到相应结果");
        tvDescription.setVisibility(View.GONE);
      }
    }
  }
}
