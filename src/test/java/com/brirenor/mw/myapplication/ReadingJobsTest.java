/*
 * Robolectric tests that act out reading jobs the way a user would. Each test logs in, opens a
 * detail screen with string extras, waits for text to appear, clicks rows and buttons, and types
 * replies into the latest CommentDialog. It then checks the backend Store's tables for the rows
 * and messages those actions should write. The static helpers carry this flow: open builds the
 * activity, see and click find views by their text, send fills the reply box, html and page reach
 * web content inside the viewpoint pager, and rows queries the Store. Every Store read or write in
 * the class holds the Store's monitor.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.reponse.AndroidtoJs;
import com.brirenor.mw.myapplication.ui.activity.HuatiYaoqingActivity;
import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.StateActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicPinglunDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.FenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.CommentDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieHuifuActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.TucaoDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.ReplyFenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.PostDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail.ReplyDetailActivity;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.RefreshableView;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.widget.photopicker.ShowPhotosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Reading content and its replies, as a user does it, against the backend stand-in. */
public class ReadingJobsTest extends AppTest {

    /** Opens the screen with the intent ActManager builds for it (extras as key, value pairs). */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        // Because the intent names the class explicitly, Robolectric builds exactly that activity,
        // and setup() drives it through creation to a resumed, visible state before it is
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras are read in key, value pairs, and every value is put as a String. A trailing key
        // without a value is dropped: with ("id", "5", "x") only id=5 is put.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * All text under the decor view. Tests use it for failure messages and for comparing the order
     * of two texts through indexOf.
     */
    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text; on a timeout the failure lists what it shows. */
    static void see(Activity a, String text) {
        try {
            waitForText(a, text);
        } catch (AssertionError e) {
            // Replaces the timeout error with one that names the screen and dumps everything it
            // shows, so a failure tells what was on screen instead.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ":\n" + shown(a));
        }
    }

    /** Clicks the clickable view around the TextView showing the text (a list row, a button). */
    static void click(Activity a, String text) {
        // Waiting first ensures the text is on screen before withText looks it up.
        see(a, text);
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Types the text into the reply box that is open and sends it. */
    static void send(String text) {
        // Precondition: the reply box must be the most recently shown dialog, otherwise this cast
        // fails.
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.content.setText(text);
        dialog.send.performClick();
    }

    /** The HTML the web view below the activity's view id shows last. */
    static String html(Activity a, int id) {
        return html(a.getWindow().getDecorView(), id);
    }

    static String html(View root, int id) {
        // Reads only content given through loadDataWithBaseURL; URLs passed to loadUrl are not
        // seen here.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) root.findViewById(id)).getLastLoadDataWithBaseURL();
        // Returns "" before anything loads, so a waitFor that calls contains() on the result
        // simply stays false until content arrives.
        return page == null ? "" : page.data;
    }

    /** The view of the pager's page (a GuandianItemFragment) with the given index. */
    static View page(ReplyFenxiDetailActivity a, int index) {
        // Pager pages are matched by their "index" argument, which is stored as a string.
        // Fragments whose view is not created yet are skipped, and null comes back when no page
        // matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(index).equals(f.getArguments().getString("index")) && f.getView() != null) return f.getView();
        }
        return null;
    }

    static Store store() {
        // The Store is reached through Backend.start(PORT) on every call, rather than kept in a
        // field.
        return Backend.start(PORT).store;
    }

    static List<JSONObject> rows(String table, String... fieldsAndValues) {
        Store store = store();
        // Held during the select, as every Store access in this class is.
        synchronized (store) {
            return store.select(table, fieldsAndValues);
        }
    }

    @Test
    public void readAPostAndReplyInAThread() {
        loginAs("13800000003", "123456");
        PostDetailActivity post = open(PostDetailActivity.class, "id", "5");
        see(post, "星海远征新手入门指南");
        click(post, "写得很详细，收藏了。");
        ReplyDetailActivity thread = next(post);
        see(thread, "谢谢支持！");
        thread.findViewById(R.id.commentcontent).performClick();
        send("新手指南第三章讲得好");
        see(thread, "新手指南第三章讲得好");
        // The reply row shows where the thread reply attached: the clicked reply is its parent (id
        // 1), and post 5 is its target.
        JSONObject reply = rows("replies", "content", "新手指南第三章讲得好").get(0);
        assertEquals("1", reply.getString("parent_id"));
        assertEquals("5", reply.getString("target_id"));
        // Replying in a thread also writes a reply message from user 3 to user 2.
        assertEquals(1, rows("messages", "to", "2", "from", "3", "kind", "reply", "content", "新手指南第三章讲得好").size());
    }

