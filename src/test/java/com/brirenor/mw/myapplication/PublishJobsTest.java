/*
 * Robolectric tests of publishing: the plus menu and home pop-up, and each composer (topic, long
 * article, viewpoint, review, reply, mood, link share, deep-water complaint). Each composer is
 * driven through its screens against the backend's Store and checked by reading the newest row of
 * its kind. Before each test, the member with phone 13800000001 is signed in and storage and
 * camera permissions are granted. Helpers wait for views and lists that fill from network replies,
 * click them, and idle the main looper briefly. answer, gallery and choosePhoto play the user in
 * screens started for a result, and assertPicture checks that stored HTML links to the same
 * picture bytes.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyEmptyActivity;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.FenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.TuCaoFragment;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.NewPostHuatiActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.ReleaseDynamicActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.FenxiActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.FenxireplyActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.PostCommentActicity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.ReleasePostActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.ReplyLondLordActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment.LianjieFragment;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.RichEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** The publish menus, the composers and their helpers, against the backend stand-in. */
public class PublishJobsTest extends AppTest {

    @Before
    public void login() {
        loginAs("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // ---- helpers

    private static Store store() {
        // Every Store access goes through this call.
        return Backend.start(PORT).store;
    }

    /** The newest content of the kind. */
    private static JSONObject newest(String kind) {
        synchronized (store()) {
            // The last row of the kind counts as the newest. When none exists the result is null,
            // so callers reading a field from it need at least one such row.
            List<JSONObject> rows = store().select("posts", "kind", kind);
            return rows.isEmpty() ? null : rows.get(rows.size() - 1);
        }
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass replaces any component the intent had, so callers only fill in extras.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Waits for the toast, then forgets the toasts shown. */
    private static void toast(String text) {
        waitFor(() -> text.equals(lastToast()));
        // Clearing Robolectric's toast record means later checks look only at toasts shown after
        // this one.
        ShadowToast.reset();
    }

    private static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String html(Activity a, int id) {
        // Inserted pictures appear in the RichEditor's HTML as img tags, which the tests wait for.
        return ((RichEditor) a.findViewById(id)).getHtml();
    }

    /** Waits for a shown TextView with the text below root and clicks it. */
    private static void click(View root, String text) {
        // Waits first because the list or dialog may still be filling. The 100 ms idle runs what
        // the click posted.
        waitFor(() -> find(root, text) != null);
        find(root, text).performClick();
        idle(100);
    }

    /** Closes the share card that a composer shows after publishing: it then closes with result 103. */
    private static void closeShareCard(FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The close button is looked up inside the dialog fragment's own window, not the
        // activity's.
        click(((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView(), "关闭");
        // Closing the card must finish the composer with result code 103.
        assertTrue(a.isFinishing());
        assertEquals(103, shadowOf(a).getResultCode());
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Unlike
        // MineJobsTest's find, the text must match exactly.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Types the 内/外 label into the dialog the view opens and confirms it. */
    private static void label(Activity a, int id, String text) {
        a.findViewById(id).performClick();
        // The latest dialog is the one the click opened; tv_biaoqian is its input and tv_sure its
        // confirm button.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_biaoqian, text);
        inDialog(R.id.tv_sure);
    }

    /** Clicks the view of the latest dialog. */
    private static void inDialog(int id) {
        // The id is looked up in whichever dialog opened last.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(100);
    }

    /** Waits for row pos of the list and clicks it. */
    private static void row(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        // A holder exists for the position only once the adapter has data and the row is laid out.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle(100);
    }

    private static View fragment(FragmentActivity a, String tag) {
        // Waits until a fragment is added under the tag, then returns its root view.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** In the picker dialog (NextBiaoqianFragment / 2) shown on the activity: searches (query may be null), picks the first row, confirms. */
    private static void pick(FragmentActivity a, String dialog, String query) {
        // Each picker is a dialog fragment found by its tag.
        View v = fragment(a, dialog);
        RecyclerView rv = v.findViewById(R.id.recyclerview6666);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null); // the suggestions came
        // Typing the query refreshes the list that first held the suggestions.
        if (query != null) type(v, R.id.content, query);
        // firstRow waits until the first row shows the query, so the search result is picked
        // rather than an earlier suggestion.
        firstRow(v, R.id.recyclerview6666, query);
        // tv_right confirms the chosen row.
        v.findViewById(R.id.tv_right).performClick();
        idle(100);
    }

    /** Waits for the list's first row (showing the text, if given) and clicks it. */
    private static void firstRow(View root, int listId, String text) {
        RecyclerView rv = root.findViewById(listId);
        // With a null text, any first row is accepted.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                && (text == null || texts(rv.findViewHolderForAdapterPosition(0).itemView).contains(text)));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
    }

    /** Lets the user act on the activity {@code from} started for a result, then hands the result back. */
    private static <T extends Activity> void answer(Activity from, Consumer<T> user) {
        // The started intent is only peeked, and it is kept: receiveResult needs that same intent
        // to find the request code.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        T to = next(from);
        user.accept(to);
        // The user's actions must end by finishing the screen. Its result code and intent are then
        // delivered back to from.
        waitFor(to::isFinishing);
        shadowOf(from).receiveResult(asked, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle(100);
    }

    /** A phone gallery of one picture, for the photo picker. */
    public static class Gallery extends ContentProvider {
        /**
         * Holds the one picture's path. It is static because Robolectric creates the provider
         * instance itself, and gallery() sets it before registering.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and MatrixCursor.addRow throws unless that
            // projection has exactly six columns to match the six values: id 1, the file path, b1,
            // 相机, 1L and the file size.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, path, "b1", "相机", 1L, new File(path).length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a picture in the phone's gallery. */
    private static byte[] gallery() throws IOException {
        // Downloads files/photo.png from the backend, so the bytes can later be compared with what
        // the server keeps after the upload.
        byte[] png = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(MWApplication.BASE_URL + "files/photo.png").build()).execute().body().bytes();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png);
        }
        // path must be set before registration, because every query reads it.
        Gallery.path = f.getPath();
        // Registered under the authority media, so picker queries on that authority reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        return png;
    }

    /** In the photo picker started from {@code from} the user picks the gallery's picture. */
    private static byte[] choosePhoto(Activity from) throws IOException {
        byte[] png = gallery();
        answer(from, picker -> {
            // Clicks row 1 of the picker's list, then confirms with tv_right, which finishes the
            // picker.
            row(picker.getWindow().getDecorView(), R.id.recyclerView, 1);
            picker.findViewById(R.id.tv_right).performClick();
        });
        return png;
    }


    /**
     * Each of the five plus-menu items opens its composer, which is recognised by its title. Items
     * 3 and 4 open generic hosts whose position is the link fragment and the complaint fragment.
     * The home pop-up's second entry opens the long-article composer.
     */
    @Test
    public void plusMenuAndHomePopupOpenEachComposer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] titles = {"发长文", "发布心情", "发话题", "发布分享", "深水区"};
        for (int i = 0; i < titles.length; i++) {
            home.findViewById(R.id.im_view).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            // The menu's items are clicked only after 800 ms of looper time, so the work the menu
            // posts on showing has run.
            idle(800);
            ((ViewGroup) menu.findViewById(R.id.ll_viewview)).getChildAt(i).performClick();
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            Activity composer = next(home);
            waitForText(composer, titles[i]);
            // Index 3 is the share item, which opens LianjieFragment; index 4 is the deep-water
            // item, which opens TuCaoFragment.
            if (i > 2) assertEquals(i == 3 ? LianjieFragment.class.getName() : TuCaoFragment.class.getName(), ActTo.position(composer));
        }
        home.findViewById(R.id.tv_post).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_view2).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("发长文", ActTo.title(next(home)));
    }

    /**
     * A member with no_post set is stopped at the pop-up with its reason, and nothing is started.
     * A mood sent from the composer directly is refused by the server with the same reason.
     */
    @Test
    public void aMemberWhoMayNotPostIsStoppedAtTheGateAndByTheServer() {
        // Member 3 is changed in the Store before signing in with its phone, so the app's first
        // requests see the ban.
        Store.Member banned = store().member("3");
        banned.put("no_post", "1");
        banned.put("no_post_reason", "你已被禁言至明天");
        loginAs("13800000003", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_post).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_view1).performClick();
        toast("你已被禁言至明天");
        assertNull(shadowOf(home).peekNextStartedActivity());
        ReleaseDynamicActivity mood = open(ReleaseDynamicActivity.class, new Intent());
        type(v(mood), R.id.content, "今天天气不错");
        mood.findViewById(R.id.tv_right).performClick();
        toast("你已被禁言至明天");
        // The newest mood must not be the refused text. This needs some mood to exist already,
        // because newest returns null otherwise.
        assertTrue(!"今天天气不错".equals(newest("mood").getString("content")));
    }


    /**
     * Typing a title shows matching topic suggestions in a pop-up. Labels, a game picked by
     * searching 暗影, and the confirmation then publish a topic. It must be stored with pid 3, both
     * labels and uid 1.
     */
    @Test
    public void postATopicFromTheGeneralComposer() {
        NewPostHuatiActivity a = open(NewPostHuatiActivity.class, new Intent().putExtra(ActTo.ACT2, ""));
        type(v(a), R.id.mEdt_title, "星海");
        // The suggestion list is the content of the application's latest PopupWindow.
        waitFor(() -> texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains("星海远征的剧情算得上神作吗？"));
        type(v(a), R.id.mEdt_title, "星海远征的结局怎么看");
        ((RichEditor) a.findViewById(R.id.content)).setText("结局你们看懂了吗？");
        label(a, R.id.mTv_nei, "剧情");
        label(a, R.id.mTv_wai, "画面");
        a.findViewById(R.id.tv_right).performClick();
        pick(a, "NextBiaoqianFragment", "暗影");
        inDialog(R.id.sure_btn);
        toast("发布成功");
        assertTrue(a.isFinishing());
        JSONObject topic = newest("topic");
        // Fields are joined, so one failing assertion shows them all.
        assertEquals("星海远征的结局怎么看 3 剧情 画面 1", topic.getString("title") + " " + topic.getString("pid") + " "
                + topic.getString("l_tag") + " " + topic.getString("k_tag") + " " + topic.getString("uid"));
        // The detail screen must load the new topic by its id.
        waitForText(open(FenxiDetailActivity.class, new Intent().putExtra("id", topic.getString("id"))), "星海远征的结局怎么看");
    }

    /**
     * First, an empty label, a too-long label, no chosen game and an empty title are each refused.
     * The title bar then switches to long-article mode. There, empty content, a too-long title and
     * a valid post are tried in turn.
     */
    @Test
    public void generalComposerChecksItsInputInBothModes() {
        NewPostHuatiActivity a = open(NewPostHuatiActivity.class, new Intent().putExtra(ActTo.ACT2, ""));
        label(a, R.id.mTv_nei, "");
        assertEquals("请输入标签", lastToast());
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_biaoqian, "剧情剧情剧情剧情");
        inDialog(R.id.tv_sure);
        assertEquals("长度不能超过12个字符", lastToast());
        ShadowDialog.getLatestDialog().dismiss();
        a.findViewById(R.id.tv_right).performClick();
        fragment(a, "NextBiaoqianFragment").findViewById(R.id.tv_right).performClick();
        assertEquals("请选择标签", lastToast());
        pick(a, "NextBiaoqianFragment", "暗影");
        inDialog(R.id.sure_btn);
        assertEquals("标题不能为空", lastToast());
        a.findViewById(R.id.titlename).performClick();
        // R.id.reply in the title bar's dialog switches the mode, after which the title reads 发长文.
        inDialog(R.id.reply);
        waitForText(a, "发长文");
        String[][] tries = {{"", "请输入内容"}, {"标题有二十六个字标题有二十六个字标题有二十六个字标题有二十", "标题太长"}, {"二周目心得", "发布成功"}};
        for (String[] t : tries) {
            type(v(a), R.id.mEdt_title, t[0]);
            // Content is set only when a title is given, so the first try has neither and gets
            // 请输入内容.
            if (!t[0].isEmpty()) ((RichEditor) a.findViewById(R.id.content)).setText("弹反要看收招");
            a.findViewById(R.id.tv_right).performClick();
            pick(a, "NextBiaoqianFragment", "暗影");
            inDialog(R.id.sure_btn);
            toast(t[1]);
        }
        // In long-article mode the post is stored with kind long, not topic.
        JSONObject post = newest("long");
        assertEquals("二周目心得 3", post.getString("title") + " " + post.getString("pid"));
    }


