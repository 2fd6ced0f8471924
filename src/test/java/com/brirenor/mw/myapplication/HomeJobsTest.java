/*
 * Robolectric tests of the home screen together with static helpers for finding views by text,
 * finding a RecyclerView by adapter class, reading adapter rows and climbing to the enclosing
 * SmartRefreshLayout. Tests either log in as an existing member or make a new one with newUser, so
 * tag, follow and sign-in state starts empty. The store obtained from store() is seeded before a
 * screen opens and queried afterwards, with writes made under its lock. openHome marks the
 * first-launch tag dialog as answered through a shared preference, while the tag-dialog tests
 * build HomeActivity directly so that the dialog appears.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;
import com.brirenor.mw.backend.Views;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyEmptyActivity;
import com.brirenor.mw.myapplication.reponse.CirclePostDataBean;
import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.reponse.SyTuijianTagListBean;
import com.brirenor.mw.myapplication.ui.activity.home.circle.attention.CirclePostAdapter;
import com.brirenor.mw.myapplication.ui.activity.home.home.news.HomeNewsBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.news.HoneNewsAdapter;
import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Home tab: interest tags, the 推荐 / 关注 / tag feeds and the start-up pop-ups. */
public class HomeJobsTest extends AppTest {

    static Store store() {
        // Every call goes through Backend.start(PORT); the tests lock, seed and count through
        // separate store() calls and treat them as one store.
        return Backend.start(PORT).store;
    }

    /** A new member (no tags, follows nobody) with password 123456, logged in on the device. */
    static Store.Member newUser(String phone) {
        Store s = store();
        Store.Member m;
        synchronized (s) {
            // phone.substring(7) keeps the last four digits of an 11-digit number, so 13900090001
            // becomes 新人0001.
            m = s.newMember("新人" + phone.substring(7), null);
            m.put("phone", phone);
            // The password is saved as an MD5 hash of 123456, before loginAs, so the login can
            // find the phone and match it.
            m.put("password", Store.md5("123456"));
        }
        loginAs(phone, "123456");
        return m;
    }

    /** Home as a returning user sees it (the first-launch tag dialog already answered), once its 推荐 feed shows. */
    static HomeActivity openHome() {
        // With this preference saved, HomeActivity does not show the tag dialog; the key and the
        // value are the same string.
        MyspUtils.saveStr(RuntimeEnvironment.getApplication(), "SelectTagsDialogFragmentshowDialog", "SelectTagsDialogFragmentshowDialog");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Returns only once the 推荐 feed in vp_view666 has rows, so callers can read the feed at
        // once.
        waitFor(() -> !adapter(home.findViewById(R.id.vp_view666), HoneNewsAdapter.class).getData().isEmpty());
        return home;
    }

