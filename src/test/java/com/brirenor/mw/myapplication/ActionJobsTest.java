/*
 * Robolectric tests that drive the app's screens against a backend store and check what each
 * action leaves in the store's tables. Each test seeds rows with add(), signs in a fresh member
 * with newUser(), opens an activity with the single extra its route passes, and taps views or
 * dialog entries. The results are then polled from the store (likes, dislikes, follows,
 * collections, replies, shares, messages, posts) or read from the last toast and the clipboard.
 * Every store read and write here happens inside synchronized(store()). Rows are filtered by the
 * new member's id, so counts from earlier tests do not leak in.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicPinglunDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.FenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.FenxiActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.CommentDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieHuifuActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.TucaoDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.GameDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.ReplyFenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.NewPersonActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.PostDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail.ReplyDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TuijianBiaoqianAdapter;
import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.StateActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.custom.GameHeadName;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView2;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Like, follow, collect, comment, delete and share, through the app's screens. */
public class ActionJobsTest extends AppTest {

    private static Store store() {
        // Goes through Backend.start(PORT) on every access and hands back that call's store.
        return Backend.start(PORT).store;
    }

    /** Rows of the table matching the fields, read under the store's lock. */
    private static List<JSONObject> rows(String table, String... fieldsAndValues) {
        // Holding the store's monitor keeps this select from overlapping any other code that
        // synchronizes on the same store while it changes tables.
        synchronized (store()) {
            return store().select(table, fieldsAndValues);
        }
    }

    /** A new member (password 123456), logged in on the device; returns its id. */
    private static String newUser() {
        String phone;
        synchronized (store()) {
            Store.Member m = store().newMember(null, null);
            // The phone number is built from the member id, zero-padded to eight digits: id "42"
            // gives "139" + "00000042" = "13900000042". A non-numeric id makes parseInt throw, and
            // an id longer than eight digits gives a longer number.
            phone = "139" + String.format("%08d", Integer.parseInt(m.id()));
            m.put("phone", phone);
            // The store keeps the password as Store.md5 of the text, while loginAs below is given
            // the plain "123456".
            m.put("password", Store.md5("123456"));
        }
        // The login is sent only after the synchronized block has closed, so the member row is
        // complete before the request reads it.
        String id = loginAs(phone, "123456").getMember_id();
        // Writes the SelectTagsDialogFragmentshowDialog preference into the app's shared
        // preferences before any screen of the test opens.
        MyspUtils.saveStr(RuntimeEnvironment.getApplication(), "SelectTagsDialogFragmentshowDialog", "SelectTagsDialogFragmentshowDialog");
        return id;
    }

    /** Adds a row to the table under the store's lock; returns its id. */
    private static String add(String table, Object... keysAndValues) {
        synchronized (store()) {
            JSONObject row = new JSONObject();
            // Arguments are read as key/value pairs, and each key must be a String or the cast
            // throws. A trailing key without a value is dropped because i + 1 must stay below the
            // length: ("kind", "mood", "uid") stores only kind=mood.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
            store().insert(table, row);
            // The id is read back from the same row object after insert. Unless the caller passed
            // an "id" pair, it is whatever insert put into the row, or null if it put none.
            return row.getString("id");
        }
    }

    /** Starts the screen with the one extra the app's route (ActManager) gives it. */
    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
        // setup() takes the activity through create, start and resume before it is returned, so
        // its first requests are already under way.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens a viewpoint once its first page shows: that page's data give the bottom bar its actions. */
    private static ReplyFenxiDetailActivity openView(String cid) {
        ReplyFenxiDetailActivity view = open(ReplyFenxiDetailActivity.class, "cid", cid);
        // Waits until page 0 of the viewpoint shows non-empty html in R.id.tv_detail, which means
        // the first page's data have loaded.
        waitFor(() -> !ReadingJobsTest.html(ReadingJobsTest.page(view, 0), R.id.tv_detail).isEmpty());
        return view;
    }

