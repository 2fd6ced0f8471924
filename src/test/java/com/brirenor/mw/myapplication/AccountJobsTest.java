/*
 * Drives the account screens under Robolectric against a local backend whose Store the tests seed
 * and read. Helpers lock the Store for each access, type into fields, click and drain the main
 * looper, and wait for toasts or started activities, because server replies arrive asynchronously.
 * Each test walks one flow and asserts on toasts, on the next started activity, on the user saved
 * through MyspUtils and on the Store rows afterwards. Social sign-in takes its identity from the
 * stub.login system properties, which the tests set and forgetSignIn clears after each test.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.WelcomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.LoginActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.MessageLoginOneActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.MessageLoginTwoActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.ResetPasswordActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.ResetPasswordCheckPhoneActivity;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.SettingActivity;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Launch and deep links, SMS / password / WeChat / QQ login, password reset, static pages, log out. */
public class AccountJobsTest extends AppTest {

    /**
     * Without this, a uid set by one test would still be present for the next test's social
     * sign-in.
     */
    @After
    public void forgetSignIn() {
        System.clearProperty("stub.login.uid");
        System.clearProperty("stub.login.name");
    }

    /**
     * Every helper goes through Backend.start(PORT) and locks the Store it returns.
     */
    static Store store() {
        return Backend.start(PORT).store;
    }

    /** A member of the stand-in with this phone and (when not null) password. */
    static Store.Member member(String phone, String password) {
        Store s = store();
        synchronized (s) {
            // Creates and fills the member while holding the Store's monitor, the same lock the
            // tests take for every Store read.
            Store.Member m = s.newMember(null, null);
            m.put("phone", phone);
            // Stored as Store.md5 of the password, the form the reset test compares. A null
            // password leaves the member without one, which password login rejects with its own
            // toast.
            if (password != null) m.put("password", Store.md5(password));
            return m;
        }
    }

