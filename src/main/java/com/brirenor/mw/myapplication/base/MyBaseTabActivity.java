/*
 * Base activity showing fragments in a ViewPager under a custom tab strip. bindEvent finds the
 * views, takes the subclass's adapter from initMyAdapter, passes its titles to the tab layout and
 * links the tabs to the pager. It then queues a switch to the page whose index is given as text in
 * the "title" intent extra. The adapter stays null until bindEvent runs, so refreshTab and
 * onRefresh depend on it having run first.
 */
package com.brirenor.mw.myapplication.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.List;

public abstract class MyBaseTabActivity extends MyBaseActivityTmp{

    protected MyTabLayout tabLayout;
    protected ViewPager viewPager;
    public View llXian;
    private MyPagerAdapter adapter;
    public View llBackgroundview;
    @Override
    protected void initView() {
        setContentView(R.layout.mybasetab_activity);
    }
    public void refreshTab(){//刷新tab
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void bindEvent() {
         llXian = findViewById(R.id.ll_xian);
         tabLayout = (MyTabLayout) findViewById(R.id.tablayout);
         viewPager = (ViewPager) findViewById(R.id.view_pager);
        llBackgroundview = findViewById(R.id.ll_backgroundview);
        adapter = initMyAdapter();
        String[] page_title = adapter.getTitleS();
        viewPager.setAdapter(adapter);
        tabLayout.init(page_title);
        tabLayout.setWithViewpager(viewPager);
        // The page switch is posted, so it runs after the tabs and adapter set up above are in
        // place.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                String title = getIntent().getStringExtra("title");
                viewPager.setCurrentItem(ZzTool.parseInt(title));
            }
        });
    }


    @Override
    protected void initData() {

    }
    public abstract MyPagerAdapter initMyAdapter();

    protected void onRefresh() {
        adapter.onRefresh();
    }


    /**
     * Tab count comes from the titles array while pages come from the list, so the list needs at
     * least one fragment per title. As an inner class it uses the activity's support fragment
     * manager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter{


        String[] page;
        List<Fragment> list;

        public MyPagerAdapter(String[] page, List<Fragment> list) {
            super(getSupportFragmentManager());
            this.page=page;
            this.list=list;
        }

        public void onRefresh() {

        }


        public String[] getTitleS() {
            return page;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return page[position];
        }

        @Override
        public int getCount() {
            return page.length;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        ViewPager viewPager;
        public void setviewPager(ViewPager viewPager) {
            this.viewPager=viewPager;
        }
    }
}