    private static View dialogView() {
        // Robolectric's getLatestDialog returns null until some dialog has been shown, so callers
        // wait for a dialog first.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the entry with this text in the latest dialog (the view or the row that holds it). */
    private static void choose(final String text) {
        // Both checks are needed because an earlier dialog can still be the latest one. Waiting
        // only for a dialog to be showing could tap the wrong window.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && withText(dialogView(), text) != null);
        View v = withText(dialogView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the nearest ancestor that has a click listener, since the text is
        // often a TextView inside a clickable row.
        v.performClick();
    }

    /** Types into the latest reply box (CommentDialog) and sends. */
    private static void send(String text) {
        // Waits until the newest dialog is a CommentDialog and is showing. A reply box opened by
        // an earlier tap or by the screen itself is ready only then.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        CommentDialog box = (CommentDialog) ShadowDialog.getLatestDialog();
        // The text goes into the box's content field and the tap goes to its send view, the same
        // path a user's typing and tap would take.
        box.content.setText(text);
        box.send.performClick();
    }

    /** The list row that shows the text. */
    private static View row(Activity screen, String text) {
        // The walk up stops at the child whose parent is the RecyclerView, so the whole item view
        // comes back rather than the inner TextView.
        waitForText(screen, text);
        View v = withText(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void tapRow(Activity screen, String text) {
        // Tapping the item view sets off the row's own click handling, which in these screens
        // opens the per-row menu dialog.
        row(screen, text).performClick();
    }

    /** member/postDel through the app's client; an error reply shows as a toast. */
    private static void postDel(Activity screen, String id, String type) {
        // Both callbacks are empty, so the tests judge a delete only by the store's rows or by the
        // toast MyCallBack raises for the screen.
        MyNetClient.getInstance().postDel(id, type, new MyCallBack(screen, new MyCallBack.DataCallback() {
            public void onReceiveData(String data) {
            }

            public void onReceiveError(String message, int status) {
            }
        }));
    }

    private static void waitForToast(final String text) {
        // Polls until the most recent toast equals the text exactly, so an earlier toast with
        // other text keeps the wait going.
        waitFor(() -> text.equals(lastToast()));
    }

    private static void waitForRows(final int n, final String table, final String... fieldsAndValues) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count must equal n exactly. Waiting for 0 rows therefore passes only once
                // every matching row is gone, and any count above n never passes.
                return rows(table, fieldsAndValues).size() == n;
            }
        });
    }

    /** The shown RecyclerView below the view whose adapter is of the class. */
    private static RecyclerView list(View view, Class<?> adapter) {
        // The search is depth-first in child order and returns the first match. isShown() skips
        // RecyclerViews on hidden pages that share the same adapter class.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        // Returns null when no shown RecyclerView has that adapter. Callers that call getAdapter()
        // on the result then throw inside their wait.
        return null;
    }

    /** Brings the row at the position on screen and taps its like (HuifuDianzanView's middle slot). */
    private static void likeRow(final RecyclerView rv, final int position) {
        rv.scrollToPosition(position);
        // After scrollToPosition the view holder exists only once a layout pass has bound it, so
        // the lookup is polled until it stops being null.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View bar = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.huifudianzanview);
        ((HuifuDianzanView) bar).llView2.performClick();
    }

    @Test
    public void likeEveryKindFromTheHomeFeedThenUnlike() {
        // A fresh member likes eight posts by user 2, one of each kind, from the home feed's 最新
        // list, then taps the first like again to undo it.
        String me = newUser();
        List<String> posts = new ArrayList<>();
        for (String kind : new String[]{"view", "post", "long", "topic", "review", "mood", "link", "complaint"}) {
            posts.add(add("posts", "kind", kind, "uid", "2", "pid", "1", "title", kind, "content", kind, "url", "http://127.0.0.1/"));
        }
        // Home (once its 推荐 feed shows), 最新: the new posts are the first rows
        final HomeActivity home = HomeJobsTest.openHome();
        home.findViewById(R.id.ll_viewview3).performClick();
        // Waits until the list holds at least as many rows as posts were seeded (eight), since the
        // feed can also carry seeded posts below them.
        waitFor(() -> list(home.getWindow().getDecorView(), TuijianBiaoqianAdapter.class).getAdapter().getItemCount() >= posts.size());
        RecyclerView rv = list(home.getWindow().getDecorView(), TuijianBiaoqianAdapter.class);
        // Taps rows 0 to 7, which relies on the newest posts sitting at the top of the 最新 list.
        for (int i = 0; i < posts.size(); i++) likeRow(rv, i);
        // each row sent the code of its kind (a 深水区 row votes instead): one like per post, and a message to its author
        for (String id : posts) waitForRows(1, "likes", "uid", me, "target_id", id);
        // Each of the eight likes must also leave exactly one zan message from this member to user
        // 2, for eight in all.
        assertEquals(posts.size(), rows("messages", "to", "2", "from", me, "kind", "zan").size());
        likeRow(rv, 0);
        // A second tap on row 0 removes that like: 8 likes become 7 for this member, with none
        // left for the first post.
        waitForRows(posts.size() - 1, "likes", "uid", me);
    }

