/*
 * Home screen that puts a row of tabs over a pager of four list pages and adds a search entry and
 * a shortcut to one post. bindEvent wires the two clicks and gives the tab layout its titles.
 * initData clears isFrist, shows a saved title if there is one, and builds the pager only on its
 * first call; later calls just refresh the adapter. setUserVisibleHint reads isFrist to tell
 * setLazyLoad whether initData has already run.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.tagfragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.tagfragment_changshang;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.tagfragment_dm;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.tagfragment_yingshi;
import com.brirenor.mw.myapplication.ui.activity.search.Searchactivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MyBaseFragment {
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    private MyPagerFragmentAdapter myPagerFragmentAdapter;
    @BindView(R.id.tv_post)
    View tvPost;
    @BindView(R.id.tablayout)
    MyTabLayout tabLayout;
    /**
     * One title per page built in initData, in the same order, so tab i names page i.
     */
    String mTitles[] = new String[]{"游戏", "动漫", "影视", "厂商"};
    /**
     * Stays true until the first initData; until then setUserVisibleHint passes false to
     * setLazyLoad.
     */
    boolean isFrist = true;

    public static HomeFragment newInstance() {
        HomeFragment newFragment = new HomeFragment();
        return newFragment;
    }

    @Override
    public void bindEvent() {
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post detail screen with a fixed post id and title.
                ActManager.goToPostDetailFromAct(ctx, "1591", "什么是内外");
            }
        });
        tvView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.go(ctx, Searchactivity.class);
            }
        });
        // The titles go to the tab layout here; the layout is linked to the pager only after the
        // adapter exists in initData.
        tabLayout.init(mTitles);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setLazyLoad(!isFrist);
    }

    @Override
    public void initData() {
        isFrist = false;
        // The saved title replaces the label's text only when it is not empty, so with no saved
        // value the layout's own text stays.
        String hometitle = MyspUtils.getStr(ctx, "hometitle");
        if (ZzTool.isNoEmpty(hometitle))
            tvView1.setText(hometitle);
        // The adapter is built once: the first call creates the four pages, and later calls keep
        // the same page fragments.
        if (myPagerFragmentAdapter == null) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(tagfragment.newInstance("findGame"));
            fragments.add(tagfragment_dm.newInstance("findDh"));
            fragments.add(tagfragment_yingshi.newInstance("findFilm"));
            fragments.add(tagfragment_changshang.newInstance("findFac"));
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            myPagerFragmentAdapter = new MyPagerFragmentAdapter(getChildFragmentManager(), fragments);
            // All four pages stay alive: a tab fragment whose view was rebuilt skips an unchanged
            // reply and would stay blank.
            vpView.setOffscreenPageLimit(fragments.size());
            vpView.setAdapter(myPagerFragmentAdapter);
            // The pager has its adapter before it is linked to the tabs, so the tabs can follow
            // its pages.
            tabLayout.setWithViewpager(vpView);
        } else {
            myPagerFragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_index;
    }
}
