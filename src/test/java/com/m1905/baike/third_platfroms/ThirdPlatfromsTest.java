/*
 * Drives the app's web sign-in pages and share helpers under Robolectric, with a local server from
 * TestSupport started before each test to serve the share image. The two login tests build a real
 * activity, fire its WebView client's page start with a URL carrying mauth, wait for the activity
 * to finish, then check the nickname and third-login flag saved under BAIKE. The share test counts
 * success callbacks for QQ zone and Weibo. It then reads the Wechat platform object out of
 * ThirdPlatfromsUtils by reflection to check the scene and media object each Wechat share leaves
 * there.
 */
package com.m1905.baike.third_platfroms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.m1905.baike.TestSupport;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ShareUtils;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ThirdPlatfromsTest {
    /**
     * Base URL returned by TestSupport.startServer; image URLs are made by appending paths such as
     * /img/share.png or /missing.png.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /**
     * Only onPageStarted is fired, never a page load, so the test passes only if the activity acts
     * on the mauth URL at page start and then finishes itself; the saved values are checked after
     * that finish.
     */
    private static void webLogin(Activity activity, WebView webView, String url, String nickname) {
        // 网页授权后跳转到带 mauth 的地址
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(nickname, SPUtils.getString(activity, 0, "BAIKE", "USER_NICKNAME"));
        assertTrue(SPUtils.getBoolean(RuntimeEnvironment.getApplication(), 0, "BAIKE", "USER_IS_THIRD_LOGIN"));
    }

    @Test
    public void doubanLogin() {
        ThirdDoubanActivity douban = Robolectric.buildActivity(ThirdDoubanActivity.class).setup().get();
        webLogin(douban, douban.wvLogin, "http://openapi.passport.example/Login/Return/?mauth=tk10002b8d4", "看片达人");
    }

    @Test
    public void qqPageLogin() {
        ThirdQQActivity qq = Robolectric.buildActivity(ThirdQQActivity.class).setup().get();
        webLogin(qq, qq.wvLogin, "http://m.mapps.example/Member/otherLogin?mauth=tk10001a7c3", "影迷小白");
    }

    @Test
    public void shareToQqWeiboAndWechat() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener bump a count that the wait lambda below
        // can read; only success is counted, so a failure or cancel never moves it.
        final int[] done = new int[1];
        IShareListener listener = new IShareListener() {
            public void shareSucess() {
                done[0]++;
            }

            public void shareFailure() {
            }

            public void shareCancel() {
            }
        };
        String image = server + "/img/share.png";
        ShareUtils.shareToQqZone(activity, "标题", "http://m.mapps.example/news/1", "内容", null, image, listener);
        ShareUtils.shareToSinaWeibo(activity, "内容", null, image, listener);
        // Exactly two successes are awaited, one per share; the callbacks may come after the share
        // calls return, hence a wait rather than an immediate assert.
        TestSupport.waitFor(() -> done[0] == 2);

        ThirdPlatfromsUtils utils = ThirdPlatfromsUtils.newInstance(activity);
        // wechatPlatfrom is private, so reflection is how the test sees the scene and message the
        // Wechat shares leave behind.
        Field field = ThirdPlatfromsUtils.class.getDeclaredField("wechatPlatfrom");
        field.setAccessible(true);
        WechatPlatfrom wechat = (WechatPlatfrom) field.get(utils);
        ShareUtils.shareToWechat(activity, "标题", "内容", null, null);
        // A plain Wechat share with no image is expected to set scene 0 and a text media object;
        // the Moments shares below are expected to set scene 1.
        assertEquals(0, wechat.scene);
        assertTrue(wechat.wxMediaMessage.mediaObject instanceof WXTextObject);
        // an image that can't be fetched sends nothing; one that can goes out off the main thread
        ShareUtils.shareToWechatMoments(activity, "标题", "内容", null, server + "/missing.png");
        ShareUtils.shareToWechatMoments(activity, "标题", "内容", null, image);
        // The scene is asserted at once, while the image part is awaited, so the scene must be set
        // before the image fetch completes.
        assertEquals(1, wechat.scene);
        TestSupport.waitFor(() -> wechat.wxMediaMessage.thumbData != null);
        assertTrue(wechat.wxMediaMessage.mediaObject instanceof WXImageObject);

        ShareParams page = new ShareParams();
        // The asserts below expect share type 3 with a site URL to yield a WXWebpageObject holding
        // that URL, plus a title.
        page.setShareType(3);
        page.setTitle("标题");
        page.setSiteUrl("http://m.mapps.example/news/1");
        page.setImageUrl(image);
        utils.setShareParams(page);
        utils.share(activity, ThirdPlatfromsUtils.TYPE_WECHAT, 0);
        TestSupport.waitFor(() -> wechat.wxMediaMessage.thumbData != null);
        assertEquals("http://m.mapps.example/news/1", ((WXWebpageObject) wechat.wxMediaMessage.mediaObject).webpageUrl);
        assertNotNull(wechat.wxMediaMessage.title);
    }
}