    /**
     * A long article is published for game 3, then reopened in editor mode with postId and type
     * editor. The old text loads, and saving updates the same row instead of adding one.
     */
    @Test
    public void postAndEditALongArticleForAGame() {
        ReleasePostActivity a = open(ReleasePostActivity.class, new Intent().putExtra("id", "3"));
        type(v(a), R.id.title, "弹反入门");
        ((RichEditor) a.findViewById(R.id.content)).setText("六帧弹反的练习方法");
        a.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        // A published article finishes its composer with result code 103.
        assertEquals(103, shadowOf(a).getResultCode());
        String id = newest("long").getString("id");
        assertEquals("弹反入门 3", newest("long").getString("title") + " " + newest("long").getString("pid"));
        ReleasePostActivity e = open(ReleasePostActivity.class, new Intent().putExtra("postId", id).putExtra("type", "editor"));
        waitFor(() -> html(e, R.id.content).contains("六帧弹反"));
        assertEquals("弹反入门", ((TextView) e.findViewById(R.id.title)).getText().toString());
        ((RichEditor) e.findViewById(R.id.content)).setText("改过的练习方法");
        e.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        // The newest long post is still the original id, so editing added no row.
        assertEquals(id, newest("long").getString("id"));
        assertTrue(newest("long").getString("content").contains("改过的练习方法"));
    }

