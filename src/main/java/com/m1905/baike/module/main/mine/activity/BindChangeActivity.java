/*
 * Shows one linked account, chosen by the Intent extra "type", and lets the user unlink it. init
 * fills the title, hint, avatar and name from the BAIKE store through SPUtils. The top-right
 * tvNextStep opens a bottom confirmation dialog built in initExitView. Confirming in onClick
 * blanks the stored keys for the same type and finishes, which is why the type is kept in a field.
 */
package com.m1905.baike.module.main.mine.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BindChangeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bind_text)
    TextView tvBindText;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_bind_name)
    TextView tvBindName;

    /**
     * 1 and 2 have stored avatar and name keys, 3 only changes texts, and -1 means the extra was
     * missing.
     */
    private int type;
    /**
     * Built in onCreate before init runs, since init's avatar load uses it.
     */
    private DisplayImageOptions options;

    /**
     * Null until tvNextStep is first tapped; each tap builds a new one.
     */
    Dialog exitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_change);
        // init() uses the @BindView fields, so it must stay after setContentView and
        // ButterKnife.bind(this).
        ButterKnife.bind(this);
        // Loading, empty URI and failure all show the same placeholder drawable. RGB_565 decodes
        // at 2 bytes per pixel instead of ARGB_8888's 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.love_loader_icon)// 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.love_loader_icon)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.love_loader_icon)// 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .build();
        init();
    }

    private void init() {
        // Defaults for type 3 and unknown types: a null URL gets the empty-URI placeholder, and
        // the name stays blank.
        String url = null;
        String name = "";
        if (getIntent() != null) {
            // A missing extra yields -1, which hits default and leaves the title and hint at their
            // layout text.
            type = getIntent().getIntExtra("type", -1);
            switch (type) {
                //QQ
                case 1:
                    tvTitle.setText(R.string.bind_qq);
                    tvBindText.setText(R.string.unbind_qq);
                    // Reads the two keys that the tv_confirm branch of onClick overwrites with
                    // empty strings.
                    url = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_QQ");
                    name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_QQ");
                    break;
                //微信
                case 2:
                    tvTitle.setText(R.string.bind_wecha);
                    tvBindText.setText(R.string.unbind_wecha);
                    url = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_WECHA");
                    name = SPUtils.getString(getBaseContext(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WECHA");
                    break;
                //手机
                case 3:
                    // Sets texts only, so url stays null and name stays empty for type 3.
                    tvTitle.setText(R.string.bind_phone);
                    tvBindText.setText(R.string.unbind_phone);
                    break;
                default:
                    break;
            }
        }
        ImageLoader.getInstance().displayImage(url, rivAvatar, options);
        tvBindName.setText(name);
        // tvNextStep serves as the unlink button: its text is emptied and a drawable background is
        // shown instead.
        tvNextStep.setBackgroundResource(R.drawable.exit);
        tvNextStep.setText("");
        tvNextStep.setVisibility(View.VISIBLE);
        tvNextStep.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * 弹出解除绑定确认Dialog
     */
    @TargetApi(13)
    private void initExitView() {
        // Dismisses a still-showing earlier dialog so two never stack; the field is then replaced
        // by a fresh Dialog.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }

        // Inflated with a null parent, so the root's own layout width is ignored; the window width
        // set below decides the size.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_mine_clearcache, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        // A tap anywhere on the content outside the two buttons also dismisses.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int deviceWidth = 0;
        // Display.getSize needs API 13, so older releases fall back to getWidth; both give the
        // screen width in pixels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            deviceWidth = windowManager.getDefaultDisplay().getWidth();
        } else {
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            deviceWidth = size.x;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        exitDialog = new Dialog(this, R.style.MyDialog);
        exitDialog.setContentView(view);
        Window mWindow = exitDialog.getWindow();
        // Starts from the window's current attributes so that only the width differs. On a
        // 1080-pixel-wide screen lp.width becomes 1080 and the dialog spans the full width.
        lp.copyFrom(mWindow.getAttributes());
        lp.width = deviceWidth;

        exitDialog.getWindow().setAttributes(lp);
        mWindow.setWindowAnimations(R.style.AnimBottom);
        mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        exitDialog.show();

    }

    /**
     * Serves both the activity's views and the dialog's buttons; super.onClick runs first for
     * every id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dialog_cancel:
                exitDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // Unlinking here means overwriting the stored avatar URL and name with empty
                // strings. Type 3 and unknown types clear nothing, yet still toast and finish.
                ToastUtils.show(BindChangeActivity.this, "解除绑定成功");
                exitDialog.dismiss();
                switch (type) {
                    //QQ
                    case 1:
                        SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_QQ", "");
                        SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_QQ", "");
                        break;
                    //微信
                    case 2:
                        SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIND_WECHA", "");
                        SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME_WECHA", "");
                        break;
                    default:
                        break;
                }
                finish();
                break;
            // Only opens the confirmation; nothing is cleared until tv_confirm.
            case R.id.tv_next_step:
                initExitView();
                break;
            default:
                break;
        }
    }
}
