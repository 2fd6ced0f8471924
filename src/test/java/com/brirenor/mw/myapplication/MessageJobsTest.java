/*
 * Robolectric tests of the message centre: each test makes two members, has one act on the other
 * through call and add, then checks the counts the message API reports and what MyXxTzActivity
 * lists. Opening a list is expected to lower those counts, which the tests check by calling the
 * API again. The helpers are MineJobsTest's, imported statically.
 */
package com.brirenor.mw.myapplication;

import static com.brirenor.mw.myapplication.MineJobsTest.add;
import static com.brirenor.mw.myapplication.MineJobsTest.call;
import static com.brirenor.mw.myapplication.MineJobsTest.click;
import static com.brirenor.mw.myapplication.MineJobsTest.field;
import static com.brirenor.mw.myapplication.MineJobsTest.member;
import static com.brirenor.mw.myapplication.MineJobsTest.open;
import static com.brirenor.mw.myapplication.MineJobsTest.rows;
import static com.brirenor.mw.myapplication.MineJobsTest.see;
import static com.brirenor.mw.myapplication.MineJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.message.MyXxTzActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Messages and notifications, made by what other members do. */
public class MessageJobsTest extends AppTest {

    private static String unread(Store.Member me) {
        // Joins num and hasRed, so 4 unread with no red dot gives "4/0".
        JSONObject n = call(me, "message/unreadNum").getJSONObject("data");
        return n.getString("num") + "/" + n.getString("hasRed");
    }

    @Test
    public void whatOthersDidIsCountedListedAndMarkedRead() {
        Store.Member other = member("阿强", false), me = member("小明", true);
        String post = add("posts", "kind", "post", "uid", me.id(), "title", "我的攻略", "content", "先升级采矿").getString("id");
        // theme_type 3 targets a member here; the next test uses 4 for a game.
        call(other, "user/addMyAttention", "theme_type", "3", "btype", "1", "theme_id", me.id());
        call(other, "CircleDynamics/clickPost", "theme_type", "1", "theme_id", post, "ctype", "1");
        call(other, "comments/postCommentAdd", "postid", post, "content", "写得真好");
        String topic = add("posts", "kind", "topic", "uid", other.id(), "title", "旧话题").getString("id");
        call(other, "comInvite/addInvite", "rec_id", topic, "bUid", me.id());
        call(me, "user/addMyAttention", "theme_type", "3", "btype", "1", "theme_id", other.id());
        // Timed a second ahead so the new topic falls after the follow.
        add("posts", "kind", "topic", "uid", other.id(), "title", "新话题来了", "time", System.currentTimeMillis() + 1000);
        // The fan, the like, the reply and the invite: after the reply and invite lists are
        // opened, 2 remain, and messageInfo then shows one fan and one like.
        assertEquals("4/0", unread(me));

        HomeActivity home = open(HomeActivity.class);
        TextView badge = home.findViewById(R.id.tv_zcnum);
        // The home badge shows the same unread count as the API.
        waitFor(() -> "4".equals(badge.getText().toString()));
        tap(home, "我的");
        tap(home, "消息");
        MyXxTzActivity box = opened(home);
        see(box, "邀请我的");
        see(box, other.name() + " 发布了话题");
        see(box, "新话题来了");
        tap(box, "消息");
        tap(box, "回复");
        Activity replies = opened(box);
        see(replies, "写得真好");
        see(replies, "我的攻略");
        tap(box, "邀请我的");
        see(opened(box), "邀请您表达观点");
        // Opening 回复 and 邀请我的 marked those two read, and the reply row's read field became 1.
        assertEquals("2/0", unread(me));
        assertEquals("1", field(rows("messages", "to", me.id(), "kind", "reply").get(0), "read"));
        JSONObject counts = call(me, "Message/messageInfo").getJSONObject("data");
        assertEquals("1/1/0/0", counts.getString("numberOfFans") + "/" + counts.getString("amountOfPraise") + "/"
                + counts.getString("mentionMeNumber") + "/" + counts.getString("replyCount"));
    }

    @Test
    public void followedGameNoticesSystemNoticesAndFeatured() {
        Store.Member other = member("作者", false), me = member("读者", true);
        call(me, "user/addMyAttention", "theme_type", "4", "btype", "1", "theme_id", "2");
        add("posts", "kind", "long", "uid", other.id(), "pid", "2", "title", "新版本全解析", "time", System.currentTimeMillis() + 1000);
        add("posts", "kind", "post", "uid", other.id(), "title", "精选" + me.id(), "content", "编辑推荐", "is_select", "1");
        synchronized (MineJobsTest.store()) {
            // A score of 2000 is set so the member can afford goods 2, whose system notice carries
            // the redemption code.
            me.put("m_score", "2000");
        }
        call(me, "scoreGoods/exchageGoods", "gid", "2");
        // Nothing is counted in num, but the red dot is set until the game notice and the system
        // notice are opened.
        assertEquals("0/1", unread(me));

        MyXxTzActivity box = open(MyXxTzActivity.class, "position", "0", "title", "");
        click(box, "有1条新资讯");
        see(opened(box), "新版本全解析");
        assertEquals("参数错误", call(me, "followNotice/noticeListDetail", "id", "x").getString("message"));
        assertEquals("10001", call(me, "followNotice/noticeListDetail", "id", "4-1").getString("status"));

        tap(box, "消息");
        tap(box, "系统通知");
        Activity notices = opened(box);
        // Tapping the code copies it, along with the goods name, to the clipboard.
        click(notices, "兑换码");
        toast("复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().startsWith("Steam充值卡（20元）兑换码："));
        assertEquals("0/0", unread(me));
        tap(box, "消息通知");
        // is_select 1 marks the featured post; its title includes me.id() so it is told apart from
        // other tests' posts.
        see(opened(box), "精选" + me.id());
    }
}
