/*
 * Robolectric tests of the hot tab's feed fragment inside MainChangeActivity. They cover the
 * holder class for each row style, the banner's automatic paging, taps that open the article,
 * gallery or video screen with the item's id, pull to refresh, loading more at the bottom, and the
 * error overlay with its retry tap. hot() starts a main screen and finds the fragment; feed() then
 * waits for the nine entries of the first page. Rows are made and bound straight through the
 * adapter, and each started activity is read from the application shadow and built from its
 * intent.
 */
package com.m1905.baike.module.main.hot.content;

import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.TestSupport;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.main.activity.MainChangeActivity;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.adapter.HotInfoRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HotFragmentChangeTest {

    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The shared player is static: start from a new one, not one an earlier test left playing.
        new HotMediaPlayer(RuntimeEnvironment.getApplication());
    }

    /** The hot tab of a newly started main screen. */
    private static HotFragmentChange hot() {
        MainChangeActivity activity = Robolectric.buildActivity(MainChangeActivity.class).setup().get();
        // The HotFragmentChange is found under the tag of HotFragment's simple name.
        return (HotFragmentChange) activity.getSupportFragmentManager().findFragmentByTag(HotFragment.class.getSimpleName());
    }

    private static HotFragmentChange feed() {
        final HotFragmentChange hot = hot();
        waitFor(() -> hot.rvHot.getAdapter().getItemCount() == 9);
        return hot;
    }

    /** The row at a position, made and bound by the feed's adapter. */
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A holder made and bound through the adapter works for any position, even one off screen,
        // so rows can be clicked without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static View row(RecyclerView rv, int position) {
        return holder(rv, position).itemView;
    }

    private static void shows(Activity activity, String text) {
        // Polls until the activity window's combined text contains the given text, which shows its
        // content has arrived.
        waitFor(() -> shadowOf(activity.getWindow().getDecorView()).innerText().contains(text));
    }

    private static <T extends Activity> T opens(View from, Class<T> type, String id) {
        // Takes the next intent started from the application, checks its target class and id
        // extra, then builds that activity from the intent so its content can be checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void touch(View view, int action, float y) {
        // A touch event at x 100 and the given y, with times of 0; a sequence of these drives the
        // pull gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void bannerAndRowsOfEachStyleOpenTheArticleGalleryAndVideoScreens() {
        HotFragmentChange hot = feed();
        RecyclerView rv = hot.rvHot;
        // Entry i of this array is the expected holder class for position i + 1, since position 0
        // is the banner.
        String[] holders = {"HotFilmImageBigHolder", "HotFilmVideoHolder", "HotFilmImgsHolder", "HotFilmTextHolder",
                "HotFilmVideoHolder", "HotFilmImageBigHolder", "HotFilmImgsHolder", "HotFilmImgHolder"};
        for (int i = 1; i <= 8; i++) {
            assertEquals(holders[i - 1], holder(rv, i).getClass().getSimpleName());
        }

        // The banner holds the three top items and moves on by itself every 4 s.
        ViewPager banner = (ViewPager) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_hot_binner);
        // The banner starts on page 0 and moves to page 1 after the main looper idles for 4 s.
        assertEquals(0, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        // instantiateItem builds page 1 so its title can be read and its picture clicked.
        View page = (View) banner.getAdapter().instantiateItem(banner, 1);
        assertEquals("《夜航船》剧照曝光 陈默周小禾对峙", ((TextView) page.findViewById(R.id.hot_item_title)).getText().toString());
        page.findViewById(R.id.iv_hot_picture).performClick();
        shows(opens(page, HotGalleryActivity.class, "3003"), "1/");

        row(rv, 1).performClick();
        shows(opens(rv, HotInformationActivity.class, "3008"), "《长街少年》十周年重映，老街乐队再聚首");
        row(rv, 3).performClick();
        shows(opens(rv, HotGalleryActivity.class, "3006"), "1/");
        // In a video row the title click opens the video detail screen.
        row(rv, 2).findViewById(R.id.tv_title).performClick();
        shows(opens(rv, HotVideoDetailActivity.class, "3007"), "终极预告揭开渡轮失踪案的谜底。");
        row(rv, 4).performClick();
        opens(rv, HotInformationActivity.class, "3005");
        row(rv, 8).performClick();
        opens(rv, HotInformationActivity.class, "3001");

        // A text row of another type opens nothing.
        HotFilm.DataEntity other = new HotFilm.DataEntity();
        other.setStyle("4");
        other.setType("2");
        other.setTitle("专题");
        other.setCopyfrom("百科");
        ((HotInfoRecyclerAdapter) rv.getAdapter()).setData(Collections.singletonList(other), false);
        row(rv, 9).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pullRefreshesAndReachingTheBottomLoadsMore() {
        HotFragmentChange hot = feed();
        // Scrolling back to the top comes first; the 1 s idle lets the smooth scroll finish.
        hot.rvHot.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pulled below the banner (a touch on the banner keeps refresh off while it swipes).
        touch(hot.srlParent, MotionEvent.ACTION_DOWN, 250);
        touch(hot.srlParent, MotionEvent.ACTION_MOVE, 400);
        touch(hot.srlParent, MotionEvent.ACTION_MOVE, 500);
        touch(hot.srlParent, MotionEvent.ACTION_UP, 500);
        // The header shows while page 1 is fetched again, and goes when it has come.
        View srl = hot.srlParent;
        // Measuring and laying out by hand applies the refresh header's offset to the list, so its
        // top reads 48 while refreshing and 0 once page 1 is back.
        srl.measure(View.MeasureSpec.makeMeasureSpec(srl.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(srl.getHeight(), View.MeasureSpec.EXACTLY));
        srl.layout(srl.getLeft(), srl.getTop(), srl.getRight(), srl.getBottom());
        assertEquals(48, hot.rvHot.getTop());
        waitFor(() -> hot.rvHot.getTop() == 0);
        // The refresh replaces page 1 rather than appending to it, so the count stays 9.
        assertEquals(9, hot.rvHot.getAdapter().getItemCount());

        // Reaching the last row starts a load of the next page. The test waits for the all-loaded
        // toast and the load flag to clear, and the count stays 9.
        hot.rvHot.smoothScrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "喵~已加载全部数据".equals(ShadowToast.getTextOfLatestToast()) && !hot.srlParent.ismLoadMore());
        assertEquals(9, hot.rvHot.getAdapter().getItemCount());
    }

    @Test
    public void anErrorShowsTheOverlayAndATapRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Pointing baike.server at port 1 makes the fetch fail and show the no-result text. The
        // finally block restores the address and network even if a wait fails, so the other tests
        // are unaffected.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        HotFragmentChange hot;
        try {
            HotFragmentChange online = hot();
            waitFor(() -> "喵~没有找到相应结果".equals(online.tvContent.getText().toString()));
            shadowOf(cm).setActiveNetworkInfo(null);
            // A second main screen started with no active network shows the no-network text
            // instead.
            hot = hot();
            waitFor(() -> "呜~您好像没有打开网络".equals(hot.tvContent.getText().toString()));
        } finally {
            System.setProperty("baike.server", server);
            shadowOf(cm).setActiveNetworkInfo(network);
        }
        // The retry tap comes after the finally block, with the address and network restored, so
        // the reload fills nine entries and hides the overlay.
        hot.viewLoad.performClick();
        waitFor(() -> hot.rvHot.getAdapter().getItemCount() == 9);
        assertEquals(View.GONE, hot.viewLoad.getVisibility());
    }
}