    /** Clicks the text's view, or the nearest parent that listens for clicks. */
    static void click(View root, String text) {
        View v = withText(root, text);
        // The climb starts from the labelled view, so a label inside a clickable row or tab
        // triggers that row or tab.
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static void waitShown(final View root, final String text) {
        waitFor(() -> texts(root).contains(text));
    }

    /** texts(v) without the empty lines. */
    static String shown(View v) {
        // Collapses runs of newlines and drops a leading one, so "\n\n关注\n\n推荐\n" becomes
        // "关注\n推荐\n"; the trailing newline stays, as the tab assertions expect.
        return texts(v).replaceAll("\n+", "\n").replaceFirst("^\n", "");
    }

    /** The RecyclerView below root whose adapter is of the class, or null. */
    static RecyclerView list(View root, Class<?> cls) {
        // Depth-first in layout order, checking the root before its children, so the first match
        // wins; a null adapter fails isInstance and is passed over.
        if (root instanceof RecyclerView && cls.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends MyBaseRvAdapter<?>> T adapter(View root, Class<T> cls) {
        // The cast holds because list returns only a RecyclerView whose adapter is an instance of
        // cls; when none is found, list gives null and this throws NullPointerException.
        return (T) list(root, cls).getAdapter();
    }

    /** The rows of the list below root. */
    static List<?> rows(View root) {
        // Any adapter extending MyBaseRvAdapter matches, so with several lists under root the
        // first in layout order is read.
        return ((MyBaseRvAdapter<?>) list(root, MyBaseRvAdapter.class).getAdapter()).getData();
    }

    /** The shown view whose text contains the text, or null. */
    static TextView containing(View v, String text) {
        // A view that is not shown, and everything under it, is skipped; a match needs the text
        // only as a substring.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = containing(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The SmartRefreshLayout around a list. */
    static SmartRefreshLayout refresher(View list) {
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        // Like click, this climbs through getParent, so a view outside any SmartRefreshLayout ends
        // in a failed cast.
        return (SmartRefreshLayout) list;
    }

    static JSONArray tagsOf(Store.Member m) {
        // Read under the store lock that the writers take; a member without tags gives an empty
        // array, so equality and isEmpty checks work either way.
        synchronized (store()) {
            JSONArray tags = m.getJSONArray("tags");
            return tags == null ? new JSONArray() : tags;
        }
    }

    @Test
    public void firstLaunchInterestTagsBecomeHomeTabs() {
        Store.Member me = newUser("13900090001");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until all 8 tag tiles are laid out, since the taps below pick tiles by child
        // index.
        waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment");
            return f != null && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildCount() == 8;
        });
        View dialog = home.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment").getView();
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        View confirm = dialog.findViewById(R.id.tv_view1);
        // Confirm is disabled with nothing selected; tapping tile 0 twice selects it and then
        // deselects it.
        assertFalse(confirm.isEnabled());
        grid.getChildAt(0).performClick();
        assertTrue(confirm.isEnabled());
        grid.getChildAt(0).performClick();
        assertFalse(confirm.isEnabled());
        grid.getChildAt(5).performClick();
        grid.getChildAt(2).performClick();
        confirm.performClick();

        waitShown(home.findViewById(R.id.tablayout), "科幻");
        // The two fixed tabs come first, then the chosen tags.
        assertEquals("关注\n推荐\n模拟经营\n科幻\n", shown(home.findViewById(R.id.tablayout)));
        assertEquals(JSONArray.parseArray("[\"3\",\"6\"]"), tagsOf(me));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment") == null);

        // the next launch asks no more
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitShown(again.findViewById(R.id.tablayout), "科幻");
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment") == null);
    }

    @Test
    public void skippingTheTagDialogLeavesTheFixedTabs() {
        Store.Member me = newUser("13900090002");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment") != null);
        // tv_view2 dismisses the dialog without choosing, which saves no tags.
        home.getSupportFragmentManager().findFragmentByTag("SelectTagsDialogFragment").getView().findViewById(R.id.tv_view2).performClick();
        waitShown(home.findViewById(R.id.tablayout), "推荐");
        assertEquals("关注\n推荐\n", shown(home.findViewById(R.id.tablayout)));
        assertTrue(tagsOf(me).isEmpty());
    }

    @Test
    public void customisingTheTagTabs() {
        Store.Member me = newUser("13900090003");
        synchronized (store()) {
            // The saved order [3,1] is not ascending, so the chosen list has to follow the saved
            // order.
            me.put("tags", JSONArray.parseArray("[\"3\",\"1\"]"));
        }
        HomeActivity home = openHome();
        home.findViewById(R.id.im_gengduo).performClick();
        MyEmptyActivity screen = next(home);
        final View page = screen.getWindow().getDecorView();
        waitShown(page, "科幻");
        RecyclerView chosen = page.findViewById(R.id.recyclerviewselect);
        RecyclerView all = page.findViewById(R.id.recyclerViewAll_nei);
        // Tag 3 shows as 模拟经营 and tag 1 as 角色扮演.
        assertEquals("模拟经营\n角色扮演\n", shown(chosen)); // in the order I saved
        click(all, "科幻");
        waitShown(chosen, "科幻");
        // The tap is repeated on each poll until 角色扮演 leaves the chosen list.
        waitFor(() -> { // taps are ignored for 500 ms after a move
            if (withText(chosen, "角色扮演") == null) return true;
            click(chosen, "角色扮演");
            return false;
        });
        assertEquals("模拟经营\n科幻\n", shown(chosen));
        click(page, "完成");

        waitFor(screen::isFinishing);
        // 角色扮演 (tag 1) is gone and 科幻 (tag 6) added, saved as [3,6].
        assertEquals(JSONArray.parseArray("[\"3\",\"6\"]"), tagsOf(me));
        waitShown(home.findViewById(R.id.tablayout), "科幻");
        assertEquals("关注\n推荐\n模拟经营\n科幻\n", shown(home.findViewById(R.id.tablayout)));
    }

    @Test
    public void recommendFeedRefreshesAndLoadsMore() {
        loginAs("13800000001", "123456");
        final HomeActivity home = openHome();
        // Home opens on 推荐
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_view666)).getCurrentItem());
        final HoneNewsAdapter feed = adapter(home.findViewById(R.id.vp_view666), HoneNewsAdapter.class);
        // 11 rows on the first load: the page itself plus the users-to-follow row, as the 10 after
        // the refresh below shows.
        waitFor(() -> feed.getData().size() == 11);
        waitShown(home.findViewById(R.id.myRVViewPager666), "暗影之刃开发者访谈"); // the newest featured content's card
        click(home.findViewById(R.id.myRVViewPager666), "暗影之刃开发者访谈");
        assertEquals(NormalWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        List<String> firstPage = new ArrayList<>();
        // Rows are keyed by type plus id, so rows of different types that share an id stay
        // distinct.
        for (HomeNewsBean.ListBean row : feed.getData()) firstPage.add(row.getType() + row.getId());
        assertTrue(firstPage.contains("7users")); // the users to follow

        refresher(home.findViewById(R.id.vp_view666)).autoLoadMore();
        waitFor(() -> feed.getData().size() > 11);
        // A new last row shows that page 2 does not repeat page 1.
        HomeNewsBean.ListBean last = feed.getData().get(feed.getData().size() - 1);
        assertFalse(firstPage.contains(last.getType() + last.getId()));

        // autoRefresh returns false while the layout is busy, so it is retried until it starts.
        waitFor(() -> refresher(home.findViewById(R.id.vp_view666)).autoRefresh());
        waitFor(() -> feed.getData().size() == 10); // page 1 again, the users block only comes on the first load
        // The 大家都在搜： prefix is checked on the saved hometitle preference.
        assertTrue(MyspUtils.getStr(home, "hometitle").startsWith("大家都在搜："));
    }

