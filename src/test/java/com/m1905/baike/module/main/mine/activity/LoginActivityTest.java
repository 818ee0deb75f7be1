/*
 * Exercises account login, third-party login, registration and password recovery against the local
 * test server. The local helpers mirror those of AccountManageActivityTest, and thirdLogin adds a
 * read of the USER_IS_THIRD_LOGIN flag. Tests switch the baike.server property to an unreachable
 * address to force a network failure, then restore it. Each test reads its outcome from the BAIKE
 * preferences: token, nickname, stored user and third-party flag. The register test also advances
 * the main looper clock to run out the SMS countdown.
 */
package com.m1905.baike.module.main.mine.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.module.main.mine.api.FindPwdApi;
import com.m1905.baike.module.main.mine.impl.IFindPwdView;
import com.m1905.baike.module.player.activity.VideoPlayerTestActivity;
import com.m1905.baike.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.freshBus();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String sp(String key) {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), 0, "BAIKE", key);
    }

    static boolean thirdLogin() {
        return SPUtils.getBoolean(RuntimeEnvironment.getApplication(), 0, "BAIKE", "USER_IS_THIRD_LOGIN");
    }

    static void toast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountLoginShowsServerMessageThenStoresSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "yingmi");
        type(login, R.id.et_password, "12345");
        click(login, R.id.btn_login);
        // A five-character password is rejected on screen before any request: the toast is already
        // there right after the click, and the progress view stays gone.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.view_pro).getVisibility());

        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        // A six-character wrong password reaches the server, so the toast comes from the reply and
        // must be polled; the screen stays open.
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());

        // a login that reaches no server shows no message left from the one before
        String server = System.getProperty("baike.server");
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // Clearing the toasts lets assertNull below show that the failed request produced no
        // message and did not repeat the previous one.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        // The progress view returning to GONE marks the end of the failed request; the address is
        // restored only after that, so the request really went to the unreachable port.
        TestSupport.waitFor(() -> login.findViewById(R.id.view_pro).getVisibility() == View.GONE);
        System.setProperty("baike.server", server);
        assertNull(ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
        // With the right password the session is stored, and thirdLogin being false marks it as an
        // account login rather than a platform one.
        assertEquals("tk10001a7c3", sp("USER_TOKEN"));
        assertEquals("影迷小白", sp("USER_NICKNAME"));
        assertNotNull(SPUtils.getUser(login, 0, "BAIKE", "USER_VALUE"));
        assertFalse(thirdLogin());
    }

    /**
     * Each platform icon completes login without a password; only WeChat also needs its started
     * intent built as VideoPlayerTestActivity. Success means a non-empty token and nickname and
     * the third-party flag set to true.
     */
    private static void platformLogin(int icon) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, icon);
        if (icon == R.id.iv_wecha) {
            // 微信把授权码交给响应界面
            Robolectric.buildActivity(VideoPlayerTestActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        }
        TestSupport.waitFor(login::isFinishing);
        assertFalse(sp("USER_TOKEN").isEmpty());
        assertFalse(sp("USER_NICKNAME").isEmpty());
        assertTrue(thirdLogin());
    }

    @Test
    public void qqLogin() {
        platformLogin(R.id.iv_qq);
    }

    @Test
    public void wechatLogin() {
        platformLogin(R.id.iv_wecha);
        assertEquals("微信影迷", sp("USER_NICKNAME"));
    }

    @Test
    public void weiboLogin() {
        platformLogin(R.id.iv_weibo);
    }

    @Test
    public void registerRefusesBadPhoneAndEmptyCodeAndShowsServerError() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, "12345");
        type(register, R.id.et_identifying, "123456");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_register);
        // Phone format is checked first, so 12345 fails even though the code and password are
        // filled in.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_username, "13712340001");
        type(register, R.id.et_identifying, "");
        click(register, R.id.btn_register);
        // With a valid number, an empty code is refused before any request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_identifying, "000000");
        click(register, R.id.btn_register);
        // A wrong code goes to the server and is refused there, so the toast is awaited and the
        // screen stays open.
        toast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerThenForgetPasswordAndLoginWithTheNewOne() {
        String phone = "13712340002";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, phone);
        click(register, R.id.btn_identifying);
        Button send = (Button) register.findViewById(R.id.btn_identifying);
        // After sending, the button shows a 60-second countdown and is not clickable; idleFor
        // advances the main looper by 60 seconds so the countdown runs out and the button text
        // resets.
        TestSupport.waitFor(() -> "60秒后重新获取".equals(send.getText().toString()));
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", send.getText().toString());
        type(register, R.id.et_identifying, TestSupport.server().smsCode(phone));
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_register);
        TestSupport.waitFor(register::isFinishing);
        // Registration stores the phone as USER_NAME; the preferences are then cleared so the
        // login below starts with no session.
        assertEquals(phone, sp("USER_NAME"));
        RuntimeEnvironment.getApplication().getSharedPreferences("BAIKE", Context.MODE_PRIVATE).edit().clear().commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_find_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_username, phone);
        click(forget, R.id.btn_identifying);
        toast("验证码已发送");
        type(forget, R.id.et_identifying, TestSupport.server().smsCode(phone));
        click(forget, R.id.btn_nextStep);
        SetPwdActivity setPwd = next(forget, SetPwdActivity.class);
        type(setPwd, R.id.et_password, "xyz789");
        type(setPwd, R.id.et_password_conf, "XYZ789");
        click(setPwd, R.id.btn_submit);
        // The comparison is case-sensitive: XYZ789 against xyz789 is refused with a toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_password_conf, "xyz789");
        click(setPwd, R.id.btn_submit);
        TestSupport.waitFor(setPwd::isFinishing);

        // The trailing space is still accepted: login succeeds and USER_NAME holds the phone
        // without it.
        type(login, R.id.et_username, phone + " ");
        type(login, R.id.et_password, "xyz789");
        click(login, R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals(phone, sp("USER_NAME"));

        // the find-password API sends the phone, the code and the new password in one request
        ForgetPwdActivity again = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // This part calls FindPwdApi.request directly with phone, code and new password in one
        // call, skipping SetPwdActivity; the empty view callbacks ignore the result.
        type(again, R.id.et_username, phone);
        click(again, R.id.btn_identifying);
        // Waits until the server has recorded a code for the phone before reading it for the
        // request.
        TestSupport.waitFor(() -> TestSupport.server().smsCode(phone) != null);
        new FindPwdApi(new IFindPwdView() {
            public void showFindPwdResult(FindPwd findPwd) {
            }

            public void showFindPwdError(ErrorEntity error) {
            }
        }).request(phone, TestSupport.server().smsCode(phone), "uvw456");
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(relogin, R.id.et_username, phone);
        type(relogin, R.id.et_password, "uvw456");
        // Waits until the server no longer holds a code for the phone, which follows the
        // find-password request, before logging in with uvw456.
        TestSupport.waitFor(() -> TestSupport.server().smsCode(phone) == null);
        click(relogin, R.id.btn_login);
        TestSupport.waitFor(relogin::isFinishing);
    }
}
