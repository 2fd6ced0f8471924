/*
 * Hosts four list pages in a ViewPager switched by a radio group, with one pull-to-refresh and
 * load-more widget shared by all of them. Refresh and load-more gestures are forwarded to
 * whichever page is current, and the widget is stopped after a fixed delay rather than when
 * loading ends. The radio group and the pager keep each other in step, a bottom label switches the
 * sort type of the second page, and swipes past the ends are handed to the parent pager supplied
 * through setParent. initData builds the pages once and must run before any gesture reaches the
 * refresh widget.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage2;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.home.home.guandian.HomeGuandianFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.zuiRetuijianTagsFragment;
import com.brirenor.mw.myapplication.ui.activity.home.newhome.NweHomeFragment;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.view.NoScrollViewPager;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeNewNewsFragment extends MyBasePager {
    @BindView(R.id.myRVViewPager666)
    MyRVViewPager mMyRVViewPager;
    @BindView(R.id.vp_view666)
    NoScrollViewPager vpView;
    @BindView(R.id.ll_viewview)
    RadioGroup llViewview;
    @BindView(R.id.abl_bar)
    AppBarLayout ablVar;
    @BindView(R.id.msb_view_bottom)
    TextView tvbottom;
    @BindView(R.id.refresh_widget)
    protected SmartRefreshLayout swipeRefreshWidget;
    private MyCommPagerAdapter myPagerFragmentAdapter;
    /**
     * Pages in tab order: index 0 is HomeNewsFragment, index 1 is the Guandian page, and indexes 2
     * and 3 are tag pages created with "2" and "1". The list is null until initData runs.
     */
    ArrayList<MyBasePager> list;
    private NweHomeFragment mnweHomeFragment;
    /**
     * Sort argument for the Guandian page. It starts at "1" and switches between "1" and "2" on
     * each tap of tvbottom.
     */
    private String mSort_type = "1";
    private HomeNewsFragment homeNewsFragment;
    private HomeGuandianFragment homeGuandianFragment;

    public HomeNewNewsFragment(Context ctx) {
        super(ctx);
    }


    @Override
    protected void bindEvent() {
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                ((ListPage2) list.get(vpView.getCurrentItem())).mloadData(false);
                // The widget is stopped one second later whether or not the page has finished
                // loading; endRefresh only acts if the widget is still in the matching state.
                swipeRefreshWidget.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, 1000);
            }
        });
        swipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                ((ListPage2) list.get(vpView.getCurrentItem())).mloadData(true);
                swipeRefreshWidget.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, 1000);
            }
        });
        ablVar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int abs = Math.abs(i);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
            }
        });

        // swiping past the first or last page moves the parent pager
        vpView.setRefresh(new MyOnClick.position() {
            @Override
            public void OnClick(int position) {

                // A callback value of 1 moves the parent pager back one page, and any other value
                // moves it forward one. Nothing happens until setParent has supplied the parent.
                if (position == 1) {
                    if (mnweHomeFragment != null) {
                        mnweHomeFragment.vpView.setCurrentItem(mnweHomeFragment.vpView.getCurrentItem() - 1);
                    }
                } else {
                    if (mnweHomeFragment != null) {
                        mnweHomeFragment.vpView.setCurrentItem(mnweHomeFragment.vpView.getCurrentItem() + 1);
                    }
                }

            }
        });
        tvbottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before initData has created the Guandian page. For example, with
                // mSort_type "1" a tap stores "2", changes the label, passes "2" to the page and
                // reloads it with mloadData(false).
                if (homeGuandianFragment != null) {
                    if ("1".equals(mSort_type)) {

                        mSort_type = "2";
                        tvbottom.setText("最新");
                    } else {
                        mSort_type = "1";
                        tvbottom.setText("最热");
                    }
                    homeGuandianFragment.setArguments(mSort_type);
                    homeGuandianFragment.mloadData(false);
                }
            }
        });

        this.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // The sort label is shown only on index 1, the page it controls.
                if (position == 1) {
                    tvbottom.setVisibility(View.VISIBLE);

                } else {
                    tvbottom.setVisibility(View.GONE);

                }


                // Checking a radio button fires the checked-change listener, which asks the pager
                // for the page it already shows. That ends the round trip, so the two listeners do
                // not keep triggering each other.
                if (position == 0) {
                    llViewview.check(R.id.ll_viewview1);
                }
                if (position == 1) {
                    llViewview.check(R.id.ll_viewview2);
                }
                if (position == 2) {
                    llViewview.check(R.id.ll_viewview3);
                }
                if (position == 3) {
                    llViewview.check(R.id.ll_viewview4);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llViewview.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the four tab ids leaves the page unchanged.
                if (checkedId == R.id.ll_viewview1) {
                    vpView.setCurrentItem(0);
                }
                if (checkedId == R.id.ll_viewview2) {
                    vpView.setCurrentItem(1);
                }

                if (checkedId == R.id.ll_viewview3) {
                    vpView.setCurrentItem(2);
                }
                if (checkedId == R.id.ll_viewview4) {
                    vpView.setCurrentItem(3);
                }
            }
        });
        // Selects the first tab when events are bound; through the listener above, this also asks
        // the pager for page 0.
        llViewview.check(R.id.ll_viewview1);
    }

    public void endRefresh() {
        // The SmartRefreshLayout state is matched by its name. Each finish uses a delay of 0, so
        // the header or footer closes immediately.
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);

        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);

        }
    }

    @Override
    public void initData() {
        KLog.log(ctxf, "initData");
        // The pages are built only on the first call. Later calls only notify the existing
        // adapter, so the same page instances and their arguments persist.
        if (myPagerFragmentAdapter == null) {
            list = new ArrayList<>();
             homeNewsFragment = new HomeNewsFragment(ctx);
             homeNewsFragment.setArguments("1");
            // Gives HomeNewsFragment a reference back to this host.
            homeNewsFragment.setParent(this);
            list.add(homeNewsFragment);

             homeGuandianFragment = new HomeGuandianFragment(ctx);
            list.add(homeGuandianFragment.setArguments("1"));

            list.add(new zuiRetuijianTagsFragment(ctx).setArguments("2"));
            list.add(new zuiRetuijianTagsFragment(ctx).setArguments("1"));
            myPagerFragmentAdapter = new MyCommPagerAdapter(list);
            vpView.setAdapter(myPagerFragmentAdapter);
            myPagerFragmentAdapter.addViewPager(vpView);
        } else {
            myPagerFragmentAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Must be called for the edge-swipe handover to work; without it, the pager callback in
     * bindEvent does nothing.
     */
    public void setParent(NweHomeFragment mnweHomeFragment) {
        this.mnweHomeFragment = mnweHomeFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_lunbo;
    }
}
