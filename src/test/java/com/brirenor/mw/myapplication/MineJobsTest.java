/*
 * End-to-end Robolectric tests of the member area. Each test builds members and rows directly in
 * the backend's Store, signs in, opens real screens and clicks through them, then reads the Store
 * back to check what the screens sent. The Store helpers (store, member, add, rows, field) lock
 * the Store for each read and write, since the same Store answers the app's HTTP requests. call
 * reaches endpoints directly, for server rules that no screen exposes. The view helpers (see,
 * click, toast, pickPicture) poll rather than assert at once, because screens fill in from network
 * replies.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyEmptyActivity;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.collection.MyCollectionsActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageXttzFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.MyFabuActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.GuajianFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JYJIuFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenScDataFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenScFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenYaoqingFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.MbJIuFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.TasksFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.ZhouBianShopFragment;
import com.brirenor.mw.myapplication.ui.activity.home.newmine.JiaruLJBActivity;
import com.brirenor.mw.myapplication.ui.activity.home.newmine.JiaruLJBTqActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.FansFragment;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.NewPersonActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.PersionalDataActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.UserfeedbackActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.MySignDateFragment;
import com.brirenor.mw.myapplication.utils.MyspUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** Mine, profiles, publications, follows, collections, profile editing, medals, tasks, sign-in, shop, club, feedback. */
public class MineJobsTest extends AppTest {

    /**
     * Every Store access goes through this call instead of keeping a reference, so the same Store
     * the app talks to is read and written.
     */
    static Store store() {
        return Backend.start(PORT).store;
    }

    /** A new member (password 123456), stored as the app's signed-in user when login. */
    static Store.Member member(String name, boolean login) {
        Store s = store();
        Store.Member m;
        synchronized (s) {
            // The store's next member id is appended to the name, so two calls with the same name
            // give different names. The whole creation runs under the Store lock, so the id, phone
            // and password are all set before anything else reads the member.
            m = s.newMember(name + s.nextId("members"), null);
            // The phone is 139 followed by the numeric id padded to eight digits, e.g. id 42 gives
            // 13900000042. parseInt throws if the id is not a number.
            m.put("phone", "139" + String.format("%08d", Integer.parseInt(m.id())));
            // Stored as Store.md5 of the plain password, while loginAs below is given the plain
            // 123456.
            m.put("password", Store.md5("123456"));
        }
        if (login) loginAs(m.getString("phone"), "123456");
        return m;
    }

    /** Adds a row to a table of the stand-in, as the module that owns it would. */
    static JSONObject add(String table, Object... keysAndValues) {
        // Views.obj turns the alternating keys and values into one JSON row. insert hands back the
        // stored row, from which callers read the new id.
        synchronized (store()) {
            return store().insert(table, Views.obj(keysAndValues));
        }
    }

    /**
     * Filters by alternating field and value pairs. Callers that take get(0) fail if nothing
     * matched.
     */
    static List<JSONObject> rows(String table, String... fieldsAndValues) {
        synchronized (store()) {
            return store().select(table, fieldsAndValues);
        }
    }

    /**
     * Reads under the lock because the backend changes rows such as a member while the test polls
     * them, as in the waitFor checks on background and headurl.
     */
    static String field(JSONObject row, String key) {
        synchronized (store()) {
            return row.getString(key);
        }
    }