    /** Opens the screen on the content, likes the reply row showing the text, and checks the like is stored. */
    private static void likeReplyOn(String me, Class<? extends Activity> screen, String key, String id, String text) {
        // The reply is found by its text, so each text used with this helper must appear only once
        // in replies. If none matches, get(0) throws.
        String reply = rows("replies", "content", text).get(0).getString("id");
        row(open(screen, key, id), text).findViewById(R.id.zannum_tv).performClick();
        // Waits for exactly one like of kind "reply" on that reply, then checks that one zan
        // message points at the same reply id.
        waitForRows(1, "likes", "uid", me, "kind", "reply", "target_id", reply);
        assertEquals(1, rows("messages", "from", me, "kind", "zan", "target_id", reply).size());
    }

    /** A reply by user 3 on the content (and, if given, below the parent reply); returns its id. */
    private static String replyOn(String kind, String target, String parent, String text) {
        // An empty parent marks a top-level reply on the content. A reply id as parent puts the
        // new reply below that reply.
        return add("replies", "kind", kind, "target_id", target, "parent_id", parent, "uid", "3", "content", text);
    }

    @Test
    public void likeRepliesOnReviewsComplaintsAndLinks() {
        String me = newUser();
        String review = add("posts", "kind", "review", "uid", "2", "pid", "1", "n_val", "8", "w_val", "7", "n_con", "好玩", "w_con", "好看");
        replyOn("review", review, "", "评价的回复");
        // Reviews and complaints are opened with the "tid" extra, links with "gid".
        likeReplyOn(me, CommentDetailActivity.class, "tid", review, "评价的回复");
        String complaint = add("posts", "kind", "complaint", "uid", "2", "pid", "2", "content", "又闪退了");
        replyOn("complaint", complaint, "", "深水区的回复");
        likeReplyOn(me, TucaoDetailActivity.class, "tid", complaint, "深水区的回复");
        String link = add("posts", "kind", "link", "uid", "2", "pid", "3", "title", "访谈", "url", "http://127.0.0.1/", "host", "127.0.0.1");
        String comment = replyOn("link", link, "", "江湖的评论");
        likeReplyOn(me, LianjieDetailActivity.class, "gid", link, "江湖的评论");
        replyOn("link", link, comment, "江湖的回复");
        // The link's reply thread is opened on the comment's id rather than the link's, again
        // passed under "gid".
        likeReplyOn(me, LianjieHuifuActivity.class, "gid", comment, "江湖的回复");
    }

    @Test
    public void likeRepliesOnMoodsAndPosts() {
        String me = newUser();
        String mood = add("posts", "kind", "mood", "uid", "2", "pid", "1", "content", "心情");
        String comment = replyOn("mood", mood, "", "心情的评论");
        likeReplyOn(me, DynamicDetailActivity.class, "gid", mood, "心情的评论");
        replyOn("mood", mood, comment, "心情的回复");
        // The mood's reply thread is likewise opened with the comment's id under "gid".
        likeReplyOn(me, DynamicPinglunDetailActivity.class, "gid", comment, "心情的回复");
        String post = add("posts", "kind", "post", "uid", "2", "pid", "1", "title", "帖子", "content", "正文");
        String reply = replyOn("post", post, "", "帖子的回复");
        likeReplyOn(me, PostDetailActivity.class, "id", post, "帖子的回复");
        replyOn("post", post, reply, "楼中楼");
        // A post's reply thread takes the reply id under "comment_id", while the post itself took
        // "id".
        likeReplyOn(me, ReplyDetailActivity.class, "comment_id", reply, "楼中楼");
    }

