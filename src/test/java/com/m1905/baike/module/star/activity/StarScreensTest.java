/*
 * Robolectric tests of the person and film media screens: the person page with its biography,
 * info, works, awards and news, its load-error retry, the picture grid and pager, and the video
 * list. Each screen starts from an intent with one id extra, loads from the test server, and is
 * polled with waitFor until the expected data shows. RecyclerView rows are clicked through
 * clickRow, and started screens are checked by class with started or taken over with
 * TestSupport.next. Intents passed between grid and pager go through a Parcel first, and
 * baike.server is reset after every test because one test points it at an unreachable port.
 */
package com.m1905.baike.module.star.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.film.detail.activity.CaseNewsActivity;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StarScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Address from startServer, put back into baike.server after each test.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        System.setProperty("baike.server", server);
    }

    static <T extends Activity> T start(Class<T> type, String key, String id) {
        // Builds and fully sets up the activity with a single string extra, such as starid 2002 or
        // movieid 1001.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id)).setup().get();
    }

    static void clickRow(final RecyclerView rv, final int position, int id) {
        // A row has a view holder only after the RecyclerView lays out its loaded data, so the
        // holder is awaited first.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        // An id of 0 clicks the whole row; any other id clicks that child of the row.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    static Intent started(Activity a, Class<?> type) {
        // A click that started nothing leaves a null intent and getComponent throws; otherwise the
        // class is checked and the intent returned for its extras.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A copy made as Android hands intents between screens (extras marshalled). */
    static Intent parcel(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start so createFromParcel reads what was just written.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    static String error(StarDetailAct a) {
        // The message is the first child of the loading view's second child.
        return ((TextView) ((ViewGroup) a.lvLoading.getChildAt(1)).getChildAt(0)).getText().toString();
    }

    @Test
    public void personPageOpensBioInfoWorksAwardsAndNews() {
        StarDetailAct a = start(StarDetailAct.class, "starid", "2002");
        // Waits for every section together: the name, the news block, four works and one award.
        waitFor(() -> "苏晴".equals(a.tvNameChinese.getText().toString()) && a.lltcase.getVisibility() == View.VISIBLE
                && a.rvMovies.getAdapter().getItemCount() == 4 && a.rvAwards.getAdapter().getItemCount() == 1);
        assertEquals("演员", a.tvTag1.getText().toString());

        click(a, R.id.lltDescription);
        ProfileAct profile = next(a, ProfileAct.class);
        assertEquals(true, profile.tvContent.getText().toString().startsWith("苏晴，1988年出生"));
        click(a, R.id.lltStarInfo);
        InfoAct info = next(a, InfoAct.class);
        // The info screen lists four rows.
        assertEquals(4, info.rvInfos.getAdapter().getItemCount());

        clickRow(a.rvMovies, 0, R.id.iv_img);
        assertEquals("1001", started(a, DetailActivity.class).getStringExtra("arg.id"));
        // Row 3, the last of the four works rows, carries the more button that opens the full
        // works screen.
        clickRow(a.rvMovies, 3, R.id.iv_more);
        ProductsAct products = next(a, ProductsAct.class);
        waitFor(() -> "共有3部作品".equals(products.tvCount.getText().toString()));
        // The works screen counts three; row 2 opens film 1003.
        clickRow(products.rvProducts, 2, 0);
        assertEquals("1003", started(products, DetailActivity.class).getStringExtra("arg.id"));
        // Loading another page must end with the list still at three rows.
        products.srlParent.loadMorePro();
        waitFor(() -> !products.srlParent.ismLoadMore());
        assertEquals(3, products.rvProducts.getAdapter().getItemCount());

        // The award title in row 0 opens the award screen with one entry.
        clickRow(a.rvAwards, 0, R.id.tv_award_title);
        StarAwardActivity awards = next(a, StarAwardActivity.class);
        assertEquals(1, awards.lstAwards.getAdapter().getCount());

        click(a, R.id.lltCaseMore);
        CaseNewsActivity news = next(a, CaseNewsActivity.class);
        // The news screen's RecyclerView may not be found at first, so both its presence and its
        // two rows are polled.
        waitFor(() -> news.findViewById(R.id.rv_case) != null
                && ((RecyclerView) news.findViewById(R.id.rv_case)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void infoErrorShowsRetryAndRetryLoads() {
        // Port 1 on the loopback address makes every request fail.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        StarDetailAct a = start(StarDetailAct.class, "starid", "2002");
        waitFor(() -> "出错了".equals(error(a)));
        // In the error state the content scroll view is hidden; after the server is restored,
        // clicking the loading view retries and hides it once the name loads.
        assertEquals(View.GONE, a.nScroll.getVisibility());
        System.setProperty("baike.server", server);
        a.lvLoading.performClick();
        waitFor(() -> "苏晴".equals(a.tvNameChinese.getText().toString()) && a.lvLoading.getVisibility() == View.GONE);
    }

    @Test
    public void picturesGridOpensPagerThatSavesAndReturnsThePage() {
        // Downloads go to the rule's temporary folder, removed after the test, and storage
        // permission is granted so the save can go ahead.
        AppConfig.M1905_DOWNLOAD_PATH = tmp.getRoot().getPath() + File.separator;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageAct grid = start(ImageAct.class, "movieid", "1001");
        waitFor(() -> "共计3张图片".equals(grid.tvCount.getText().toString()) && grid.gvImage.getChildCount() == 3);
        grid.gvImage.getChildAt(1).findViewById(R.id.iv_img).performClick();
        Intent open = started(grid, SingleImageAct.class);
        // The pager is built from a parcelled copy of the grid's intent, so its extras arrive
        // marshalled.
        SingleImageAct single = Robolectric.buildActivity(SingleImageAct.class, parcel(open)).setup().get();
        // Tapping cell 1 opens the pager on the second picture; the indicator counts from 1, so it
        // shows 2/3, and item 2 shows 3/3.
        assertEquals("2/3", single.tvwIndicator.getText().toString());
        single.vpImages.setCurrentItem(2);
        assertEquals("3/3", single.tvwIndicator.getText().toString());

        // Waits until the pager holds three page views before long-pressing the first.
        waitFor(() -> single.vpImages.getChildCount() == 3);
        single.vpImages.getChildAt(0).findViewById(R.id.iv_gallery).performLongClick();
        // The dialog's button saves the picture, and success is read from the latest toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_message).performClick();
        waitFor(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));

        // back hands the list and the next page to fetch to the grid, which continues from there
        single.onBackPressed();
        Intent result = parcel(shadowOf(single).getResultIntent());
        // The result carries pi 2; once the grid receives it, its index is 1, and one load-more
        // step moves it to 2 while the count stays at three.
        assertEquals(2, result.getIntExtra("pi", 0));
        shadowOf(grid).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals(1, grid.index);
        grid.srlParent.loadMorePro();
        assertEquals(2, grid.index);
        waitFor(() -> !grid.srlParent.ismLoadMore());
        assertEquals(3, grid.gvImage.getAdapter().getCount());
    }

    @Test
    public void videosListPlaysAndOpensVideoDetail() {
        VideoAct videos = start(VideoAct.class, "movieid", "1001");
        waitFor(() -> "共计2个视频".equals(videos.tvCount.getText().toString()));
        // Two videos: row 0's image starts the player with url 4001, while row 1's title opens the
        // video detail with id 4002 and type "2".
        clickRow(videos.rvVideo, 0, R.id.rlt_img);
        Intent play = started(videos, VideoPlayerActivity.class);
        assertEquals("4001", play.getStringExtra("url"));
        clickRow(videos.rvVideo, 1, R.id.rlt_title);
        Intent detail = started(videos, HotVideoDetailActivity.class);
        assertEquals("4002", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("type"));
    }
}
