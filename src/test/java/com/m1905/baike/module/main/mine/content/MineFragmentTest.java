/*
 * Robolectric tests of the "mine" fragment, each hosting it in a bare FragmentActivity and driving
 * it through clicks. The logged-out test checks which buttons show and that the rows that need a
 * user react only through the login screen. The logged-in tests first sign a user in through
 * AccountManageActivityTest.loginNewUser, then check the masked name, the screen each row opens,
 * and the camera-to-crop avatar upload. A minimal provider is registered under the media store
 * authority so the camera flow can resolve a file, and AppConfig's image path is put back after
 * each test.
 */
package com.m1905.baike.module.main.mine.content;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.loginNewUser;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.sp;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.text;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.main.mine.activity.AccountManageActivity;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.module.main.mine.activity.MyCommentsActivity;
import com.m1905.baike.module.main.mine.activity.RegisterActivity;
import com.m1905.baike.module.main.mine.activity.UserInfoActivity;
import com.m1905.baike.module.main.mine.activity.UserInfoActivityTest;
import com.m1905.baike.module.setting.activity.SettingsActivity;
import com.m1905.baike.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Read once when the class loads, before any test can reassign the static path.
     */
    private static final String IMAGE_PATH = AppConfig.M1905_IMAGE_PATH;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Restores the path saved at class load so a test that moves it does not affect the next
        // one.
        AppConfig.M1905_IMAGE_PATH = IMAGE_PATH;
    }

    /** The media scan that the camera intent's file output goes through (Robolectric has no media provider). */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true marks the provider as loaded; query, insert and the other operations are
         * inert, returning null or 0.
         */
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static FragmentActivity mine() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow rather than commit, so the fragment's views are in the activity as soon as
        // this returns and the tests' findViewById calls see them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        return activity;
    }

    private static void opens(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        // getNextStartedActivity hands out started intents one at a time in order, so each call
        // consumes one; a click that starts nothing leaves a null intent and getComponent throws.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsLoginAndRegister() {
        FragmentActivity activity = mine();
        // Logged out, the register button is visible and the name label is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_name).getVisibility());
        opens(activity, R.id.btn_login, LoginActivity.class);
        opens(activity, R.id.btn_register, RegisterActivity.class);
        // With nobody signed in, the comments row leads to the login screen instead of the comment
        // list.
        opens(activity, R.id.rel_comment, LoginActivity.class);
        // The user row and the avatar do nothing while logged out: no screen and no dialog, which
        // the two null checks confirm now that opens has consumed the earlier intents.
        click(activity, R.id.rel_user);
        click(activity, R.id.riv_avatar);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggedInShowsNameAndRowsOpenScreens() throws Exception {
        loginNewUser("13612340101", "abc123");
        FragmentActivity activity = mine();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
        // The name is the phone number with its middle four digits masked: 13612340101 becomes 136
        // + **** + 0101.
        assertEquals("136****0101", text(activity, R.id.tv_name));
        opens(activity, R.id.rel_user, UserInfoActivity.class);
        opens(activity, R.id.rel_comment, MyCommentsActivity.class);
        opens(activity, R.id.rel_account, AccountManageActivity.class);
        opens(activity, R.id.rel_setting, SettingsActivity.class);
    }

    @Test
    public void avatarFromCameraIsCroppedAndUploaded() throws Exception {
        loginNewUser("13612340102", "abc123");
        // Reuses UserInfoActivityTest's storage setup and registers Media under
        // MediaStore.AUTHORITY before the fragment is built.
        UserInfoActivityTest.storage();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        FragmentActivity activity = mine();
        // Tapping the avatar while logged in shows the picker dialog; its camera option must start
        // an image-capture intent for a result.
        click(activity, R.id.riv_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_camara).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 相机把照片写到指定的文件
        FileOutputStream out = new FileOutputStream(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The bytes from UserInfoActivityTest.png() act as the captured photo, written to the
        // exact file the app named in EXTRA_OUTPUT before the result arrives.
        out.write(UserInfoActivityTest.png());
        out.close();
        // A null data intent matches a camera that saved to EXTRA_OUTPUT, so the app has to read
        // the file it asked for rather than result extras.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        UserInfoActivityTest.crop(activity);
        toast("修改成功");
        // The saved avatar path is keyed by the user's code: for usercode u the preference
        // AVATOR_u must hold M1905_IMAGE_PATH + "temp_avator_photo_u.jpg".
        String usercode = SPUtils.getUser(activity, 0, "BAIKE", "USER_VALUE").getData().getUsercode();
        assertEquals(AppConfig.M1905_IMAGE_PATH + "temp_avator_photo_" + usercode + ".jpg", sp("AVATOR_" + usercode));
    }
}
