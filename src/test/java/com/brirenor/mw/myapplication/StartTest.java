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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void withoutStoredUserTheSplashOpensSmsLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MessageLoginOneActivity login = next(welcome);
        assertEquals("FirstLanding", login.getIntent().getStringExtra("enterType"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aStoredUserReachesHome() {
        loginAs("13800000001", "123456");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        HomeActivity home = next(welcome);
        ViewPager pager = home.findViewById(R.id.vp_view);
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            System.out.println("TAB " + tab + "\n" + texts(((MyPagerFragmentAdapter) pager.getAdapter()).getItem(tab).getView()));
        }
    }
}