    /** The reply of an endpoint called as the member (form fields as key, value pairs). */
    static JSONObject call(Store.Member as, String path, String... fields) {
        // Every request carries the member's token, so the reply is what that member would get.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("token", as.token());
        // Fields are read as key, value pairs. A trailing field without a value is dropped.
        for (int i = 0; i + 1 < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try {
            // execute() is synchronous, so the whole reply is in hand when it returns. It bypasses
            // the app's own network layer.
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(MWApplication.BASE_URL + path).post(form.build()).build()).execute();
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails without needing a throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Extras are put as Strings, in pairs. setup() runs create, start, resume and visible before
     * the activity is returned.
     */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The generic host with the fragment (ActManager.ShowFragmentFromAct) or pager (ShowPagerFromAct). */
    static Activity host(Class<?> screen, String index) {
        // Fragments go into MyEmptyActivityTmp and any other screen into MyEmptyActivity. Both get
        // the screen's class name as position, an empty title and the given index.
        Class<? extends Activity> host = Fragment.class.isAssignableFrom(screen) ? MyEmptyActivityTmp.class : MyEmptyActivity.class;
        return open(host, "position", screen.getName(), "title", "", "index", index);
    }

    static void see(View root, String text) {
        try {
            // Polls until texts(root) contains the text. On time-out, the error prints
            // texts(root), so the failure shows what the screen showed instead.
            waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
    }

    static void see(Activity a, String text) {
        see(a.getWindow().getDecorView(), text);
    }

    /** Clicks the clickable view around the first shown TextView with the text (a row, a button). */
    static void click(View root, String text) {
        see(root, text);
        // find gives the first shown TextView containing the text. The walk then climbs to the
        // nearest ancestor with a click listener, e.g. the row around a label. Some ancestor must
        // have one, or the walk leaves the view tree and throws.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // A TextView matches by substring, and only if it and all its ancestors are shown, so
        // labels on hidden pager pages are skipped. The search is depth first, so the first match
        // in child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The item view type of the list row that shows the text. */
    static int rowType(Activity a, String text) {
        // Scrolls first because a RecyclerView only has views for rows in or near its visible
        // area.
        scrollTo(a.getWindow().getDecorView(), text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb stops at the RecyclerView's direct child, the row's item view, whose holder
        // gives the adapter's view type.
        return ((RecyclerView) v.getParent()).getChildViewHolder(v).getItemViewType();
    }

    static void toast(String text) {
        try {
            // Only the latest toast is compared. An earlier toast with the same text passes if
            // nothing newer was shown.
            waitFor(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + lastToast() + "\" instead of \"" + text + "\"");
        }
    }

    /** Confirms the open DialogHelp.getMessageDialog after checking its question. */
    static void confirm(String question) {
        // Takes the latest dialog Robolectric saw, so this must follow directly after the action
        // that opens the confirmation.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        see(dialog, question);
        // The question was checked first, so a wrong dialog fails with its texts listed before
        // sure_btn is clicked.
        dialog.findViewById(R.id.sure_btn).performClick();
    }

    /** Answers the photo picker the activity opened with a picture file. */
    static void pickPicture(Activity a) {
        try {
            // A temporary .png file with a few fixed bytes is written; only its path is handed to
            // the screen.
            File f = File.createTempFile("pic", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            // Must be called after the click that starts the picker. It waits until the activity
            // has started something for a result.
            waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            // receiveResult matches the started intent, so the activity's onActivityResult gets
            // its own request code back, with RESULT_OK and the path under selected_photos.
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_photos", f.getPath()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void grantStorage() {
        // Call this before any screen checks permissions, so the checks pass without a prompt.
        // Camera is granted along with the two storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static void tab(Activity a, int id, int index) {
        // Changing the pager's page is how a tab is chosen here. The text checks that follow then
        // wait for that page's content.
        ViewPager pager = a.findViewById(id);
        pager.setCurrentItem(index);
    }

    /**
     * On my own page, one fan shows because the other member follows me first, and picking a cover
     * stores a new background. On another member's page the cover button is gone, and its follow
     * button stores one follow row. The last two calls check the server's replies for an unknown
     * uid and for a cover upload without a picture.
     */
    @Test
    public void mineTabOwnProfileCoverAndAnotherProfile() {
        Store.Member other = member("阿杰", false), me = member("我", true);
        add("posts", "kind", "mood", "uid", other.id(), "content", "今天通关了暗影之刃");
        add("posts", "kind", "post", "uid", me.id(), "title", "我的第一篇帖子", "content", "内容");
        // theme_type 3 with btype 1 is the form these tests use to follow a member; here the other
        // member follows me.
        call(other, "user/addMyAttention", "theme_type", "3", "btype", "1", "theme_id", me.id());

        HomeActivity home = open(HomeActivity.class);
        see(home, me.name());
        see(home, "M币：");
        home.findViewById(R.id.ll_view4).performClick(); // the whole cell opens the tab, not only its word
        // Index 3 is the pager page the cell is expected to select.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_view)).getCurrentItem());
        tap(home, "我的");
        tap(home, me.name());
        NewPersonActivity mine = opened(home);
        see(mine, "1 粉丝");
        see(mine, "我的第一篇帖子");
        tap(home, "粉丝");
        see(opened(home), other.name());
        grantStorage();
        mine.findViewById(R.id.im_fengmian).performClick();
        pickPicture(mine);
        // The upload completes on its own time, so the test polls the background field for a path
        // under /files/.
        waitFor(() -> field(me, "background") != null && field(me, "background").contains("/files/"));

        NewPersonActivity his = open(NewPersonActivity.class, "uid", other.id());
        see(his, "今天通关了暗影之刃");
        see(his, "粉丝"); // the profile, whose data give the follow button its action
        // The cover button is hidden on someone else's page, so a cover can only be changed on
        // one's own.
        assertEquals(View.GONE, his.findViewById(R.id.im_fengmian).getVisibility());
        his.findViewById(R.id.attention_tv).performClick();
        // The follow is sent as me, the signed-in member, so exactly one row from me to the other
        // member is expected.
        waitFor(() -> rows("follows", "uid", me.id(), "target_id", other.id()).size() == 1);
        // An unknown uid is expected to give status 10001.
        assertEquals("10001", call(me, "memberCenter/otherIndex", "uid", "99999").getString("status"));
        assertEquals("10002", call(me, "user/uploadBackground").getString("status"));
    }

    /**
     * Each kind of publication is listed on its own pager page: the review on the first page, the
     * topic on page 3, and the link on page 4, where it shows its host.
     */
    @Test
    public void myPublicationsShowEachKindInItsTab() {
        Store.Member me = member("发布者", true);
        add("posts", "kind", "review", "uid", me.id(), "pid", "1", "n_val", "8", "w_val", "2", "n_con", "剧情出色");
        add("posts", "kind", "topic", "uid", me.id(), "title", "我发起的话题");
        add("posts", "kind", "link", "uid", me.id(), "title", "好文", "content", "值得一看", "url", "https://a.example/1", "host", "a.example");
        MyFabuActivity fabu = open(MyFabuActivity.class, "title", "1");
        see(fabu, "剧情出色");
        tab(fabu, R.id.view_pager, 3);
        see(fabu, "我发起的话题");
        tab(fabu, R.id.view_pager, 4);
        see(fabu, "a.example");
    }

    /**
     * Follows of a member and of game 1, and a collected topic, appear on the first three pages of
     * the follow list. The fans list shows who follows me, and an empty list shows its
     * placeholder.
     */
    @Test
    public void followingUsersGamesTopicsAndFans() {
        Store.Member fan = member("粉丝", false), me = member("关注者", true);
        // The fan's id in the title tells this test's topic apart from others with the same words.
        String topic = add("posts", "kind", "topic", "uid", fan.id(), "title", "关注的话题" + fan.id()).getString("id");
        call(me, "user/addMyAttention", "theme_type", "3", "btype", "1", "theme_id", fan.id());
        // theme_type 4 follows game 1, which the second page is expected to show as 星海远征.
        call(me, "user/addMyAttention", "theme_type", "4", "btype", "1", "theme_id", "1");
        // The topic is added with addMyCollection and theme_type 5, yet it is expected on the
        // third page of the follow list.
        call(me, "user/addMyCollection", "theme_type", "5", "btype", "1", "theme_id", topic);
        call(fan, "user/addMyAttention", "theme_type", "3", "btype", "1", "theme_id", me.id());
        MyCollectionsActivity follows = open(MyCollectionsActivity.class, "position", me.id(), "title", "");
        see(follows, fan.name());
        tab(follows, R.id.view_pager, 1);
        see(follows, "星海远征");
        tab(follows, R.id.view_pager, 2);
        see(follows, "关注的话题" + fan.id());
        see(host(FansFragment.class, me.id()), fan.name());
        see(host(FansFragment.class, member("无人关注", false).id()), "暂无内容"); // an empty list says so
        // Following an unknown uid is expected to give status 10001.
        assertEquals("10001", call(me, "Member/followUser", "uid", "99999").getString("status"));
    }

    /**
     * A post collected through the API must be listed on the collections screen reached from the
     * Mine tab.
     */
    @Test
    public void myCollectionsFromMine() {
        Store.Member me = member("收藏者", true);
        String post = add("posts", "kind", "post", "uid", "1", "title", "收藏的帖子" + me.id(), "content", "正文").getString("id");
        call(me, "user/addMyCollection", "theme_type", "1", "btype", "1", "theme_id", post);
        HomeActivity home = open(HomeActivity.class);
        see(home, me.name());
        tap(home, "我的");
        tap(home, "收藏");
        see(opened(home), "收藏的帖子" + me.id());
    }

    /**
     * Profile editing. First each bad input must stop the save with its own toast. Then a valid
     * save with a birthday and an avatar is made. Afterwards the home screen and the locally
     * stored user must show the new data.
     */
    @Test
    public void editProfileWithBirthdayAndAvatar() {
        Store.Member me = member("旧名", true);
        synchronized (store()) {
            // Sex is set beforehand, so the final check shows the save keeps it while the form
            // never touches it.
            me.put("sex", "2");
        }
        // a phone opens the screen in touch mode, where a field has focus only if the layout gives it
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        PersionalDataActivity edit = open(PersionalDataActivity.class);
        EditText nickname = edit.findViewById(R.id.nickname), autograph = edit.findViewById(R.id.autograph);
        // The form fills from a network reply, so it is ready once the nickname field shows the
        // stored name.
        waitFor(() -> me.name().equals(nickname.getText().toString()));
        // 生日 first thing opens its picker (the shadow reports as current focus what it is handed: the window's)
        shadowOf(edit).setCurrentFocus(edit.getWindow().getDecorView().findFocus());
        tap(edit, "生日");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MAY is month index 4, so the picker holds 1 May 1990, which is later checked as
        // 1990-05-01.
        picker.updateDate(1990, Calendar.MAY, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Runs the main looper's queued work after leaving touch mode, before the fields are typed
        // into.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are nickname, signature and expected toast. A 71-character signature passes the
        // limit of 70, and a 31-character nickname passes the limit of 30. The signature row uses
        // a valid one-character nickname, so the nickname checks pass before the signature is
        // judged.
        String[][] bad = {{"", "", "请填写昵称"}, {"名字\uD83D\uDE00", "", "不支持输入Emoji表情符号"},
                {"名", new String(new char[71]).replace('\0', '字'), "签名不能超过70个字"},
                {new String(new char[31]).replace('\0', '名'), "", "昵称不能超过30个字"}, {"内外君", "", "该昵称已被使用"}};
        for (String[] b : bad) {
            nickname.setText(b[0]);
            autograph.setText(b[1]);
            // tv_right is the save button; each bad row must be refused with its own toast.
            edit.findViewById(R.id.tv_right).performClick();
            toast(b[2]);
        }
        nickname.setText("新名字" + me.id());
        autograph.setText("喜欢动作游戏");
        grantStorage();
        shadowOf(Looper.getMainLooper()).idle();
        tap(edit, "头像");
        pickPicture(edit);
        edit.findViewById(R.id.tv_right).performClick();
        toast("保存成功");
        // Birthday and sex are joined so one assertion shows both; sex is still the 2 set at the
        // start.
        assertEquals("1990-05-01 2", field(me, "birthday") + " " + field(me, "sex"));
        assertEquals("喜欢动作游戏", field(me, "profile"));
        assertTrue(field(me, "headurl").contains("/files/"));
        see(open(HomeActivity.class), "新名字" + me.id());
        // The locally stored current user is expected to catch up with the server's head URL after
        // the home screen loads.
        waitFor(() -> field(me, "headurl").equals(MyspUtils.getCurrentUser(RuntimeEnvironment.getApplication()).getHeadurl()));
    }

    /**
     * A stored review earns the review medal. Using a medal with none chosen is refused, an
     * unearned one only shows its condition, and the earned one is stored in medals. Pendants
     * follow the same rule. The API refuses an unearned pendant and an unknown medal, and clears
     * the choice for an empty id.
     */
    @Test
    public void chooseAnEarnedMedalAndPendant() {
        Store.Member me = member("勋章", true);
        add("posts", "kind", "review", "uid", me.id(), "pid", "1", "n_val", "6", "w_val", "4");
        Activity page = host(GuajianFragment.class, "");
        see(page, "评价新星");
        tap(page, "使用此勋章");
        toast("请先选择勋章");
        click(page, "签到达人");
        see(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "累计签到7天");
        ShadowDialog.getLatestDialog().dismiss();
        click(page, "评价新星");
        tap(page, "使用此勋章");
        toast("选择成功");
        // medals holds a JSON array string, so the chosen picture is its last element.
        waitFor(() -> field(me, "medals").endsWith("medal2.png\"]"));
        tab(page, R.id.viewpager, 1);
        tap(page, "使用此挂件");
        toast("请先选择挂件");
        assertEquals("还没有获得：等级达到LV5", call(me, "member/checkHanger", "hid", "3").getString("message"));
        assertEquals("10001", call(me, "member/checkMedal", "mid", "9").getString("status"));
        // An empty mid clears the choice, leaving an empty JSON array.
        call(me, "member/checkMedal", "mid", "");
        assertEquals("[]", field(me, "medals"));
    }

    /**
     * The mood posted beforehand completes the 发布一条动态 task. m_score is 15 once the page has loaded
     * and stays 15 after a second ObtainIntegral call, so the reward is counted once. The page
     * links to the level page and the coin shop, and both logs list the reward.
     */
    @Test
    public void tasksPayOnceAndCountExperience() {
        Store.Member me = member("任务", true);
        add("posts", "kind", "mood", "uid", me.id(), "content", "今天的心情");
        Activity tasks = host(TasksFragment.class, "");
        scrollTo(tasks.getWindow().getDecorView(), "发布一条动态");
        see(tasks, "距离下一等级还差90经验值");
        // headers and tasks each have their own row layout
        assertEquals(1, rowType(tasks, "发布一条动态"));
        assertEquals(0, rowType(tasks, "分享任务"));
        assertEquals("15", field(me, "m_score"));
        call(me, "memberScore/ObtainIntegral");
        assertEquals("15", field(me, "m_score"));
        click(tasks, "查看等级权限");
        see(opened(tasks), "距离下一等级还差90经验值");
        tap(tasks, "M币商城");
        // The coin shop is opened as JiFenScFragment in a generic host, so its class name travels
        // as the position extra.
        assertEquals(JiFenScFragment.class.getName(), shadowOf(tasks).getNextStartedActivity().getStringExtra("position"));
        Activity xp = host(JYJIuFragment.class, "");
        see(xp, "发布动态");
        see(xp, "+10");
        see(host(MbJIuFragment.class, ""), "完成任务：发布一条动态");
    }

    /**
     * Makeup sign-in. The week dialog refuses a makeup without a card and accepts it with one, and
     * the month calendar shows the daily +5. On a Monday only the server's refusal is checked.
     */
    @Test
    public void signInCalendarAndMakeUp() {
        Store.Member me = member("签到", true);
        call(me, "navigation/getIndexPop");
        Activity tasks = host(TasksFragment.class, "");
        tap(tasks, "本周已签到");
        android.support.v4.app.FragmentManager fm = ((FragmentActivity) tasks).getSupportFragmentManager();
        waitFor(() -> ((MySignDateFragment) fm.findFragmentByTag("MySignDateFragment")).getDialog().isShowing());
        View sign = ((MySignDateFragment) fm.findFragmentByTag("MySignDateFragment")).getDialog().getWindow().getDecorView();
        see(sign, "补签卡：0张");
        // Turns DAY_OF_WEEK into days since Monday: Monday (2) gives (2+5)%7 = 0, Tuesday (3)
        // gives 1, Sunday (1) gives 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // On a Monday no earlier day of the week exists, so only the server's refusal for a past
        // date is checked.
        if (today == 0) {
            assertEquals("只能补签本周已过去的日子", call(me, "memberSign/postCheckUp", "day", "2000-01-01").getString("message"));
        } else {
            click(sign, "周一");
            confirm("您是否要使用补签卡？");
            toast("补签卡不足，可在M币商城兑换");
            // One card is given straight in the Store. The next try uses it, leaving the zero
            // cards checked below.
            synchronized (store()) {
                me.put("sign_cards", "1");
            }
            click(sign, "周一");
            confirm("您是否要使用补签卡？");
            toast("补签成功");
            // After the makeup, two sign rows are expected for this member.
            assertEquals(2, rows("signs", "uid", me.id()).size());
            see(sign, "补签卡：0张");
        }
        sign.findViewById(R.id.tv_chakan).performClick();
        View month = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        see(month, "月签到日历");
        see(month, "+5");
    }

    @Test
    public void shopExchangeOnlyWithEnoughCoinsAndRecords() {
        Store.Member me = member("商城", true);
        synchronized (store()) {
            me.put("m_score", "60");
        }
        Activity shop = host(JiFenScFragment.class, "");
        // 60 was stored, yet the page is expected to show 70. The exchange below takes 50 of
        // those, leaving the 20 checked after it.
        see(shop, "当前M币：70");
        click(shop, "补签卡");
        Activity card = opened(shop);
        see(card, "50");
        card.findViewById(R.id.tv_lijiduihuan).performClick();
        confirm("确定使用50M币兑换？");
        toast("兑换成功");
        assertEquals("20", field(me, "m_score"));
        assertEquals("1", field(me, "sign_cards"));
        // Opens item 3's data page directly, with the fragment's class name as position and the
        // item id as index.
        Activity shirt = open(MyEmptyActivityTmp.class, "position", JiFenScDataFragment.class.getName(), "index", "3");
        see(shirt, "M币不足");
        assertEquals("M币不足", call(me, "scoreGoods/exchageGoods", "gid", "3").getString("message"));
        assertEquals("10001", call(me, "scoreGoods/exchageGoods", "gid", "99").getString("status"));
        Activity records = host(MbJIuFragment.class, "");
        see(records, "兑换补签卡");
        see(records, "-50");
    }

    /**
     * The invite code is NW plus the id padded to four digits, e.g. id 7 gives NW0007. Clicking it
     * copies it to the clipboard.
     */
    @Test
    public void inviteCodeCopyAndShare() {
        Store.Member me = member("邀请", true);
        Activity invite = host(JiFenYaoqingFragment.class, "");
        String code = String.format("NW%04d", Integer.parseInt(me.id()));
        click(invite, code);
        toast("复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getText().toString());
        // Nobody has used this new member's code, so the invited count is 0.
        see(invite, "0人");
        invite.findViewById(R.id.tv_wx1).performClick();
        toast("分享成功");
    }

    /**
     * Each club application step fills the three fields and expects a toast, and choosing 男 is
     * stored as sex 1. A second application is refused. The membership request on the perks page
     * needs club_type 1 first.
     */
    @Test
    public void joinTheClubAndApplyForMembership() {
        Store.Member me = member("入会", true);
        HomeActivity home = open(HomeActivity.class);
        see(home, me.name());
        tap(home, "我的");
        tap(home, "幕外俱乐部");
        JiaruLJBActivity form = opened(home);
        tap(form, "男");
        // Rows are email, WeChat or QQ, invite code and expected toast. Without a code, level 2
        // and some published content are required, which a new member lacks. NW0001 follows the
        // invite-code format for id 1.
        String[][] steps = {{"", "", "", "请输入邮箱"}, {"me@a.example", "", "", "请输入微信或QQ"},
                {"me@a.example", "wx1", "", "无邀请码的用户等级需要达到2级，且在平台中发布过内容"},
                {"me@a.example", "wx1", "NOCODE", "邀请码无效"}, {"me@a.example", "wx1", "NW0001", "申请成功"}};
        for (String[] s : steps) {
            ((EditText) form.findViewById(R.id.ev_youxiang)).setText(s[0]);
            ((EditText) form.findViewById(R.id.ev_wx)).setText(s[1]);
            ((EditText) form.findViewById(R.id.ev_code)).setText(s[2]);
            tap(form, "提交");
            toast(s[3]);
        }
        assertEquals("wx1", field(rows("club_applies", "uid", me.id()).get(0), "wx"));
        assertEquals("1", field(rows("club_applies", "uid", me.id()).get(0), "sex"));
        assertEquals("你已提交过申请，请耐心等待审核", call(me, "navigation/clubApply", "email", "a", "wx", "b", "code", "NW0001").getString("message"));
        Activity perks = host(JiaruLJBTqActivity.class, "");
        click(perks, "点此申请");
        toast("请先加入俱乐部");
        // club_type is set directly in the Store, so the next click on the perks page is accepted.
        synchronized (store()) {
            me.put("club_type", "1");
        }
        click(perks, "点此申请");
        toast("申请已提交，请耐心等待反馈");
        assertEquals(1, rows("member_applies", "uid", me.id()).size());
    }

    @Test
    public void merchandiseShopShowsItsGoods() {
        Activity shop = host(ZhouBianShopFragment.class, "");
        see(shop, "商品一");
        see(shop, "￥14990");
    }

    /**
     * The API refuses an empty feedback text. The screen then sends the text, the contact and one
     * picture picked through its grid, and the notice about the feedback opens the feedback screen
     * again.
     */
    @Test
    public void feedbackWithAPictureAndItsNotice() {
        Store.Member me = member("反馈", true);
        assertEquals("请填写反馈内容", call(me, "Feedback/setFeedback").getString("message"));
        UserfeedbackActivity feedback = open(UserfeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.mEdit_user_feedback)).setText("签到页面有时打不开");
        ((EditText) feedback.findViewById(R.id.mEdt_contact_way)).setText("qq 10001");
        grantStorage();
        ViewGroup pictures = feedback.findViewById(R.id.recyclerView);
        // The grid fills after layout, so its first cell is waited for before it is clicked to
        // open the picker.
        waitFor(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        pickPicture(feedback);
        feedback.findViewById(R.id.tv_right).performClick();
        toast("提交完成");
        JSONObject row = rows("feedbacks", "uid", me.id()).get(0);
        assertEquals("qq 10001", field(row, "contact"));
        assertEquals(1, row.getJSONArray("images").size());
        Activity notices = host(MessageXttzFragment.class, "");
        click(notices, "感谢你的反馈");
        assertEquals(UserfeedbackActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }
}
