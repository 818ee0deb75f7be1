/*
 * Tests the account management screen and the screens it opens: binding a phone with an SMS code,
 * changing the password, and binding and unbinding QQ and WeChat before logging out. Its public
 * static helpers are reused by the other mine tests. loginNewUser sends an SMS-code request,
 * registers with the code the test server recorded for that number, then logs in through a real
 * LoginActivity. Session state is read back from the BAIKE shared preferences through sp and
 * SPUtils.getUser. setUp starts the server and calls freshBus before each test.
 */
package com.m1905.baike.module.main.mine.activity;

import static com.m1905.baike.TestSupport.click;
import static com.m1905.baike.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.module.player.activity.VideoPlayerTestActivity;
import com.m1905.baike.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.freshBus();
    }

    /** A plain GET on the stand-in. */
    public static void get(String path) throws Exception {
        // Takes the base address from startServer on every call; opening and closing the stream is
        // enough to send the request, and the response body is discarded.
        new URL(TestSupport.startServer() + path).openStream().close();
    }

    /** Registers a new account on the stand-in (SMS code, then register) and logs it in through LoginActivity. */
    public static void loginNewUser(String mobile, String password) throws Exception {
        get("/user/sendver?templateid=1&mobile=" + mobile);
        get("/user/register?mobile=" + mobile + "&password=" + password + "&acode=" + TestSupport.server().smsCode(mobile));
        // Login comes last, after register has created the account with the code recorded for the
        // earlier send request.
        login(mobile, password);
    }

    static void login(String username, String password) {
        // Builds a fresh LoginActivity on each call, so no screen needs to be open. It then waits
        // until the activity finishes, which the tests treat as a successful login; a wrong
        // password leaves it waiting in waitFor.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String sp(String key) {
        // Reads the BAIKE preferences in mode 0, the same file and mode the tests pass to
        // SPUtils.getUser.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), 0, "BAIKE", key);
    }

    public static void toast(String text) {
        // Polls instead of asserting once because this toast follows an asynchronous server reply;
        // toasts from local input checks are asserted directly with assertEquals.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindPhoneWithSmsCode() throws Exception {
        loginNewUser("13612340201", "abc123");
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // The displayed phone masks the middle four digits, so 13612340201 becomes 136****0201.
        assertEquals("136****0201", text(account, R.id.tv_phone));
        click(account, R.id.rel_phone);
        BindPhoneActivity bind = next(account, BindPhoneActivity.class);
        // With the phone field empty, the click must fail validation with a toast before any
        // request is sent.
        click(bind, R.id.tv_next_step);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_username, "13612340202");
        click(bind, R.id.btn_identifying);
        toast("验证码已发送");
        // The typed code is the one the server recorded for the new number; the wait for the
        // sent-toast just above makes sure that request was handled.
        type(bind, R.id.et_identifying, TestSupport.server().smsCode("13612340202"));
        type(bind, R.id.et_password, "xyz");
        click(bind, R.id.tv_next_step);
        // A three-character password is refused before sending, while the six-character one that
        // follows passes.
        assertEquals("密码太短", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_password, "xyz789");
        click(bind, R.id.tv_next_step);
        TestSupport.waitFor(bind::isFinishing);
        // A successful bind writes the new number to USER_PHONE by the time the screen finishes.
        assertEquals("13612340202", sp("USER_PHONE"));
        BindSuccessActivity success = next(bind, BindSuccessActivity.class);
        assertEquals("绑定成功", text(success, R.id.tv_title));
        click(success, R.id.tv_next_step);
        assertTrue(success.isFinishing());
        // 绑定的手机号和密码可以登录
        login("13612340202", "xyz789");
    }

    @Test
    public void changePasswordThenLoginAgain() throws Exception {
        loginNewUser("13612340203", "abc123");
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        click(account, R.id.rel_pwd);
        EditPwdActivity edit = next(account, EditPwdActivity.class);
        click(edit, R.id.tv_next_step);
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_password_conf, "abc123");
        click(edit, R.id.tv_next_step);
        ChangePwdActivity change = next(edit, ChangePwdActivity.class);
        click(change, R.id.tv_next_step);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_password_conf, "new456");
        click(change, R.id.tv_next_step);
        TestSupport.waitFor(change::isFinishing);
        // After a password change the token is blank, the stored user is gone and LoginActivity is
        // started; the login that follows with new456 shows the server accepted the change.
        assertEquals("", sp("USER_TOKEN"));
        assertNull(SPUtils.getUser(change, 0, "BAIKE", "USER_VALUE"));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        login("13612340203", "new456");
    }

    @Test
    public void bindAndUnbindQqAndWechatThenLogOut() {
        TestSupport.login();
        ActivityController<AccountManageActivity> controller = Robolectric.buildActivity(AccountManageActivity.class).setup();
        AccountManageActivity account = controller.get();
        assertEquals("yingmi", text(account, R.id.tv_name));
        assertEquals("暂无", text(account, R.id.tv_qq));
        click(account, R.id.rel_qq);
        // QQ binding needs no further screen, so the test only waits for the label to change.
        TestSupport.waitFor(() -> "QQ影迷".equals(text(account, R.id.tv_qq)));
        click(account, R.id.rel_wechat);
        // 微信把授权码交给响应界面
        Robolectric.buildActivity(VideoPlayerTestActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        // The WeChat label changes only after the activity started by the click has been built and
        // set up.
        TestSupport.waitFor(() -> "微信影迷".equals(text(account, R.id.tv_wacha)));

        // With QQ now bound, the same row opens the unbind screen instead of binding again.
        click(account, R.id.rel_qq);
        BindChangeActivity unbind = next(account, BindChangeActivity.class);
        assertEquals("QQ影迷", text(unbind, R.id.tv_bind_name));
        click(unbind, R.id.tv_next_step);
        // Confirming in the dialog performs the unbind, finishes the screen and clears
        // USER_NAME_QQ.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(unbind.isFinishing());
        assertEquals("", sp("USER_NAME_QQ"));
        // pause then resume makes the account screen show the new state: QQ reverts to the empty
        // label while WeChat stays bound.
        controller.pause().resume();
        assertEquals("暂无", text(account, R.id.tv_qq));
        assertEquals("微信影迷", text(account, R.id.tv_wacha));

        click(account, R.id.btn_exit);
        // Logout goes through a confirm dialog; afterwards the token is blank, the user is
        // removed, and a newly built account screen hides the exit button and the password row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_certain).performClick();
        assertTrue(account.isFinishing());
        assertEquals("", sp("USER_TOKEN"));
        assertNull(SPUtils.getUser(account, 0, "BAIKE", "USER_VALUE"));
        AccountManageActivity loggedOut = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.btn_exit).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.rel_pwd).getVisibility());
    }
}
