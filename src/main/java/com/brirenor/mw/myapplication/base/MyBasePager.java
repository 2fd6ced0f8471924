/*
 * Builds a screen part from a plain view instead of a fragment. The constructor inflates the
 * subclass's layout, binds its views with ButterKnife and then calls bindEvent; any failure is
 * logged and leaves the view unset. Hosts later call initData and can check the isLoaded flag to
 * avoid loading the same page twice.
 */
package com.brirenor.mw.myapplication.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.utils.KLog;

/**
 * Pager即view
 */
public abstract class MyBasePager {
	private View view;
	protected Context ctx;
	protected String ctxf=getClass().getSimpleName();
	boolean isLoaded=false;
	protected String arguments;

	public MyBasePager(Context ctx) {
		this.ctx=ctx;
		try {
			// setLayoutId and bindEvent run inside the superclass constructor, so subclass field
			// initializers have not run yet when they are called.
			view = View.inflate(ctx, setLayoutId(), null);
			ButterKnife.bind(this, view);
			bindEvent();
		} catch (Exception e) {
			KLog.log(e);
		}

	}
	public MyBasePager setArguments(String arguments) {
		this.arguments = arguments;
		return this;
	}
	protected String getArguments() {
		return arguments;
	}

	/**
	 * 返回该布局的id
	 */
	protected abstract int setLayoutId();

	/**
	 * 绑定事件。
	 */
	protected abstract void bindEvent();

	/**
	 * 初始化数据或请求服务器数据。
	 */
	public abstract void initData();

	public View getView() {
		return view;
	}

	public boolean isLoaded() {
		return isLoaded;
	}
	public void setLoaded(boolean loaded) {
		isLoaded = loaded;
	}
	/**
	 * 处理fragment
	 */
	public void finishFragment(Context ctx) {
		((Activity)ctx).finish();
	}
	
	public MyEmptyActivity getEmptyAct(){
		if(ctx instanceof MyEmptyActivity){
			return (MyEmptyActivity) ctx;
		}else {
			return null;
		}
	}
}
