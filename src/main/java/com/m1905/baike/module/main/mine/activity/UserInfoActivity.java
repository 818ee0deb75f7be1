/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, remark and
 * account name. notifyView reads the profile from preferences through SPUtils on create and on
 * every resume, so edits made in the nickname, remark and sex screens appear on return. A new
 * avatar comes from the camera or gallery into a temporary file, passes through CropImageActivity,
 * and is then uploaded by ChangeAvatorApi. A birthday comes from a date picker and is sent by
 * ModifyApi. The result handlers showModifyView and showModifyError use TAG_AVATOR to tell which
 * of these changes is pending.
 */
package com.m1905.baike.module.main.mine.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.j;
import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.Result;
import com.m1905.baike.bean.User;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.main.mine.api.ChangeAvatorApi;
import com.m1905.baike.module.main.mine.api.ModifyApi;
import com.m1905.baike.module.main.mine.impl.IModifyView;
import com.m1905.baike.util.SDUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.ToastUtils;
import com.m1905.baike.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserInfoActivity extends BaseActivity implements IModifyView {

    @BindView(R.id.iv_avator)
    RoundedImageView ivAvator;
    @BindView(R.id.rlt_avator)
    RelativeLayout rltAvator;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rlt_nick_name)
    RelativeLayout rltNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rlt_sex)
    RelativeLayout rltSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rlt_birth)
    RelativeLayout rltBirth;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.rlt_tag)
    RelativeLayout rltTag;
    ModifyApi modifyApi;
    /**
     * Reloaded by notifyView; the click and result handlers call user.getData() without a null
     * check, so they rely on notifyView having run in onCreate.
     */
    User  user;
    private TimePickerView mBirthdayDialog;
    private AlertDialog mWarning;
    // ImageLoader
    private DisplayImageOptions options;
    //相册requestCode
    private static final int REQUEST_CODE_AVATOR = 11;
    //裁剪图片requestCode
    private static final int REQUEST_CODE_AVATOR_CROP = 22;
    //相机requestCode
    private static final int REQUEST_CODE_OPEN_CAMARA = 33;
    /**
     * Shared file for camera output and gallery copies, and the path handed to CropImageActivity;
     * set once by initImgTmgTep in onCreate.
     */
    private File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_avator_photo.jpg";
    //修改生日
    String brithday;
    //修改头像
    private ChangeAvatorApi changeAvatorApi;
    /**
     * 0 while an avatar upload is pending and -1 otherwise; changeAvator sets it to 0, while the
     * date selection and the result handlers set it back to -1.
     */
    int TAG_AVATOR = -1;
    //更换头像dialog
    Dialog chooseAvatorDialog;
    //修改生日时间dialog的日历
    private Calendar calendar;

    /**
     * Uploads the cropped avatar from the AppConfig image directory under a per-user name, so
     * usercode 42 gives temp_avator_photo_42.jpg. If that file is missing nothing is sent and a
     * failure toast is shown; with no user, nothing happens at all.
     */
    private void changeAvator() {
        if (user != null) {
            //这里使用多用户本地保存图片
            String IMAGE_TEMP_FILE_NAME = "temp_avator_photo_" + user.getData().getUsercode() + ".jpg";
            //读取本地裁剪好的图片
            File mFileTempMian = new File(AppConfig.M1905_IMAGE_PATH, IMAGE_TEMP_FILE_NAME);
            if (mFileTempMian.exists()) {
                changeAvatorApi.request(user.getData().getUsercode(), mFileTempMian);
                //表示当前修改的是头像
                TAG_AVATOR = 0;
                ToastUtils.show(this,"头像上传中");
            } else {
                ToastUtils.show(this,"失败");
            }
        }
    }

    /**
     * These options are used only when the remote avatar URL is loaded; the local file paths in
     * notifyView and showModifyView are displayed without them.
     */
    private void initBase() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_avatar_default)
                .showImageForEmptyUri(R.drawable.ic_avatar_default)
                .showImageOnFail(R.drawable.ic_avatar_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        modifyApi = new ModifyApi(this);
        changeAvatorApi = new ChangeAvatorApi(this);
    }

    /**
     * Called lazily by showBirthdayDialog. The year values passed are the current year less 120
     * and the current year, taken from the calendar created here.
     */
    private void initBirthdayDialog() {
        //时间选择器
        mBirthdayDialog = new TimePickerView(UserInfoActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        mBirthdayDialog.a(false);
        mBirthdayDialog.b(true);
        calendar = Calendar.getInstance();
        mBirthdayDialog.a(calendar.get(Calendar.YEAR) - 120, calendar.get(Calendar.YEAR));
        mBirthdayDialog.a(calendar.getTime());
        mBirthdayDialog.a(new j() {
            @Override
            public void onTimeSelect(Date date) {
                // Year, month and day are zero-padded, so day 5 of month 3 ends in -03-05; the
                // value is kept in brithday so showModifyView can store it if the server accepts
                // it.
                brithday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                modifyApi.request(user.getData().getToken(), user.getData().getUsercode(), 8, brithday + "");
                ToastUtils.show(UserInfoActivity.this,"修改中，请稍候...");
                // The label changes before the reply arrives; on a failure or an error, the
                // handlers restore it from the saved user's birthday.
                tvBirth.setText(brithday);
                //表示当前修改的是生日
                //设置-1，头像不去修改
                TAG_AVATOR = -1;
            }
        });
    }

    /**
     * openCamara passes this file to the camera only when storage is mounted; otherwise the app's
     * private files directory holds the gallery copy.
     */
    private void initImgTmgTep() {
        //待裁剪的图片临时保存
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * 通知发生改变的view
     */
    private void notifyView() {
        // Reading the stored user again on every call is what makes changes saved by other screens
        // appear on resume.
        user = SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
        tvNickName.setText(user.getData().getNickname());
        tvBirth.setText(user.getData().getBirthday());
        tvSex.setText(user.getData().getSex());
        tvTag.setText(user.getData().getUserremark());
        String avator = SPUtils.getString(this, Context.MODE_PRIVATE, "BAIKE", "AVATOR_" + user.getData().getUsercode());
        // With no stored local path the remote URL is shown. With a path, the local file is shown
        // only while no avatar upload is pending; during an upload the current image stays.
        if (TextUtils.isEmpty(avator)) {
            ImageLoader.getInstance().displayImage(user.getData().getAvatar(), ivAvator, options);
        } else if (TAG_AVATOR == -1){
            ImageLoader.getInstance().displayImage("file:/" + avator, ivAvator);
        }
        tvAccountName.setText(user.getData().getUsername());
    }

    /**
     * 打开摄像机
     */
    final void openCamara() {
        // When storage is not mounted uri stays null, and the capture intent is still started.
        Uri uri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                uri = Uri.fromFile(mFileTemp);
            } else {
                Toast.makeText(this, "没有存储卡", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", true);
            // The result comes back to onActivityResult, which goes straight to cropping
            // mFileTemp.
            startActivityForResult(intent, REQUEST_CODE_OPEN_CAMARA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 打开相册
     */
    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chosen content URI comes back in onActivityResult, where it is copied into mFileTemp
        // before cropping.
        startActivityForResult(intent, REQUEST_CODE_AVATOR);
    }

    /**
     * 显示时间选择器
     */
    final void showBirthdayDialog() {
        // The picker is built on first use and reused afterwards.
        if (mBirthdayDialog == null) {
            initBirthdayDialog();
        }
        if (!mBirthdayDialog.e()) {
            mBirthdayDialog.d();
        }
    }

    /**
     * 选择头像
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showDialog() {
        // An open chooser is dismissed and replaced, so each call ends with one freshly built
        // dialog.
        if ((chooseAvatorDialog != null) && chooseAvatorDialog.isShowing()) {
            chooseAvatorDialog.dismiss();
            chooseAvatorDialog = null;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_user_avator, null);
        dialogView.findViewById(R.id.tv_open_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                // chooseAvatorDialog is assigned below before show, so it is set by the time any
                // of these click handlers runs.
                chooseAvatorDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamara();
                chooseAvatorDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAvatorDialog.dismiss();
            }
        });
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAvatorDialog.dismiss();
            }
        });
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width;
        // getSize exists only from HONEYCOMB_MR2 on, so older devices read the width directly;
        // either way the dialog spans the full screen width.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            width = wm.getDefaultDisplay().getWidth();
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        chooseAvatorDialog = new Dialog(this, R.style.MyDialog);
        chooseAvatorDialog.setContentView(dialogView);
        Window dialogWindow = chooseAvatorDialog.getWindow();
        // Copying the window's current attributes keeps everything but the width, which is
        // replaced next.
        lp.copyFrom(dialogWindow.getAttributes());
        lp.width = width;
        chooseAvatorDialog.getWindow().setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogwindowanim);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        chooseAvatorDialog.show();
    }

    /**
     * 生日警告dialog
     */
    private void showWarning() {
        // Built once and reused. It is not cancelable, so the user must press a button, and only
        // the positive button goes on to the date picker.
        if (mWarning == null) {
            mWarning = new AlertDialog.Builder(this)
                    .setMessage("设置生日后，您有可能在生日当天收获惊喜，但设置后将不能再次修改")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showBirthdayDialog();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        mWarning.show();
    }

    /**
     * The camera and gallery paths both end here; an OK result from the cropper triggers
     * changeAvator, which reads the per-user file in the image directory.
     */
    private void startCropImage() {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("path", mFileTemp.getPath());
        this.startActivityForResult(intent, REQUEST_CODE_AVATOR_CROP);

    }

    /**
     * 跳转到修改昵称和标签
     */
    private void toModifyAct(String type) {
        // The type is "nick" or "remark"; the new value shows after returning because onResume
        // calls notifyView.
        startActivity(new Intent(this, ModifyNickActivity.class).putExtra("type", type));
    }

    @Override
    @OnClick({R.id.rlt_avator, R.id.rlt_nick_name, R.id.rlt_sex, R.id.rlt_birth, R.id.rlt_tag})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_avator:
                showDialog();
                break;
            case R.id.rlt_nick_name:
                toModifyAct("nick");
                break;
            case R.id.rlt_sex:
                //在此处修改过后更新
                this.startActivity(new Intent(this, ModifySexActivity.class));
                break;
            case R.id.rlt_birth:
                // A birthday can be set only while the stored one is empty; once set, tapping the
                // row just shows a toast.
                if (StringUtils.isEmpty(user.getData().getBirthday())) {
                    showWarning();
                } else {
                    ToastUtils.show(this,"生日是不可以更改的哟");
                }
                break;
            case R.id.rlt_tag:
                toModifyAct("remark");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must come before notifyView, which writes to the bound views, and initBase must
        // come before it so the remote avatar has its display options.
        ButterKnife.bind(this);
        initBase();
        notifyView();
        initImgTmgTep();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_CAMARA && resultCode == Activity.RESULT_OK) {
            //去裁剪照相获取的图片
            startCropImage();
        } else if (requestCode == REQUEST_CODE_AVATOR && resultCode == Activity.RESULT_OK) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                //复制相册中获取的图片到临时文件
                inputStream = getContentResolver().openInputStream(data.getData());
                fileOutputStream = new FileOutputStream(mFileTemp);
                SDUtils.copyStream(inputStream, fileOutputStream);
                fileOutputStream.close();
                inputStream.close();
                //去裁剪相册中获取的图片
                startCropImage();
            } catch (Exception e) {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
            } finally {
                // These extra closes cover the case where an exception skips the explicit close
                // calls above.
                Utils.close(fileOutputStream);
                Utils.close(inputStream);
            }
        } else if (requestCode == REQUEST_CODE_AVATOR_CROP && resultCode == Activity.RESULT_OK) {
            try {
                // Any exception from the upload step is printed and then dropped, so the activity
                // stays open.
                changeAvator();
            } catch (Exception e) {
                System.out.print(e.getMessage());
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the fields after returning from the nickname, sex or remark screens.
        notifyView();
    }
    //网络修改和本地修改识别==>TAG_AVATOR
    @Override
    public void showModifyView(Result result) {
        if (result != null) {
            if (result.getRes().getResult() == 0) {
                ToastUtils.show(this,"修改成功");
                //当前修改的是生日
                if (TAG_AVATOR != 0) {
                    user.getData().setBirthday(brithday);
                    SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", user.getData().getBirthday());
                    SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", user);
                }
                //当前修改的是头像
                if (TAG_AVATOR == 0) {
                    //更换了头像，才去应该修改头像地址，保存在本地
                    String IMAGE_TEMP_FILE_NAME = "temp_avator_photo_" + user.getData().getUsercode() + ".jpg";
                    // Storing the path under AVATOR_<usercode> makes notifyView show the local
                    // file from now on instead of the remote URL.
                    SPUtils.putString(this,Context.MODE_PRIVATE , "BAIKE", "AVATOR_" + user.getData().getUsercode(), AppConfig.M1905_IMAGE_PATH + IMAGE_TEMP_FILE_NAME);
                    ImageLoader.getInstance().displayImage("file:/" + AppConfig.M1905_IMAGE_PATH + IMAGE_TEMP_FILE_NAME, ivAvator);
                    TAG_AVATOR = -1;
                }
            } else {
                ToastUtils.show(this,result.getMessage());
                // The birthday label is put back to the stored value, which undoes the early
                // update made in the date picker callback.
                tvBirth.setText(user.getData().getBirthday());
                //当前修改的是头像
                if (TAG_AVATOR == 0) {
                    // Clearing the stored path to empty makes notifyView fall back to the remote
                    // avatar URL.
                    SPUtils.putString(this,Context.MODE_PRIVATE , "BAIKE", "AVATOR_" + user.getData().getUsercode(), "");
                    TAG_AVATOR = -1;
                }
            }

        }
    }

    @Override
    public void showModifyError(Throwable throwable) {
        ToastUtils.show(this,"修改失败");
        // Handles an error the same way as a rejected result: the birthday label is restored, and
        // any pending avatar path is cleared.
        tvBirth.setText(user.getData().getBirthday());
        //当前修改的是头像
        if (TAG_AVATOR == 0) {
            SPUtils.putString(this,Context.MODE_PRIVATE , "BAIKE", "AVATOR_" + user.getData().getUsercode(), "");
            TAG_AVATOR = -1;
        }
    }


}
