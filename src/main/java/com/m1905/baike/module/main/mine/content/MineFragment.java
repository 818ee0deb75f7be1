/*
 * Shows the user's profile header, opens the login, registration, comments, account, settings and
 * user-info screens, and lets the user replace the avatar. On each resume isLogin reads the stored
 * user and token from shared preferences and toggles the buttons, name and avatar. Changing the
 * avatar runs as a chain of activity results: a bottom dialog starts the camera or a content
 * picker, either result lands in mFileTemp, the crop screen opens on that file, and after cropping
 * changeAvator uploads a per-user file through ChangeAvatorApi. The API answers through
 * showModifyView or showModifyError, which use TAG_AVATOR to tell whether an avatar upload is
 * pending.
 */
package com.m1905.baike.module.main.mine.content;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.Result;
import com.m1905.baike.bean.User;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.main.mine.activity.AccountManageActivity;
import com.m1905.baike.module.main.mine.activity.CropImageActivity;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.module.main.mine.activity.MyCommentsActivity;
import com.m1905.baike.module.main.mine.activity.RegisterActivity;
import com.m1905.baike.module.main.mine.activity.UserInfoActivity;
import com.m1905.baike.module.main.mine.api.ChangeAvatorApi;
import com.m1905.baike.module.main.mine.impl.IModifyView;
import com.m1905.baike.module.setting.activity.SettingsActivity;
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

