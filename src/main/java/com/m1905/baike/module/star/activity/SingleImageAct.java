/*
 * Shows star or film pictures full screen in a swipeable pager. It starts at the position passed
 * in the Intent and loads further pages from the server as the user nears the end of what is
 * loaded. initBase reads the extras, fills imageUrls from the passed list and sends the first
 * request. Each showImgView reply is appended both to the typed list and to imageUrls. The page
 * counter pi and the loading flag are shared by request, onPageSelected and the replies, so a
 * swipe starts a fetch only when none is pending. Back returns the grown list and pi to the
 * caller, and a long press offers to save the image.
 */
package com.m1905.baike.module.star.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.FilmPicList.PicEntity;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.bean.StarImage;
import com.m1905.baike.bean.StarImage.DataEntity;
import com.m1905.baike.module.film.detail.api.FilmPicListApi;
import com.m1905.baike.module.film.detail.iml.IFilmPicListView;
import com.m1905.baike.module.main.hot.adapter.HotGalleryAdapter;
import com.m1905.baike.module.main.hot.api.GalleryImgDownLoadApi;
import com.m1905.baike.module.main.hot.impl.IGalleryImgDownLoadView;
import com.m1905.baike.module.main.hot.listener.OnGalleryLongClickListener;
import com.m1905.baike.module.main.hot.widget.GalleryViewPager;
import com.m1905.baike.module.star.api.StarImageApi;
import com.m1905.baike.module.star.impl.IStarImageView;
import com.m1905.baike.permission.PermissionsActivity;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.PermissionUtils;
import com.m1905.baike.util.ToastUtils;

import java.util.ArrayList;

/**
 * 大图显示
 *
 */

