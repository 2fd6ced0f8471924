/*
 * PagerAdapter that shows MyBasePager views and loads each page's data on demand. addViewPager
 * attaches the adapter, makes every page selection call initData, and loads the starting page
 * after 100 ms. initData either switches to the requested page, letting the selection callback
 * come back to load it, or calls the pager's initData while its isLoaded flag is false. The
 * adapter never sets that flag itself.
 */
package com.brirenor.mw.myapplication.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * mypager的适配器
 */
public class MyCommPagerAdapter extends PagerAdapter{
	ArrayList<MyBasePager> pagerList;
	private ViewPager mViewPager;

	public MyCommPagerAdapter(ArrayList<MyBasePager> pagers) {
		this.pagerList=pagers;
	}


	@Override
	public int getCount() {
		return pagerList.size();
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		MyBasePager pager = pagerList.get(position);
		View rootView = pager.getView();
		// The pager's own view is both added and returned as the page key, which is why
		// isViewFromObject compares by identity.
		container.addView(rootView);
		return rootView;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes every page rebuild on notifyDataSetChanged, so setPages
		// shows the new pagers at once.
		return POSITION_NONE;
	}

	/**
	 * 默认加载第1页
	 */
	public void addViewPager(ViewPager viewpager) {
		addViewPager(viewpager, 0);
	}

	public void addViewPager(ViewPager viewpager, final int page) {
		this.mViewPager = viewpager;
		mViewPager.setAdapter(MyCommPagerAdapter.this);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int position) {
				initData(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mViewPager.postDelayed(new Runnable() {
			@Override
			public void run() {
				initData(page);
			}
		},100);
	}

	public void initData(int index) {
		// Example: while page 0 is showing, initData(2) calls setCurrentItem(2). onPageSelected(2)
		// then calls initData(2), which now matches and loads page 2.
		if (mViewPager.getCurrentItem() != index) {
			mViewPager.setCurrentItem(index);//onPageSelected 会再进来加载这一页
			return;
		}
		MyBasePager pager = pagerList.get(index);
				if(!pager.isLoaded()){
					pager.initData();
				}
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * 默认加载首页
	 */
	public void setPages(ArrayList<MyBasePager> pagerList) {
		setPages(pagerList, 0);
	}

	/**
	 * initData reads mViewPager, so addViewPager must already have been called.
	 */
	public void setPages(ArrayList<MyBasePager> pagerList, int index) {
		this.pagerList = pagerList;
		notifyDataSetChanged();
		initData(index);
	}
}