public class MineFragment extends BaseFragment implements IModifyView {


    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.rel_account)
    RelativeLayout relAccount;
    @BindView(R.id.rel_setting)
    RelativeLayout relSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_user)
    RelativeLayout relUser;

    /**
     * Set in onCreateView and used in onDestroyView. The shown unbinder throws if unbound twice,
     * so each view creation must pair with exactly one destroy.
     */
    Unbinder unbinder;
    /**
     * Display options for remote avatar loads; the default drawable covers the loading, empty-URI
     * and failure cases.
     */
    private DisplayImageOptions options;
    /**
     * Reloaded from preferences on every resume. While it is null the avatar dialog and the
     * user-info screen do not open.
     */
    private User user;
    Dialog chooseAvatorDialog;
    private ChangeAvatorApi changeAvatorApi;
    /**
     * Upload state: 0 while an avatar upload is in flight, -1 otherwise. isLogin skips showing the
     * cached local avatar while it is 0, and both API callbacks reset it to -1.
     */
    private int TAG_AVATOR = -1;

    /**
     * The three request codes let onActivityResult tell camera, gallery and crop results apart.
     */
    private final static int REQUEST_CODE_AVATOR_CROP = 22;
    private static final int REQUEST_CODE_AVATOR = 11;
    private static final int REQUEST_CODE_OPEN_CAMARA = 33;

    /**
     * 头像名称
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_avator_photo.jpg";
    /**
     * 保存裁剪图片的文件
     */
    private File mFileTemp;


    /**
     * Uploads a per-user file named after the usercode in the app image directory, not mFileTemp.
     * showModifyView rebuilds the same name to store and display it after success.
     */
    private void changeAvator(){

        if(user != null){
            String name = "temp_avator_photo_" + user.getData().getUsercode() + ".jpg";
            File imgStr= new File(AppConfig.M1905_IMAGE_PATH,name);
            if(imgStr.exists()){
                changeAvatorApi.request(user.getData().getUsercode(),imgStr);
                // The pending flag is set only after the request is issued, so the callbacks know
                // the result belongs to an avatar upload.
                TAG_AVATOR = 0;
                ToastUtils.show(getActivity(),"头像上传中");
            }else{
                // With no file no request is made and TAG_AVATOR stays -1.
                ToastUtils.show(getActivity(),"失败");
            }
        }
    }

    protected void toRegisterActivity() {
        startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    /**
     * Must run before isLogin, which passes options to the image loader; onCreateView calls it,
     * and that always precedes onResume.
     */
    private void init() {

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_default_img)
                .showImageForEmptyUri(R.drawable.ic_default_img)
                .showImageOnFail(R.drawable.ic_default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();

        // The fragment itself is passed as the IModifyView that receives the upload result.
        changeAvatorApi = new ChangeAvatorApi(this);
    }

    /**
     * Picks where camera and gallery images are staged: the external storage root when it is
     * mounted, otherwise the app's private files directory. For example, with no card mounted the
     * file is temp_avator_photo.jpg inside getFilesDir().
     */
    private void initImgTmgTep(){

        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getContext().getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        // Views are bound before init and before onResume, so the fields isLogin touches already
        // exist.
        unbinder = ButterKnife.bind(this, view);
        init();
        initImgTmgTep();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.riv_avatar, R.id.btn_login, R.id.btn_register, R.id.rel_comment,
            R.id.rel_account, R.id.rel_setting, R.id.rel_user})
    public void onClick(View view) {
        // Every clickable view shares this handler through the binder; the view id picks the
        // destination.
        switch (view.getId()) {
            case R.id.riv_avatar:
                toModifyAvator();
                break;
            case R.id.btn_login:
                toLoginActivity();
                break;
            case R.id.btn_register:
                toRegisterActivity();
                break;
            case R.id.rel_comment:
                toCommentActivity();
                break;
            case R.id.rel_account:
                toAccountActivity();
                break;
            case R.id.rel_setting:
                toSettingsActivity();
                break;
            case R.id.rel_user:
                toInfoAvtivity();
                break;

        }
    }

    protected void toAccountActivity() {
        startActivity(new Intent(getContext(), AccountManageActivity.class));
    }

    protected void toSettingsActivity() {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    /**
     * 打开裁剪界面
     */
    private void startCropImage() {
        // The crop screen receives the staged file's path as the "path" extra and reports back
        // under REQUEST_CODE_AVATOR_CROP.
        Intent intent = new Intent(getActivity(), CropImageActivity.class);
        intent.putExtra("path", mFileTemp.getPath());
        startActivityForResult(intent, REQUEST_CODE_AVATOR_CROP);
    }
    /**
     * Asks the camera app to write the full image into mFileTemp through EXTRA_OUTPUT. Without
     * mounted external storage it stops with a toast. A missing camera app raises
     * ActivityNotFoundException, which is caught and shown as a toast.
     */
    final void openCamara(){

        Intent PhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                Toast.makeText(getActivity(), "没有存储卡", Toast.LENGTH_SHORT).show();
                return;
            }
            PhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            PhotoIntent.putExtra("return-data", true);
            startActivityForResult(PhotoIntent, REQUEST_CODE_OPEN_CAMARA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "获取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets any app supply an openable image. The returned content URI is copied into mFileTemp in
     * onActivityResult.
     */
    final void openGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_AVATOR);
    }

    /**
     * Builds a new bottom-anchored dialog on every call. A previous dialog still on screen is
     * dismissed first, and the new one spans the full display width.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showDialog(){
        if(chooseAvatorDialog!=null){
            if(chooseAvatorDialog.isShowing()){
                chooseAvatorDialog.dismiss();
                chooseAvatorDialog = null;
            }
        }

        // 填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_avator, null);
        // 初始化控件
        inflate.findViewById(R.id.tv_open_camara).setOnClickListener(new View.OnClickListener() {
            // chooseAvatorDialog already holds the new dialog here, because these listeners can
            // only fire after show().
            @Override
            public void onClick(View v) {
                openCamara();
                chooseAvatorDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_open_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                chooseAvatorDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_dialog_choose_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAvatorDialog.dismiss();
            }
        });
        // Tapping the root layout outside the buttons also dismisses the dialog.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAvatorDialog.dismiss();
            }
        });

        // 获取窗口管理
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int Width;
        // getSize needs API 13 (HONEYCOMB_MR2); older devices fall back to getWidth.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            Width = wm.getDefaultDisplay().getWidth();
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            Width = size.x;
        }
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // 创建dialog
        chooseAvatorDialog = new Dialog(getActivity(), R.style.MyDialog);
        // 在对话框中显示布局
        chooseAvatorDialog.setContentView(inflate);
        // 获取窗口
        Window window = chooseAvatorDialog.getWindow();
        // 复制窗体原有属性
        p.copyFrom(window.getAttributes());
        // 设置宽度
        p.width = Width;
        // Only the width differs from the window's own attributes, so the dialog keeps its style's
        // other settings.
        chooseAvatorDialog.getWindow().setAttributes(p);
        window.setWindowAnimations(R.style.dialogwindowanim);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 显示对话框
        chooseAvatorDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera already wrote into mFileTemp, so its result goes straight to cropping.
        if (requestCode == REQUEST_CODE_OPEN_CAMARA && resultCode == Activity.RESULT_OK) {
            startCropImage();
        }else if(requestCode == REQUEST_CODE_AVATOR && resultCode == Activity.RESULT_OK) {

            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {

                // A gallery result carries only a content URI, so the stream is copied into
                // mFileTemp to give the crop screen a file path.
                inputStream = getActivity().getContentResolver().openInputStream(data.getData());
                fileOutputStream = new FileOutputStream(mFileTemp);
                SDUtils.copyStream(inputStream, fileOutputStream);
                // The streams are closed before cropping starts so the file is fully written. The
                // finally block handles the error path, where the copy was interrupted.
                fileOutputStream.close();
                inputStream.close();
                startCropImage();
            } catch (Exception e) {
                ToastUtils.show(getActivity(), "获取图片失败");
            } finally {
                Utils.close(fileOutputStream);
                Utils.close(inputStream);
            }

        }else if(requestCode == REQUEST_CODE_AVATOR_CROP && resultCode == Activity.RESULT_OK) {
            try{

                // An exception while starting the upload is only printed to standard output; no
                // toast is shown.
                changeAvator();

            }catch(Exception e){
                System.out.print(e.getMessage());
            }

        }
    }

    private void toModifyAvator() {

        // Without a loaded user there is no usercode to key the upload file, so tapping the avatar
        // does nothing.
        if (user != null) {
            showDialog();
        }

    }

    protected void toMessageActivity() {

    }

    private void toInfoAvtivity() {
        if (user != null) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        }
    }

    protected void toCommentActivity() {
        // An empty stored token means signed out, so the login screen opens in place of the
        // comment list.
        if (StringUtils.isEmpty(SPUtils.getString(getContext(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN"))) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(getActivity(), MyCommentsActivity.class));
    }

    protected void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Refreshes the header from preferences. If the token is empty, the buttons show, the name
     * hides and the avatar resets. If there is a token but no stored user data, the view is left
     * as it was. Otherwise the buttons hide and the avatar and name are filled in.
     */
    public void isLogin() {
        user = SPUtils.getUser(getActivity(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");

        String token = SPUtils.getString(getContext(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN");
        if(StringUtils.isEmpty(token)){
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            // The empty URI makes the loader show the showImageForEmptyUri default image.
            ImageLoader.getInstance().displayImage("", rivAvatar, options);
            return;
        }


        if(user == null || user.getData()==null){
            return;
        }

        btnLogin.setVisibility(View.GONE);
        btnRegister.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(user.getData().getAvatar())) {
            // A per-user key holds the path of a successfully uploaded local avatar; when it is
            // set it takes precedence over the remote URL.
            String avatorPath = SPUtils.getString(getActivity(), Context.MODE_PRIVATE, "BAIKE", "AVATOR" + "_" + user.getData().getUsercode());
            if(TextUtils.isEmpty(avatorPath)){
                ImageLoader.getInstance().displayImage(user.getData().getAvatar(), rivAvatar, options);
            }else{
                // While an upload is pending nothing is loaded, so the image already on screen
                // stays.
                if(TAG_AVATOR == -1)
                    ImageLoader.getInstance().displayImage("file:/" + avatorPath, rivAvatar);
            }

        }
        String name = SPUtils.getString(getActivity(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME");
        // 手机号用户名只显示前三位和后四位
        if(!("").equalsIgnoreCase(name) && StringUtils.isMobilePhone(name)){
            // Example: 13812345678 becomes 138****5678, the first three and last four characters
            // with four stars between.
            String tep = name.substring(0,3) + "****" + name.substring(name.length()-4, (name.length()));
            tvName.setText(tep);
        }else{
            tvName.setText(name);
        }

        tvName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, for example after the login screen closes, so the
        // header reflects the current sign-in state.
        isLogin();
        super.onResume();
    }

    /**
     * Result code 0 means success. On success of a pending avatar upload, the local path is stored
     * under the per-user key that isLogin reads and shown at once. Any other code shows the server
     * message. In both cases a pending upload flag returns to -1.
     */
    @Override
    public void showModifyView(Result result) {
        if(result!=null){
            if(result.getRes().getResult()==0){
                ToastUtils.show(getActivity(), "修改成功");
                if(TAG_AVATOR == 0){
                    String name = "temp_avator_photo_" + user.getData().getUsercode() + ".jpg";
                    // Mode 0 equals Context.MODE_PRIVATE, matching the reads in isLogin.
                    SPUtils.putString(getActivity(),0,"BAIKE","AVATOR" + "_" + user.getData().getUsercode(), AppConfig.M1905_IMAGE_PATH + name);
                    ImageLoader.getInstance().displayImage("file:/" + AppConfig.M1905_IMAGE_PATH + name, rivAvatar);
                    TAG_AVATOR = -1;
                }
            }else{
                ToastUtils.show(getActivity(), result.getMessage());
                if(TAG_AVATOR == 0){
                    TAG_AVATOR = -1;
                }
            }
        }
    }

    /**
     * Called when the request itself fails. It shows a toast and clears a pending upload, so the
     * next resume can show the cached avatar again.
     */
    @Override
    public void showModifyError(Throwable t) {
        ToastUtils.show(getActivity(), "修改失败");
        if(TAG_AVATOR == 0){
            TAG_AVATOR = -1;
        }
    }
}