    @Test
    public void topicRankingTogglesHottestAndNewest() {
        loginAs("13800000001", "123456");
        final HomeActivity home = openHome();
        // The topic list opens in hottest order, with 星海远征 above 云端少女, and msb_view_bottom flips
        // it to 最新.
        click(home.findViewById(R.id.ll_viewview), "观点");
        final View page = home.findViewById(R.id.vp_view666);
        waitShown(page, "云端少女第二季值得追吗？");
        assertTrue(texts(page).contains("2条观点  1人关注"));
        assertTrue(texts(page).indexOf("星海远征的剧情算得上神作吗？") < texts(page).indexOf("云端少女第二季值得追吗？"));
        home.findViewById(R.id.msb_view_bottom).performClick();
        assertEquals("最新", ((TextView) home.findViewById(R.id.msb_view_bottom)).getText().toString());
        waitFor(() -> texts(page).indexOf("云端少女第二季值得追吗？") < texts(page).indexOf("星海远征的剧情算得上神作吗？"));

        // This 最新 is a tab in ll_viewview, not the sort button above.
        click(home.findViewById(R.id.ll_viewview), "最新");
        scrollTo(page, "像素农场的存档 bug 又出现了，三天白玩。"); // 深水区 posts show in the all-content lists
    }

    @Test
    public void followingFeedSuggestsUsersAndShowsWhomIFollow() {
        final Store.Member me = newUser("13900090004");
        final HomeActivity home = openHome();
        click(home.findViewById(R.id.tablayout), "关注");
        final View window = home.getWindow().getDecorView();
        waitFor(() -> withText(window, "全部关注") != null && texts(window).contains("内外官方账号，带你发现好游戏"));
        View row = withText(window, "内外君");
        while (row.findViewById(R.id.attention_tv) == null) row = (View) row.getParent();
        row.findViewById(R.id.attention_tv).performClick();
        waitFor(() -> store().count("follows", "uid", me.id(), "type", "user", "target_id", "1") == 1);

        click(window, "全部关注");
        // 全部关注 follows every suggested user; 内外君, followed already, must still have exactly one
        // follows row.
        waitFor(() -> store().count("follows", "uid", me.id(), "type", "user") >= 3);
        assertEquals(1, store().count("follows", "uid", me.id(), "type", "user", "target_id", "1"));

        // The list is the one beside the 全部关注 button, so its refresh reloads the 关注 page.
        refresher(((View) withText(window, "全部关注").getParent()).findViewById(R.id.recyclerView)).autoRefresh();
        waitFor(() -> !adapter(window, CirclePostAdapter.class).getData().isEmpty()); // the 关注 page turns into the feed
        // Each post in the feed must be by someone this member follows.
        for (CirclePostDataBean.ListBean post : adapter(window, CirclePostAdapter.class).getData()) {
            assertEquals(1, store().count("follows", "uid", me.id(), "type", "user", "target_id", post.getUid()));
        }
    }

