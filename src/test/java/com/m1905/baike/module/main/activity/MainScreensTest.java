/*
 * Robolectric tests of the two main screens, MainChangeActivity and MainActivity. They cover the
 * update dialog raised from stored update keys, tab clicks that leave one fragment shown and the
 * others hidden, the double tap on the hot tab that scrolls the feed to the top, and a feed video
 * moving between its row, the small window and full screen. Helpers report whether a fragment of a
 * type is shown, wait for the feed to hold nine entries and read the first visible position. setUp
 * starts the server that supplies the feed and replaces the static player.
 */
package com.m1905.baike.module.main.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.content.HotFragment;
import com.m1905.baike.module.main.hot.content.HotFragmentChange;
import com.m1905.baike.module.main.library.content.LibraryFragment;
import com.m1905.baike.module.main.mine.content.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Base URL returned by startServer; expected links and media data sources are built from it.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The shared player is static: start from a new one, not one an earlier test left playing.
        new HotMediaPlayer(RuntimeEnvironment.getApplication());
    }

    /**
     * Checks only the first fragment of the type that the manager lists: true if it is not hidden,
     * false if it is hidden or no fragment of that type exists.
     */
    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return !f.isHidden();
            }
        }
        return false;
    }

    /**
     * Nine adapter entries are the full first page the tests expect, so callers may index rows up
     * to 8 once this returns.
     */
    private static RecyclerView feed(Activity activity) {
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_hot);
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        return rv;
    }

    /**
     * Position of the first row at least partly on screen; 0 means the feed is back at the top.
     */
    private static int first(RecyclerView rv) {
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void tabsSwitchTheFragmentAStoredUpdateShowsTheDialogAndADoubleTapOnHotScrollsUp() {
        // The update URL, label and notes are seeded before the screen starts, so it raises the
        // update dialog from them at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit()
                .putString("updateUrl", server + "/apk/baike.apk").putString("updateLab", "2.0")
                .putString("updateInfo", "新增片库").apply();
        MainChangeActivity activity = Robolectric.buildActivity(MainChangeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // innerText gathers every text in the dialog window, so the check finds the label and
        // notes wherever the layout puts them.
        String text = shadowOf(dialog.getWindow().getDecorView()).innerText();
        assertTrue(text, text.contains("2.0") && text.contains("新增片库"));
        // The positive button leads to an ACTION_VIEW intent for the stored URL; idling lets work
        // the click posted run before the intent is read.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server + "/apk/baike.apk", download.getDataString());

        RecyclerView rv = feed(activity);
        // Scrolled down so the first visible position is above 0, which lets the double tap's
        // return to 0 show.
        rv.scrollToPosition(8);
        // The first tap on hot only records its time; a second one within 1.5 s scrolls up.
        click(activity, R.id.hot);
        assertTrue(first(rv) > 0);
        click(activity, R.id.hot);
        assertEquals(0, first(rv));

        // Each tab click shows its own fragment and hides the one shown before, checked for all
        // three tabs and back to hot.
        assertTrue(shown(activity, HotFragmentChange.class));
        click(activity, R.id.content);
        assertTrue(shown(activity, LibraryFragment.class));
        assertFalse(shown(activity, HotFragmentChange.class));
        click(activity, R.id.mine);
        assertTrue(shown(activity, MineFragment.class));
        assertFalse(shown(activity, LibraryFragment.class));
        click(activity, R.id.hot);
        assertTrue(shown(activity, HotFragmentChange.class));
        assertFalse(shown(activity, MineFragment.class));
    }

    @Test
    public void aFeedVideoMovesBetweenTheRowTheSmallWindowAndFullScreen() {
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it, so the clip gets a 60-second duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/video/4003.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainChangeActivity activity = Robolectric.buildActivity(MainChangeActivity.class).setup().get();
        // No update URL stored: no update dialog.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView rv = feed(activity);
        rv.scrollToPosition(2);
        // Holders exist only for laid-out rows, so the test waits for row 2 to be laid out before
        // using it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.rl_play_main).performClick();
        // Not on Wi-Fi: the network dialog asks before playing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_right confirms playback in the network dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        HotMediaPlayer player = HotMediaPlayer.getInstance();
        waitFor(() -> player.isPlaying());

        // Scrolling the playing row off screen moves the player's view into the small window
        // fl_big_small.
        rv.scrollToPosition(8);
        View small = activity.findViewById(R.id.fl_big_small);
        waitFor(() -> small.getVisibility() == View.VISIBLE);
        assertEquals(small, player.getGenVideoView().getParent());

        // Calls the player's full-screen listener directly; the view moves to NNvideoBig and the
        // activity asks for landscape.
        player.getOnActionFullScreenListener().onActionFullScreen();
        View big = activity.findViewById(R.id.NNvideoBig);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(big, player.getGenVideoView().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Back in full screen undoes it: the big container hides, the activity asks for portrait
        // and the view returns to the small window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, big.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(small, player.getGenVideoView().getParent());
    }

    @Test
    public void mainActivityShowsHotFragmentsFeedAndSwitchesTabs() {
        // MainActivity hosts HotFragment rather than HotFragmentChange and switches to the library
        // with main_library.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = feed(activity);
        // Page 1 starts with the empty entry under the banner: the newest row is the first one shown.
        rv.scrollToPosition(1);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("《长街少年》十周年重映，老街乐队再聚首", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        // The tapped row's item id reaches the article screen in the intent's id extra.
        assertEquals("3008", TestSupport.next(activity, HotInformationActivity.class).getIntent().getStringExtra("id"));

        click(activity, R.id.main_library);
        assertTrue(shown(activity, LibraryFragment.class));
        assertFalse(shown(activity, HotFragment.class));
        click(activity, R.id.hot);
        assertTrue(shown(activity, HotFragment.class));
    }
}