    @Test
    public void voteOnAComplaintSwitchAndTakeItBack() {
        String me = newUser();
        String complaint = add("posts", "kind", "complaint", "uid", "2", "pid", "2", "content", "存档又坏了");
        TucaoDetailActivity detail = open(TucaoDetailActivity.class, "tid", complaint);
        RadioButton up = detail.findViewById(R.id.rb_zan), down = detail.findViewById(R.id.rb_cai);
        // A down count of "0" shows that the complaint's data have loaded, so the vote buttons can
        // be used.
        waitFor(() -> "0".equals(down.getText().toString()));
        down.performClick();
        waitForRows(1, "dislikes", "uid", me, "target_id", complaint);
        // Voting up after voting down switches the vote. A like row appears and the member's
        // dislike is gone, as the next assertion checks.
        up.performClick();
        waitForRows(1, "likes", "uid", me, "kind", "complaint", "target_id", complaint);
        assertEquals(0, rows("dislikes", "uid", me).size());
        // Only the like sends a zan message to the author. The dislike before it left none.
        assertEquals(1, rows("messages", "to", "2", "from", me, "kind", "zan", "target_id", complaint).size());
        TucaoDetailActivity again = open(TucaoDetailActivity.class, "tid", complaint);
        final RadioButton up2 = again.findViewById(R.id.rb_zan);
        // A screen opened afresh must show the stored vote: the up button selected with a count of
        // "1".
        waitFor(() -> up2.isSelected() && "1".equals(up2.getText().toString()));
        // Tapping the selected up button again takes the vote back, leaving no like row.
        up2.performClick();
        waitForRows(0, "likes", "uid", me, "kind", "complaint", "target_id", complaint);
        // a vote on a complaint deleted meanwhile gets the server's answer
        synchronized (store()) {
            // The post is removed from the store directly, so the screen still shows it and the
            // next tap reaches the server for a missing id.
            store().remove("posts", store().find("posts", complaint));
        }
        up2.performClick();
        waitForToast("内容不存在");
    }

    @Test
    public void replyToAViewpointThroughItsReplyBox() {
        String me = newUser();
        // "4" names a viewpoint already present in the store when the test starts. The test does
        // not add it.
        ReplyFenxiDetailActivity view = openView("4");
        ((HuifuDianzanView2) view.findViewById(R.id.huifuDianzanView2buttom)).llView3.performClick();
        // the replies page opens its reply box by itself
        Activity replies = opened(view);
        // The reply box here was opened by the replies page itself. No tap in this test opens it.
        send("说得在理");
        waitForToast("回复成功");
        waitForText(replies, "说得在理");
        // The stored reply has kind "view" and target "4", with this member as author.
        assertEquals(1, rows("replies", "kind", "view", "target_id", "4", "uid", me, "content", "说得在理").size());
    }

    @Test
    public void followAUserFromTheirProfileThenUnfollow() {
        String me = newUser();
        // The fan count before the follow is kept so the profile's count can be checked as that
        // count plus one.
        int fans = rows("follows", "type", "user", "target_id", "2").size();
        NewPersonActivity profile = open(NewPersonActivity.class, "uid", "2");
        final TextView follow = profile.findViewById(R.id.attention_tv);
        // "+ 关注" appearing means the profile has loaded and this member does not yet follow user
        // 2.
        waitFor(() -> "+ 关注".equals(follow.getText().toString()));
        follow.performClick();
        // The label is checked right after the tap, before the follow row exists, so it changes
        // without waiting for the server.
        assertEquals("已关注", follow.getText().toString());
        waitForRows(1, "follows", "uid", me, "type", "user", "target_id", "2");
        // Following sends user 2 exactly one message of kind "fans".
        assertEquals(1, rows("messages", "to", "2", "from", me, "kind", "fans").size());
        // opened again, the profile counts the new fan and shows the button as followed
        NewPersonActivity again = open(NewPersonActivity.class, "uid", "2");
        // If user 2 had 5 followers before, the reopened profile must show "6 粉丝".
        waitForText(again, (fans + 1) + " 粉丝");
        TextView button = again.findViewById(R.id.attention_tv);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        waitForRows(0, "follows", "uid", me, "type", "user", "target_id", "2");
    }