    @Test
    public void tagFeedPagesThroughSmartRefresh() {
        loginAs("13800000002", "123456");
        Store s = store();
        JSONObject tag;
        synchronized (s) {
            tag = s.insert("tags", Views.obj("name", "怀旧", "kind", "com"));
            // 25 posts with time 1000·i, so 怀旧帖25 is newest; pages of 20 give 20 rows, then 5
            // more.
            for (int i = 1; i <= 25; i++) {
                s.insert("posts", Views.obj("kind", "post", "uid", "2", "pid", "2", "title", "怀旧帖" + i, "content", "第" + i + "帖",
                        "tags", JSONArray.parseArray("[\"" + tag.getString("id") + "\"]"), "time", 1000L * i));
            }
        }
        SelectTagsBean.ComDataBean saved = new SelectTagsBean.ComDataBean();
        saved.setId(tag.getString("id"));
        saved.setName("怀旧");
        // Saving the tag list is what puts 怀旧 among the home tabs.
        MyspUtils.saveTagsList(RuntimeEnvironment.getApplication(), java.util.Collections.singletonList(saved));
        HomeActivity home = openHome();
        final View window = home.getWindow().getDecorView();
        click(home.findViewById(R.id.tablayout), "怀旧");
        waitFor(() -> containing(window, "怀旧帖25") != null);
        final SmartRefreshLayout refresh = refresher(containing(window, "怀旧帖25"));
        waitFor(() -> rows(refresh).size() == 20);

        refresh.autoLoadMore();
        waitFor(() -> rows(refresh).size() == 25);
        // Index 24 holds 怀旧帖1, the oldest, so the list runs newest first.
        assertEquals("怀旧帖1", ((SyTuijianTagListBean) rows(refresh).get(24)).getTitle());
        refresh.autoLoadMore(); // page 3 is empty: no more to load
        waitFor(() -> refresh.getState() == RefreshState.None);
        // After the empty page 3, autoLoadMore no longer starts a load and the row count stays at
        // 25.
        assertFalse(refresh.autoLoadMore());
        assertEquals(25, rows(refresh).size());

        refresh.autoRefresh();
        waitFor(() -> rows(refresh).size() == 20 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore()); // a refresh starts the list again
    }

    /** A newer version than the app's (1) on the server, then the runnable. */
    static void withUpdate(Runnable test) {
        synchronized (store()) {
            // Inserted under the store lock before test.run, so the first home launch inside the
            // runnable sees version 2.
            store().insert("versions", Views.obj("version_number", "2", "update_info", "修复已知问题", "apk", "neiwai-2.apk"));
        }
        test.run();
    }

    @Test
    public void startupPopupsOfferTheUpdateThenTheNoticeAndCountTheSignIn() {
        final Store.Member me = newUser("13900090005");
        // Storage permissions are granted beforehand so tapping 立即更新 can go on to download the
        // package.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        withUpdate(() -> {
            final HomeActivity home = openHome();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            final Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("立即更新", ((TextView) update.findViewById(R.id.tv_ckxq)).getText().toString());
            // The same launch signs the member in for the day: a +5 toast, one signs row and
            // m_score rising to 5.
            assertEquals("+5", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
            assertEquals(1, store().count("signs", "uid", me.id()));
            assertEquals("5", me.getString("m_score"));

            update.findViewById(R.id.tv_ckxq).performClick(); // downloads the package, which is not signed like the app
            waitFor(() -> "安装包校验失败".equals(lastToast()));
            // tv_view2 closes the update dialog; the notice dialog then appears as a different,
            // showing dialog.
            update.findViewById(R.id.tv_view2).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_view2).performClick(); // the notice
            List<JSONObject> notices = store().table("notices");
            final String notice = notices.get(notices.size() - 1).getString("id");
            // After the notice is dismissed, its id is saved under the deviceToken preference,
            // which is what the next test writes to skip the notice.
            waitFor(() -> notice.equals(MyspUtils.getStr(home, "deviceToken")));
        });
    }

    @Test
    public void startupPopupsSkipASeenNoticeAndASecondSignIn() {
        Store.Member me = newUser("13900090006");
        List<JSONObject> notices = store().table("notices");
        // The newest notice's id and a signs row dated today (yyyy-MM-dd) are stored before home
        // opens, so the notice and the sign-in count as done.
        MyspUtils.saveStr(RuntimeEnvironment.getApplication(), "deviceToken", notices.get(notices.size() - 1).getString("id"));
        synchronized (store()) {
            store().insert("signs", Views.obj("uid", me.id(), "date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()), "nums", "5"));
        }
        withUpdate(() -> {
            openHome();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            final Dialog update = ShadowDialog.getLatestDialog();
            update.findViewById(R.id.tv_view2).performClick();
            waitFor(() -> !update.isShowing());
            // No newer dialog follows the update, so the notice stays hidden; no toast appears and
            // the signs row is not duplicated.
            assertTrue(ShadowDialog.getLatestDialog() == update);
            assertEquals(0, ShadowToast.shownToastCount());
            assertEquals(1, store().count("signs", "uid", me.id()));
        });
    }
}
