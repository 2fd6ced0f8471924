/*
 * Robolectric tests of the game detail screen and the attribute ranking screen, run against the
 * backend started on PORT, whose store the tests write to directly. Before each test, addGame
 * inserts one new game with two reviews, a like, a topic with a view, a long post, a link and a
 * complaint, and keeps its id in gid so each test works on that game alone. Tests open screens
 * through open or ranking and locate ViewPager pages by a text they show. They check where a tap
 * leads by reading the intent of the next started activity, and check follows and rankings against
 * store counts and fresh inserts.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.brirenor.mw.myapplication.ui.activity.TagFragment;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.GameDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.property.PropertyActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.PostCommentActicity;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GameJobsTest extends AppTest {

    /**
     * Each test instance gets the store from Backend.start(PORT); add changes it only while
     * holding its lock.
     */
    private final Store store = Backend.start(PORT).store;
    private String gid;

    /** Adds a row to the stand-in; returns its id. */
    private String add(String table, Object... fields) {
        // Views.obj builds the row from alternating name/value arguments, none of them an id, so
        // the id returned is whatever insert put on this same object.
        JSONObject row = Views.obj(fields);
        synchronized (store) {
            store.insert(table, row);
        }
        return row.getString("id");
    }

    /** A game of its own: two reviews (外 above 内, the older one liked), a topic with a view, a long post, a link, a complaint. */
    @Before
    public void addGame() {
        // Tag id 6 is the one shown as 科幻 in HomeJobsTest's tab checks, which is why the details
        // test can tap 科幻 here.
        gid = add("games", "name", "雾港谜案", "cat", "game", "tags", Arrays.asList("1", "6"), "publisher", "6",
                "detail", "<p>雨夜的港口，一桩悬案。</p>", "website", store.base + "index/about_us",
                "screenshots", Arrays.asList(store.base + "files/w1.png", store.base + "files/w2.png"));
        // Backdated one minute so the two reviews differ in time; averages come out as 外 (9+8)/2 =
        // 8.5 and 内 (6+7)/2 = 6.5.
        String older = add("posts", "kind", "review", "uid", "2", "pid", gid, "n_val", "6", "w_val", "9", "n_con", "推理环环相扣。",
                "w_con", "雨夜港口的画面很美。", "tags", Arrays.asList("9", "11"), "time", System.currentTimeMillis() - 60000);
        // The like by user 1 is what puts this review ahead of the newer one in the 外评 list.
        add("likes", "uid", "1", "kind", "review", "target_id", older);
        // Tag 9 is on both reviews and 11 and 12 on one each; the ranking test reads these as 剧情
        // 100%, 画面 50% and 音乐 50%.
        add("posts", "kind", "review", "uid", "3", "pid", gid, "n_val", "7", "w_val", "8", "n_con", "结局有点仓促。", "w_con", "配乐很有氛围。",
                "tags", Arrays.asList("9", "12"));
        // The topic's id is kept so the view below can point at it through topic_id.
        String topic = add("posts", "kind", "topic", "uid", "1", "pid", gid, "title", "雾港谜案的真凶是谁？", "content", "说说你的推理。");
        add("posts", "kind", "view", "uid", "2", "pid", gid, "topic_id", topic, "content", "我猜是船长。", "l_tag", "剧情 8分", "k_tag", "画面 9分");
        add("posts", "kind", "long", "uid", "3", "pid", gid, "title", "雾港谜案全线索整理", "content", "<p>第一章的线索……</p>");
        add("posts", "kind", "link", "uid", "1", "pid", gid, "title", "雾港谜案设定集", "content", "官方公开了设定原画。",
                "url", store.base + "index/about_us", "host", "127.0.0.1");
        add("posts", "kind", "complaint", "uid", "2", "pid", gid, "content", "雾港谜案的存档丢了两次。", "tags", Arrays.asList("7"));
    }

    /**
     * setup runs the activity through create, start and resume, so its views exist and its
     * requests have started on return.
     */
    private static GameDetailActivity open(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gid", gid);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    /** The page (a ViewPager child) that shows the text. */
    private static View page(Activity screen, String text) {
        // Climbs from the view holding the text until its parent is a ViewPager; the text must sit
        // inside a pager page, or the climb reaches the window root and the cast fails.
        waitForText(screen, text);
        View v = withText(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        return v;
    }

    /** Waits for the screen to start another one and returns its intent. */
    private static Intent started(Activity from) {
        // peek only looks, while getNextStartedActivity removes the intent, so each call consumes
        // one start and the next call waits for a new one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void gameDetailHeaderTabsAndFollow() {
        loginAs("13800000003", "123456");
        GameDetailActivity game = open(gid);
        View root = game.getWindow().getDecorView();
        // 外 8.5 is above 内 6.5: the page opens on 外评, the liked review first
        String reviews = DiscoverJobsTest.rows(page(game, "2条外评").findViewById(R.id.mns_view));
        // The >= 0 check keeps a missing text, whose indexOf is -1, from passing as earlier.
        assertTrue(reviews, reviews.indexOf("雨夜港口的画面很美。") >= 0 && reviews.indexOf("雨夜港口的画面很美。") < reviews.indexOf("配乐很有氛围。"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("雾港谜案的内外之道") && shown.contains("青石工作室") && shown.contains("2人已评价")
                && shown.contains("修改我的评价") && shown.contains("剧情\n100%"));

        // 内评 in time order: the newest review first
        DiscoverJobsTest.click(root, "内评");
        View inner = page(game, "2条内评");
        // Sorting reloads the list, so the order is polled with waitFor rather than read at once.
        DiscoverJobsTest.click(inner, "最新");
        waitFor(() -> DiscoverJobsTest.rows(inner.findViewById(R.id.mns_view)).matches(".*结局有点仓促。.*推理环环相扣。.*"));
        // the publish button of a review tab opens the review composer
        game.findViewById(R.id.im_xiangqingfabu).performClick();
        assertEquals(PostCommentActicity.class.getName(), started(game).getComponent().getClassName());

        // 幕外 (it opens on 深水区 by itself): each sub-tab lists the game's content of its kind; publishing there opens
        // the composer that fits
        DiscoverJobsTest.click(root, "幕外");
        // Each row holds a sub-tab label, a text of that kind inserted by addGame, and a fragment
        // expected in the composer's intent URI.
        String[][] tabs = {{"深水区", "雾港谜案的存档丢了两次。", "TuCaoFragment"}, {"江湖", "官方公开了设定原画。", "LianjieFragment"},
                {"话题", "雾港谜案的真凶是谁？", "FenxiActivity"}, {"观点", "我猜是船长。", "ReleasePostActivity"},
                {"长文", "雾港谜案全线索整理", "ReleasePostActivity"}};
        ViewPager sub = game.findViewById(R.id.vp_view_bottom);
        for (String[] tab : tabs) {
            // 深水区 is not clicked because the sub-pager is already on it.
            if (!"深水区".equals(tab[0])) DiscoverJobsTest.click(root, tab[0]);
            // The position in this list is compared with the pager's current item, so it must
            // match the on-screen tab order.
            int index = Arrays.asList("深水区", "江湖", "话题", "观点", "长文").indexOf(tab[0]);
            waitFor(() -> sub.getCurrentItem() == index && texts(root).contains(tab[1]));
            game.findViewById(R.id.im_xiangqingfabu).performClick();
            // toUri(0) includes the component, so the composer's class name can be found in the
            // string.
            String composer = started(game).toUri(0);
            assertTrue(composer, composer.contains(tab[2]));
        }

        // follow and unfollow the game
        View follow = game.findViewById(R.id.mGameHeadName).findViewById(R.id.attention_tv);
        follow.performClick();
        // The row appearing and then vanishing shows that each click toggles the follow for uid 3.
        waitFor(() -> store.count("follows", "uid", "3", "type", "game", "target_id", gid) == 1);
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "3", "type", "game", "target_id", gid) == 0);
    }

    @Test
    public void detailTabScreenshotsTagsAndRanking() {
        loginAs("13800000001", "123456");
        GameDetailActivity game = open(gid);
        View root = game.getWindow().getDecorView();
        DiscoverJobsTest.click(root, "详情");
        // 前往 sits on the 详情 page, so page() returns that page and its screenshot list.
        View details = page(game, "前往");
        ((RecyclerView) details.findViewById(R.id.rv_spkz)).getChildAt(0).performClick();
        Intent photos = started(game);
        assertEquals(2, photos.getStringArrayListExtra("photos").size());
        assertEquals(0, photos.getIntExtra("current_item", -1));

        DiscoverJobsTest.click(root, "科幻");
        Intent tag = started(game);
        assertEquals(TagFragment.class.getName(), tag.getStringExtra("position"));
        assertEquals("科幻", tag.getStringExtra("index"));

        // The ranking is opened from the detail page with the game id passed as the title extra.
        DiscoverJobsTest.click(root, "剧情");
        Intent property = started(game);
        assertEquals(PropertyActivity.class.getName(), property.getComponent().getClassName());
        assertEquals("1", property.getStringExtra("position"));
        assertEquals(gid, property.getStringExtra("title"));
    }

    private static PropertyActivity ranking(String side, String gid) {
        // position picks the side; with "2" the pager starts on item 1, and the game id travels in
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyActivity.class).putExtra("position", side).putExtra("title", gid);
        return Robolectric.buildActivity(PropertyActivity.class, intent).setup().get();
    }

    /** The label ranks of a ranking page, as JSON. */
    private static String labels(PropertyActivity screen, String title) {
        // The adapter is set only once the ranking data arrives, so it is awaited before the rows
        // are serialised for regex matching.
        RecyclerView list = page(screen, title).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return DiscoverJobsTest.rows(list);
    }

    @Test
    public void attributeRankingComesFromTheReviews() {
        loginAs("13800000002", "123456");
        PropertyActivity screen = ranking("2", gid);
        ViewPager pages = screen.findViewById(R.id.recyclerView);
        assertEquals(1, pages.getCurrentItem());
        String outer = labels(screen, "外在属性");
        // 画面 and 音乐 each appear on one of the two reviews: 1 of 2 gives 50%.
        assertTrue(outer, outer.matches(".*\"画面\",\"percentage\":\"50%\".*") && outer.matches(".*\"音乐\",\"percentage\":\"50%\".*"));
        assertTrue(labels(screen, "内在属性").matches(".*\"剧情\",\"percentage\":\"100%\".*"));
        onScreen(page(screen, "外在属性"), "画面"); // the ranking's rows have room below the header
        onScreen(page(screen, "外在属性"), "音乐");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("雾港谜案"));
        ((NeiAndWaiView2) screen.findViewById(R.id.tv_neiwai)).tvNeiNum.performClick();
        assertEquals(0, pages.getCurrentItem());

        // one more review labelled 画面 moves the ranking
        add("posts", "kind", "review", "uid", "1", "pid", gid, "n_val", "8", "w_val", "9", "n_con", "好", "w_con", "美", "tags", Arrays.asList("11"));
        // A new PropertyActivity is built so the ranking is fetched again: 画面 is now on 2 of 3
        // reviews (67%) and 音乐 on 1 of 3 (33%), and the regex also requires 画面 to be listed first.
        String ranks = labels(ranking("2", gid), "外在属性");
        assertTrue(ranks, ranks.matches(".*\"画面\",\"percentage\":\"67%\".*\"音乐\",\"percentage\":\"33%\".*"));
    }

    @Test
    public void aGameThatIsGoneShowsWhy() {
        loginAs("13800000002", "123456");
        // Neither screen is given a game that exists here; each reports it by toast.
        open("999");
        waitFor(() -> "该作品不存在".equals(lastToast()));
        // Clearing the toast record makes the second wait depend on a new toast from the ranking
        // screen.
        ShadowToast.reset();
        ranking("1", "999");
        waitFor(() -> "该作品不存在".equals(lastToast()));
    }
}
