package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.myapplication.ui.activity.TagFragment;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.GameDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.property.PropertyActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.PostCommentActicity;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GameJobsTest extends AppTest {

    private static GameDetailActivity open(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gid", gid);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    /** The page (a ViewPager child) that shows the text. */
    private static View page(Activity screen, String text) {
        waitForText(screen, text);
        View v = withText(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        return v;
    }

    /** Waits for the screen to start another one and returns its intent. */
    static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void gameDetailHeaderTabsAndFollow() {
        loginAs("13800000003", "123456");
        Store store = Backend.start(PORT).store;
        JSONObject complaint = Views.obj("kind", "complaint", "uid", "2", "pid", "1", "content", "星海远征的存档丢了两次。", "tags", Arrays.asList("7"));
        JSONObject link = Views.obj("kind", "link", "uid", "1", "pid", "1", "title", "星海远征设定集", "content", "官方公开了设定原画。",
                "url", "http://127.0.0.1/", "host", "127.0.0.1");
        synchronized (store) {
            store.insert("posts", complaint);
            store.insert("posts", link);
        }
        try {
            gameDetail(store);
        } finally {
            synchronized (store) {
                store.remove("posts", complaint);
                store.remove("posts", link);
            }
        }
    }

    private void gameDetail(Store store) {
        GameDetailActivity game = open("1");
        View root = game.getWindow().getDecorView();
        // 外 8.5 is above 内 8.0: the page opens on 外评, the best-liked review first
        String shown = texts(page(game, "2条外评"));
        assertTrue(shown, shown.indexOf("画面精致，太空战很有气势。") < shown.indexOf("配乐恢弘，太空战的音效震撼。"));
        shown = texts(root);
        assertTrue(shown, shown.contains("星海远征的内外之道") && shown.contains("青石工作室") && shown.contains("2人已评价")
                && shown.contains("修改我的评价") && shown.contains("剧情\n100%"));

        // 内评 in time order: the newest review first
        DiscoverJobsTest.click(root, "内评");
        View inner = page(game, "2条内评");
        DiscoverJobsTest.click(inner, "最新");
        waitFor(() -> texts(inner).indexOf("主线剧情前松后紧。") < texts(inner).indexOf("剧情扎实，配角个个有血有肉。"));
        // the publish button of a review tab opens the review composer
        game.findViewById(R.id.im_xiangqingfabu).performClick();
        assertEquals(PostCommentActicity.class.getName(), started(game).getComponent().getClassName());

        // 幕外 (opening on 江湖): each sub-tab lists the game's content of its kind; publishing there opens the composer that fits
        DiscoverJobsTest.click(root, "幕外");
        String[][] tabs = {{"江湖", "官方公开了设定原画。", "LianjieFragment"}, {"深水区", "星海远征的存档丢了两次。", "TuCaoFragment"},
                {"话题", "星海远征的剧情算得上神作吗？", "FenxiActivity"}, {"观点", "结局太仓促了，前面铺垫得再好也撑不起神作。", "ReleasePostActivity"},
                {"长文", "星海远征新手入门指南", "ReleasePostActivity"}};
        ViewPager sub = game.findViewById(R.id.vp_view_bottom);
        for (String[] tab : tabs) {
            if (!"江湖".equals(tab[0])) DiscoverJobsTest.click(root, tab[0]);
            int index = Arrays.asList("深水区", "江湖", "话题", "观点", "长文").indexOf(tab[0]);
            waitFor(() -> sub.getCurrentItem() == index && texts(root).contains(tab[1]));
            game.findViewById(R.id.im_xiangqingfabu).performClick();
            String composer = started(game).toUri(0);
            assertTrue(composer, composer.contains(tab[2]));
        }

        // follow and unfollow the game
        View follow = game.findViewById(R.id.mGameHeadName).findViewById(R.id.attention_tv);
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "3", "type", "game", "target_id", "1") == 1);
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "3", "type", "game", "target_id", "1") == 0);
    }

    @Test
    public void detailTabScreenshotsTagsAndRanking() {
        loginAs("13800000001", "123456");
        GameDetailActivity game = open("1");
        View root = game.getWindow().getDecorView();
        DiscoverJobsTest.click(root, "详情");
        View details = page(game, "前往");
        ((RecyclerView) details.findViewById(R.id.rv_spkz)).getChildAt(0).performClick();
        Intent photos = started(game);
        assertEquals(3, photos.getStringArrayListExtra("photos").size());
        assertEquals(0, photos.getIntExtra("current_item", -1));

        DiscoverJobsTest.click(root, "科幻");
        Intent tag = started(game);
        assertEquals(TagFragment.class.getName(), tag.getStringExtra("position"));
        assertEquals("科幻", tag.getStringExtra("index"));

        DiscoverJobsTest.click(root, "剧情");
        Intent property = started(game);
        assertEquals(PropertyActivity.class.getName(), property.getComponent().getClassName());
        assertEquals("1", property.getStringExtra("position"));
        assertEquals("1", property.getStringExtra("title"));
    }

    private static PropertyActivity ranking(String side, String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyActivity.class).putExtra("position", side).putExtra("title", gid);
        return Robolectric.buildActivity(PropertyActivity.class, intent).setup().get();
    }

    /** The label ranks of a ranking page, as JSON. */
    private static String labels(PropertyActivity screen, String title) {
        RecyclerView list = page(screen, title).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return DiscoverJobsTest.rows(list);
    }

    @Test
    public void attributeRankingComesFromTheReviews() {
        loginAs("13800000002", "123456");
        PropertyActivity screen = ranking("2", "1");
        ViewPager pages = screen.findViewById(R.id.recyclerView);
        assertEquals(1, pages.getCurrentItem());
        String outer = labels(screen, "外在属性");
        assertTrue(outer, outer.contains("\"name\":\"画面\",\"percentage\":\"50%\"") && outer.contains("\"name\":\"音乐\",\"percentage\":\"50%\""));
        assertTrue(labels(screen, "内在属性").contains("\"name\":\"剧情\",\"percentage\":\"100%\""));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("星海远征"));
        ((NeiAndWaiView2) screen.findViewById(R.id.tv_neiwai)).tvNeiNum.performClick();
        assertEquals(0, pages.getCurrentItem());

        // one more review labelled 画面 moves the ranking
        Store store = Backend.start(PORT).store;
        JSONObject review = Views.obj("kind", "review", "uid", "1", "pid", "1", "n_val", "8", "w_val", "9", "n_con", "好", "w_con", "美",
                "tags", Arrays.asList("9", "11"));
        synchronized (store) {
            store.insert("posts", review);
        }
        try {
            PropertyActivity again = ranking("2", "1");
            String ranks = labels(again, "外在属性");
            assertTrue(ranks, ranks.matches(".*\"画面\",\"percentage\":\"67%\".*\"音乐\",\"percentage\":\"33%\".*"));
        } finally {
            synchronized (store) {
                store.remove("posts", review);
            }
        }
    }

    @Test
    public void aGameThatIsGoneShowsWhy() {
        loginAs("13800000002", "123456");
        open("999");
        waitFor(() -> "该作品不存在".equals(lastToast()));
        ShadowToast.reset();
        ranking("1", "999");
        waitFor(() -> "该作品不存在".equals(lastToast()));
    }
}
