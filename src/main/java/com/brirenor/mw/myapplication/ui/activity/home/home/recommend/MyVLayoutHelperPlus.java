/*
 * Builds a vertically stacked page inside a MyNestScrollView by appending views to one vertical
 * LinearLayout held as the scroll view's first child. Each add method creates or inflates a view,
 * appends it to myViews and then calls addViews, which attaches only the listed views that still
 * have no parent. The RecyclerViews made here have nested scrolling turned off so the outer scroll
 * view does the scrolling. removeAllViews empties both the layout and the list so the page can be
 * rebuilt from scratch.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.recommend;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.banglist.BangListActivity;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyRollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyVLayoutHelperPlus {
	/**
	 * Views in display order; addViews walks this list and attaches only the entries not yet
	 * attached.
	 */
	public List<View> myViews;
	private Context ctx;
	private LinearLayout linerView;
	private MyNestScrollView mnsView;

	public MyVLayoutHelperPlus(MyNestScrollView mnsView) {
		this.mnsView = mnsView;
		ctx = mnsView.getContext();
		// Reuses an existing first child by casting it to LinearLayout, so a first child of
		// another type throws ClassCastException here.
		if (mnsView.getChildCount() == 0) {
			linerView = new LinearLayout(ctx);
			linerView.setOrientation(LinearLayout.VERTICAL);
			mnsView.addView(linerView);
		} else {
			linerView = (LinearLayout) mnsView.getChildAt(0);
		}
		myViews = new ArrayList<>();
	}

	public void addViews() {
		for (int i = 0; i < myViews.size(); i++) {
			View view = myViews.get(i);
			// The parent check lets addViews run after every add: with three views attached and a
			// fourth added, only the fourth passes. A view already attached elsewhere is skipped.
			if (view.getParent() == null&&linerView!=null) {
				linerView.addView(view);
			}
		}
	}

	public void removeAllViews() {
		if (linerView!=null) {
			// List and layout are cleared together; clearing only the layout would leave null
			// parents, and the next addViews would re-attach every old view.
			linerView.removeAllViews();
			myViews.clear();
		}
	}

	public void addView(Context ctx, int layoutId) {
		// Inflating with attachToRoot false gives layout params from linerView without attaching,
		// leaving the single attach to addViews.
		View view = LayoutInflater.from(ctx).inflate(layoutId, linerView, false);
		myViews.add(view);
		addViews();
	}

	public void addView(View view) {
		myViews.add(view);
		addViews();
	}

	public void addVertical(MyBaseRvAdapter MyBaseRvAdapter) {
		RecyclerView rvv = new RecyclerView(ctx);
		rvv.setLayoutManager(new LinearLayoutManager(ctx));
		rvv.setNestedScrollingEnabled(false);
		rvv.setFocusable(false);
		rvv.setAdapter(MyBaseRvAdapter);
		myViews.add(rvv);
		addViews();
	}

	public RecyclerView addH(MyBaseRvAdapter MyBaseRvAdapter) {
		RecyclerView rvv = new RecyclerView(ctx);
		rvv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
		rvv.setNestedScrollingEnabled(false);
		rvv.setFocusable(false);
		rvv.setAdapter(MyBaseRvAdapter);
		rvv.setPadding(0, 0, 0, 0);

		myViews.add(rvv);
		addViews();
		return rvv;
	}

	public void addGrid(MyBaseRvAdapter MyBaseRvAdapter) {
		RecyclerView rvv = new RecyclerView(ctx);
		// Two-column grid with 15dp left padding, unlike the unpadded horizontal list above.
		rvv.setLayoutManager(new GridLayoutManager(ctx, 2));
		rvv.setNestedScrollingEnabled(false);
		rvv.setFocusable(false);
		rvv.setAdapter(MyBaseRvAdapter);
		rvv.setPadding(UIUtils.dip2px(15), 0, 0, 0);
		myViews.add(rvv);
		addViews();
	}

	public View addTitleHYH(Context ctx, String tv1, String tv2, View.OnClickListener onClickListener) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_title, linerView, false);
		ImgUtils.setText(view, R.id.tv_1, tv1);
		// The second text, with its bullet prefix, is set only when tv2 is non-empty; otherwise
		// the layout's own text stays.
		if (ZzTool.isNoEmpty(tv2)){
			ImgUtils.setText(view, R.id.tv_2, " •  " + tv2);
		}
		ImgUtils.getView(view, R.id.img_right).setOnClickListener(onClickListener);
		myViews.add(view);
		addViews();
		return view;
	}

	public View addTitle(Context ctx, String tv1, boolean isright) {
		// Same title with zero top padding.
		return addTitle(ctx, tv1, isright, 0);
	}

	public View addTitle(Context ctx, String tv1, boolean isright, int padingtop) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_title3, linerView, false);
		ImgUtils.setText(view, R.id.tv_1, tv1);
		// Clears the second text and shows or hides the right image according to isright.
		ImgUtils.setText(view, R.id.tv_2, "");
		ImgUtils.setVisible(ImgUtils.getView(view, R.id.img_right), isright);
		view.setPadding(0, padingtop, 0, 0);
		myViews.add(view);
		addViews();
		return view;
	}

	public void addTitle4(Context ctx, String tv1) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_title4, linerView, false);
		ImgUtils.setText(view, R.id.tv_1, tv1);
		ImgUtils.getView(view, R.id.img_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens BangListActivity, passing the title text through ActTo.go.
				ActTo.go(ctx, BangListActivity.class, tv1);
			}
		});
		myViews.add(view);
		addViews();
	}

	public void addLunbo(Context ctx, int size, MyOnClick.setViewData setViewData) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_lunbo, linerView, false);
		MyRollViewPager viewById = (MyRollViewPager) ImgUtils.getView(view, R.id.vp_view);
		// Gives the pager the page count, the container for its indicator dots and the callback
		// that fills each page.
		viewById.setViews(size, (LinearLayout) ImgUtils.getView(view, R.id.ll_pointview), setViewData);
		myViews.add(view);
		addViews();
	}

	public ViewGroup getLinerView() {
		return linerView;
	}
}
