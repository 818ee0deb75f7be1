/*
 * Tests the film detail screen and the screens it opens against the local API server, which the
 * app reaches through the baike.server system property. The helpers film and loaded build
 * DetailActivity for an id, and loaded also waits until its sections exist; clickRow waits for a
 * row to be laid out before clicking it. Some tests point the property at an unreachable address
 * to force errors, so setUp saves the server URL and tearDown restores it. Tests that need a user
 * log in through TestSupport.login.
 */
package com.m1905.baike.module.film.detail.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.bean.DepthDetail;
import com.m1905.baike.bean.FilmAward;
import com.m1905.baike.bean.FilmInfo;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.module.star.activity.StarDetailAct;
import com.m1905.baike.view.LoadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FilmScreensTest {
    /**
     * The server's base URL, kept so it can be put back after a test points the app elsewhere.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so a test left on the unreachable address
        // would break the tests that run after it.
        System.setProperty("baike.server", server);
    }

    /**
     * Returns as soon as the screen is built, while the film data may still be loading.
     */
    static DetailActivity film(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.ARG_ID, id).putExtra(DetailActivity.ARG_TITLE, "电影");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    static DetailActivity loaded(String id) {
        final DetailActivity a = film(id);
        // Waits for the sections that later tests click into, not only for the detail view to
        // show.
        waitFor(() -> a.vrDetail.getVisibility() == View.VISIBLE && a.findViewById(R.id.rv_role) != null
                && a.findViewById(R.id.lltcase) != null && a.findViewById(R.id.rv_comments) != null);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** Clicks a view inside the row at position once the list has laid it out. */
    static void clickRow(final RecyclerView rv, final int position, int id) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        // An id of 0 clicks the whole row instead of a view inside it.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void filmPageShowsHeaderTabsInfoDetailAndPlaysTrailer() {
        DetailActivity a = loaded("1001");
        assertEquals("山海之间", a.tvTitle.getText().toString());
        assertEquals("Between Mountains and Seas", a.tvEnglishTitle.getText().toString());
        // TabLayout counts three tabs, and index 2 is the comments tab.
        assertEquals(3, a.tlTabs.getTabCount());
        assertEquals("评论", a.tlTabs.getTabAt(2).getText().toString());
        // info tab: two actors and the "more" cell, box office, stills, awards
        waitFor(() -> list(a, R.id.rv_role).getAdapter().getItemCount() == 3
                && list(a, R.id.rv_awards).getAdapter().getItemCount() == 2
                && list(a, R.id.rv_image).getAdapter().getItemCount() == 4);
        assertFalse(text(a, R.id.tv_gains_one).isEmpty());
        // detail tab: news, analysis, tech, companies
        waitFor(() -> list(a, R.id.rv_information).getAdapter().getItemCount() == 3);
        waitFor(() -> "质朴的乡村叙事".equals(text(a, R.id.tv_analysis)));
        assertEquals("色彩：彩色", text(a, R.id.tv_tech1));
        assertEquals("共2家", text(a, R.id.tv_produce_number));

        click(a, R.id.iv_play);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the trailer id 4001 in its url extra.
        assertEquals("4001", play.getStringExtra("url"));

        // a synopsis over three lines folds and the arrow expands it
        FilmInfo.Detail detail = new Gson().fromJson("{\"info\":{\"title\":\"长片\",\"thumb\":\"\",\"score\":\"7.0\",\"description\":\""
                + String.join("", Collections.nCopies(120, "一段很长的剧情简介，")) + "\"}}", FilmInfo.Detail.class);
        a.showInfo(detail);
        waitFor(() -> a.ivDescMore.getVisibility() == View.VISIBLE);
        // While folded, the text is held to three lines; the arrow lifts the limit to
        // Integer.MAX_VALUE, and a tap on the text folds it again.
        assertEquals(3, a.tvDescription.getMaxLines());
        click(a, R.id.ivDescMore);
        assertEquals(Integer.MAX_VALUE, a.tvDescription.getMaxLines());
        click(a, R.id.tv_description);
        assertEquals(3, a.tvDescription.getMaxLines());
    }

    @Test
    public void commentsTabListsAndWritesComments() {
        DetailActivity a = loaded("1001");
        RecyclerView comments = list(a, R.id.rv_comments);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        click(a, R.id.btn_comment_publish);
        // Without a session, publishing sends the user to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Login goes through the real login screen, and the detail screen then uses the session it
        // stores.
        TestSupport.login();
        ((TextView) a.findViewById(R.id.et_comment)).setText("老师和孩子们太动人了");
        click(a, R.id.btn_comment_publish);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Besides going to the server, the comment is kept in the local CommentRecordDao under
        // 10001, the id of the logged-in user.
        assertEquals("老师和孩子们太动人了", new CommentRecordDao(a).queryByUserid("10001").get(0).getCommentContent());
        // The new comment shows at position 0, the top of the list.
        waitFor(() -> "老师和孩子们太动人了".equals(((TextView) comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_comment_all_content)).getText().toString()));
    }

    @Test
    public void loadErrorShowsRetryAndRetryLoads() {
        // Port 1 on the loopback address refuses connections, so the screen's requests fail.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        DetailActivity a = film("1001");
        // The error text sits in the first child of the loading view's second child.
        waitFor(() -> "出错了".equals(((TextView) ((android.view.ViewGroup) a.lvLoading.getChildAt(1)).getChildAt(0)).getText().toString()));
        assertEquals(View.GONE, a.vrDetail.getVisibility());

        System.setProperty("baike.server", server);
        // Tapping the loading view retries the load, now against the restored server.
        a.lvLoading.performClick();
        waitFor(() -> "山海之间".equals(a.tvTitle.getText().toString()) && a.lvLoading.getVisibility() == View.GONE);
    }

    @Test
    public void subScreensCrewActorsInfoAwardsAnalysis() {
        DetailActivity a = loaded("1001");
        // crew by category, then one category's people, then a person's page
        RecyclerView roles = list(a, R.id.rv_role);
        waitFor(() -> roles.getAdapter().getItemCount() == 3);
        // Row 2, after the two actors, is the more cell; its button opens the crew list.
        clickRow(roles, 2, R.id.iv_star_more);
        CrewListActivity crew = next(a, CrewListActivity.class);
        waitFor(() -> "演员（2）".equals(crew.tvActor.getText().toString()));
        assertEquals(View.VISIBLE, crew.rltDirector.getVisibility());
        // The actor row opens the list of both actors.
        click(crew, R.id.rlt_actor);
        ActorsActivity actors = next(crew, ActorsActivity.class);
        assertEquals(2, actors.rvActors.getAdapter().getItemCount());
        clickRow(actors.rvActors, 0, 0);
        Intent star = shadowOf(actors).getNextStartedActivity();
        assertEquals(StarDetailAct.class.getName(), star.getComponent().getClassName());
        // The first actor's row passes the star id 2002 to the person page.
        assertEquals("2002", star.getStringExtra("starid"));

        click(a, R.id.ll_info);
        InfoActivity info = next(a, InfoActivity.class);
        assertEquals("影片名称：山海之间", info.tvName.getText().toString());
        assertEquals("时长：118分钟", info.tvTime.getText().toString());

        RecyclerView awards = list(a, R.id.rv_awards);
        waitFor(() -> awards.getAdapter().getItemCount() == 2);
        clickRow(awards, 0, R.id.llt_content);
        AwardActivity award = next(a, AwardActivity.class);
        assertEquals(2, award.lstInfo.getAdapter().getCount());

        waitFor(() -> "质朴的乡村叙事".equals(text(a, R.id.tv_analysis)));
        click(a, R.id.llt_analysis);
        ActorsLineActivity analysis = next(a, ActorsLineActivity.class);
        assertEquals(1, analysis.lstInfo.getAdapter().getCount());

        // an entry over 300 characters is cut and expands on a tap, one entry at a time
        DepthDetail.DataEntity.AnalysisEntity entity = new Gson().fromJson("{\"content\":\""
                + String.join("", Collections.nCopies(40, "镜头语言克制而细腻，")) + "\"}", DepthDetail.DataEntity.AnalysisEntity.class);
        // 40 copies of a ten-character phrase give two entries of 400 characters each.
        ArrayList<DepthDetail.DataEntity.AnalysisEntity> data = new ArrayList<>(Collections.nCopies(2, entity));
        ActorsLineActivity line = Robolectric.buildActivity(ActorsLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActorsLineActivity.class).putExtra("data", data)).setup().get();
        TextView content = (TextView) line.lstInfo.getChildAt(0).findViewById(R.id.tv_description);
        // When cut, the entry shows 303 characters, 300 of the text and a three-character tail; a
        // tap shows all 400.
        assertEquals(303, content.getText().length());
        content.performClick();
        assertEquals(400, content.getText().length());
        // Opening the second entry must fold the first, so only one entry is open at a time.
        line.lstInfo.getChildAt(1).findViewById(R.id.tv_description).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View first = line.lstInfo.getChildAt(0);
        assertEquals(303, ((TextView) first.findViewById(R.id.tv_description)).getText().length());
        first.findViewById(R.id.tv_description).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, ((TextView) line.lstInfo.getChildAt(0).findViewById(R.id.tv_description)).getText().length());
        // The open entry's arrow is marked as selected.
        assertTrue(line.lstInfo.getChildAt(0).findViewById(R.id.iv_desc_more).isSelected());
    }

    @Test
    public void awardScreenShowsEveryWinAndNominationOfAFestival() {
        // One festival with two wins and two nominations, each set going to its own inner list.
        FilmAward.DataBean data = new Gson().fromJson("{\"award\":[{\"festivalno\":\"12\",\"title\":\"华语电影节\",\"winning\":\"2\",\"nomination\":\"2\","
                + "\"award_winning\":[{\"title\":\"最佳导演\",\"star\":[]},{\"title\":\"最佳新人\",\"star\":[]}],"
                + "\"award_nomination\":[{\"title\":\"最佳影片\",\"star\":[]},{\"title\":\"最佳编剧\",\"star\":[]}]}]}", FilmAward.DataBean.class);
        AwardActivity award = Robolectric.buildActivity(AwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AwardActivity.class).putExtra("data", data)).setup().get();
        View row = award.lstInfo.getChildAt(0);
        // getChildCount counts laid-out rows, so both inner lists show both of their entries.
        assertEquals(2, ((ListView) row.findViewById(R.id.lst_awards_1)).getChildCount());
        assertEquals(2, ((ListView) row.findViewById(R.id.lst_awards_2)).getChildCount());
    }

    @Test
    public void caseNewsPagesRefreshesAndStopsIndicatorsOnError() {
        DetailActivity a = loaded("1001");
        waitFor(() -> list(a, R.id.rv_information).getAdapter().getItemCount() == 3);
        click(a, R.id.lltCaseMore);
        CaseNewsActivity news = next(a, CaseNewsActivity.class);
        // Waits for the three items and for the loading view to hide, so the first load is over
        // before paging starts.
        waitFor(() -> news.rvCase.getAdapter().getItemCount() == 3 && news.lvLoading.getVisibility() == View.GONE);
        SuperSwipeRefreshLayout srl = news.srlParent;

        // Loading more while the server is up leaves three items, and the load-more indicator must
        // stop.
        srl.loadMorePro();
        waitFor(() -> !srl.ismLoadMore());
        assertEquals(3, news.rvCase.getAdapter().getItemCount());

        System.setProperty("baike.server", "http://127.0.0.1:1");
        // A failed load-more must stop the indicator too; otherwise ismLoadMore would stay true
        // and the wait would time out.
        srl.loadMorePro();
        waitFor(() -> !srl.ismLoadMore());

        System.setProperty("baike.server", server);
        // The refresh starts as a user's pull would, spinner first; it reloads the list to three
        // items rather than adding to the old ones.
        srl.setRefreshing(true);
        news.onRefresh();
        waitFor(() -> news.rvCase.getAdapter().getItemCount() == 3);
        waitFor(() -> !srl.ismLoadMore());
        assertEquals(3, news.rvCase.getAdapter().getItemCount());
    }
}