    /**
     * Empty content and a too-long title are refused on the phone. Editing post 6, which is not
     * this member's, is refused by the server, and the composer stays open.
     */
    @Test
    public void longArticleChecksAndAServerRefusal() {
        ReleasePostActivity a = open(ReleasePostActivity.class, new Intent().putExtra("id", "3"));
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入内容", lastToast());
        type(v(a), R.id.title, "标题有二十六个字标题有二十六个字标题有二十六个字标题有二十");
        ((RichEditor) a.findViewById(R.id.content)).setText("内容");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("标题太长", lastToast());
        ReleasePostActivity e = open(ReleasePostActivity.class, new Intent().putExtra("postId", "6").putExtra("type", "editor"));
        // Gives the editor 500 ms of looper time to load before its text is replaced.
        idle(500);
        ((RichEditor) e.findViewById(R.id.content)).setText("不是我写的");
        e.findViewById(R.id.tv_right).performClick();
        toast("只能编辑自己发布的内容");
        // After the refusal, the latest dialog must close while the composer stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!e.isFinishing());
    }


    /**
     * A topic is published for game 2 with two labels. Reopened in editor mode, it shows its title
     * and label, and saving a new title keeps the id and ends with result 103.
     */
    @Test
    public void postAndEditATopicForAGame() {
        FenxiActivity a = open(FenxiActivity.class, new Intent().putExtra("id", "2"));
        type(v(a), R.id.mEdt_title, "农场怎么布局最好");
        ((RichEditor) a.findViewById(R.id.content)).setText("晒晒你的农场");
        label(a, R.id.mTv_nei, "玩法");
        label(a, R.id.mTv_wai, "画面");
        a.findViewById(R.id.tv_right).performClick();
        inDialog(R.id.sure_btn);
        toast("发布成功");
        JSONObject topic = newest("topic");
        assertEquals("农场怎么布局最好 2 玩法", topic.getString("title") + " " + topic.getString("pid") + " " + topic.getString("l_tag"));
        FenxiActivity e = open(FenxiActivity.class, new Intent().putExtra("postId", topic.getString("id")).putExtra("type", "editor"));
        waitFor(() -> "农场怎么布局最好".equals(((TextView) e.findViewById(R.id.mEdt_title)).getText().toString()));
        assertEquals("玩法", ((TextView) e.findViewById(R.id.mTv_nei)).getText().toString());
        type(v(e), R.id.mEdt_title, "农场布局大家来晒");
        e.findViewById(R.id.tv_right).performClick();
        inDialog(R.id.sure_btn);
        toast("发布成功");
        // A saved edit also finishes the composer with result code 103.
        assertEquals(103, shadowOf(e).getResultCode());
        assertEquals("农场布局大家来晒 " + topic.getString("id"), newest("topic").getString("title") + " " + newest("topic").getString("id"));
    }


