package com.brirenor.mw.myapplication.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.Page_tc;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.Page_tj;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.Page_xq;
import com.brirenor.mw.myapplication.ui.activity.home.home.HomeFragment;
import com.brirenor.mw.myapplication.ui.activity.home.newhome.NweHomeFragment;
import com.brirenor.mw.myapplication.ui.activity.home.newmine.NewMineFragment;
import com.brirenor.mw.myapplication.utils.BroadcastUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.custom.MyBottomButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: a pager of four tabs in the order of the bottom bar (MyBottomButton):
 * 0 首页, 1 发现, 2 圈子 (the square pages), 3 我的.
 */
public class HomeActivity extends MyBaseActivityTmp {

    private ViewPager vpView;
    private MyBottomButton mbbView;
    private BroadcastReceiver receiver;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_home);
        vpView = findViewById(R.id.vp_view);
        mbbView = findViewById(R.id.mbb_view);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NweHomeFragment.newInstance());
        fragments.add(HomeFragment.newInstance());
        fragments.add(new CircleFragment());
        fragments.add(NewMineFragment.newInstance(""));
        vpView.setOffscreenPageLimit(fragments.size());
        vpView.setAdapter(new MyPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        mbbView.setViewPager(vpView, new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                // HomeFragment (发现) leaves its loading to the host: it loads when its tab is shown,
                // on the instance the pager shows (after recreate() the restored one, not the list's)
                if (position == 1) {
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof HomeFragment) ((HomeFragment) f).initData();
                    }
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        //TYPE2: 刷新未读消息数, TYPE7: 夜间模式已切换
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BroadcastUtils.TYPE7.equals(intent.getAction())) {
                    recreate();
                } else {
                    initData();
                }
            }
        };
        IntentFilter filter = new IntentFilter(BroadcastUtils.TYPE2);
        filter.addAction(BroadcastUtils.TYPE7);
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter);
    }

    @Override
    protected void initData() {
        MyNetClient.getInstance().AllUnreadNum(new MyCallBack(ctx, false, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String html) {
                mbbView.ShowNum(JsonUtils.getJson(html, "num"), JsonUtils.getJson(html, "hasRed"));
            }

            @Override
            public void onReceiveError(String errorMsg, int errorCode) {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 圈子: 推荐, 心情, 吐槽
     */
    public static class CircleFragment extends MyBaseFragment {

        @Override
        protected int setLayoutId() {
            return R.layout.fragment_circle;
        }

        @Override
        protected void bindEvent() {
        }

        @Override
        public void initData() {
            MyTabLayout tabLayout = mRootView.findViewById(R.id.tablayout);
            ViewPager vpView = mRootView.findViewById(R.id.vp_view);
            ArrayList<MyBasePager> pagers = new ArrayList<>();
            pagers.add(new Page_tj(ctx));
            pagers.add(new Page_xq(ctx));
            pagers.add(new Page_tc(ctx));
            tabLayout.init(new String[]{"推荐", "心情", "吐槽"});
            tabLayout.setWithViewpager(vpView);
            new MyCommPagerAdapter(pagers).addViewPager(vpView, 0);
        }
    }
}
