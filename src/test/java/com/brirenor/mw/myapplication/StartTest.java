/*
 * Drives the app from its splash screen under Robolectric and checks where the splash leads.
 * Without a stored user it opens the SMS login, marked as a first landing. After a stored login it
 * opens Home, and each of Home's four pager tabs must show an expected text.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirenor.mw.myapplication.ui.activity.WelcomeActivity;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.MessageLoginOneActivity;

import android.support.v4.view.ViewPager;

import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;

import android.view.View;

import com.brirenor.mw.myapplication.utils.MyspUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void withoutStoredUserTheSplashOpensSmsLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper's clock on by one second, so that work the splash posted with a
        // delay runs before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MessageLoginOneActivity login = next(welcome);
        assertEquals("FirstLanding", login.getIntent().getStringExtra("enterType"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aStoredUserReachesHomeWhoseFourTabsLoad() {
        loginAs("13800000001", "123456");
        // a returning user: the interest-tag dialog of the first launch was answered before
        MyspUtils.saveStr(RuntimeEnvironment.getApplication(), "SelectTagsDialogFragmentshowDialog", "SelectTagsDialogFragmentshowDialog");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        HomeActivity home = next(welcome);
        final ViewPager pager = home.findViewById(R.id.vp_view);
        // a row of the 推荐 feed that Home opens on, a seed game, the circle's featured banner, the user's own name
        String[] shown = {"周末一起去看长夜行者吗？", "星海远征", "暗影之刃开发者访谈", "内外君"};
        for (int tab = 0; tab < 4; tab++) {
            // Passing false switches the page without a smooth scroll. shown[tab] is the text that
            // tab must display, so the array's order follows the pager's.
            pager.setCurrentItem(tab, false);
            final View page = ((MyPagerFragmentAdapter) pager.getAdapter()).getItem(tab).getView();
            final String text = shown[tab];
            // Keeps checking until the page shows the text, since a tab's content can arrive after
            // the tab is selected.
            waitFor(() -> texts(page).contains(text));
        }
    }
}