    @Test
    public void readATopicFollowItAndInviteSomeone() {
        loginAs("13800000002", "123456");
        // One like on viewpoint 3 makes the older viewpoint the hottest. Since the topic opens in
        // hottest order, hot must precede newest on screen.
        synchronized (store()) { // the older viewpoint gets a like: the hottest one
            store().insert("likes", Views.obj("uid", "1", "kind", "view", "target_id", "3"));
        }
        FenxiDetailActivity topic = open(FenxiDetailActivity.class, "id", "1");
        String hot = "剧情的反转埋得很深，第二遍玩才看懂，值得神作。", newest = "结局太仓促了，前面铺垫得再好也撑不起神作。";
        see(topic, "星海远征的剧情算得上神作吗？");
        see(topic, newest);
        // The count label is derived from the Store: with 2 view rows for topic 1, the label reads
        // "2个观点".
        see(topic, rows("posts", "kind", "view", "topic_id", "1").size() + "个观点");
        assertTrue(shown(topic).indexOf(hot) < shown(topic).indexOf(newest));
        // Tapping the order label switches to newest-first, and the label then reads "最新".
        tap(topic, "最热");
        waitFor(() -> shown(topic).indexOf(newest) < shown(topic).indexOf(hot));
        see(topic, "最新");
        topic.findViewById(R.id.tv_guanzhu).performClick();
        // A follow is stored with type topic for user 2, and the button text turns to "已关注".
        waitFor(() -> rows("follows", "uid", "2", "type", "topic", "target_id", "1").size() == 1);
        assertEquals("已关注", ((TextView) topic.findViewById(R.id.tv_guanzhu)).getText().toString());
        tap(topic, "邀请");
        HuatiYaoqingActivity invite = next(topic);
        // Inviting from the topic's invite list writes an invite message from user 2 to user 1
        // about topic 1.
        click(invite, "+ 邀请");
        waitFor(() -> "邀请成功".equals(lastToast()));
        see(invite, "已邀请");
        assertEquals(1, rows("messages", "from", "2", "to", "1", "kind", "invite", "target_id", "1").size());
    }

