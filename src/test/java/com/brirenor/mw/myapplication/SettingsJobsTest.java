/*
 * Robolectric tests for the settings screens: night mode, changing and binding phones, setting a
 * password, binding WeChat and QQ, and the hidden test screen with its server switch, game search
 * and picture cropping. Each test signs in through shared helpers, builds activities with
 * Robolectric, drives them by view id or visible text, and waits for toasts or text before
 * asserting. Results are checked both on screen and in the shared backend Store, always read
 * inside synchronized(store()). Night mode and the stub.login.uid property are process-wide, so
 * dayAgain resets both after every test.
 */
package com.brirenor.mw.myapplication;

import static com.brirenor.mw.myapplication.AccountJobsTest.click;
import static com.brirenor.mw.myapplication.AccountJobsTest.member;
import static com.brirenor.mw.myapplication.AccountJobsTest.store;
import static com.brirenor.mw.myapplication.AccountJobsTest.type;
import static com.brirenor.mw.myapplication.AccountJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenor.mw.backend.Store;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.AccountAndSecurityActivity;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.SettingActivity;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.BindPhoneActivity;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.VerifyPhoneActivity;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.ui.test.TestActivity;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.MyCropImageView;
import com.brirenor.mw.myapplication.widget.photopicker.SelectPhotosActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Night mode, account and security, the hidden test screen. */
public class SettingsJobsTest extends AppTest {