    /**
     * A viewpoint on a topic owned by member 2. Empty text is refused. With text and the bar at
     * 70, it publishes, closes its share card and is stored with m_value 7 and k_value 3. An edit
     * keeps both values and updates the content, and the owner gets exactly one reply message.
     */
    @Test
    public void expressAndEditAViewpoint() {
        String topic;
        synchronized (store()) {
            // The topic is written straight into the Store under its lock, and its id is read from
            // the stored row.
            topic = store().insert("posts", Views.obj("kind", "topic", "uid", "2", "pid", "3", "title", "暗影之刃值得二刷吗",
                    "l_tag", "剧情", "k_tag", "画面")).getString("id");
        }
        FenxireplyActivity a = open(FenxireplyActivity.class, new Intent().putExtra("postId", topic).putExtra("post_i_tag", "剧情")
                .putExtra("post_k_tag", "画面").putExtra("title", "暗影之刃值得二刷吗"));
        a.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", lastToast());
        ((RichEditor) a.findViewById(R.id.content)).setText("反转很精彩");
        ((SeekBar) a.findViewById(R.id.mAppCompatBar)).setProgress(70);
        a.findViewById(R.id.send).performClick();
        toast("发布成功");
        closeShareCard(a, "MyShareDialogFragment_guandian");
        JSONObject view = newest("view");
        // The stored content is expected to keep the editor's paragraph markup around the typed
        // text.
        assertEquals(topic + " 7 3 <p dir=\"ltr\">反转很精彩</p>", view.getString("topic_id") + " " + view.getString("m_value") + " " + view.getString("k_value") + " " + view.getString("content"));
        FenxireplyActivity e = open(FenxireplyActivity.class, new Intent().putExtra("gdId", view.getString("id")).putExtra("type", "editor"));
        waitFor(() -> html(e, R.id.content).contains("反转很精彩"));
        ((RichEditor) e.findViewById(R.id.content)).setText("反转很精彩，结局稍弱");
        e.findViewById(R.id.send).performClick();
        toast("发布成功");
        view = newest("view");
        assertEquals("7 3 <p dir=\"ltr\">反转很精彩，结局稍弱</p>", view.getString("m_value") + " " + view.getString("k_value") + " " + view.getString("content"));
        synchronized (store()) {
            // One message after both publishing and editing shows the edit did not notify the
            // owner again.
            assertEquals(1, store().count("messages", "to", "2", "kind", "reply", "target_id", topic));
        }
    }