    static Store.Member memberByPhone(String phone) {
        synchronized (store()) {
            return store().memberByPhone(phone);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, then runs the main looper (ButterKnife's @OnClick ignores a click until it has run). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the toast shows (MyCallBack toasts the server's message). */
    static void waitForToast(final String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    static String openedClass(Activity a) {
        // Waits because the start may follow a server reply, then consumes the intent, so a later
        // call sees only newer starts.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The launcher after its 1 s splash, with an optional deep link. */
    static WelcomeActivity launch(String link) {
        // A null link gives a VIEW intent with no data.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Advances the main looper one second so the splash's delayed step runs before the result
        // is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return w;
    }

    static MessageLoginOneActivity smsLoginScreen() {
        // With no user saved, the launcher opens the SMS login screen, as the first test asserts.
        return next(launch(null));
    }

    static void grantStorage() {
        // Social sign-in first asks for these permissions, so tests grant them before tapping
        // those buttons.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void deepLinksOpenWhatTheyNameOnlyForAStoredUser() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app.example/x/p/1"));
        // The manifest must route the VIEW intent to WelcomeActivity for deep links to reach it.
        assertEquals(WelcomeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // no stored user: the link is dropped and SMS login opens
        assertEquals(MessageLoginOneActivity.class.getName(), openedClass(launch("https://m.app.example/x/p/1")));

        loginAs("13800000001", "123456");
        // Each row holds a path segment, the simple name of the activity it opens, and the extra
        // that must carry the id 2 from the link.
        String[][] routes = {{"p", "GameDetailActivity", "gid"}, {"a", "FenxiDetailActivity", "id"},
                {"cmt", "CommentDetailActivity", "tid"}, {"topic", "PostDetailActivity", "id"},
                {"d", "DynamicDetailActivity", "gid"}, {"v", "ReplyFenxiDetailActivity", "cid"},
                {"u", "NewPersonActivity", "uid"}};
        for (String[] r : routes) {
            Intent opened = shadowOf(launch("https://m.app.example/x/" + r[0] + "/2")).getNextStartedActivity();
            assertTrue(r[0], opened.getComponent().getClassName().endsWith("." + r[1]));
            assertEquals(r[0], "2", opened.getStringExtra(r[2]));
        }
        Intent web = shadowOf(launch("https://m.app.example/x/url/event?a=1")).getNextStartedActivity();
        // The seeded user's token is appended with & after an existing query and with ? when there
        // is none.
        assertEquals("https://m.app.example/event?a=1&token=seedtoken0001", web.getStringExtra("url"));
        web = shadowOf(launch("https://m.app.example/x/url/event")).getNextStartedActivity(); // a link without a query
        assertEquals("https://m.app.example/event?token=seedtoken0001", web.getStringExtra("url"));
        // An unknown segment, or a link without an id, falls back to the home screen.
        assertEquals(HomeActivity.class.getName(), openedClass(launch("https://m.app.example/x/zz/2")));
        assertEquals(HomeActivity.class.getName(), openedClass(launch("https://m.app.example/x/p")));

        // the profile named by /x/u/<id> shows that user, from the stand-in
        Activity person = next(launch("https://m.app.example/x/u/2"));
        // The profile must show the name read from the Store for that phone.
        waitForText(person, memberByPhone("13800000002").name());
    }

    @Test
    public void smsLoginCreatesTheMemberAndOpensHome() {
        MessageLoginOneActivity one = smsLoginScreen();
        // The launcher opens the SMS screen with enterType FirstLanding.
        assertEquals("FirstLanding", one.getIntent().getStringExtra("enterType"));
        type(one, R.id.phonenumber, "13700001201");
        click(one, R.id.login);
        MessageLoginTwoActivity two = opened(one);
        assertEquals("13700001201", ((TextView) two.findViewById(R.id.phonenumber)).getText().toString());
        // The code the backend issued for this phone is typed in as a user would.
        type(two, R.id.codenumber, smsCode("13700001201"));
        click(two, R.id.login);
        assertEquals(HomeActivity.class.getName(), openedClass(two));
        assertEquals("登录成功", lastToast());
        Store.Member m = memberByPhone("13700001201");
        // The saved user must carry the id and token of the member the backend created.
        assertEquals(m.id(), MyspUtils.getCurrentUser(two).getMember_id());
        assertEquals(m.token(), MyspUtils.getCurrentUser(two).getToken());
    }

    @Test
    public void smsChecksAndCodeRules() {
        MessageLoginOneActivity one = smsLoginScreen();
        click(one, R.id.login);
        // The empty-phone toast is present straight after the click; the bad-format toast is
        // awaited instead.
        assertEquals("请输入手机号", lastToast());
        type(one, R.id.phonenumber, "12345");
        one.findViewById(R.id.login).performClick();
        waitForToast("请输入正确的手机号");
        // A malformed number opens nothing.
        assertNull(shadowOf(one).peekNextStartedActivity());

        type(one, R.id.phonenumber, "13700001202");
        click(one, R.id.login);
        MessageLoginTwoActivity two = opened(one);
        // Captured before the repeat requests, which must not replace it.
        String code = smsCode("13700001202");
        // a second request within the minute: 20000, and the code screen opens all the same
        click(one, R.id.login);
        waitForToast("验证码已发送，请稍后再试");
        assertEquals(MessageLoginTwoActivity.class.getName(), openedClass(one));
        ShadowToast.reset(); // the same toast again: wait for the new one
        click(two, R.id.btn_getcode);
        waitForToast("验证码已发送，请稍后再试");
        // Repeat requests from either screen keep the same code.
        assertEquals(code, smsCode("13700001202"));

        click(two, R.id.login);
        assertEquals("请输入验证码", lastToast());
        // Any six digits other than the real code.
        type(two, R.id.codenumber, code.equals("111111") ? "222222" : "111111");
        click(two, R.id.login);
        waitForToast("验证码错误");
        synchronized (store()) {
            // Backdates the stored code six minutes so the next attempt sees it as expired.
            store().select("codes", "phone", "13700001202").get(0).put("time", System.currentTimeMillis() - 6 * 60000L);
        }
        type(two, R.id.codenumber, code);
        click(two, R.id.login);
        waitForToast("验证码已过期，请重新获取");
        assertNull(shadowOf(two).peekNextStartedActivity());
        // Failed SMS attempts leave no member and no saved token.
        assertNull(memberByPhone("13700001202"));
        assertTrue(ZzTool.isEmpty(MyspUtils.getCurrentUser(two).getToken()));
    }

    @Test
    public void passwordLoginOpensHomeAndKeepsTheAccount() {
        MessageLoginOneActivity one = smsLoginScreen();
        click(one, R.id.normallogin);
        LoginActivity login = opened(one);
        type(login, R.id.number, "13800000002");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        assertEquals(HomeActivity.class.getName(), openedClass(login));
        assertEquals("登录成功", lastToast());
        assertEquals(memberByPhone("13800000002").id(), MyspUtils.getCurrentUser(login).getMember_id());

        // After the user is cleared, a fresh login screen still prefills the last phone that
        // signed in.
        MyspUtils.clearUser(login);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void passwordChecksAndServerErrors() {
        // A member with no password, for the last case below.
        member("13700001301", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login);
        assertEquals("请输入账号", lastToast());
        type(login, R.id.number, "13800000002");
        // Spaces alone count as no password.
        type(login, R.id.password, "  ");
        click(login, R.id.login);
        assertEquals("请输入密码", lastToast());
        // Each row holds a phone, a password and the server's toast; the same screen is reused
        // across rows.
        String[][] cases = {{"13800000002", "654321", "账号或密码错误"}, {"13700001399", "123456", "该账号未注册"},
                {"13700001301", "123456", "该账号未设置密码，请使用验证码登录"}};
        for (String[] c : cases) {
            type(login, R.id.number, c[0]);
            type(login, R.id.password, c[1]);
            click(login, R.id.login);
            waitForToast(c[2]);
        }
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(ZzTool.isEmpty(MyspUtils.getCurrentUser(login).getToken()));
    }

    @Test
    public void wechatLoginCreatesTheMemberOnceAndQqLogsIn() {
        grantStorage();
        System.setProperty("stub.login.uid", "wx-union-j4");
        System.setProperty("stub.login.name", "微信玩家");
        MessageLoginOneActivity one = smsLoginScreen();
        // With storage granted and an identity set, the first 微信 sign-in creates a member and
        // opens home.
        tap(one, "微信");
        assertEquals(HomeActivity.class.getName(), openedClass(one));
        assertEquals("登录成功", lastToast());
        String id = MyspUtils.getCurrentUser(one).getMember_id();
        synchronized (store()) {
            Store.Member m = store().member(id);
            // The identity from the property is kept as wx_union, and the name becomes the
            // member's name.
            assertEquals("wx-union-j4", m.getString("wx_union"));
            assertEquals("微信玩家", m.name());
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "微信");
        assertEquals(HomeActivity.class.getName(), openedClass(login));
        assertEquals(id, MyspUtils.getCurrentUser(login).getMember_id());
        synchronized (store()) {
            // A second 微信 sign-in with the same identity reuses the member instead of adding one.
            assertEquals(1, store().count("members", "wx_union", "wx-union-j4"));
        }

        // Only the uid changes; the name property is still set from above.
        System.setProperty("stub.login.uid", "qq-openid-j4");
        LoginActivity qq = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(qq, "QQ");
        assertEquals(HomeActivity.class.getName(), openedClass(qq));
        String qqId = MyspUtils.getCurrentUser(qq).getMember_id();
        synchronized (store()) {
            Store.Member m = store().member(qqId);
            assertFalse(qqId.equals(id));
            // The QQ path stores the uid as open_id and a qq_union beginning with QQ, on a
            // different member.
            assertEquals("qq-openid-j4", m.getString("open_id"));
            assertTrue(m.getString("qq_union").startsWith("QQ"));
        }
    }

    @Test
    public void signInNeedsStorageAndAnIdentity() {
        MessageLoginOneActivity one = smsLoginScreen();
        System.setProperty("stub.login.uid", "wx-union-j4b");
        // Without storage permission, both buttons only ask for it: no loading dialog appears and
        // only permission requests are started.
        click(one, R.id.wx_login);
        click(one, R.id.qq_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Drains every started intent, because each click may have asked once.
        for (Intent asked; (asked = shadowOf(one).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        }

        grantStorage();
        // With permission granted but no identity, sign-in fails, its loading dialog closes and no
        // member is made.
        System.clearProperty("stub.login.uid");
        click(one, R.id.wx_login);
        waitForToast("授权失败");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // 登录中 closes
        assertNull(shadowOf(one).peekNextStartedActivity());
        synchronized (store()) {
            assertEquals(0, store().count("members", "wx_union", "wx-union-j4b"));
        }
    }

    @Test
    public void resetPasswordLogsInAndTheNewPasswordWorks() {
        member("13700001501", "oldpass1");
        MessageLoginOneActivity one = smsLoginScreen();
        click(one, R.id.normallogin);
        LoginActivity login = opened(one);
        click(login, R.id.restpassword);
        ResetPasswordCheckPhoneActivity check = opened(login);
        type(check, R.id.number, "13700001501");
        click(check, R.id.login);
        ResetPasswordActivity reset = opened(check);
        // The reset screen is reached through the phone check, and the code issued for this phone
        // is read straight after.
        type(reset, R.id.codenumber, smsCode("13700001501"));
        type(reset, R.id.password, "newpass1");
        click(reset, R.id.login);
        assertEquals(HomeActivity.class.getName(), openedClass(reset));
        assertEquals(memberByPhone("13700001501").id(), MyspUtils.getCurrentUser(reset).getMember_id());
        // Reset signs the user in, and the new password also works for a plain password login.
        assertEquals(memberByPhone("13700001501").id(), loginAs("13700001501", "newpass1").getMember_id());
    }

    @Test
    public void resetChecksAndServerErrors() {
        member("13700001502", "oldpass1");
        // Opens the reset screen directly, supplying the phone and enterType as extras.
        Intent intent = new Intent().putExtra("phonenumber", "13700001502").putExtra("enterType", "FirstLanding");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // Local checks, asserted right after the click without waiting.
        String[][] local = {{"", "newpass1", "请输入验证码"}, {"12345", "newpass1", "验证码格式不正确"}, {"123456", " ", "请输入新密码"}};
        for (String[] c : local) {
            type(reset, R.id.codenumber, c[0]);
            type(reset, R.id.password, c[1]);
            click(reset, R.id.login);
            assertEquals(c[2], lastToast());
        }
        click(reset, R.id.btn_getcode);
        // The code request runs in the background, so the test waits until the Store has a code.
        waitFor(() -> smsCode("13700001502") != null);
        String code = smsCode("13700001502");
        // Server-side rejections: a five-character password with the real code, then a wrong code.
        String[][] server = {{code, "12345", "密码长度为6-16位"}, {code.equals("111111") ? "222222" : "111111", "newpass1", "验证码错误"}};
        for (String[] c : server) {
            type(reset, R.id.codenumber, c[0]);
            type(reset, R.id.password, c[1]);
            assertTrue(reset.findViewById(R.id.login).isEnabled()); // enabled again after an error
            click(reset, R.id.login);
            waitForToast(c[2]);
        }
        assertNull(shadowOf(reset).peekNextStartedActivity());
        synchronized (store()) {
            // Neither rejection changed the stored hash.
            assertEquals(Store.md5("oldpass1"), store().memberByPhone("13700001502").getString("password"));
        }

        ResetPasswordCheckPhoneActivity check = Robolectric.buildActivity(ResetPasswordCheckPhoneActivity.class).setup().get();
        // An unregistered phone still gets through the check screen and receives a code; only the
        // reset itself is refused.
        type(check, R.id.number, "13700001599");
        click(check, R.id.login);
        ResetPasswordActivity unknown = opened(check);
        type(unknown, R.id.codenumber, smsCode("13700001599"));
        type(unknown, R.id.password, "newpass1");
        click(unknown, R.id.login);
        waitForToast("该手机号未注册");
    }

    @Test
    public void agreementsAndStaticPagesLoadFromTheServer() throws Exception {
        MessageLoginOneActivity one = smsLoginScreen();
        loginAs("13800000001", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row holds the screen, the label tapped and the page path expected after BASE_URL.
        Object[][] links = {{one, "用户协议", "index/protocol"}, {one, "隐私政策", "index/use_guide"},
                {settings, "内容规范", "index/copy_right"}, {settings, "关于幕外", "index/about_us"}};
        for (Object[] l : links) {
            tap((Activity) l[0], (String) l[1]);
            NormalWebActivity web = next((Activity) l[0]);
            assertTrue(texts(web.getWindow().getDecorView()).contains((String) l[1]));
            // The WebView is the first child of wbContainer.
            android.webkit.WebView view = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.wbContainer)).getChildAt(0);
            String url = shadowOf(view).getLastLoadedUrl();
            assertEquals(MWApplication.BASE_URL + l[2], url);
            // Fetches the same address with OkHttp to check that the backend serves an HTML page
            // with a heading.
            okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
            assertTrue(page.header("Content-Type").startsWith("text/html"));
            assertTrue(page.body().string().contains("<h1>"));
        }
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        loginAs("13800000001", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "退出登录");
        // Confirms the dialog that the log-out label opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(MessageLoginOneActivity.class.getName(), openedClass(settings));
        assertTrue(ZzTool.isEmpty(MyspUtils.getCurrentUser(settings).getMember_id()));
        // The settings screen finishes and the member stays in the Store; only the saved user is
        // cleared.
        assertTrue(settings.isFinishing());
        assertNotNull(memberByPhone("13800000001"));
    }
}