    @Test
    public void collectAPostAndAViewAndFollowATopic() {
        String me = newUser();
        String post = add("posts", "kind", "post", "uid", "2", "pid", "1", "title", "收藏测试帖", "content", "值得收藏");
        PostDetailActivity detail;
        synchronized (store()) { // the server answers after a tap on the menu: no menu yet
            detail = open(PostDetailActivity.class, "id", post);
            ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).tvShare.performClick();
        }
        // Once the title shows, the data have arrived, and the same tap must now open the menu.
        waitForText(detail, "收藏测试帖");
        ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).tvShare.performClick();
        choose("收藏");
        waitForRows(1, "collections", "uid", me, "kind", "post", "target_id", post);
        // Collecting the post leaves a message of kind "zan" to its author, as the store is
        // checked here.
        assertEquals(1, rows("messages", "to", "2", "from", me, "kind", "zan").size());

        FenxiDetailActivity topic = open(FenxiDetailActivity.class, "id", "2");
        final TextView follow = topic.findViewById(R.id.tv_guanzhu);
        // The label containing 关注 marks that the topic page has loaded.
        waitFor(() -> follow.getText().toString().contains("关注"));
        follow.performClick();
        waitForRows(1, "follows", "uid", me, "type", "topic", "target_id", "2");

        ((HuifuDianzanView2) openView("3").findViewById(R.id.huifuDianzanView2buttom)).llView2.performClick();
        // The second seeded viewpoint is collected from its bottom bar. The row is stored with
        // kind "view" and target "3".
        waitForRows(1, "collections", "uid", me, "kind", "view", "target_id", "3");
    }

    @Test
    public void commentOnAMoodAndReplyThroughTheDialogs() {
        String me = newUser();
        String mood = add("posts", "kind", "mood", "uid", "2", "pid", "1", "content", "周末开黑吗");
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, "gid", mood);
        waitForText(detail, "周末开黑吗");
        ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).replycomment.performClick();
        // Text made only of spaces is refused before any request, and the toast is checked at
        // once, without waiting.
        send("   ");
        assertEquals("请输入内容", lastToast());
        send("算我一个");
        waitForText(detail, "算我一个");
        // The member's only reply on this mood is the comment just sent, so get(0) is its id.
        String comment = rows("replies", "target_id", mood, "uid", me).get(0).getString("id");
        // User 3 replies below the comment, giving the thread a reply the member does not own.
        add("replies", "kind", "mood", "target_id", mood, "parent_id", comment, "uid", "3", "content", "我也来");

        DynamicPinglunDetailActivity thread = open(DynamicPinglunDetailActivity.class, "gid", comment);
        waitForText(thread, "我也来");
        tapRow(thread, "我也来");
        // The row menu for someone else's reply has no 删除 entry.
        assertNull(withText(dialogView(), "删除"));
        choose("复制");
        assertEquals("复制成功", lastToast());
        ClipboardManager clip = (ClipboardManager) thread.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the replier's display name, a colon and the reply text on the clipboard.
        assertEquals("追番的小鹿:我也来", clip.getText().toString());
        tapRow(thread, "我也来");
        choose("举报");
        assertEquals("已举报", lastToast());
        tapRow(thread, "我也来");
        choose("回复");
        send("一起");
        waitForText(thread, "一起");
        // my own reply offers 删除
        tapRow(thread, "一起");
        // The member's own reply offers 删除, and after the toast no reply by the member is left
        // under the comment.
        choose("删除");
        waitForToast("删除成功");
        waitForRows(0, "replies", "parent_id", comment, "uid", me);
    }

    @Test
    public void deleteOwnContentBehindTheConfirmOnly() {
        String me = newUser();
        String mine = add("posts", "kind", "mood", "uid", me, "pid", "1", "content", "要删掉的心情");
        add("replies", "kind", "mood", "target_id", mine, "parent_id", "", "uid", "2", "content", "别删");
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, "gid", mine);
        waitForText(detail, "要删掉的心情"); // the mood (its author decides the menu), then its replies
        waitForText(detail, "别删");
        ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).tvShare.performClick();
        choose("删除");
        // 取消 in the confirm dialog leaves the post in place, as the row count shows.
        choose("取消");
        assertEquals(1, rows("posts", "id", mine).size());
        ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).tvShare.performClick();
        choose("删除");
        // 确认 deletes the mood and closes its screen.
        choose("确认");
        waitFor(() -> detail.isFinishing());
        assertEquals(0, rows("posts", "id", mine).size());
        // The replies on the deleted mood are removed along with it.
        assertEquals(0, rows("replies", "target_id", mine, "kind", "mood").size());

        // someone else's mood: 举报 instead of 删除, and the server refuses a delete anyway
        String theirs = add("posts", "kind", "mood", "uid", "2", "pid", "1", "content", "别人的心情");
        DynamicDetailActivity other = open(DynamicDetailActivity.class, "gid", theirs);
        waitForText(other, "别人的心情");
        ((LayoutXqHFView) other.findViewById(R.id.huifu_view)).tvShare.performClick();
        choose("举报");
        // 举报 on someone else's mood answers only with a toast.
        assertEquals("暂未开放", lastToast());
        assertNull(withText(dialogView(), "删除"));
        // Sends a mood delete (code "7") straight through the client. The server must refuse it
        // because the mood belongs to user 2.
        postDel(other, theirs, "7");
        waitForToast("只能删除自己的内容");
        assertEquals(1, rows("posts", "id", theirs).size());

        // the author's topic: its ⋯ menu offers 编辑 (the topic composer) and 删除
        String topic = add("posts", "kind", "topic", "uid", me, "pid", "1", "title", "要删掉的话题");
        FenxiDetailActivity page;
        synchronized (store()) { // the server answers after a tap on the menu: no menu yet
            page = open(FenxiDetailActivity.class, "id", topic);
            tap(page, "更多");
        }
        waitForText(page, "要删掉的话题");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the button takes taps again after 1 s
        tap(page, "更多");
        choose("编辑");
        waitFor(() -> { // past the permission requests
            // Robolectric's getNextStartedActivity takes each started intent off the queue. The
            // loop therefore passes over other started screens until the topic composer,
            // FenxiActivity, turns up.
            Intent next = shadowOf(page).getNextStartedActivity();
            return next != null && next.getComponent() != null && FenxiActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the button takes taps again after 1 s
        tap(page, "更多");
        choose("删除");
        choose("确认");
        waitFor(() -> page.isFinishing());
        assertEquals(0, rows("posts", "id", topic).size());

        // the author's 深水区 post: its ⋯ menu deletes it
        String deep = add("posts", "kind", "complaint", "uid", me, "pid", "2", "content", "要删掉的吐槽");
        TucaoDetailActivity post = open(TucaoDetailActivity.class, "tid", deep);
        // The complaint page has loaded once its content view's html holds the text.
        waitFor(() -> ReadingJobsTest.html(post, R.id.commentcontent).contains("要删掉的吐槽"));
        tap(post, "更多");
        choose("删除");
        choose("确认");
        waitFor(() -> post.isFinishing());
        assertEquals(0, rows("posts", "id", deep).size());
    }

    @Test
    public void eachDeleteCodeNamesItsKindOfContent() {
        String me = newUser();
        // StateActivity only gives MyCallBack a screen to work on. The deletes are sent straight
        // through the client.
        Activity screen = Robolectric.buildActivity(StateActivity.class).setup().get();
        // Pairs of delete code and kind: codes 1 and 2 each cover two kinds, and 5, 6, 7 and 14
        // one each.
        String[][] codes = {{"1", "post"}, {"1", "long"}, {"2", "review"}, {"2", "complaint"}, {"5", "view"}, {"6", "topic"},
                {"7", "mood"}, {"14", "link"}};
        for (String[] code : codes) {
            // Each post belongs to this member, so the delete is allowed and the row must
            // disappear.
            String id = add("posts", "kind", code[1], "uid", me, "pid", "1", "content", "x");
            postDel(screen, id, code[0]);
            waitForRows(0, "posts", "id", id);
        }
        String post = add("posts", "kind", "post", "uid", "2", "pid", "1", "content", "x");
        // These nine codes each delete one of the member's own reply rows. A new reply is made for
        // every code.
        for (String code : new String[]{"3", "4", "8", "9", "10", "11", "13", "15", "16"}) {
            String id = add("replies", "kind", "post", "target_id", post, "parent_id", "", "uid", me, "content", "x");
            postDel(screen, id, code);
            waitForRows(0, "replies", "id", id);
        }
        String mood = add("posts", "kind", "mood", "uid", me, "pid", "1", "content", "x");
        // Code 5 names viewpoints, so using it on a mood's id is answered as missing content.
        postDel(screen, mood, "5");
        waitForToast("内容不存在");
        // Code 12 appears in neither list above and is refused as a bad parameter. The mood stays
        // in place, as the last assertion checks.
        postDel(screen, mood, "12");
        waitForToast("参数错误");
        assertEquals(1, rows("posts", "id", mood).size());
    }

    @Test
    public void shareAPostAndAGameToWechatAndCopyALink() {
        String me = newUser();
        String post = add("posts", "kind", "post", "uid", "2", "pid", "1", "title", "分享测试帖", "content", "正文",
                "images", Collections.singletonList(store().base + "files/share.png"));
        PostDetailActivity detail = open(PostDetailActivity.class, "id", post);
        waitForText(detail, "分享测试帖");
        // 微信 goes out as a mini program whose picture is the post's card, drawn from its images first
        detail.findViewById(R.id.im_share2).performClick();
        waitForToast("分享成功");
        // Sharing the post to WeChat stores one share row of type "2" with btype "1" and the post
        // id as pid. The post's share_count becomes "1".
        waitForRows(1, "shares", "uid", me, "type", "2", "pid", post, "btype", "1");
        assertEquals("1", rows("posts", "id", post).get(0).getString("share_count"));
        ((LayoutXqHFView) detail.findViewById(R.id.huifu_view)).tvShare.performClick();
        choose("复制链接");
        waitForToast("复制成功");
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the store's base followed by "x/topic/" and the post id, for example
        // base + "x/topic/15" for post 15.
        assertEquals(store().base + "x/topic/" + post, clip.getText().toString());

        // "3" names a game already in the store, and its WeChat share is stored with type "1".
        GameDetailActivity game = open(GameDetailActivity.class, "gid", "3");
        waitForText(game, "暗影之刃");
        game.findViewById(R.id.mImg_setting).performClick();
        choose("微信");
        waitForRows(1, "shares", "uid", me, "type", "1", "pid", "3");
    }

    @Test
    public void sharingAnActivityPageReportsIt() {
        String me = newUser();
        Intent intent = ActManager.getWebViewIntent(RuntimeEnvironment.getApplication(), "活动", store().base + "index/about_us");
        // isShowTitle is false and addToken is true for this web page.
        intent.putExtra("isShowTitle", false).putExtra("addToken", true);
        NormalWebActivity web = Robolectric.buildActivity(NormalWebActivity.class, intent).setup().get();
        web.findViewById(R.id.tv_right).performClick();
        choose("QQ");
        waitForToast("分享成功");
        // Sharing the activity page to QQ is stored as a share of type "hd".
        waitForRows(1, "shares", "uid", me, "type", "hd");
    }

    @Test
    public void profileReviewAndViewpointCardsAreDrawnAndSaved() {
        newUser();
        File dir = new File(MyFileUtils.getFilePath());
        // The number of files in the app's file folder is taken first. Each card saved below must
        // raise it by exactly one.
        int saved = dir.list().length;
        NewPersonActivity profile = open(NewPersonActivity.class, "uid", "2");
        waitForText(profile, "老玩家阿杰");
        profile.findViewById(R.id.mImg_setting).performClick();
        choose("生成名片");
        // The card dialog has been drawn once it shows the profile's signature text in quotes.
        waitFor(() -> texts(dialogView()).contains("“ 动作游戏爱好者 ”"));
        dialogView().findViewById(R.id.ll_view).performClick();
        choose("本地保存");
        // One new file in the folder means the profile card was saved.
        waitFor(() -> dir.list().length == saved + 1);

        CommentDetailActivity review = open(CommentDetailActivity.class, "tid", "7");
        waitForText(review, "剧情扎实，配角个个有血有肉。");
        review.findViewById(R.id.tv_right).performClick();
        choose("生成图片");
        // the review card fills in, then opens its own chooser
        choose("本地保存");
        // The review card is the second file saved.
        waitFor(() -> dir.list().length == saved + 2);

        ((HuifuDianzanView2) openView("3").findViewById(R.id.huifuDianzanView2buttom)).llView1.performClick();
        choose("生成图片");
        choose("本地保存");
        waitFor(() -> dir.list().length == saved + 3);
        // After the third file, the last toast must report the save as done.
        assertEquals("保存成功", lastToast());
    }
}
