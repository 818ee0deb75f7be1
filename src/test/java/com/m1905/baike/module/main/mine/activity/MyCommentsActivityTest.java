/*
 * Tests the "my comments" list: server comments merged with one stored locally, paging and
 * pull-to-refresh, and the logged-out, empty and offline states. adapter unwraps the
 * HeaderViewListAdapter around MyCommentAdapter, open inflates one row and clicks its title, and
 * shows searches the view tree for visible text. Users come from TestSupport.login or
 * AccountManageActivityTest.loginNewUser. Comments are created either through
 * HotInformationActivity or by direct GETs to the comment endpoint.
 */
package com.m1905.baike.module.main.mine.activity;

import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.get;
import static com.m1905.baike.module.main.mine.activity.AccountManageActivityTest.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.bean.RecordComment;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.mine.adapter.MyCommentAdapter;
import com.m1905.baike.util.SPUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static MyCommentAdapter adapter(MyCommentsActivity activity) {
        // The cast assumes ListView wrapped the adapter because the list has headers or footers;
        // the wrapped adapter's positions start at 0 with no header offset.
        return (MyCommentAdapter) ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.rv_comments)).getAdapter()).getWrappedAdapter();
    }

    /** Taps the title of a row and returns the screen it starts. */
    private static Intent open(MyCommentsActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.rv_comments);
        // getView with a null convertView inflates a new row for the position, so rows that are
        // not on screen can be clicked as well.
        adapter(activity).getView(position, null, list).findViewById(R.id.v_title_content).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean shows(View view, String text) {
        // A matching TextView counts only if isShown, meaning it and all its ancestors are
        // visible; otherwise the search recurses through ViewGroup children and stops at the first
        // visible match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.isShown();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void serverCommentsMergedWithLocalOnesOpenByType() {
        TestSupport.login();
        // 资讯页发表的评论记在本地，顶替服务器上的同一条
        HotInformationActivity article = Robolectric.buildActivity(HotInformationActivity.class,
                new Intent().putExtra("id", "3001").putExtra("type", "1")).setup().get();
        // Waits for the article title to load before opening the comment dialog.
        TestSupport.waitFor(() -> ((TextView) article.findViewById(R.id.tv_title)).length() > 0);
        TestSupport.click(article, R.id.et_comment_edit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content)).setText("本地的评论");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish).performClick();
        TestSupport.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing writes a local record, which is queried by user id 10001; exactly one must
        // exist.
        List<RecordComment> records = new CommentRecordDao(RuntimeEnvironment.getApplication()).queryByUserid("10001");
        assertEquals(1, records.size());
        MyCommentsActivity comments = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        MyCommentAdapter adapter = adapter(comments);
        // More than one row means the server page has arrived alongside the local record.
        TestSupport.waitFor(() -> adapter.getCount() > 1);
        // The local comment sits at row 0. The loop checks that no later row repeats its content
        // id or text, and notes the row whose weibo_id is 6004.
        assertEquals("本地的评论", adapter.getItem(0).getContent());
        // Stays -1 unless a row with weibo_id 6004 is found.
        int video = -1;
        for (int i = 1; i < adapter.getCount(); i++) {
            assertNotEquals(records.get(0).getContentId(), adapter.getItem(i).getWeibo_id());
            assertNotEquals("本地的评论", adapter.getItem(i).getContent());
            if ("6004".equals(adapter.getItem(i).getWeibo_id())) video = i;
        }
        Intent news = open(comments, 0);
        assertEquals(HotInformationActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("3001", news.getStringExtra("id"));
        Intent clip = open(comments, video);
        assertEquals(HotVideoDetailActivity.class.getName(), clip.getComponent().getClassName());
        // A row with weibo_id 6004 opens HotVideoDetailActivity with id 3004, so the extra is not
        // the row's weibo_id.
        assertEquals("3004", clip.getStringExtra("id"));
    }

    @Test
    public void loadMoreThenPullToRefresh() throws Exception {
        loginNewUser("13612340401", "abc123");
        String usercode = SPUtils.getUser(RuntimeEnvironment.getApplication(), 0, "BAIKE", "USER_VALUE").getData().getUsercode();
        // Sixteen comments for the new user: a first page of 15 leaves exactly one for the second
        // page.
        for (int i = 0; i < 16; i++) {
            get("/commentwiki/index?type=2&contentid=none" + i + "&content=c" + i + "&usercode=" + usercode);
        }
        MyCommentsActivity comments = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        MyCommentAdapter adapter = adapter(comments);
        TestSupport.waitFor(() -> adapter.getCount() == 15);
        // 列表滚到底部停下时加载下一页
        ListView list = (ListView) comments.findViewById(R.id.rv_comments);
        // AbsListView keeps its scroll listener in a private field with no getter, so it is read
        // by reflection; the two calls mimic reaching the last row and then stopping.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field.get(list);
        // A first visible row of 0 with a visible count equal to the total count puts the last row
        // on screen.
        scroll.onScroll(list, 0, list.getCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> adapter.getCount() == 16);

        // 下拉刷新重新加载第一页
        comments.onRefreshBegin((PtrFrameLayout) comments.findViewById(R.id.pfl_refresh));
        // The refresh reloads page one, so the 16 rows are replaced by 15 rather than appended to.
        TestSupport.waitFor(() -> adapter.getCount() == 15);
    }

    @Test
    public void noUserEmptyListAndNetworkError() throws Exception {
        MyCommentsActivity none = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        // With no user logged in, the screen finishes at once and shows a toast.
        assertTrue(none.isFinishing());
        assertEquals("用户信息不存在", ShadowToast.getTextOfLatestToast());

        loginNewUser("13612340402", "abc123");
        MyCommentsActivity empty = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        // A new user has no comments, so the loading view shows the load_fail_check_server text.
        TestSupport.waitFor(() -> shows(empty.findViewById(R.id.lv_loading), empty.getString(R.string.load_fail_check_server)));

        // The unreachable address forces the net_check_html_5 text; finally calls startServer to
        // set the address back for later tests.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        try {
            MyCommentsActivity offline = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
            TestSupport.waitFor(() -> shows(offline.findViewById(R.id.lv_loading), offline.getString(R.string.net_check_html_5)));
        } finally {
            TestSupport.startServer();
        }
    }
}