public class SingleImageAct extends BaseActivity implements
        OnPageChangeListener, IFilmPicListView, IGalleryImgDownLoadView, IStarImageView {

    /**
     * 标识大图来源是明星
     */
    public static final int TAG_STAR = 1;
    /**
     * 标识大图来源是电影
     */
    public static final int TAG_FILM = 2;
    @BindView(R.id.vp_single_image)
    GalleryViewPager vpImages;
    @BindView(R.id.title_left)
    RelativeLayout btnBack;
    @BindView(R.id.tv_indicator)
    TextView tvwIndicator;
    /**
     * This is the next page to request. It starts one past the "pi" extra, grows by one for each
     * non-empty reply, and is handed back on exit.
     */
    private int pi;
    private int index;
    /**
     * Holds TAG_FILM or TAG_STAR, chosen by whether the extras contain "movieid".
     */
    private int tag;
    /**
     * The total image count from the Intent. It is the indicator's denominator and the point where
     * paging stops.
     */
    private int size;
    /**
     * The page size sent with each request. It becomes 9 in request when the extras hold "from".
     */
    private int ps = 15;
    /**
     * True while a page request is waiting for its reply.
     */
    private boolean loading;
    private String id;
    /**
     * path and url are set by a long press and read later by the save button.
     */
    String path = "";
    String url = "";
    Dialog commentEdit = null;
    /**
     * Only one of filmImages and images is filled, depending on tag.
     */
    private ArrayList<ImageBean> filmImages;
    private ArrayList<StarImage.DataEntity.PhotoEntity> images;
    /**
     * This flat URL list feeds the adapter, so its index equals the pager position.
     */
    ArrayList<String> imageUrls;
    private HotGalleryAdapter adapter;
    GalleryImgDownLoadApi galleryImgDownLoadApi;

    private StarImageApi starImageApi;
    private FilmPicListApi filmPicListApi;

    private void initBase() {
        imageUrls = new ArrayList<>();
        starImageApi = new StarImageApi(this);
        filmPicListApi = new FilmPicListApi(this);
        galleryImgDownLoadApi = new GalleryImgDownLoadApi(this);
        // Example: a caller that passes pi=1 gets page 2 on the next request.
        pi = getIntent().getIntExtra("pi", 0) + 1;
        index = getIntent().getIntExtra("index", 0);
        size = getIntent().getIntExtra("size", 0);
        // The Intent must carry extras, and "data" must be a list of the type that matches the
        // branch.
        if (getIntent().getExtras().containsKey("movieid")) {// 电影
            tag = TAG_FILM;
            id = getIntent().getStringExtra("movieid");
            filmImages = (ArrayList<ImageBean>) getIntent().getExtras().get("data");
            for (ImageBean img : filmImages) {
                // Film pages use the thumb URL, while star pages use the big image URL.
                imageUrls.add(img.getThumb());
            }
        } else {// 明星
            tag = TAG_STAR;
            id = getIntent().getStringExtra("starid");
            images = (ArrayList<StarImage.DataEntity.PhotoEntity>) getIntent()
                    .getExtras().get("data");
            for (StarImage.DataEntity.PhotoEntity img : images) {
                imageUrls.add(img.getBigimg());
            }
        }
        adapter = new HotGalleryAdapter(this, imageUrls);
        vpImages.setOffscreenPageLimit(3);
        vpImages.setAdapter(adapter);
        // The page listener is attached after this jump, so the first selection does not reach
        // onPageSelected. That is why the indicator is set by hand below.
        vpImages.setCurrentItem(index);
        vpImages.setOnPageChangeListener(this);
        // Example: index 0 with size 40 shows "1/40".
        tvwIndicator.setText((index + 1) + "/" + (size));
        adapter.setOnLongClickListener(new OnGalleryLongClickListener() {
            @Override
            public void OnLongClick(int index) {
                // An index of -1 only produces the save_error toast, with no dialog.
                if (index == -1) {
                    ToastUtils.show(SingleImageAct.this, getResources().getText(R.string.save_error));
                } else {
                    url = imageUrls.get(index);
                    path = ImageUtils.getImagePath(imageUrls.get(index));
                    initSavePitcture(index);
                }
            }
        });
        request();
    }

    //长按图片后弹出保存图片的底部对话框
    final void initSavePitcture(int index) {
        // The open dialog is dismissed first, so repeated long presses never stack bottom sheets.
        if(commentEdit!=null&&commentEdit.isShowing()){
            commentEdit.dismiss();
            commentEdit=null;
        }
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.view_share_collect, null);
        Button btn1 = (Button) contentView
                .findViewById(R.id.btn_send_message);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionUtils mPermission = new PermissionUtils(SingleImageAct.this);
                // Without write-storage permission, this opens PermissionsActivity with request
                // code 0 instead of downloading.
                if (mPermission.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsActivity.startActivityForResult(SingleImageAct.this, 0,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    galleryImgDownLoadApi.request(url, path);
                }
                // The dialog closes in both branches.
                commentEdit.dismiss();
            }
        });
        Button btn2 = (Button) contentView.findViewById(R.id.btn_shoucai);
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                commentEdit.dismiss();
            }
        });
        WindowManager wm = (WindowManager) (getSystemService(Context.WINDOW_SERVICE));
        int width;
        // Both branches yield the screen width in pixels, so the dialog spans the full width.
        if (android.os.Build.VERSION.SDK_INT <= 8) {
            width = wm.getDefaultDisplay().getWidth();
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        }
        LayoutParams lp = new LayoutParams();
        commentEdit = new Dialog(this, R.style.DialogStyleBottom);
        commentEdit.setContentView(contentView);
        Window window = commentEdit.getWindow();
        // The window's own attributes are copied first, so only the width changes.
        lp.copyFrom(window.getAttributes());
        lp.width = width;
        commentEdit.getWindow().setAttributes(lp);
        window.setWindowAnimations(R.style.PortraighEnterExitAnim);// 添加动画
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 此处可以设置dialog显示的位置
        commentEdit.show();
    }

    private void request() {
        // Once set, the smaller page size stays for all later requests from this screen.
        if (getIntent().getExtras().containsKey("from")) {
            ps = 9;
        }
        // The flag is raised before the call, so onPageSelected cannot queue a second fetch while
        // this one is pending.
        loading = true;
        // Both APIs receive the same id, page and size; only the source differs.
        if (tag == TAG_FILM) {
            filmPicListApi.request(id, pi, ps);
        } else {
            starImageApi.request(id, pi, ps);
        }
    }

    @Override
    public void onBackPressed() {
        // The caller gets the extended list and the next page number, so it can keep paging from
        // where this screen stopped.
        Intent i = new Intent();
        if (tag == TAG_FILM) {
            i.putExtra("data", filmImages);
        } else {
            i.putExtra("data", images);
        }
        i.putExtra("pi", pi);
        setResult(RESULT_OK, i);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        ButterKnife.bind(this);
        initBase();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so the result is always set; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tvwIndicator.setText((position + 1) + "/" + (size));
        index = position;
        // A prefetch runs only on the second-to-last loaded image, while fewer than size are
        // loaded and nothing is pending. Example: with 15 loaded and size 40, selecting position
        // 13 fetches page pi.
        if (position == imageUrls.size() - 2 && imageUrls.size() < size && !loading) {
            request();
        }
    }

    @Override
    public void showGalleryImgDownLoadError(Throwable error) {

    }

    @Override
    public void showGalleryImgDownLoadResult(String result) {
        ToastUtils.show(this, result);

    }

    @Override
    public void showImgErrorView(Throwable e) {
        // Clearing the flag on failure lets a later swipe to the trigger position retry the same
        // page.
        loading = false;

    }

    @OnClick(R.id.title_left)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showImgView(PicEntity result) {
        loading = false;
        // A null or empty reply leaves pi and the lists unchanged. Example: a 15-item reply moves
        // pi from 2 to 3 and imageUrls from 15 to 30.
        if (result != null && result.getList().size() > 0) {
            pi++;
            // Entries also go into filmImages so that onBackPressed returns them.
            filmImages.addAll(result.getList());
            for (ImageBean img : result.getList()) {
                imageUrls.add(img.getThumb());
            }
            // The adapter is notified so the pager sees the new page count.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showImgView(DataEntity result) {
        loading = false;
        if (result != null && result.getPhoto().size() > 0) {
            pi++;
            images.addAll(result.getPhoto());
            for (StarImage.DataEntity.PhotoEntity img : result.getPhoto()) {
                imageUrls.add(img.getBigimg());
            }
            adapter.notifyDataSetChanged();
        }
    }

}
