/*
 * Robolectric tests of the launch screen's two paths, chosen by the version code stored in the
 * WelcomeActivity.SHARE_APP_TAG preferences. With no code stored, the five-page guide shows and
 * the start button on its last page opens the main screen. With the current code stored, the guide
 * stays hidden, an ad image loads and the main screen opens after a two-second delay. Both tests
 * also check how the update answer changes the stored update keys.
 */
package com.m1905.baike.module.launch;

import static com.m1905.baike.TestSupport.next;
import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.m1905.baike.R;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.TestSupport;
import com.m1905.baike.config.Constant;
import com.m1905.baike.module.launch.activity.WelcomeActivity;
import com.m1905.baike.module.main.activity.MainChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Opened in setUp from the preferences file WelcomeActivity uses, so a test can seed keys
     * before the activity starts and read what it wrote afterwards.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The shared player is static: start from a new one, not one an earlier test left playing.
        new HotMediaPlayer(RuntimeEnvironment.getApplication());
        // Granted before any activity starts, so the screens find these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(WelcomeActivity.SHARE_APP_TAG, Context.MODE_PRIVATE);
    }

    /**
     * Gives the drawable resource a page dot's background was inflated from; bg_circle marks the
     * selected dot and bg_circle_n the others.
     */
    private static int dot(WelcomeActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageStartsTheMainScreen() {
        // Seeded so the test can see the value overwritten once the update check has answered.
        prefs.edit().putString("updateUrl", "http://old.example/baike.apk").apply();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_binner);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlall).getVisibility());
        assertEquals(5, pager.getAdapter().getCount());
        // Showing the guide stores the current version code, which is what sends the next launch
        // down the ad path.
        assertEquals(Constant.APP_VERSION.getVersionCode(), prefs.getInt("VersionCode", 0));

        // Index 2 is the third page, so the third dot turns selected and the first falls back to
        // unselected; the start button stays hidden until the last page.
        pager.setCurrentItem(2);
        assertEquals(R.drawable.bg_circle, dot(activity, R.id.tv_point3));
        assertEquals(R.drawable.bg_circle_n, dot(activity, R.id.tv_point1));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_start).getVisibility());
        // Index 4 is the last of the five pages; there the dot row hides and the start button is
        // used.
        pager.setCurrentItem(4);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_point).getVisibility());
        TestSupport.click(activity, R.id.tv_start);
        next(activity, MainChangeActivity.class);

        // The stand-in's version is not newer: the stored update URL is cleared.
        waitFor(() -> "".equals(prefs.getString("updateUrl", null)));
    }

    @Test
    public void laterRunShowsTheAdAndOpensTheMainScreenAfterTwoSeconds() throws Exception {
        // The current code is already stored, so the activity treats the guide as seen and skips
        // it.
        prefs.edit().putInt("VersionCode", Constant.APP_VERSION.getVersionCode()).apply();
        // An older installed version: the update answer asks for an update.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "0.9";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Runs application start-up again so it sees the package info with the lowered version
        // name.
        app.onCreate();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rlall).getVisibility());
        final ImageView ad = (ImageView) activity.findViewById(R.id.iv_ad);
        // Polls until the ad has been decoded into a bitmap of the expected 320-pixel width, which
        // shows the image really arrived.
        waitFor(() -> ad.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth() == 320);
        // startServer is called here only for the base URL it returns; with version 0.9 installed,
        // the URL, label and notes of the update answer are stored.
        assertEquals(TestSupport.startServer() + "/apk/baike.apk", prefs.getString("updateUrl", null));
        assertEquals("1.0", prefs.getString("updateLab", null));
        assertEquals("修复了已知问题", prefs.getString("updateInfo", null));

        // Nothing has started before the delay ends; idling the main looper for two seconds runs
        // the posted start of the main screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(activity, MainChangeActivity.class);
    }
}
