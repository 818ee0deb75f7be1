/*
 * Tests the user info screen: editing nickname, remark and sex through their sub-screens, setting
 * the birthday only once, and replacing the avatar by gallery pick, crop and upload. The public
 * helpers storage, png and crop are meant for reuse. storage fakes mounted storage with free space
 * and redirects AppConfig.M1905_IMAGE_PATH into the app's files directory, png fetches image bytes
 * from the test server, and crop finishes the crop screen and hands its result back. The static
 * path is saved when the class loads and restored in tearDown, because storage changes a global.
 */
package com.m1905.baike.module.main.mine.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.loginNewUser;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.sp;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.text;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.toast;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Captured once when the class loads, before any test calls storage().
     */
    private static final String IMAGE_PATH = AppConfig.M1905_IMAGE_PATH;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Restoring after each test stops the redirect made by storage() from reaching other tests
        // that read the same static.
        AppConfig.M1905_IMAGE_PATH = IMAGE_PATH;
    }

    /** Mounted storage with room to spare; avatars go to the app's files. */
    public static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the storage directory block counts of 100000 total, free and available, so
        // free-space checks pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The trailing separator matters because the file name is appended directly: path +
        // "temp_avator_photo_" + usercode + ".jpg", as asserted below.
        AppConfig.M1905_IMAGE_PATH = RuntimeEnvironment.getApplication().getFilesDir().getPath() + File.separator;
    }

    /** A picture from the stand-in. */
    public static byte[] png() throws Exception {
        // readAllBytes requires Java 9 or later.
        return new URL(TestSupport.startServer() + "/img/photo.png").openStream().readAllBytes();
    }

    /** Crops on the crop screen that the screen started, and hands the result back; the upload follows. */
    public static void crop(Activity from) {
        // Takes the intent the screen started for a result; the confirm click must set RESULT_OK,
        // and the result is then delivered to the caller by hand through receiveResult.
        ShadowActivity.IntentForResult crop = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        click(cropper, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(from).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    private static View find(View view, String text) {
        // Same walk as shows in MyCommentsActivityTest, but it returns the first TextView with
        // matching text whatever its visibility, or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void nicknameRemarkAndSex() throws Exception {
        loginNewUser("13612340301", "abc123");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        // A new account's default nickname ends in the last four digits of the phone: 13612340301
        // gives 用户0301.
        assertEquals("用户0301", text(info, R.id.tv_nick_name));
        assertEquals("13612340301", text(info, R.id.tv_account_name));

        click(info, R.id.rlt_nick_name);
        ModifyNickActivity nick = next(info, ModifyNickActivity.class);
        // A single space is refused. The toasts are then cleared so that the second assert proves
        // a new toast with the same text appeared.
        type(nick, R.id.et_nick, " ");
        click(nick, R.id.tv_next_step);
        assertEquals("昵称只能由中文、字母、数字和下划线组成", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A name containing @ is refused with the same message.
        type(nick, R.id.et_nick, "星河@1");
        click(nick, R.id.tv_next_step);
        assertEquals("昵称只能由中文、字母、数字和下划线组成", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nick, "新昵称");
        click(nick, R.id.tv_next_step);
        TestSupport.waitFor(nick::isFinishing);

        // The remark row opens the same ModifyNickActivity as the nickname row.
        click(info, R.id.rlt_tag);
        ModifyNickActivity remark = next(info, ModifyNickActivity.class);
        type(remark, R.id.et_nick, "爱看纪录片");
        click(remark, R.id.tv_next_step);
        TestSupport.waitFor(remark::isFinishing);

        click(info, R.id.rlt_sex);
        ModifySexActivity sex = next(info, ModifySexActivity.class);
        assertEquals("性别", text(sex, R.id.tv_title));
        click(sex, R.id.rbtn_girl);
        click(sex, R.id.tv_next_step);
        TestSupport.waitFor(sex::isFinishing);

        // pause then resume makes the screen show the edited values; the nickname is also written
        // to USER_NICKNAME.
        controller.pause().resume();
        assertEquals("新昵称", text(info, R.id.tv_nick_name));
        assertEquals("爱看纪录片", text(info, R.id.tv_tag));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("新昵称", sp("USER_NICKNAME"));
    }

    @Test
    public void birthdayOnlyOnceAndAvatarKeepsIt() throws Exception {
        loginNewUser("13612340302", "abc123");
        storage();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("", text(info, R.id.tv_birth));
        click(info, R.id.rlt_birth);
        // The date picker's positive button accepts its default date, which the assert below
        // expects to be today; a second confirm dialog follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the latest dialog is no longer the date picker, meaning the confirmation has
        // appeared; its button is then located by its text.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != ShadowAlertDialog.getLatestAlertDialog());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        toast("修改成功");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The birthday shows as yyyy-MM-dd in the default locale, and a second click on the row
        // only shows a toast.
        assertEquals(today, text(info, R.id.tv_birth));
        click(info, R.id.rlt_birth);
        assertEquals("生日是不可以更改的哟", ShadowToast.getTextOfLatestToast());

        // 头像：从相册选择，裁剪后上传，生日不变
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A newly built screen starts the avatar flow, with the gallery option chosen from the
        // dialog.
        click(info, R.id.rlt_avator);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        // Registering the content URI on the resolver's shadow lets the screen read the picked
        // bytes; the gallery result then carries that URI.
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Clearing here makes the next wait match the upload's toast rather than the earlier
        // birthday one.
        ShadowToast.reset();
        crop(info);
        toast("修改成功");
        String usercode = SPUtils.getUser(info, 0, "BAIKE", "USER_VALUE").getData().getUsercode();
        // The avatar path is stored under AVATOR_ plus the user code and points into the
        // redirected image directory.
        assertEquals(AppConfig.M1905_IMAGE_PATH + "temp_avator_photo_" + usercode + ".jpg", sp("AVATOR_" + usercode));
        assertEquals(today, text(info, R.id.tv_birth));
        // After the upload, both the screen and the stored user still carry today's birthday.
        assertEquals(today, SPUtils.getUser(info, 0, "BAIKE", "USER_VALUE").getData().getBirthday());
    }
}