    /**
     * A review of game 5 with one inner tag, one outer tag, the bar at 70 and a text for each
     * side. It must be stored as n_val 7, w_val 3, both texts and tag ids 9 and 12, and the member
     * must end up following game 5.
     */
    @Test
    public void writeAGameReview() {
        PostCommentActicity a = open(PostCommentActicity.class, new Intent().putExtra("id", "5"));
        click(a.findViewById(R.id.autoflowlayout), "剧情");
        click(a.findViewById(R.id.autoflowlayout2), "音乐");
        ((SeekBar) a.findViewById(R.id.mAppCompatBar)).setProgress(70);
        a.findViewById(R.id.tv_viewnei).performClick();
        // The text is typed into a CommentDialog through its content and send fields directly.
        CommentDialog text = (CommentDialog) ShadowDialog.getLatestDialog();
        text.content.setText("剧本比预告好");
        text.send.performClick();
        a.findViewById(R.id.tv_viewwai).performClick();
        text = (CommentDialog) ShadowDialog.getLatestDialog();
        text.content.setText("配乐很燃");
        text.send.performClick();
        a.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        closeShareCard(a, "MyShareDialogFragment_pj");
        JSONObject review = newest("review");
        assertEquals("5 7 3 剧本比预告好 配乐很燃 [\"9\",\"12\"]", review.getString("pid") + " " + review.getString("n_val") + " "
                + review.getString("w_val") + " " + review.getString("n_con") + " " + review.getString("w_con") + " " + review.getString("tags"));
        synchronized (store()) {
            assertEquals(1, store().count("follows", "uid", "1", "type", "game", "target_id", "5"));
        }
    }