    @Test
    public void readViewpointsOneByOneAndReplyToOne() {
        loginAs("13800000001", "123456");
        // The test expects the pager's next page to show this viewpoint: the newest view of topic
        // 1 other than id 3, the one the pager opens on.
        JSONObject second = Views.newest(rows("posts", "kind", "view", "topic_id", "1")).stream()
                .filter(v -> !"3".equals(v.getString("id"))).findFirst().get();
        ReplyFenxiDetailActivity views = open(ReplyFenxiDetailActivity.class, "cid", "3");
        waitFor(() -> html(page(views, 0), R.id.tv_detail).contains("剧情的反转埋得很深"));
        // a pull-up at the bottom let go too soon leaves the page to scroll from the top
        RefreshableView pull = page(views, 0).findViewById(R.id.refreshableView);
        // The scroll offset equals the content height, which puts the view at its bottom before
        // the release.
        pull.scrollTo(0, pull.getChildAt(0).getHeight());
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pull.scrollTo(0, 0);
        // After scrolling back to the top, a fresh down event must not start a head refresh.
        assertFalse(pull.DoHeadRefresh(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // The floating button moves the pager on to page 1.
        views.findViewById(R.id.fab).performClick();
        waitFor(() -> html(page(views, 1), R.id.tv_detail).contains(second.getString("content")));
        // The replies screen opens the reply box by itself, which is why the test waits for a
        // showing CommentDialog instead of clicking.
        page(views, 1).findViewById(R.id.tv_content).performClick();
        MyEmptyActivityTmp replies = next(views);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        send("仓促但是有余味");
        see(replies, "仓促但是有余味");
        JSONObject reply = rows("replies", "content", "仓促但是有余味").get(0);
        assertEquals("view", reply.getString("kind"));
        assertEquals(second.getString("id"), reply.getString("target_id"));
        // The title count matches the Store: with 1 view reply for that viewpoint, it reads
        // "1条回复".
        assertEquals(rows("replies", "kind", "view", "target_id", second.getString("id")).size() + "条回复",
                ((TextView) replies.findViewById(R.id.titlename)).getText().toString());
    }

    @Test
    public void readAReviewAndReplyToItAndToAReply() {
        loginAs("13800000003", "123456");
        CommentDetailActivity review = open(CommentDetailActivity.class, "tid", "7");
        see(review, "剧情扎实，配角个个有血有肉。");
        see(review, "同意，配角塑造是一绝。");
        ((LayoutXqHFView) review.findViewById(R.id.huifu_view)).replycomment.performClick();
        send("配乐也值得一提");
        see(review, "配乐也值得一提");
        assertEquals("评价成功", lastToast());
        click(review, "同意，配角塑造是一绝。");
        // Clicking an existing reply opens a dialog, and its reply button opens the reply box for
        // that reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.reply).performClick();
        send("配角里最喜欢舰长");
        // A reply to a reply is shown as "name:quoted content" above the new text.
        see(review, "内外君:同意，配角塑造是一绝。");
        JSONObject reply = rows("replies", "content", "配角里最喜欢舰长").get(0);
        assertEquals("3", reply.getString("parent_id"));
        assertEquals("review", reply.getString("kind"));
        // The reply to reply 3 is stored with kind review and also sends a reply message to user
        // 1.
        assertEquals(1, rows("messages", "to", "1", "from", "3", "kind", "reply", "content", "配角里最喜欢舰长").size());
    }

    @Test
    public void readA深水区PostVoteAndReply() {
        loginAs("13800000002", "123456");
        TucaoDetailActivity post = open(TucaoDetailActivity.class, "tid", "14");
        see(post, "吐槽，避雷");
        assertTrue(html(post, R.id.commentcontent).contains("存档 bug"));
        post.findViewById(R.id.rb_zan).performClick();
        // Liking writes one likes row of kind complaint for user 2.
        waitFor(() -> rows("likes", "uid", "2", "kind", "complaint", "target_id", "14").size() == 1);
        post.findViewById(R.id.replycomment).performClick();
        send("我也丢了存档");
        see(post, "我也丢了存档");
        TucaoDetailActivity again = open(TucaoDetailActivity.class, "tid", "14");
        waitFor(() -> again.findViewById(R.id.rb_zan).isSelected());
        // The like button's text is the like count, taken here from the Store's rows.
        assertEquals("" + rows("likes", "kind", "complaint", "target_id", "14").size(), ((TextView) again.findViewById(R.id.rb_zan)).getText().toString());
        again.findViewById(R.id.rb_cai).performClick();
        waitFor(() -> rows("dislikes", "uid", "2", "target_id", "14").size() == 1);
        TucaoDetailActivity third = open(TucaoDetailActivity.class, "tid", "14");
        // A screen opened after the dislike shows only the dislike selected, so switching the vote
        // clears the like state on screen.
        waitFor(() -> third.findViewById(R.id.rb_cai).isSelected() && !third.findViewById(R.id.rb_zan).isSelected());
    }

    @Test
    public void readALinkCommentAndReplyInTheComment() {
        loginAs("13800000003", "123456");
        LianjieDetailActivity link = open(LianjieDetailActivity.class, "gid", "13");
        see(link, "制作人聊了弹反系统的设计思路。");
        link.findViewById(R.id.replycomment).performClick();
        send("访谈很有料");
        see(link, "访谈很有料");
        // The comment count label follows the new comment: "全部回复(1)".
        see(link, "全部回复(1)");
        click(link, "访谈很有料");
        LianjieHuifuActivity comment = next(link);
        see(comment, "访谈很有料");
        comment.findViewById(R.id.replycomment).performClick();
        send("弹反六帧太硬核");
        see(comment, "弹反六帧太硬核");
        see(comment, "全部回复(1)");
        String top = rows("replies", "content", "访谈很有料").get(0).getString("id");
        // The nested reply's parent_id is the id of the top comment it answers.
        assertEquals(top, rows("replies", "content", "弹反六帧太硬核").get(0).getString("parent_id"));
    }

    @Test
    public void readAMoodCommentAndReplyToAComment() {
        loginAs("13800000002", "123456");
        DynamicDetailActivity mood = open(DynamicDetailActivity.class, "gid", "11");
        see(mood, "终于通关星海远征了！结局哭了半小时。");
        // The mood's page also shows the title of topic 1, besides its own text.
        see(mood, "星海远征的剧情算得上神作吗？");
        ((LayoutXqHFView) mood.findViewById(R.id.huifu_view)).replycomment.performClick();
        send("结局确实催泪");
        see(mood, "结局确实催泪");
        assertEquals("发布成功", lastToast());
        click(mood, "恭喜！二周目更好哭。");
        DynamicPinglunDetailActivity comment = next(mood);
        // The clicked comment starts with no replies, so its count reads "0条回复" and becomes
        // "全部回复(1)" after one reply.
        see(comment, "0条回复");
        comment.findViewById(R.id.commentcontent).performClick();
        send("二周目安排上");
        see(comment, "二周目安排上");
        see(comment, "全部回复(1)");
        assertEquals("4", rows("replies", "content", "二周目安排上").get(0).getString("parent_id"));
    }

    @Test
    public void openALinkInTheInAppBrowserAndCallItsJsBridge() {
        loginAs("13800000003", "123456");
        LianjieDetailActivity link = open(LianjieDetailActivity.class, "gid", "13");
        // The link's URL text points at the local backend's host.
        see(link, "127.0.0.1");
        link.findViewById(R.id.tv_url).performClick();
        NormalWebActivity web = next(link);
        // The browser's WebView is added at run time as the first child of the container.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.wbContainer)).getChildAt(0);
        assertEquals(MWApplication.BASE_URL + "index/about_us", shadowOf(page).getLastLoadedUrl());
        see(web, "暗影之刃开发者访谈");
        ((AndroidtoJs) shadowOf(page).getJavascriptInterface("MyOnClick")).goHuatidetail("2");
        FenxiDetailActivity topic = next(web);
        see(topic, "云端少女第二季值得追吗？");
        // Once the client handles a link to an outside URL, the "MyOnClick" bridge is no longer
        // registered on the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/"); // a link out of the app's pages
        assertNull(shadowOf(page).getJavascriptInterface("MyOnClick"));
    }

    @Test
    public void viewAMoodsPicturesFullScreenAndSaveOne() {
        loginAs("13800000001", "123456");
        DynamicDetailActivity mood = open(DynamicDetailActivity.class, "gid", "11");
        RecyclerView grid = (RecyclerView) ((ViewGroup) mood.findViewById(R.id.im_circleview)).findViewById(R.id.rv_picview);
        // Mood 11 has two pictures, so the grid must show two cells before one can be clicked.
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        ShowPhotosActivity photos = next(mood);
        // Opening the second picture shows its position over the total: "2 / 2".
        see(photos, "2 / 2");
        photos.findViewById(R.id.im_download).performClick();
        // The download asks for confirmation in a dialog first, and the toast confirms completion.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        waitFor(() -> "下载完成".equals(lastToast()));
    }

    @Test
    public void contentThatIsGoneOpensTheDeletedPage() {
        loginAs("13800000001", "123456");
        // Each screen gets an id that names no content of its kind: 999, or tid 7, which is the
        // review that CommentDetailActivity opens elsewhere in this class.
        Activity[] screens = {open(PostDetailActivity.class, "id", "999"), open(FenxiDetailActivity.class, "id", "5"),
                open(CommentDetailActivity.class, "tid", "999"), open(TucaoDetailActivity.class, "tid", "7"),
                open(LianjieDetailActivity.class, "gid", "999"), open(DynamicDetailActivity.class, "gid", "999")};
        for (Activity screen : screens) {
            waitFor(screen::isFinishing);
            // Each screen finishes and starts StateActivity instead of showing content.
            assertEquals(StateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Opened without extras, StateActivity shows the deleted-content text.
        see(open(StateActivity.class), "内容不存在或已被删除");
    }

    @Test
    public void theReplyBoxWantsTextAndAThreadThatStillExists() {
        loginAs("13800000001", "123456");
        Store store = store();
        JSONObject gone;
        synchronized (store) {
            // The insert returns the new row with its id, and the thread screen is opened on that
            // id.
            gone = store.insert("replies", Views.obj("kind", "post", "target_id", "5", "parent_id", "", "uid", "2", "content", "马上就删的回复"));
        }
        ReplyDetailActivity thread = open(ReplyDetailActivity.class, "comment_id", gone.getString("id"));
        see(thread, "0条回复");
        thread.findViewById(R.id.commentcontent).performClick();
        // Whitespace-only text is refused with a toast, and the dialog stays open for another try.
        send("  ");
        assertEquals("请输入内容", lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        synchronized (store) {
            // The reply disappears while the box is open, so the next send has to be rejected by
            // the backend.
            store.remove("replies", gone);
        }
        send("回复一条已删除的回复");
        waitFor(() -> "该回复不存在或已被删除".equals(lastToast()));
        // The rejected reply leaves no row behind.
        assertEquals(0, rows("replies", "content", "回复一条已删除的回复").size());
    }

    @Test
    public void postRepliesComeHottestFirstOrNewestFirst() {
        // This test opens post 6 without logging in.
        Store store = store();
        long now = System.currentTimeMillis();
        synchronized (store) {
            // The first reply is dated an hour earlier (3600000 ms) and then liked once. That
            // makes it hot while the second reply is the newest.
            JSONObject hot = store.insert("replies", Views.obj("kind", "long", "target_id", "6", "parent_id", "", "uid", "1",
                    "content", "早来的热门回复", "time", now - 3600000));
            store.insert("likes", Views.obj("uid", "3", "kind", "reply", "target_id", hot.getString("id")));
            store.insert("replies", Views.obj("kind", "long", "target_id", "6", "parent_id", "", "uid", "3", "content", "刚发的新回复"));
        }
        PostDetailActivity post = open(PostDetailActivity.class, "id", "6");
        see(post, "刚发的新回复");
        // The post opens hottest-first, so the older liked reply is listed above the new one.
        assertTrue(shown(post).indexOf("早来的热门回复") < shown(post).indexOf("刚发的新回复"));
        click(post, "最新");
        waitFor(() -> shown(post).indexOf("刚发的新回复") < shown(post).indexOf("早来的热门回复"));
    }

    @Test
    public void theViewpointPagerKnowsMyViewAndItsEnd() {
        loginAs("13800000002", "123456");
        ReplyFenxiDetailActivity views = open(ReplyFenxiDetailActivity.class, "cid", "3");
        // For user 2 the first page's label reads "查看观点". Clicking it there only toasts that this
        // is already the user's viewpoint.
        waitFor(() -> "查看观点".equals(((TextView) page(views, 0).findViewById(R.id.tv_biaodal)).getText().toString()));
        page(views, 0).findViewById(R.id.tv_biaodal).performClick();
        assertEquals("当前已是你的观点", lastToast());
        // Presses the floating button once fewer times than there are viewpoints, reaching the
        // last page. With 3 viewpoints, two presses reach page 2.
        for (int i = 1; i < rows("posts", "kind", "view", "topic_id", "1").size(); i++) views.findViewById(R.id.fab).performClick();
        views.findViewById(R.id.fab).performClick();
        // One more press past the last page toasts "没有更多" instead of paging.
        assertEquals("没有更多", lastToast());
    }

    @Test
    public void inviteListsShowFriendsOthersAndWhoIsInvited() {
        loginAs("13800000001", "123456");
        // The title extra joins the topic title and the game name with a comma, and position 2
        // selects the topic being shared.
        HuatiYaoqingActivity invite = open(HuatiYaoqingActivity.class, "position", "2", "title", "云端少女第二季值得追吗？,云端少女");
        see(invite, "追番的小鹿");
        ViewPager pages = invite.findViewById(R.id.vp_view);
        pages.setCurrentItem(1);
        see(invite, "老玩家阿杰");
        // The second tab lists people who are not friends, so the friend shown on the first tab is
        // absent there.
        assertTrue(!texts(CircleJobsTest.currentPage(pages)).contains("追番的小鹿"));
        ((EditText) invite.findViewById(R.id.ev_content)).setText("阿杰");
        waitFor(() -> !shown(invite).contains("追番的小鹿"));
        ((EditText) invite.findViewById(R.id.ev_content)).setText(""); // clearing the search brings the tabs back
        // Clearing the search makes the tab bar visible again.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.ll_view).getVisibility());
        ((EditText) invite.findViewById(R.id.ev_content)).setText("阿杰");
        waitFor(() -> !shown(invite).contains("追番的小鹿"));
        click(invite, "+ 邀请");
        waitFor(() -> "邀请成功".equals(lastToast()));
        // A freshly opened invite list still marks the person as invited, read back from the
        // stored message.
        see(open(HuatiYaoqingActivity.class, "position", "2", "title", "云端少女第二季值得追吗？,云端少女"), "已邀请");
        assertEquals(1, rows("messages", "kind", "invite", "from", "1", "to", "2", "target_id", "2").size());
    }
}
