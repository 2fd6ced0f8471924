/*
 * Tests the discover tab and the screens it opens: category tabs and batch changes, the filtered
 * game list, highlighted reviews, tag pages and search with its history. Each test logs in first,
 * then either switches the home screen's tab or builds a screen directly through open with string
 * extras. Lists are checked two ways: rows serializes the adapter's data, including rows not laid
 * out, while texts reads only what is visible. Follows and likes are verified in the backend's
 * store by counting matching records after each tap, and preference-backed search history through
 * MyspUtils.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brirenor.mw.backend.Backend;
import com.brirenor.mw.backend.Store;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.TagFragment;
import com.brirenor.mw.myapplication.ui.activity.banglist.BangListActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.MuwaiPFragment;
import com.brirenor.mw.myapplication.ui.activity.search.Searchactivity;
import com.brirenor.mw.myapplication.utils.MyspUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class DiscoverJobsTest extends AppTest {

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    static void click(View root, String text) {
        // Exact match only; climbs until some ancestor has a click listener, so a tap on a label
        // reaches its row or button.
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The rows a list holds (shown or not), as JSON. */
    static String rows(RecyclerView list) {
        // Reads the adapter's data instead of the RecyclerView's children, so rows off screen
        // count too; the cast requires a MyBaseRvAdapter.
        return JSON.toJSONString(((MyBaseRvAdapter<?>) list.getAdapter()).getData());
    }

    static String firstId(RecyclerView list) {
        // Fails with an exception if the list is empty, since row 0 is taken without a check.
        return JSON.parseArray(rows(list)).getJSONObject(0).getString("id");
    }

    /** The grid that follows a "换一换" block title. */
    private static RecyclerView gridAfter(View title) {
        // Depends on the layout: the title's parent is the header block, and the grid is the next
        // child of the column holding that block.
        View block = (View) title.getParent();
        ViewGroup column = (ViewGroup) block.getParent();
        return (RecyclerView) column.getChildAt(column.indexOfChild(block) + 1);
    }

    @Test
    public void discoverTabsChangeBatchAndOpenGames() {
        loginAs("13800000001", "123456");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This view switches the home pager to the discover page.
        home.findViewById(R.id.tv_viewzx).performClick();
        waitForText(home, "热门关注");
        View root = home.getWindow().getDecorView();
        waitFor(() -> { // the page's blocks come from several answers
            String shown = texts(root);
            return shown.contains("星海远征") && shown.contains("找游戏") && shown.contains("精彩评价");
        });

        // 换一换: 7 games in 游戏 make two batches of 6 and 1
        final RecyclerView hot = gridAfter(withText(root, "热门关注"));
        assertEquals(6, hot.getAdapter().getItemCount());
        View change = ((View) withText(root, "热门关注").getParent()).findViewById(R.id.img_right);
        // Each click loads the next batch; after the one-game batch the next click goes back to a
        // full batch of six.
        change.performClick();
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        change.performClick();
        waitFor(() -> hot.getAdapter().getItemCount() == 6);

        // the search box opens the search screen
        home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":1").getView().findViewById(R.id.tv_view1).performClick();
        // The fragment was found by FragmentPagerAdapter's "android:switcher:<pager
        // id>:<position>" tag, so position 1 is the discover page.
        assertEquals(Searchactivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the other tabs
        withText(root, "动漫").performClick();
        // Each category reloads the page, so a title only that category shows is awaited before
        // its content is checked.
        waitForText(home, "找动漫");
        assertTrue(texts(root).contains("作画和配乐都是顶级。"));
        withText(root, "影视").performClick();
        waitForText(home, "长夜行者");
        withText(root, "厂商").performClick();
        waitForText(home, "青石工作室");

        // a game of a block opens its detail page; the section headers open their lists
        withText(root, "游戏").performClick();
        RecyclerView games = gridAfter(withText(root, "热门关注"));
        // The first laid-out cell is assumed to show the first data row, whose id the intent's gid
        // must carry.
        games.getChildAt(0).performClick();
        assertEquals(firstId(games), shadowOf(home).getNextStartedActivity().getStringExtra("gid"));
        ((View) withText(root, "找游戏").getParent()).findViewById(R.id.img_right).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BangListActivity.class.getName(), intent.getComponent().getClassName());
        ((View) withText(root, "精彩评价").getParent()).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        // The header itself takes the click; its position extra names the fragment class for the
        // host screen, as opened directly in allHighlightedReviewsOfGames.
        assertEquals(MuwaiPFragment.class.getName(), intent.getStringExtra("position"));
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as key, value pairs; the i + 1 bound drops an unpaired last key, so
        // ("title", "找游戏") puts one extra.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void findGamesWithFilters() {
        loginAs("13800000001", "123456");
        BangListActivity screen = open(BangListActivity.class, "title", "找游戏");
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Seven rows unfiltered; the filters below must narrow this to 3, then 2, then 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("平台:"));
        // each filter narrows the list: Switch games, of them the 模拟经营 ones, of them those reviewed for 玩法
        click(screen.findViewById(R.id.tablayout1), "Switch");
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(screen.findViewById(R.id.tablayout2), "模拟经营");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.tablayout3), "玩法");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("像素农场物语"));
        // another category starts over without filters
        click(screen.findViewById(R.id.tablayouttitle), "影视");
        // Switching category clears the filters, so the one 影视 title is the whole list.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && texts(rows).contains("长夜行者"));
        rows.getChildAt(0).performClick();
        assertEquals("5", shadowOf(screen).getNextStartedActivity().getStringExtra("gid"));
    }

    @Test
    public void allHighlightedReviewsOfGames() {
        loginAs("13800000002", "123456");
        // The host screen shows the fragment named by position; index is passed on to it.
        MyEmptyActivityTmp screen = open(MyEmptyActivityTmp.class, "position", MuwaiPFragment.class.getName(), "title", "精彩评价", "index", "1");
        RecyclerView rows = screen.findViewById(R.id.layout_recyclerView);
        waitForText(screen, "玩法轻松上瘾，一玩就停不下来。");
        String shown = rows(rows);
        // The JSON is the failure message, so a broken order shows every row.
        assertTrue(shown, shown.indexOf("主线剧情前松后紧。") < shown.indexOf("剧情扎实，配角个个有血有肉。") && !shown.contains("作画和配乐都是顶级。"));
        // like the newest review, take it back, open it
        Store store = Backend.start(PORT).store;
        String id = firstId(rows);
        // The like's current state is captured so the test holds either way: a tap toggles it to 1
        // - liked (0 to 1, or 1 to 0), and a second tap restores liked.
        int liked = store.count("likes", "uid", "2", "kind", "review", "target_id", id);
        rows.getChildAt(0).findViewById(R.id.tv_zan).performClick();
        waitFor(() -> store.count("likes", "uid", "2", "kind", "review", "target_id", id) == 1 - liked);
        rows.getChildAt(0).findViewById(R.id.tv_zan).performClick();
        waitFor(() -> store.count("likes", "uid", "2", "kind", "review", "target_id", id) == liked);
        rows.getChildAt(0).performClick();
        // Opening a review passes its id as tid.
        assertEquals(id, shadowOf(screen).getNextStartedActivity().getStringExtra("tid"));
    }

    @Test
    public void gamesOfATagAndFollowingOne() {
        loginAs("13800000001", "123456");
        MyEmptyActivityTmp screen = open(MyEmptyActivityTmp.class, "position", TagFragment.class.getName(), "title", "动作", "index", "动作");
        RecyclerView rows = screen.findViewById(R.id.layout_recyclerView);
        // The list is taken as loaded once 机甲黎明 appears in the adapter's data.
        waitFor(() -> rows(rows).contains("机甲黎明"));
        String shown = rows(rows);
        assertTrue(shown, shown.contains("暗影之刃") && shown.contains("长夜行者") && !shown.contains("星海远征"));
        TextView follow = rows.getChildAt(0).findViewById(R.id.attention_tv);
        Store store = Backend.start(PORT).store;
        follow.performClick();
        // The count is for game 3, so the first row must be that game in the seed data.
        waitFor(() -> store.count("follows", "uid", "1", "type", "game", "target_id", "3") == 1);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "1", "type", "game", "target_id", "3") == 0);
    }

    /** The list of a result tab of the search screen. */
    private static RecyclerView tab(Searchactivity search, int index) {
        // Same pager tag scheme on the search screen: index 0 is 综合 and 3 is 用户.
        return search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index)
                .getView().findViewById(R.id.layout_recyclerView);
    }

    private static void confirm() {
        // Confirms the dialog opened most recently, so it must follow the tap that opened one.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
    }

    @Test
    public void searchSuggestionsResultsHotListAndHistory() {
        loginAs("13800000003", "123456");
        Searchactivity search = open(Searchactivity.class);
        EditText box = search.findViewById(R.id.content);
        View suggestions = search.findViewById(R.id.step3), results = search.findViewById(R.id.step2);
        // a suggestion, then the 综合 result: the game as best match, its topic and post
        box.setText("星海");
        // Typing shows the suggestion panel, step3; the search results live in step2.
        waitFor(() -> suggestions.isShown() && withText(suggestions, "星海远征") != null);
        click(suggestions, "星海远征");
        waitFor(() -> results.isShown() && rows(tab(search, 0)).contains("星海远征新手入门指南"));
        assertTrue(rows(tab(search, 0)).contains("星海远征的剧情算得上神作吗？"));
        tab(search, 0).getChildAt(0).performClick();
        assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("gid"));
        // the 用户 tab, then a word typed and searched from the keyboard
        click(results, "用户");
        ListFragment<?> users = (ListFragment<?>) search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3");
        List<?> none = users.mList;
        // The check is by identity: the fragment swaps in a new list object when an answer
        // arrives.
        waitFor(() -> users.mList != none); // its search for 星海远征 (no user) answered: no late reply replaces the next
        box.setText("内外君");
        waitFor(suggestions::isShown);
        // Stands for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.isShown() && rows(tab(search, 3)).contains("内外官方账号，带你发现好游戏"));
        // follow the user found, and take it back
        Store store = Backend.start(PORT).store;
        View follow = tab(search, 3).getChildAt(0).findViewById(R.id.attention_tv);
        // Same toggle as the likes above: the first tap flips the follow, the second restores the
        // prior count.
        int follows = store.count("follows", "uid", "3", "type", "user", "target_id", "1");
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "3", "type", "user", "target_id", "1") == 1 - follows);
        follow.performClick();
        waitFor(() -> store.count("follows", "uid", "3", "type", "user", "target_id", "1") == follows);
        // Preferences keep the words in the order searched, oldest first.
        assertEquals(Arrays.asList("星海远征", "内外君"), MyspUtils.getStrList(search));

        // reopened: the history newest first; the hot list holds the words searched
        Searchactivity again = open(Searchactivity.class);
        RecyclerView history = again.findViewById(R.id.recyclerview), hot = again.findViewById(R.id.recyclerview2);
        waitFor(() -> texts(hot).contains("内外君"));
        // Each history row adds its word and its 删除 label as lines, and the newest is shown first.
        assertTrue(texts(history), texts(history).startsWith("内外君\n删除\n星海远征"));
        history.getChildAt(0).findViewById(R.id.delete_rl).performClick();
        confirm();
        // Preferences change as soon as the dialog is confirmed; only the list's redraw is
        // awaited.
        assertEquals(Arrays.asList("星海远征"), MyspUtils.getStrList(again));
        waitFor(() -> texts(history).equals("星海远征\n删除\n"));
        // Clearing all history also asks for confirmation.
        again.findViewById(R.id.deletehistory).performClick();
        confirm();
        assertTrue(MyspUtils.getStrList(again).isEmpty());
        waitFor(() -> texts(history).isEmpty());
    }

    @Test
    public void anEmptySearchIsIgnored() {
        loginAs("13800000003", "123456");
        Searchactivity search = open(Searchactivity.class);
        // An empty box must leave the start panel, step1, showing and store no history word.
        search.<EditText>findViewById(R.id.content).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.findViewById(R.id.step1).isShown());
        assertTrue(MyspUtils.getStrList(search).isEmpty());
    }
}