    /**
     * + 内标签 opens a proposal dialog. With no tag chosen it is refused, and a seven-character name
     * is over the six limit. 节奏 with 玩法 is stored for game 4 with is_type 1 and tag id 10.
     * Publishing without any text then fails.
     */
    @Test
    public void reviewTagProposalsAndAReviewWithoutText() {
        PostCommentActicity a = open(PostCommentActicity.class, new Intent().putExtra("id", "4"));
        click(a.findViewById(R.id.autoflowlayout), "+ 内标签");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_view2).performClick();
        assertEquals("请选择标签", lastToast());
        type(dialog, R.id.mEdt_keyword, "节奏明快不拖沓");
        dialog.findViewById(R.id.tv_view2).performClick();
        assertEquals("长度不能超过6个字", lastToast());
        type(dialog, R.id.mEdt_keyword, "节奏");
        click(dialog, "玩法");
        dialog.findViewById(R.id.tv_view2).performClick();
        toast("您提交的标签已在审核");
        synchronized (store()) {
            // The newest proposal is the last row of the table.
            List<JSONObject> proposals = store().table("tag_proposals");
            JSONObject p = proposals.get(proposals.size() - 1);
            assertEquals("4 1 节奏 [\"10\"]", p.getString("pid") + " " + p.getString("is_type") + " " + p.getString("name") + " " + p.getString("tag_ids"));
        }
        a.findViewById(R.id.tv_right).performClick();
        // Two toasts come one after the other: the first is found among all shown toasts, and the
        // second must be the latest.
        waitFor(() -> ShadowToast.showedToast("请输入评价内容") && "发布失败".equals(lastToast()));
    }


    /**
     * A reply to post 5. Empty text is refused. A picture from the camera button goes in as an
     * img, text is appended, and publishing finishes with result 105. The stored reply holds the
     * text and a link to the same picture bytes.
     */
    @Test
    public void replyToAPostWithAPicture() throws IOException {
        ReplyLondLordActivity a = open(ReplyLondLordActivity.class, new Intent().putExtra("postId", "5"));
        a.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", lastToast());
        a.findViewById(R.id.camera_rl).performClick();
        byte[] png = choosePhoto(a);
        waitFor(() -> html(a, R.id.content).contains("<img"));
        ((RichEditor) a.findViewById(R.id.content)).append("楼主说得对");
        a.findViewById(R.id.send).performClick();
        toast("发布成功");
        assertEquals(105, shadowOf(a).getResultCode());
        JSONObject reply;
        synchronized (store()) {
            // The newest reply of member 1 to post 5 is the last matching row.
            List<JSONObject> rows = store().select("replies", "target_id", "5", "uid", "1");
            reply = rows.get(rows.size() - 1);
        }
        assertTrue(reply.getString("content").contains("楼主说得对"));
        assertPicture(reply.getString("content"), png);
    }

    /** The html holds a picture whose URL serves the bytes. */
    private static void assertPicture(String html, byte[] png) throws IOException {
        // Takes the first http URL under /files/, up to a double quote, i.e. the src of a stored
        // img. The bytes fetched from it must equal the picked picture.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(http://[^\"]*/files/[^\"]*)").matcher(html);
        assertTrue(html, m.find());
        assertTrue(java.util.Arrays.equals(png, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(m.group(1)).build()).execute().body().bytes()));
    }


    /**
     * A mood with a game found by 星海, a topic found by 神作, the tag picker's first suggestion and a
     * gallery photo. It must be stored with pid 1, topic_id 1 and tags ["1"], with the picture in
     * images.
     */
    @Test
    public void postAMoodWithAPhotoAGameATopicAndATag() throws IOException {
        ReleaseDynamicActivity a = open(ReleaseDynamicActivity.class, new Intent());
        type(v(a), R.id.content, "周末通关了");
        a.findViewById(R.id.lv_cpin).performClick();
        pick(a, "NextBiaoqianFragment", "星海");
        a.findViewById(R.id.lv_huati).performClick();
        answer(a, h -> {
            waitFor(() -> ((RecyclerView) h.findViewById(R.id.recyclerview)).getChildCount() > 0); // all topics came
            type(v(h), R.id.ev_content, "神作");
            firstRow(v(h), R.id.recyclerview, "神作");
        });
        a.findViewById(R.id.lv_biaoqian).performClick();
        pick(a, "NextBiaoqianFragment2", null);
        // Row 0 of the composer's picture grid opens the photo picker that choosePhoto then
        // answers.
        row(v(a), R.id.recyclerView, 0);
        byte[] png = choosePhoto(a);
        a.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        JSONObject mood = newest("mood");
        assertEquals("周末通关了 1 1 [\"1\"]", mood.getString("content") + " " + mood.getString("pid") + " "
                + mood.getString("topic_id") + " " + mood.getString("tags"));
        assertPicture(mood.getString("images"), png);
        waitForText(open(DynamicDetailActivity.class, new Intent().putExtra("gid", mood.getString("id"))), "周末通关了");
    }

    /**
     * Empty moods and moods over 250 characters are refused. The nine-picture picker refuses to
     * confirm with nothing chosen. The reply screen's one-picture picker refuses a second picture.
     */
    @Test
    public void moodAndPhotoPickerChecks() throws IOException {
        ReleaseDynamicActivity a = open(ReleaseDynamicActivity.class, new Intent());
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入发布内容", lastToast());
        // 251 characters, one more than the limit.
        type(v(a), R.id.content, new String(new char[251]).replace('\0', '字'));
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("发布内容不能超过250字", lastToast());
        // Fills the gallery with one picture, so the pickers have rows to show.
        gallery();
        row(v(a), R.id.recyclerView, 0);
        Activity nine = next(a);
        nine.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择至少一张图片", lastToast());
        ReplyLondLordActivity reply = open(ReplyLondLordActivity.class, new Intent().putExtra("postId", "5"));
        reply.findViewById(R.id.camera_rl).performClick();
        Activity one = next(reply);
        // Picks row 1 first, so trying row 0 afterwards would be a second picture.
        row(v(one), R.id.recyclerView, 1);
        row(v(one), R.id.recyclerView, 0);
        assertEquals("每次最多可以选择1张图片", lastToast());
    }


    @Test
    public void shareALinkInTwoSteps() {
        MyEmptyActivityTmp a = open(MyEmptyActivityTmp.class, new Intent().putExtra(ActTo.ACT1, LianjieFragment.class.getName())
                .putExtra(ActTo.ACT2, "发布分享").putExtra("index", ""));
        String page = MWApplication.BASE_URL + "index/about_us";
        type(v(a), R.id.ev_view, page.substring("http://".length()));
        a.findViewById(R.id.tv_view1).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MyEmptyActivityTmp b = next(a);
        // The first step must already be finishing once the second has started.
        assertTrue(a.isFinishing());
        waitFor(() -> "「 关于我们 」".equals(((TextView) b.findViewById(R.id.ev_view)).getText().toString()));
        ((TextView) b.findViewById(R.id.ev_view)).append("访谈很好看");
        b.findViewById(R.id.lv_cpin).performClick();
        pick(b, "NextBiaoqianFragment", "暗影");
        b.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        JSONObject link = newest("link");
        assertEquals("关于我们 " + page + " 3 「 关于我们 」访谈很好看", link.getString("title") + " " + link.getString("url") + " "
                + link.getString("pid") + " " + link.getString("content"));
    }

    /**
     * abc.com opens nothing within 500 ms, and an unreachable address gives a toast. A reachable
     * page opens the second step. There, game 2 from the index 2,像素农场物语 is already chosen, so
     * publishing needs no picker.
     */
    @Test
    public void linkChecksAndAGamePreselectedOnItsPage() {
        MyEmptyActivityTmp a = open(MyEmptyActivityTmp.class, new Intent().putExtra(ActTo.ACT1, LianjieFragment.class.getName())
                .putExtra(ActTo.ACT2, "发布分享").putExtra("index", "2,像素农场物语"));
        type(v(a), R.id.ev_view, "abc.com");
        a.findViewById(R.id.tv_view1).performClick();
        idle(500);
        assertNull(shadowOf(a).peekNextStartedActivity());
        type(v(a), R.id.ev_view, "http://127.0.0.1:1/nothing");
        a.findViewById(R.id.tv_view1).performClick();
        toast("无法访问该链接");
        type(v(a), R.id.ev_view, MWApplication.BASE_URL + "index/protocol");
        a.findViewById(R.id.tv_view1).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MyEmptyActivityTmp b = next(a);
        waitForText(b, "像素农场物语");
        b.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        assertEquals("用户协议 2", newest("link").getString("title") + " " + newest("link").getString("pid"));
    }


    /**
     * A deep-water complaint for game 2. The 避雷 chip fills the tag field, and a picture and text
     * go into the editor. It must be stored with pid 2, tag id 8, the text and the picture.
     */
    @Test
    public void postToTheDeepWaterZone() throws IOException {
        MyEmptyActivity a = open(MyEmptyActivity.class, new Intent().putExtra(ActTo.ACT1, TuCaoFragment.class.getName())
                .putExtra(ActTo.ACT2, "深水区").putExtra("index", "2,像素农场物语"));
        click(a.findViewById(R.id.autoflowlayout), "避雷");
        assertEquals("避雷", ((TextView) a.findViewById(R.id.tv_quan)).getText().toString());
        a.findViewById(R.id.im_tupian).performClick();
        byte[] png = choosePhoto(a);
        waitFor(() -> html(a, R.id.tv_viewnei).contains("<img"));
        ((RichEditor) a.findViewById(R.id.tv_viewnei)).append("存档又坏了");
        a.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        JSONObject c = newest("complaint");
        assertEquals("2 [\"8\"]", c.getString("pid") + " " + c.getString("tags"));
        assertTrue(c.getString("content").contains("存档又坏了"));
        assertPicture(c.getString("content"), png);
    }

    /**
     * Rows are tag, content and expected toast. An empty tag and empty content are refused. A
     * seven-character tag is over the six limit, and a thirteen-letter tag over the twelve limit.
     * Then a valid pair is published, after which 卡顿 must show as a chip the next time the
     * composer opens.
     */
    @Test
    public void deepWaterZoneChecksItsTagAndContent() {
        MyEmptyActivity a = open(MyEmptyActivity.class, new Intent().putExtra(ActTo.ACT1, TuCaoFragment.class.getName())
                .putExtra(ActTo.ACT2, "深水区").putExtra("index", ""));
        String[][] tries = {{"", "", "请输入标签"}, {"卡顿", "", "请输入内容"}, {"卡顿卡顿卡顿卡", "卡", "长度不能超过6个字"},
                {"abcdefghijklm", "卡", "长度不能超过12个字母"}, {"卡顿", "一进战斗就卡", "发布成功"}};
        for (String[] t : tries) {
            type(v(a), R.id.tv_quan, t[0]);
            ((RichEditor) a.findViewById(R.id.tv_viewnei)).setText(t[1]);
            a.findViewById(R.id.tv_right).performClick();
            toast(t[2]);
        }
        synchronized (store()) {
            // Exactly one tag row named 卡顿 of kind bc must exist after publishing.
            assertEquals(1, store().count("tags", "kind", "bc", "name", "卡顿"));
        }
        MyEmptyActivity again = open(MyEmptyActivity.class, new Intent().putExtra(ActTo.ACT1, TuCaoFragment.class.getName())
                .putExtra(ActTo.ACT2, "深水区").putExtra("index", ""));
        click(again.findViewById(R.id.autoflowlayout), "卡顿");
    }


    /**
     * The editor's add menu inserts a game and a topic as MyOnClick links with their ids, and a
     * picture as an img; a tag is then picked. The stored post must have pid 3, tag 1 and all
     * three inserts.
     */
    @Test
    public void editorInsertsAGameATopicAPictureAndPicksATag() throws IOException {
        ReleasePostActivity a = open(ReleasePostActivity.class, new Intent().putExtra("id", "3"));
        tap(a, "添加");
        tap(a, "游戏");
        answer(a, g -> {
            type(v(g), R.id.content, "星海");
            firstRow(v(g), R.id.recyclerview, "星海远征");
        });
        tap(a, "添加");
        tap(a, "话题");
        answer(a, h -> {
            waitFor(() -> ((RecyclerView) h.findViewById(R.id.recyclerview)).getChildCount() > 0); // all topics came
            type(v(h), R.id.ev_content, "云端");
            firstRow(v(h), R.id.recyclerview, "云端少女");
        });
        tap(a, "添加");
        tap(a, "图片");
        byte[] png = choosePhoto(a);
        waitFor(() -> html(a, R.id.content).contains("<img"));
        a.findViewById(R.id.lv_biaoqian).performClick();
        pick(a, "NextBiaoqianFragment2", null);
        a.findViewById(R.id.tv_right).performClick();
        toast("发布成功");
        JSONObject post = newest("long");
        String content = post.getString("content");
        assertTrue(content, content.contains("MyOnClick.goGamedetail('1')") && content.contains("MyOnClick.goHuatidetail('2')"));
        assertEquals("3 [\"1\"]", post.getString("pid") + " " + post.getString("tags"));
        assertPicture(content, png);
    }
}
