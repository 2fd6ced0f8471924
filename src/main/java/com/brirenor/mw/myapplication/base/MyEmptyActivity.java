/*
 * Hosts a single MyBasePager chosen at runtime. bindEvent treats ActTo.position's value as a class
 * name, builds the pager through its Context constructor with the "index" extra as arguments,
 * fills the container with its view and calls initData. Back presses go to a registered position
 * listener with 0, or finish the activity if none is set. Activity results are forwarded to the
 * listener a hosted pager can register through getEmptyAct().
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.view.MyLinearLayout;

import java.lang.reflect.Constructor;

/**
 * 用于显示fragment，接受mybasepager参数
 */

public class MyEmptyActivity extends MyBaseActivity {
	@BindView(R.id.ll_myemptyview)
	MyLinearLayout llView;
	MyOnClick.position positionListener;
	MyOnClick.onActivityResult monActivityResult;
	private String[] titles = {"fragment容器"};

	@Override
	protected int initView() {
		return R.layout.empty_activity;
	}


	@Override
	protected void initData() {
	}
	@Override
	protected void bindEvent() {
		//解析数据
		setTVTitle(ActTo.title(ctx));
		MyBasePager pager = gePagerClass(ActTo.position(ctx), getIntent().getStringExtra("index"));
		View view = pager.getView();
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		llView.addView(view);
		pager.initData();
	}
	public void setListener(MyOnClick.position listener) {
		positionListener = listener;
	}

	public void setOnActivityResult(MyOnClick.onActivityResult listener) {
		monActivityResult = listener;
	}

	@Override
	public void onBackPressed() {
		if (positionListener != null)
			positionListener.OnClick(0);
		else
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (monActivityResult != null) {
			monActivityResult.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles the back key here and consumes it, so it follows the same path as onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 通过构造来new
	 */
	private MyBasePager gePagerClass(String path, String arguments) {
		MyBasePager pager = null;
		try {
			Class<?> pagerCls = Class.forName(path);
			Constructor<?> constructor = pagerCls.getConstructor(Context.class);
			pager = (MyBasePager) constructor.newInstance(this);
			pager.setArguments(arguments);
		} catch (Exception e) {
			KLog.log(ctx, "数据传输错误", path);
			return null;
		}
		return pager;
	}
}
