package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.banglist.BangListActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.GameDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.MuwaiPFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoverJobsTest extends AppTest {

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The grid that follows a "换一换" block title. */
    private static RecyclerView gridAfter(View title) {
        View block = (View) title.getParent();
        ViewGroup column = (ViewGroup) block.getParent();
        return (RecyclerView) column.getChildAt(column.indexOfChild(block) + 1);
    }

    @Test
    public void discoverTabsChangeBatchAndOpenGames() {
        loginAs("13800000001", "123456");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_viewzx).performClick();
        waitForText(home, "热门关注");
        View root = home.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("星海远征") && shown.contains("找游戏") && shown.contains("精彩评价") && shown.contains("配乐恢弘，太空战的音效震撼。"));

        // 换一换: 7 games in 游戏 make two batches of 6 and 1
        final RecyclerView hot = gridAfter(withText(root, "热门关注"));
        assertEquals(6, hot.getAdapter().getItemCount());
        View change = ((View) withText(root, "热门关注").getParent()).findViewById(R.id.img_right);
        change.performClick();
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        change.performClick();
        waitFor(() -> hot.getAdapter().getItemCount() == 6);

        // the other tabs
        withText(root, "动漫").performClick();
        waitForText(home, "找动漫");
        assertTrue(texts(root).contains("作画和配乐都是顶级。"));
        withText(root, "影视").performClick();
        waitForText(home, "长夜行者");
        withText(root, "厂商").performClick();
        waitForText(home, "青石工作室");

        // a game of a block opens its detail page; the section headers open their lists
        withText(root, "游戏").performClick();
        gridAfter(withText(root, "热门关注")).getChildAt(0).performClick();
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("gid"));
        ((View) withText(root, "找游戏").getParent()).findViewById(R.id.img_right).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BangListActivity.class.getName(), intent.getComponent().getClassName());
        ((View) withText(root, "精彩评价").getParent()).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MuwaiPFragment.class.getName(), intent.getStringExtra("position"));
    }
}
