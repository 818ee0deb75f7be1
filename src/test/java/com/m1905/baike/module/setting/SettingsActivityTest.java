/*
 * Robolectric tests of the settings screen, its image quality and datatype option screens, and its
 * cache size row. Option screens are reached by clicking a settings row and taking over the
 * started activity with TestSupport.next. The chosen option is found by the resource each check
 * image's drawable was created from, compared with CHECKED. The cache tests write files of known
 * size into the app's cache, external cache and files directories before the settings activity is
 * built, and read the size right after setup.
 */
package com.m1905.baike.module.setting;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.module.setting.activity.DatatypeActivity;
import com.m1905.baike.module.setting.activity.ImageQualityActivity;
import com.m1905.baike.module.setting.activity.SettingsActivity;
import com.m1905.baike.util.ConfigUtils;
import com.m1905.baike.widget.ContentActionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** the drawable the screens set on the chosen option */
    private static final int CHECKED = 2130837764;

    private static String content(Activity activity, int id) {
        // A ContentActionView keeps its value text in child 1.
        return ((TextView) ((ContentActionView) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is what
        // CHECKED is compared with.
        return Shadows.shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void write(File file, int bytes) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // A zeroed array of the given length, so only the file size matters.
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void imageQualityIsChosenAndShownInSettings() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Auto is shown before any choice is made.
        assertEquals("自动", content(settings.get(), R.id.actionImageQuality));
        click(settings.get(), R.id.actionImageQuality);
        ImageQualityActivity quality = next(settings.get(), ImageQualityActivity.class);
        assertEquals(CHECKED, image(quality, R.id.auto_sate_view));

        click(quality, R.id.datatype_hd);
        // Choosing HD stores quality 2 and moves the check from auto to HD.
        assertEquals(2, ConfigUtils.readImageQuality());
        assertEquals(CHECKED, image(quality, R.id.h_d_sate_view));
        assertFalse(CHECKED == image(quality, R.id.auto_sate_view));
        // After a pause and resume the settings row reads HD, taken from the stored choice.
        settings.pause().resume();
        assertEquals("高清", content(settings.get(), R.id.actionImageQuality));
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // External storage is marked mounted so the external cache file can be written and
        // counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(app.getCacheDir(), "a"), 3 * 1024);
        write(new File(app.getExternalCacheDir(), "b"), 2 * 1024);
        write(new File(app.getFilesDir(), "c"), 1024);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The shown size is 3 KB + 2 KB = 5.0KB; the 1 KB in the files directory is not counted,
        // yet clearing empties all three directories.
        assertEquals("5.0KB", content(settings, R.id.actionCache));

        click(settings, R.id.actionCache);
        assertEquals("0.0KB", content(settings, R.id.actionCache));
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
        assertEquals(0, app.getFilesDir().list().length);
    }

    @Test
    public void cacheSizeThatFailsShowsZero() throws Exception {
        // a cache dir that is a plain file cannot be listed, so getTotalCacheSize throws and the
        // 2KB in the external cache is not shown either
        BaseApplication app = BaseApplication.getInstance();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(app.getExternalCacheDir(), "b"), 2 * 1024);
        File cache = app.getCacheDir();
        // Renaming moves the real cache directory aside so a 1 KB plain file can take its path.
        cache.renameTo(new File(cache.getParent(), "old"));
        write(cache, 1024);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("0.0KB", content(settings, R.id.actionCache));
    }

    @Test
    public void hiddenDatatypeRowSwitchesPublishAndPreview() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.actionDatatype);
        // The datatype row opens DatatypeActivity with auto checked.
        DatatypeActivity datatype = next(settings, DatatypeActivity.class);
        assertEquals(CHECKED, image(datatype, R.id.auto_sate_view));

        // HD sets the application's type to "2"; submit puts it back to "1" and moves the check
        // back to auto.
        click(datatype, R.id.datatype_hd);
        assertEquals("2", BaseApplication.getInstance().getType());
        assertEquals(CHECKED, image(datatype, R.id.h_d_sate_view));
        click(datatype, R.id.submit);
        assertEquals("1", BaseApplication.getInstance().getType());
        assertEquals(CHECKED, image(datatype, R.id.auto_sate_view));
    }
}
