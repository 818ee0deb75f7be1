/*
 * Robolectric tests of the hot detail screens: article, picture gallery, video detail, recommend
 * grid and comment list. Each screen is started with an id and type extra and filled from the
 * server. The tests check the shown fields, the gallery counter and expanding description, saving
 * a picture, copying and sharing links, posting comments that also land in CommentRecordDao,
 * likes, the error overlay for a missing item or no network, and the redirect to login for a
 * logged-out user. Helpers read text views, click inside the latest dialog, read the clipboard,
 * wait for a toast and pull the share parameters out of ThirdPlatfromsUtils by reflection.
 */
package com.m1905.baike.module.main.hot.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static com.m1905.baike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.main.hot.dao.CommentRecordDao;
import com.m1905.baike.module.main.mine.activity.LoginActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.entity.ShareParams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HotScreensTest {

    /**
     * Gives saved pictures a folder that JUnit creates before each test and deletes after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /**
     * The tests pass type 1 for an article, 2 for a video and 3 for a gallery, next to the item's
     * id.
     */
    private static <T extends Activity> T start(Class<T> type, String id, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("type", kind);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the bottom sheet now showing. */
    private static void sheet(int id) {
        // getLatestDialog is the dialog created last, so this must run after the sheet or dialog
        // has opened and before another one is made.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was copied, so this must only run after a copy
        // action.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void toast(String text) {
        // Polls until the most recent toast has exactly this text; an older toast with the same
        // text would also satisfy it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the screen handed to the share platform, once the platform's answer reached the screen. */
    private static ShareParams shared(Activity activity) throws Exception {
        // The success toast marks the platform's answer. Toasts are reset afterwards so the next
        // share in the same test waits for its own toast and not this one.
        toast("分享成功");
        ShadowToast.reset();
        // shareParams is private, so it is read by reflection from the instance
        // ThirdPlatfromsUtils.newInstance gives for the activity.
        Field field = ThirdPlatfromsUtils.class.getDeclaredField("shareParams");
        field.setAccessible(true);
        return (ShareParams) field.get(ThirdPlatfromsUtils.newInstance(activity));
    }

    /** The comment rows' texts, read through the list's adapter. */
    private static String comments(ListView list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // Starts at position 1 and ends each row's text with '|', with an empty text where a row
        // has no content view; two comments at 1 and 2 give "A|B|", so a contains check also
        // checks their order.
        for (int i = 1; i < adapter.getCount(); i++) {
            TextView content = (TextView) adapter.getView(i, null, list).findViewById(R.id.commlist_item_content);
            sb.append(content == null ? "" : content.getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void informationShowsTheArticleForItsId() {
        HotInformationActivity activity = start(HotInformationActivity.class, "3001", "1");
        // Polls until the title is filled, since the article arrives asynchronously.
        waitFor(() -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("《山海之间》定档国庆，林远新作聚焦山村教师", text(activity, R.id.tv_title));
        assertEquals("百科资讯", text(activity, R.id.tv_from));
        assertTrue(text(activity, R.id.tv_info_body).contains("导演林远执导的《山海之间》宣布定档9月30日。"));
        // The loading overlay is gone once the article has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.view_load).getVisibility());
    }

    @Test
    public void galleryCounterFollowsThePageAndSavesSharesExpands() {
        // Redirects picture saves into the temporary folder.
        AppConfig.M1905_DOWNLOAD_PATH = tmp.getRoot().getPath() + File.separator;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HotGalleryActivity activity = start(HotGalleryActivity.class, "3003", "3");
        waitFor(() -> !activity.photoUrls.isEmpty());
        int n = activity.photoUrls.size();
        // The counter reads page/total counted from 1: with n photos, index 0 shows 1/n and index
        // 1 shows 2/n.
        assertEquals("1/" + n, activity.tvPageIndex.getText().toString());
        activity.vpFilmPhoto.setCurrentItem(1);
        assertEquals("2/" + n, activity.tvPageIndex.getText().toString());

        // The description starts limited to three lines; a click on it lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(3, activity.expandable_text.getMaxLines());
        activity.etvDesc.performClick();
        assertEquals(Integer.MAX_VALUE, activity.expandable_text.getMaxLines());

        // A long press on the first page's picture opens the sheet; its save button writes the
        // picture to activity.path, which must then be non-empty.
        activity.vpFilmPhoto.getChildAt(0).findViewById(R.id.iv_gallery).performLongClick();
        sheet(R.id.btn_saveCell);
        toast("图片下载成功");
        assertTrue(new File(activity.path).length() > 0);

        // The share sheet's link button copies the item's share page URL and shows the copy toast.
        click(activity, R.id.rl_share);
        sheet(R.id.tv_link);
        assertEquals(server + "/share/3003.html", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqAndWeiboShareTheItemsTitleAndLink() throws Exception {
        HotVideoDetailActivity video = start(HotVideoDetailActivity.class, "3004", "2");
        waitFor(() -> video.tvTitle.getText().length() > 0);
        click(video, R.id.rel_share);
        sheet(R.id.iv_qq);
        // shared waits for the success toast, so each of the three shares below is checked only
        // after its own answer.
        ShareParams qq = shared(video);
        assertEquals("《山海之间》首支预告：大山里的课堂", qq.getTitle());
        assertEquals(server + "/share/3004.html", qq.getTitleUrl());

        HotInformationActivity news = start(HotInformationActivity.class, "3001", "1");
        waitFor(() -> text(news, R.id.tv_title).length() > 0);
        click(news, R.id.rel_share);
        sheet(R.id.iv_qq);
        qq = shared(news);
        assertEquals("《山海之间》定档国庆，林远新作聚焦山村教师", qq.getTitle());
        assertEquals(server + "/share/3001.html", qq.getTitleUrl());

        HotGalleryActivity gallery = start(HotGalleryActivity.class, "3003", "3");
        waitFor(() -> !gallery.photoUrls.isEmpty());
        click(gallery, R.id.rl_share);
        sheet(R.id.tv_weia);
        // The Weibo text is one text from the item, a single space and then the share link.
        assertEquals("老周在甲板上 " + server + "/share/3003.html", shared(gallery).getText());
    }

    @Test
    public void recommendGridOpensAnItemByItsType() {
        HotRecommendActivity activity = Robolectric.buildActivity(HotRecommendActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.rv_recommend);
        // The grid fills asynchronously; the first item's view is made and clicked through the
        // adapter and opens the gallery for that item.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        HotGalleryActivity gallery = next(activity, HotGalleryActivity.class);
        waitFor(() -> !gallery.photoUrls.isEmpty());
        assertEquals("1/" + gallery.photoUrls.size(), gallery.tvPageIndex.getText().toString());
    }

    @Test
    public void videoDetailShowsAndPlaysTheClipSharesCommentsAndLikes() {
        // After login, the comment record is looked up below under user id 10001.
        TestSupport.login();
        // Registered so ShadowMediaPlayer can prepare the clip, with a 60-second duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/video/4001.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        HotVideoDetailActivity activity = start(HotVideoDetailActivity.class, "3004", "2");
        waitFor(() -> activity.tvTitle.getText().length() > 0);
        assertEquals("《山海之间》首支预告：大山里的课堂", activity.tvTitle.getText().toString());
        assertEquals("首支预告片曝光，苏晴饰演的阿月初到山村。", activity.tvVideoDescription.getText().toString());
        // Not on Wi-Fi: the network dialog asks before playing.
        sheet(R.id.btn_right);
        // With the network dialog confirmed, the play button starts the clip.
        click(activity, R.id.play_or_pause);
        waitFor(() -> activity.mVideoView.isPlaying());

        click(activity, R.id.rel_share);
        sheet(R.id.iv_link);
        assertEquals(server + "/share/3004.html", clipboard());

        // The video screen's comment dialog uses et_comment_content and btn_publish, not the
        // gallery's hot_comment_edit and hot_comment_submit.
        click(activity, R.id.et_comment_edit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content)).setText("期待正片");
        sheet(R.id.btn_publish);
        toast("发布成功");
        // A published comment is also stored locally; each test starts with a fresh Robolectric
        // application, so the first record for the user is the one just sent.
        assertEquals("期待正片", new CommentRecordDao(activity).queryByUserid("10001").get(0).getCommentContent());

        click(activity, R.id.rel_likes);
        waitFor(() -> activity.ivLike.isSelected());
        // Once the like is accepted the icon turns selected and the count shows 67.
        assertEquals("67", activity.tvLikeNum.getText().toString());
    }

    @Test
    public void commentsAreListedSentAndPraisedByALoggedInUser() {
        TestSupport.login();
        HotGalleryActivity gallery = start(HotGalleryActivity.class, "3003", "3");
        waitFor(() -> !gallery.photoUrls.isEmpty());
        click(gallery, R.id.et_comment_edit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.hot_comment_edit)).setText("船上的光影真美");
        sheet(R.id.hot_comment_submit);
        toast("发布成功");
        assertEquals("船上的光影真美", new CommentRecordDao(gallery).queryByUserid("10001").get(0).getCommentContent());

        // The comment-like row opens the comment list for the same item.
        click(gallery, R.id.rl_comment_like);
        CommentListActivity list = next(gallery, CommentListActivity.class);
        // The new comment is listed just before the one already on the server.
        waitFor(() -> comments(list.lvComment).contains("船上的光影真美|剧照好有氛围感。"));

        // Position 2 is the second comment row, the existing one, because the list's rows start at
        // 1.
        list.lvComment.getAdapter().getView(2, null, list.lvComment).findViewById(R.id.commlist_item_parises).performClick();
        toast("点赞成功");

        // The picture's like row: AddPraiseApi, then the count follows.
        int likes = Integer.parseInt(gallery.tvLikeNum.getText().toString());
        // The count is read before the click, so one accepted like is checked as a step of 1, for
        // example 5 becoming 6.
        gallery.relLikes.performClick();
        waitFor(() -> gallery.ivLike.isSelected());
        assertEquals(String.valueOf(likes + 1), gallery.tvLikeNum.getText().toString());
    }

    @Test
    public void serverErrorAndNoNetworkShowTheOverlayAndLoggedOutUserIsSentToLogin() {
        // Id 9999 has no item, so the overlay stays visible with the no-result text.
        HotGalleryActivity missing = start(HotGalleryActivity.class, "9999", "3");
        waitFor(() -> "喵~没有找到相应结果".equals(missing.tvContent.getText().toString()));
        assertEquals(View.VISIBLE, missing.viewLoad.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved first, so it can be put back before the retry tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        HotGalleryActivity offline = start(HotGalleryActivity.class, "9999", "3");
        waitFor(() -> "呜~您好像没有打开网络".equals(offline.tvContent.getText().toString()));
        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the retry fetches 9999 again and reaches the no-result text.
        click(offline, R.id.view_errorView);
        waitFor(() -> "喵~没有找到相应结果".equals(offline.tvContent.getText().toString()));

        HotGalleryActivity gallery = start(HotGalleryActivity.class, "3003", "3");
        // Logged out, a tap on the comment field starts LoginActivity instead of opening the
        // editor.
        click(gallery, R.id.et_comment_edit);
        assertEquals(LoginActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        CommentListActivity list = start(CommentListActivity.class, "3003", "3");
        waitFor(() -> comments(list.lvComment).contains("剧照好有氛围感。"));
        // Praising a comment also needs a login and sends the logged-out user to LoginActivity.
        list.lvComment.getAdapter().getView(1, null, list.lvComment).findViewById(R.id.commlist_item_parises).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, the gallery that sent the user there opens the editor.
        TestSupport.login();
        // The same gallery, tapped again after login, opens the editor dialog and starts nothing.
        click(gallery, R.id.et_comment_edit);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.hot_comment_edit));
    }
}
