/*
 * Shows a photo gallery, fetched by id, in a swipeable pager with a description, an n/N page
 * counter, likes, comments, sharing and saving a photo on long press. onCreate binds the views,
 * then initView reads the stored user and the intent extras and starts the gallery and statistics
 * requests. Results come back through the I*View callbacks: showHotGallery fills photoUrls, which
 * the adapter shares, and hotGallery, which the click handlers then read. The one Dialog field,
 * commentEdit, holds whichever bottom sheet is open (comment editor, save picture or share), and
 * each sheet builder dismisses the previous sheet first. The like state lives in ivLike's selected
 * flag and in likeNum, which change only when a praise reply succeeds.
 */
package com.m1905.baike.module.main.hot.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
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

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotGallery;
import com.m1905.baike.bean.Praise;
import com.m1905.baike.bean.PraiseState;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.hot.adapter.HotGalleryAdapter;
import com.m1905.baike.module.main.hot.api.GalleryImgDownLoadApi;
import com.m1905.baike.module.main.hot.api.HotGalleryApi;
import com.m1905.baike.module.main.hot.api.StatisticsApi;
import com.m1905.baike.module.main.hot.api.SubmitCommentApi;
import com.m1905.baike.module.main.hot.api.AddPraiseApi;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.impl.IAddPraiseView;
import com.m1905.baike.module.main.hot.impl.IGalleryImgDownLoadView;
import com.m1905.baike.module.main.hot.impl.IHotGalleryView;
import com.m1905.baike.module.main.hot.impl.IPraiseStateView;
import com.m1905.baike.module.main.hot.impl.IStatisticsView;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.module.main.hot.listener.OnGalleryLongClickListener;
import com.m1905.baike.module.main.hot.widget.EditDialog;
import com.m1905.baike.module.main.hot.widget.ExpandableTextView;
import com.m1905.baike.module.main.hot.widget.GalleryViewPager;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ShareUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Passes itself to each API object it creates as that API's view, and also serves as the pager,
 * click, long-press and share listener, so every callback lands back in this activity's fields.
 */