    /**
     * AppCompatDelegate's default night mode is static for the whole process, so a test that
     * switches to night would leave later tests in night. The login property is set only by the
     * binding test and is cleared here so no later test inherits it.
     */
    @After
    public void dayAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        System.clearProperty("stub.login.uid");
    }

    /**
     * Reads the configuration the activity actually resolved rather than the delegate default. For
     * example, uiMode 0x21 masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES.
     */
    static boolean night(Activity a) {
        return (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The cast fails if the id is not a TextView, and the lookup fails if the id is missing from
     * the layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Settings (as Mine → 设置 opens it, see j61) for the member logged in with the phone and password. */
    static SettingActivity settingsOf(String phone, String password) {
        // The login must come first because SettingActivity reads the stored user while setup()
        // runs create, start and resume.
        loginAs(phone, password);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Signs the member in as the login screens do (members made by WeChat/QQ have no password). */
    static void signIn(Activity ctx, Store.Member m) {
        // Only the member id and token are written through MyspUtils. The activity serves purely
        // as a Context, so one that has not been set up is enough.
        UserInfoBean u = new UserInfoBean();
        u.setMember_id(m.id());
        u.setToken(m.token());
        MyspUtils.putUserInfo(ctx, u);
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text matches exactly. The loop
     * condition stops leaf views from iterating, and null means no view matched.
     */
    static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tab(Activity a, String title) {
        // A missing title makes viewWithText return null, so the click throws instead of silently
        // passing.
        viewWithText(a.findViewById(R.id.tablayout), title).performClick();
    }

    static void sure() {
        // Needs a dialog with sure_btn to be the latest one shown, as happens after choosing a
        // server tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
    }

    static String masked(String phone) {
        // Keeps the first three and last four digits of an 11-digit number: "13700006201" becomes
        // "137****6201".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Test
    public void nightModeIsStoredAppliedAndFollowedByHome() {
        loginAs("13800000001", "123456");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get(), "我的");
        tap(home.get(), "设置");
        // SettingActivity is built from the intent Home really started, so any extras Home adds
        // reach it.
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, open).setup();
        assertFalse(((SwitchCompat) settings.get().findViewById(R.id.control)).isChecked());
        assertFalse(night(settings.get()));

        tap(settings.get(), "夜间模式");
        // Runs the posted work, such as the mode change and any recreation, before the assertions
        // look at it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyspUtils.getYejianMoshi(settings.get()));
        assertTrue(night(settings.get()));
        assertTrue(((SwitchCompat) settings.get().findViewById(R.id.control)).isChecked());
        // back on Home (TYPE7): it rebuilds itself in the new mode
        HomeActivity before = home.get();
        // Going back lets Home react to the changed mode. The old instance must be destroyed and
        // home.get() must report night.
        settings.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before.isDestroyed());
        assertTrue(night(home.get()));
        // the rebuilt Home's 发现 tab loads its page
        tap(home.get(), "发现");
        waitForText(home.get(), "热门关注");

        // a later start of the app: every screen applies the stored mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Resetting the default imitates a fresh process. A newly created screen still comes up in
        // night, and the default is YES again, so the stored flag is applied at creation.
        assertTrue(night(Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void changePhoneAfterVerifyingTheCurrentOne() {
        member("13700006201", "pass6201");
        SettingActivity settings = settingsOf("13700006201", "pass6201");
        tap(settings, "账号与安全");
        AccountAndSecurityActivity account = next(settings);
        waitForText(account, masked("13700006201"));
        assertEquals("已设置", text(account, R.id.loginpassword));
        assertEquals("未绑定", text(account, R.id.bindqq));
        assertEquals("未绑定", text(account, R.id.bindwx));

        click(account, R.id.changephone_rl);
        Activity verify = next(account);
        // Waits for the screen's own "sent" toast, so the code smsCode reads belongs to this
        // request.
        getCode(verify, R.id.mTv_get_code);
        type(verify, R.id.content, smsCode("13700006201"));
        click(verify, R.id.next);
        Activity bind = opened(verify);
        type(bind, R.id.mphone, "13700006202");
        getCode(bind, R.id.mTv_getcode);
        type(bind, R.id.content, smsCode("13700006202"));
        click(bind, R.id.next);
        waitForToast("修改成功");
        assertTrue(bind.isFinishing());
        // The two activities were built separately, so bind's result is handed back to verify by
        // hand. Verify finishes only once it sees that result.
        shadowOf(verify).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(verify.isFinishing());
        synchronized (store()) {
            // The member is found through the id the app stored for the current user, not through
            // the phone number.
            assertEquals("13700006202", store().member(MyspUtils.getCurrentUser(bind).getMember_id()).getString("phone"));
        }
        // A freshly built screen must show the new masked number, proving it reloads from the
        // server.
        waitForText(Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get(), masked("13700006202"));
    }

    @Test
    public void setPasswordWithAPhoneThenItLogsIn() {
        Store.Member m;
        synchronized (store()) {
            // This member is created without a phone, so the screen shows the unbound text and the
            // password is unset.
            m = store().newMember("无手机", null);
        }
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).get();
        signIn(account, m);
        account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        waitForText(account, "暂未绑定手机号");
        assertEquals("未设置", text(account, R.id.loginpassword));
        click(account, R.id.login_rl);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each row pairs an input with the toast it must produce. Both are rejected inside the
        // dialog before any screen opens.
        String[][] phones = {{"", "请输入手机号"}, {"1370000", "手机号码格式不正确"}};
        for (String[] p : phones) {
            ((TextView) dialog.findViewById(R.id.mphone)).setText(p[0]);
            dialog.findViewById(R.id.determine).performClick();
            assertEquals(p[1], lastToast());
        }
        ((TextView) dialog.findViewById(R.id.mphone)).setText("13700006203");
        dialog.findViewById(R.id.determine).performClick();
        Activity set = next(account);
        click(set, R.id.mTv_put_code);
        waitForToast("验证码已发送"); // the reply is in, so its toast comes before the checks' toasts
        String code = smsCode("13700006203");
        // Each row is code, password and expected toast. The order checks the empty code, the
        // empty password, then the format of each. "12345" fails both as a code and as a password.
        String[][] checks = {{"", "pass6203", "请输入验证码"}, {code, "", "请输入密码"}, {"12345", "pass6203", "验证码格式不正确"},
                {code, "12345", "密码格式不正确"}};
        for (String[] c : checks) {
            type(set, R.id.content, c[0]);
            type(set, R.id.password, c[1]);
            click(set, R.id.determine);
            assertEquals(c[2], lastToast());
        }
        // The code field still holds the valid code typed by the last row of checks, so only the
        // password is replaced.
        type(set, R.id.password, "pass6203");
        click(set, R.id.determine);
        waitForToast("成功");
        assertTrue(set.isFinishing());
        // Logging in with the new phone and password must return the same member, not a new
        // account.
        assertEquals(m.id(), loginAs("13700006203", "pass6203").getMember_id());
        account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        waitForText(account, masked("13700006203"));
        assertEquals("已设置", text(account, R.id.loginpassword));
    }

    @Test
    public void bindWechatAndQqThenTheyLogIn() {
        member("13700006204", "pass6204");
        Store.Member other = member("13700006205", null);
        synchronized (store()) {
            // Gives another member this WeChat id, so binding it to the signed-in member must be
            // refused.
            other.put("wx_union", "wx-taken-j62");
        }
        loginAs("13700006204", "pass6204");
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        waitForText(account, "未绑定");
        // The test sets this property to the id the other member already holds and expects the
        // refusal toast.
        System.setProperty("stub.login.uid", "wx-taken-j62");
        click(account, R.id.bindwx_rl);
        waitForToast("该账号已绑定其他用户");

        System.setProperty("stub.login.uid", "bind-j62");
        click(account, R.id.bindwx_rl);
        waitFor(() -> "已绑定".equals(text(account, R.id.bindwx)));
        click(account, R.id.bindqq_rl);
        waitFor(() -> "已绑定".equals(text(account, R.id.bindqq)));
        String id = MyspUtils.getCurrentUser(account).getMember_id();
        synchronized (store()) {
            assertEquals("bind-j62", store().member(id).getString("wx_union"));
            // The QQ union is checked only by its prefix.
            assertTrue(store().member(id).getString("qq_union").startsWith("QQ"));
        }

        AccountJobsTest.grantStorage();
        // After the user is cleared, a QQ login must resolve to the member just bound. opened()
        // waits for the screen that follows the login.
        MyspUtils.clearUser(account);
        Activity login = Robolectric.buildActivity(com.brirenor.mw.myapplication.ui.activity.loginactivity.LoginActivity.class).setup().get();
        click(login, R.id.qq_login);
        opened(login);
        assertEquals(id, MyspUtils.getCurrentUser(login).getMember_id());
    }

    @Test
    public void phoneScreensCheckTheirInput() {
        member("13700006206", "pass6206");
        loginAs("13700006206", "pass6206");
        Activity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, new Intent().putExtra("phone", "13700006206")).setup().get();
        click(verify, R.id.next);
        // The empty-code check is local: the toast is already there without waiting.
        assertEquals("请输入验证码", lastToast());
        type(verify, R.id.content, "123456");
        click(verify, R.id.next);
        // With a code typed but none requested, the refusal arrives asynchronously, hence the
        // wait.
        waitForToast("请先获取验证码");

        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // "1370000620" has ten digits, so the number check fails first. The other rows test an
        // empty code and a five-digit code.
        String[][] checks = {{"1370000620", "123456", "请输入正确的电话号码"}, {"13700006207", "", "请输入验证码"},
                {"13700006207", "12345", "验证码格式错误"}};
        for (String[] c : checks) {
            type(bind, R.id.mphone, c[0]);
            type(bind, R.id.content, c[1]);
            click(bind, R.id.next);
            assertEquals(c[2], lastToast());
        }
        type(bind, R.id.mphone, "1370000620");
        click(bind, R.id.mTv_getcode);
        assertEquals("请输入正确的电话号码", lastToast());
        type(bind, R.id.mphone, "13800000002");
        click(bind, R.id.mTv_getcode);
        // 13800000002 already belongs to an account, so the request is refused. No code is sent to
        // the earlier number and the screen stays open.
        waitForToast("该手机号已被其他账号绑定");
        assertNull(smsCode("13700006207"));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void testScreenSwitchesServerAndSearchesGames() {
        SettingActivity settings = settingsOf("13800000003", "123456");
        click(settings, R.id.tv_view);
        settings.findViewById(R.id.tv_view).performLongClick();
        // After one click, a long click and nine more clicks, nothing has started yet. The next
        // click opens the test screen.
        for (int i = 0; i < 9; i++) click(settings, R.id.tv_view);
        assertNull(shadowOf(settings).peekNextStartedActivity());
        click(settings, R.id.tv_view);
        TestActivity test = next(settings);

        // BASE_URL is a static field, so it is restored in finally whatever happens and later
        // tests keep the original server.
        String base = MWApplication.BASE_URL;
        try {
            tab(test, "测试服务器");
            sure();
            // Running onCreate again applies the stored server choice, as a new app start would.
            MWApplication.getInstance().onCreate(); // the next start of the app
            assertEquals(test.getString(R.string.base_url_test), MWApplication.BASE_URL);
            tab(test, "正式服务器");
            sure();
            MWApplication.getInstance().onCreate();
            assertEquals(test.getString(R.string.base_url), MWApplication.BASE_URL);
        } finally {
            MWApplication.BASE_URL = base;
        }

        type(test, R.id.tv_edit, "星");
        click(test, R.id.im_testview2);
        waitForText(test, "星海远征");
        // Searching "星" must list the matching game and leave out one whose name lacks it.
        assertFalse(texts(test.findViewById(R.id.recyclerview6666)).contains("暗影之刃"));

        tab(test, "UI调试");
        ViewGroup decor = (ViewGroup) test.getWindow().getDecorView();
        // The UI debug tab adds its overlay as the last child of the window's decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1).getClass().getName().endsWith("UETMenu$Overlay"));
    }

    @Test
    public void pickedPictureIsCroppedToTheEnteredRatio() throws Exception {
        AccountJobsTest.grantStorage();
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        tab(test, "选图裁剪");
        ShadowActivity.IntentForResult pick = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(SelectPhotosActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(test.getCacheDir(), "picked.png");
        // Writes a 100×100 PNG on the JVM with ImageIO as the picture the picker "returns".
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(test).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selected_photos", picture.getPath()));

        Activity crop = next(test);
        MyCropImageView view = crop.findViewById(R.id.CropImageView);
        // Before any ratio is entered, the crop covers the whole 100-pixel height.
        assertEquals(100, view.getCroppedBitmap().getHeight());
        click(crop, R.id.Button_crop);
        CommentDialog ratio = (CommentDialog) ShadowDialog.getLatestDialog();
        ratio.content.setText("16#9");
        // With the ratio "16#9" and a width of 100, the height becomes 100 × 9 / 16 = 56.25, which
        // is asserted as 56.
        ratio.send.performClick();
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(100, cropped.getWidth());
        assertEquals(56, cropped.getHeight());
        assertFalse(crop.isFinishing());
    }

    /** Asks for a code and waits until the screen has handled the reply (its toast), not only the server. */
    private static void getCode(Activity screen, int button) {
        // Counting toasts before the click means an older "sent" toast cannot satisfy the wait.
        // Only a new toast with that text ends it.
        final int before = ShadowToast.shownToastCount();
        click(screen, button);
        waitFor(() -> ShadowToast.shownToastCount() > before && "验证码已发送".equals(lastToast()));
    }
}
