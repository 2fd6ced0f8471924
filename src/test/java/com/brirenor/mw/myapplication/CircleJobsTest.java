/*
 * Drives the home screen's circle tab under Robolectric and checks what its recommend, mood and
 * complaint pages show and do. openCircle must run first in each test, since it logs in and builds
 * the home activity before switching tabs. currentPage then resolves which child a ViewPager is
 * showing, and row climbs from a text to its clickable list row. The complaint test checks each
 * vote twice: on the row's views at once, and in the backend's store once the request lands,
 * changing that store only inside a block synchronized on it.
 */
package com.brirenor.mw.myapplication;

import static com.brirenor.mw.myapplication.HomeJobsTest.click;
import static com.brirenor.mw.myapplication.HomeJobsTest.containing;
import static com.brirenor.mw.myapplication.HomeJobsTest.openHome;
import static com.brirenor.mw.myapplication.HomeJobsTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment.ShijieTuijianAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The circle tab (Home tab 2): its 推荐, 心情 and 吐槽 pages and the 吐槽 vote. */
public class CircleJobsTest extends AppTest {

    /** Home, switched to the circle tab: the circle's view. */
    static View openCircle() {
        // The member is saved to preferences before HomeActivity is built, so the screen starts as
        // a logged-in user.
        loginAs("13800000001", "123456");
        HomeActivity home = openHome();
        click(home.findViewById(R.id.mbb_view), "圈子");
        // Only fragments already added after the tab click are scanned; the first CircleFragment's
        // root view is returned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeActivity.CircleFragment) return f.getView();
        }
        throw new AssertionError("no circle tab");
    }

    /** The page a ViewPager shows (ViewPager.LayoutParams.position is the page of a child). */
    static View currentPage(final ViewPager pager) {
        // A one-element array lets the lambda pass the found child out, since captured locals must
        // be effectively final.
        final View[] page = new View[1];
        waitFor(() -> {
            // Children of a ViewPager are not kept in page order, so each child's private
            // LayoutParams position is read by reflection and matched to getCurrentItem. waitFor
            // swallows exceptions and retries, so this loops until the pager has laid out a child
            // for the current page.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The list row showing the text. */
    static View row(View page, String text) {
        View v = containing(page, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    @Test
    public void recommendPageShowsMoodsLinksAndFeaturedBanners() {
        View circle = openCircle();
        final View page = currentPage((ViewPager) circle.findViewById(R.id.vp_view));
        waitFor(() -> containing(page, "暗影之刃开发者访谈") != null); // the newest featured content's banner
        onScreen(page, "周末一起去看长夜行者吗？"); // the newest mood, below the banners
        // The detail intent is read from the application's shadow, and gid is the tapped mood's id
        // in the seed data.
        tap(page, "终于通关星海远征了！结局哭了半小时。"); // another mood
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("gid"));
        scrollTo(page, "制作人聊了弹反系统的设计思路。"); // a link
    }

    @Test
    public void moodPageSortsNewestOrHottest() {
        View circle = openCircle();
        click(circle.findViewById(R.id.tablayout), "心情");
        final View page = currentPage((ViewPager) circle.findViewById(R.id.vp_view));
        // Both moods must be present first: indexOf returns -1 for a missing one, which would make
        // the order check meaningless.
        waitFor(() -> containing(page, "周末一起去看长夜行者吗？") != null && containing(page, "终于通关星海远征了！结局哭了半小时。") != null);
        String newest = texts(page);
        assertTrue(newest.contains("内外君"));
        assertTrue(newest.indexOf("周末一起去看长夜行者吗？") < newest.indexOf("终于通关星海远征了！结局哭了半小时。"));

        click(page, "最热"); // 终于通关… has likes and a comment
        // Retried until the hot sort has reloaded and the two moods have swapped places.
        waitFor(() -> texts(page).indexOf("终于通关星海远征了！结局哭了半小时。") < texts(page).indexOf("周末一起去看长夜行者吗？"));
    }

    @Test
    public void complaintVotesAreCountedAndCanBeTakenBack() {
        View circle = openCircle();
        click(circle.findViewById(R.id.tablayout), "吐槽");
        View complaints = currentPage((ViewPager) circle.findViewById(R.id.vp_view));
        final ViewPager sorts = complaints.findViewById(R.id.layout_recyclerView);
        waitFor(() -> sorts.getCurrentItem() == 0); // it opens on 最新
        tap(complaints, "最热"); // the buttons switch the pages, and a swipe checks its button
        waitFor(() -> sorts.getCurrentItem() == 1);
        final View page = currentPage(sorts);
        final String text = "像素农场的存档 bug 又出现了，三天白玩。";
        waitFor(() -> containing(page, text) != null); // loaded before the swipes, which would load it again
        // setCurrentItem moves the inner pager at once, so the page-change listener has already
        // checked the 最新 button when it is read.
        sorts.setCurrentItem(0);
        assertTrue(((RadioButton) withText(complaints, "最新")).isChecked());
        // Back on the hot page so row and its views belong to the page loaded above.
        sorts.setCurrentItem(1);
        final View row = row(page, text);
        TextView support = row.findViewById(R.id.commentnum), oppose = row.findViewById(R.id.zannum);
        assertEquals("吐槽，避雷", ((TextView) row.findViewById(R.id.value)).getText().toString());
        assertEquals("0", support.getText().toString());

        // The count and selected state change on the view at once; the store catches up only when
        // the request lands, hence the waits.
        support.performClick();
        assertTrue(support.isSelected());
        assertEquals("1", support.getText().toString());
        waitFor(() -> store().count("likes", "uid", "1", "kind", "complaint", "target_id", "14") == 1);

        oppose.performClick(); // changing sides moves the vote
        assertEquals("0", support.getText().toString());
        assertEquals("1", oppose.getText().toString());
        waitFor(() -> store().count("dislikes", "uid", "1", "kind", "complaint", "target_id", "14") == 1);
        assertEquals(0, store().count("likes", "uid", "1", "kind", "complaint", "target_id", "14"));

        oppose.performClick(); // and a second tap takes it back
        assertFalse(oppose.isSelected());
        assertEquals("0", oppose.getText().toString());
        waitFor(() -> store().count("dislikes", "uid", "1", "kind", "complaint", "target_id", "14") == 0);

        // The store is locked while the post is removed so backend threads do not read it
        // mid-change.
        synchronized (store()) { // deleted by its author in the meantime
            store().remove("posts", store().find("posts", "14"));
        }
        support.performClick();
        waitFor(() -> "内容不存在".equals(lastToast()));
    }
}