public class HotGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        IHotGalleryView, IStatisticsView, IAddPraiseView, OnGalleryLongClickListener, IGalleryImgDownLoadView,
        IPraiseStateView, ISubmitCommentView, IShareListener {

    @BindView(R.id.view_pager)
    GalleryViewPager vpFilmPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.etv_desc)
    ExpandableTextView etvDesc;
    @BindView(R.id.expandable_text)
    TextView expandable_text;

    @BindView(R.id.et_comment_edit)
    TextView etCommentEdit;
    @BindView(R.id.rl_comment_like)
    RelativeLayout relComment;
    @BindView(R.id.rl_likes)
    RelativeLayout relLikes;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_likes)
    TextView tvLikeNum;

    @BindView(R.id.rl_share)
    RelativeLayout relShare;

    @BindView(R.id.view_errorView)
    View viewLoad;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    GifImageView ivIcon;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.show_view)
    View viewShare;

    /**
     * Built over photoUrls in initView, so photos appended to that list show up in the pager after
     * adapter.setData().
     */
    private HotGalleryAdapter adapter;
    private HotGalleryApi hotGalleryApi;
    private StatisticsApi statisticsApi;
    private SubmitCommentApi submitCommentApi;
    private AddPraiseApi addPraiseApi;
    GalleryImgDownLoadApi galleryImgDownLoadApi;
    /**
     * Zero-based position of the visible page, kept in step by the page-selection listener.
     */
    private int currentIndex = 0;
    /**
     * Both come from the launching intent; id selects the gallery for loading, commenting and
     * liking, and id and type are passed on to the comment list screen.
     */
    private String id,type;
    private static final int REQUEST_CODE = 0x00;
    /**
     * Comma-separated ids read from SharedPreferences at start; a successful comment writes this
     * value plus "," and the current id back.
     */
    private String comment_ids;
    /**
     * Stored logged-in user, or null when no one is logged in; its usercode and token are sent
     * with comments and likes.
     */
    private User user;
    private ShareParams shareParams;
    /** The text of the comment being submitted, kept for the local record. */
    private String commentText;
    /**
     * Set when the pager reports its end, and cleared again in onResume and finish.
     */
    boolean isEnd;
    private ImageLoader imageLoader;
    /**
     * Set to null only by the tap-outside handlers and by the sheet builders; the other dismiss
     * calls leave the old dialog referenced.
     */
    Dialog commentEdit = null;
    /**
     * Image addresses in display order, so index i matches galleryList index i and pager position
     * i.
     */
    ArrayList<String> photoUrls;
    ArrayList<HotGallery.DataEntity.ListEntity> galleryList;
    private View view;
    private HotGallery hotGallery;
    private ThirdPlatfromsUtils thirdPlatfromsUtils;
    /**
     * Count shown in tvLikeNum; it stays 0 when the server reports no likes, so a first like shows
     * 1.
     */
    private int likeNum;
    /**
     * Address and local save path of the last long-pressed photo; the save button and
     * onActivityResult both download with these.
     */
    String path = "",url="";


    /**
     * 加载编辑时评论
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void initEditView() {
        // Only one sheet is shown at a time, so an open one is dismissed and forgotten before the
        // editor is built.
        if (commentEdit != null && commentEdit.isShowing()) {
            commentEdit.dismiss();
            commentEdit = null;
        }
        final EditText editText;
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.layout_hot_gallery_comment_edit, null);
        editText = (EditText) layout.findViewById(R.id.hot_comment_edit);
        final Button button = (Button) layout.findViewById(R.id.hot_comment_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = editText.getText().toString().replace("<br>", "/n");
                if (!StringUtils.isEmpty(comment)) {
                    commentText = comment;
                    // The request carries the stored user's usercode and this gallery's id and
                    // type; the reply arrives in showSubmitResult.
                    submitCommentApi.request(user.getData().getUsercode(), id, comment, type);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state only styles the submit button; clicks are still accepted and
                // are filtered by the empty check in the click handler.
                String comment = s.toString().replace("/n", "<br>");
                if (!StringUtils.isEmpty(comment)) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
            }
        });
        // A tap on the sheet's root, outside its inner controls, closes the sheet and clears the
        // field.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentEdit != null && commentEdit.isShowing()) {
                    commentEdit.dismiss();
                    commentEdit = null;
                }
            }
        });

        // The sheet spans the full display width: below API 13 the older Display.getWidth is used,
        // otherwise getSize fills a Point.
        int width;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();

        } else {
            Point size = new Point();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        commentEdit = new EditDialog(this, R.style.MyDialog);
        commentEdit.setContentView(layout);
        Window localWindow = commentEdit.getWindow();
        // The window's current attributes are copied first so that only the width changes; the
        // gravity then pins the sheet to the bottom edge.
        params.copyFrom(localWindow.getAttributes());
        params.width = width;
        commentEdit.getWindow().setAttributes(params);
        localWindow.setWindowAnimations(R.style.DialogAnimation);
        localWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        commentEdit.show();
    }


    /**
     * Shows a two-button sheet for saving the long-pressed photo; OnLongClick must have set url
     * and path before this runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void initSavePitcture(int position) {
        if (commentEdit != null && commentEdit.isShowing()) {
            commentEdit.dismiss();
            commentEdit = null;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_save_pitcture_edit, null);
        Button btn_savecell, btn_cancle;
        btn_savecell = (Button) layout.findViewById(R.id.btn_saveCell);
        btn_cancle = (Button) layout.findViewById(R.id.btn_cancle);
        btn_savecell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing to external storage needs this permission; when it is missing it is
                // requested, the download starts only if it is granted, and a denial shows a
                // toast.
                if (PermissionsUtil.hasPermission(HotGalleryActivity.this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE)) {
                    galleryImgDownLoadApi.request(url,path);
                } else {
                    PermissionsUtil.requestPermission(HotGalleryActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            galleryImgDownLoadApi.request(url, path);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtils.show(HotGalleryActivity.this,
                                    getResources().getString(R.string.str_permission_failed));
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Cancel dismisses the sheet but keeps the reference; the next builder finds it not
              // showing and simply replaces it.
              commentEdit.dismiss();
            }
        });
        int width;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();

        } else {
            Point size = new Point();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        commentEdit = new EditDialog(this, R.style.MyDialog);
        commentEdit.setContentView(layout);
        Window localWindow = commentEdit.getWindow();
        params.copyFrom(localWindow.getAttributes());
        params.width = width;
        commentEdit.getWindow().setAttributes(params);
        localWindow.setWindowAnimations(R.style.DialogAnimation);
        localWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        commentEdit.show();
    }

    @Override
    public void OnLongClick(final int position) {
        // A position of -1 gets the no-data toast instead of a save sheet.
        if (position == -1) {
            ToastUtils.show(HotGalleryActivity.this, getResources().getText(R.string.str_error_no_data));
        } else {
            // Both fields are stored before the sheet opens because the save button and a later
            // onActivityResult read them.
            url = photoUrls.get(position);
            path = ImageUtils.getImagePath(photoUrls.get(position));
            initSavePitcture(position);
        }
    }


    /**
     * Builds the share sheet; its five entries route to this activity's onClick, where each share
     * case and cancel dismisses commentEdit.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void initShareView() {
        if (commentEdit != null && commentEdit.isShowing()) {
            commentEdit.dismiss();
            commentEdit = null;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout
                .layout_shareparams_comment, null);

        layout.findViewById(R.id.tv_friendveget).setOnClickListener(this);
        layout.findViewById(R.id.tv_group).setOnClickListener(this);
        layout.findViewById(R.id.tv_weia).setOnClickListener(this);
        layout.findViewById(R.id.tv_link).setOnClickListener(this);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentEdit != null && commentEdit.isShowing()) {
                    commentEdit.dismiss();
                    commentEdit = null;
                }
            }
        });
        int width;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();

        } else {
            Point size = new Point();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        commentEdit = new Dialog(this, R.style.MyDialog);
        commentEdit.setContentView(layout);
        Window localWindow = commentEdit.getWindow();
        params.copyFrom(localWindow.getAttributes());
        params.width = width;
        commentEdit.getWindow().setAttributes(params);
        localWindow.setWindowAnimations(R.style.DialogAnimation);
        localWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        commentEdit.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and both lists must exist before
        // initView because it hands photoUrls to the adapter.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.black);
        setContentView(R.layout.activity_hot_gallery);
        ButterKnife.bind(this);
        imageLoader = ImageLoader.getInstance();
        photoUrls = new ArrayList<>();
        galleryList = new ArrayList<>();
        initView();
        // The share helper registers its platforms and reports back through shareSucess,
        // shareFailure and shareCancel.
        thirdPlatfromsUtils = ThirdPlatfromsUtils.newInstance(this);
        thirdPlatfromsUtils.registPlatformes();
        thirdPlatfromsUtils.setShareListener(this);
    }

    private void initView() {
        comment_ids = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS");
        user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        hotGalleryApi = new HotGalleryApi(this);
        statisticsApi = new StatisticsApi(this);
        submitCommentApi = new SubmitCommentApi(this);
        addPraiseApi = new AddPraiseApi(this);
        galleryImgDownLoadApi = new GalleryImgDownLoadApi(this);
        etCommentEdit.setOnClickListener(this);
        relComment.setOnClickListener(this);
        relLikes.setOnClickListener(this);
        // The like button is hidden here, and no other line in this class changes its visibility.
        relLikes.setVisibility(View.GONE);
        relShare.setOnClickListener(this);
        adapter = new HotGalleryAdapter(this, photoUrls);
        adapter.setOnLongClickListener(this);
        // Keeps up to three pages on each side of the current one attached to the pager.
        vpFilmPhoto.setOffscreenPageLimit(3);
        vpFilmPhoto.setAdapter(adapter);
        vpFilmPhoto.setCurrentItem(currentIndex);
        // setOnPageChangeListener holds a single listener, so the call below replaces this one.
        // It records currentIndex and updates the n/N counter.
        vpFilmPhoto.setOnPageChangeListener(this);
        ivBack.setOnClickListener(this);
        vpFilmPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Example: with 5 photos, selecting position 2 sets currentIndex to 2 and shows
                // "3/5".
                tvPageIndex.setText((position + 1) + "/" + photoUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpFilmPhoto.setOnGalleryEndListener(new GalleryViewPager.OnGalleryEndListener() {
            @Override
            public void onEnd() {
                if (!isEnd) {
                    isEnd = true;
                }
            }
        });
        // The id extra drives the gallery request, and the separate contentid extra goes only to
        // the statistics API; the loading view stays until showHotGallery or showHotGalleryError
        // replaces it.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
            hotGalleryApi.request(id);
            statisticsApi.request(getIntent().getStringExtra("contentid"));
            showLoading();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // The error view is clickable only after showError has found no network.
            case R.id.view_errorView:
                reload();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_comment_edit:
                // user is read again here, so a login made after this screen opened is seen.
                user = SPUtils.getUser(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
                // A missing user or missing user data means no one is logged in, so the login
                // screen opens instead of the editor.
                if (user == null || user.getData() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    initEditView();
                }
                break;
            case R.id.rl_comment_like:
                // hotGallery stays null until a load succeeds; when there are no comments only a
                // toast is shown.
                if (hotGallery != null && hotGallery.getData().getComments() > 0) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_alpha_out);
                } else {
                    ToastUtils.show(this, "暂无评论");
                }
                break;
            case R.id.rl_likes:
                // Liking needs a logged-in user with a usercode, otherwise the login screen opens.
                if (user == null || StringUtils.isEmpty(user.getData().getUsercode())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The action is "2" when ivLike is selected and "1" otherwise; the icon and count
                // change only after showAddPraiseResult sees success.
                addPraiseApi.request(user.getData().getUsercode(), user.getData().getToken(), id,
                        ivLike.isSelected() ? "2" : "1");
                break;
            case R.id.rl_share:
                initShareView();
                break;
            case R.id.tv_friendveget:
                // Each share case needs loaded data; the title and image come from the first photo
                // and the link from shareurl.
                if (hotGallery != null && hotGallery.getData() != null) {
                    UmengUtils.onEvent_Recom_Atlas_Detail_Share();
                    UmengUtils.onEvent_Share_WeChat_Circle_Share();
                    shareParams = new ShareParams();
                    shareParams.setShareType(3);
                    shareParams.setText(hotGallery.getData().getDescription());
                    shareParams.setTitle(hotGallery.getData().getList().get(0).getTitle());
                    shareParams.setSit(hotGallery.getData().getShareurl());
                    shareParams.setSiteUrl(hotGallery.getData().getShareurl());
                    thirdPlatfromsUtils.setShareParams(shareParams);
                    thirdPlatfromsUtils.share(this, 2, 1);
                    // commentEdit here is the share sheet that holds these entries.
                    commentEdit.dismiss();
                }
                break;
            case R.id.tv_group:
                if (hotGallery != null && hotGallery.getData() != null) {
                    UmengUtils.onEvent_Recom_Atlas_Detail_Share();
                    UmengUtils.onEvent_Share_WeChat_Share();
                    shareParams = new ShareParams();
                    shareParams.setShareType(3);
                    shareParams.setText(hotGallery.getData().getDescription());
                    shareParams.setTitle(hotGallery.getData().getList().get(0).getTitle());
                    shareParams.setSit(hotGallery.getData().getShareurl());
                    shareParams.setSiteUrl(hotGallery.getData().getShareurl());
                    thirdPlatfromsUtils.setShareParams(shareParams);
                    thirdPlatfromsUtils.share(this, 2, 0);
                    commentEdit.dismiss();
                }
                break;

            case R.id.tv_weia:
                if (hotGallery != null && hotGallery.getData() != null) {
                    UmengUtils.onEvent_Recom_Atlas_Detail_Share();
                    UmengUtils.onEvent_Share_Sina_Share();
                    ShareUtils.shareToSinaWeibo(this, hotGallery.getData().getList().get(0).getTitle() + " " + hotGallery.getData().getShareurl(), null, hotGallery.getData().getList().get(0).getFilepath(), this);
                    commentEdit.dismiss();
                }
                break;
            case R.id.tv_link:
                // Copies the share link to the clipboard only when one exists.
                if (hotGallery != null && !StringUtils.isEmpty(hotGallery.getData().getShareurl())) {
                    StringUtils.copy(hotGallery.getData().getShareurl(), getBaseContext());
                    ToastUtils.show(this, "复制成功");
                    commentEdit.dismiss();
                }
                break;
            case R.id.tv_cancel:
                commentEdit.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to MobclickAgent, paired with the onResume report so the analytics
        // session is closed.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (isEnd) {
            isEnd = false;
        }
    }

    @Override
    public void showAddPraiseResult(Praise praise) {
        // Example: likeNum 10 and not selected, a successful reply gives 11 and selected; a second
        // one gives 10 and unselected. Any other message changes neither the count nor the icon.
        if (praise != null && praise.getMessage().equalsIgnoreCase("成功")) {
            if (ivLike.isSelected()) {
                --likeNum;
                ivLike.setSelected(false);
            } else {
                ++likeNum;
                ivLike.setSelected(true);
            }
            tvLikeNum.setText(StringUtils.setNumber(likeNum));
        }
    }

    @Override
    public void showAddPraiseError(Throwable e) {
        ToastUtils.show(this, "点赞失败");
    }

    public void showLoading() {
        // Reuses the error view with the loading icon and text; hide() takes it away.
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.load_loading);
            tvContent.setText("喵~等等等");
        }
    }

    @Override
    public void showHotGallery(HotGallery response) {
        // The loading view is hidden first; on failure showError shows it again with different
        // content.
        hide();
        if (response != null && response.getData() != null && response.getData().getList() != null
                && !response.getData().getList().isEmpty()) {
            viewShare.setVisibility(View.VISIBLE);
            hotGallery = response;
            // Appends the items in server order to both lists, keeping each photo aligned with its
            // entry.
            for (int i = 0; i < response.getData().getList().size(); i++) {
                galleryList.add(response.getData().getList().get(i));
                photoUrls.add(response.getData().getList().get(i).getFilepath());
            }
            adapter.setData();
            // Falls back to the first photo's title when the gallery has no description.
            if (StringUtils.isEmpty(response.getData().getDescription())) {
                etvDesc.setText(response.getData().getList().get(0).getTitle());
            } else {
                etvDesc.setText(response.getData().getDescription());
            }
            tvTitle.setText(response.getData().getList().get(0).getTitle());
            tvPageIndex.setText("1/" + response.getData().getList().size());
            if(response.getData().getComments()>0){
            }
            // A zero count leaves tvLikeNum as the layout set it and likeNum at 0.
            if(response.getData().getPraisenum()>0) {
                likeNum = response.getData().getPraisenum();
                tvLikeNum.setText(StringUtils.setNumber(response.getData().getPraisenum()));
                tvLikeNum.setVisibility(View.VISIBLE);
            }
        } else {
            viewShare.setVisibility(View.GONE);
            showError();
        }
    }

    @Override
    public void showHotGalleryError(Throwable e) {
        viewShare.setVisibility(View.GONE);
        showError();
    }

    public void showError() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            // Only the offline case wires a tap to reload; an empty result offers no retry.
            if (!NetUtils.isConnected()) {
                ivIcon.setImageResource(R.drawable.ic_load_error);
                tvContent.setText("呜~您好像没有打开网络");
                tvDescription.setText("(点击屏幕重新加载)");
                if (viewLoad != null) {
                    viewLoad.setOnClickListener(this);
                }
            } else {
                ivIcon.setImageResource(R.drawable.ic_empty);
                tvContent.setText("喵~没有找到相应结果");
                tvDescription.setVisibility(View.GONE);
            }
        }
    }

    public void hide() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void reload() {
        // Requests the same gallery id again and shows the loading view while it waits.
        hotGalleryApi.request(id);
        showLoading();
        super.reload();
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish so that it applies to this exit.
        super.finish();
        isEnd = false;
        overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A REQUEST_CODE result of RESULT_FIRST_USER shows the storage permission toast, and every
        // other result starts a download with the stored url and path.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_FIRST_USER) {
            ToastUtils.show(HotGalleryActivity.this, getResources().getText(R.string.str_toast_need_storage_permission));
        } else {
            galleryImgDownLoadApi.request(url,path);
        }
    }

    @Override
    public void showGalleryImgDownLoadResult(String message) {
        ToastUtils.show(HotGalleryActivity.this, message);
    }

    @Override
    public void showGalleryImgDownLoadError(Throwable e) {

    }

    @Override
    public void showPraiseState() {

    }

    @Override
    public void showPraiseState(PraiseState praiseState) {
        // Flips ivLike whatever the reply contains; likeNum and its text stay unchanged.
        if (ivLike.isSelected()) {
            ivLike.setSelected(false);
        } else {
            ivLike.setSelected(true);
        }
    }

    @Override
    public void showPraiseStateError(Throwable e) {

    }

    @Override
    public void showSubmitResult(SubmitCommentRes submitCommentRes) {
        if (submitCommentRes != null && submitCommentRes.getMsgcode().equalsIgnoreCase("成功")) {
            // Example: a stored "12,34" and id "56" are written back as "12,34,56".
            SPUtils.putString(this, Context.MODE_PRIVATE, "BAIKE", "INFORMATION_IDS", comment_ids + "," + id);
            // Saves a local record with the server's weibo_id, the user's code, avatar and
            // nickname, the submitted text, this gallery's id and type, and the first photo's
            // title.
            new CommentRecordDao(this).save(submitCommentRes.getData().getWeibo_id(), user.getData().getUsercode(), commentText, user.getData().getAvatar(), user.getData().getNickname(), id, type, hotGallery.getData().getList().get(0).getTitle());
            if (hotGallery.getData().getComments() > 0) {
            }
            ToastUtils.show(this, "发布成功");
            // The sheet may have been closed or replaced meanwhile, so only the editor is dismissed.
            if (commentEdit != null && commentEdit.findViewById(R.id.hot_comment_edit) != null) {
                commentEdit.dismiss();
            }
        }
    }

    @Override
    public void showSubmitError(Throwable e) {
        ToastUtils.show(this, "发布失败");
    }

    @Override
    public void shareSucess() {
        // Each share outcome closes the open sheet, if any; only success and failure also show a
        // toast.
        ToastUtils.show(this, "分享成功");
        if (commentEdit != null) {
            commentEdit.dismiss();
        }
    }

    @Override
    public void shareFailure() {
        ToastUtils.show(this, "分享失败");
        if (commentEdit != null) {
            commentEdit.dismiss();
        }
    }

    @Override
    public void shareCancel() {
        if (commentEdit != null) {
            commentEdit.dismiss();
        }
    }


}
