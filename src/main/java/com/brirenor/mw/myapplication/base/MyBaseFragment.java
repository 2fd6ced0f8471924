/*
 * Abstract base fragment. onCreateView inflates the layout id from setLayoutId and binds
 * ButterKnife fields. onViewCreated then runs bindEvent, registers on the default EventBus, runs
 * initData when isLazyLoad is true, and finally calls the LazyLoadData hook. onDestroy undoes the
 * binding and the EventBus registration.
 */
package com.brirenor.mw.myapplication.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirenor.mw.myapplication.utils.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class MyBaseFragment extends Fragment {

    public View mRootView;
    private Unbinder unbinder;
    protected String ctxf = getClass().getSimpleName();

    protected Context ctx;
    protected MyBaseFragment fragment;

    protected boolean isViewCreated = false;//判断界面加载完成
    /**
     * When true, which is the default, initData runs in onViewCreated; when false, onViewCreated
     * skips it and the subclass must call it.
     */
    protected boolean isLazyLoad = true;//是否要延时加载

    public boolean isLazyLoad() {
        return isLazyLoad;
    }

    public void setLazyLoad(boolean lazyLoad) {
        isLazyLoad = lazyLoad;
    }

    protected abstract int setLayoutId();

    protected abstract void bindEvent();

    public abstract void initData();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ctx is the host activity, taken when the view is created.
        ctx = getActivity();
        fragment = this;
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        try {
            // A failure in bindEvent is logged, and the rest of the setup, including initData,
            // still runs.
            bindEvent();
        } catch (Exception e) {
            KLog.log(e, "MyBaseFragment.bindEvent()");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        KLog.log(ctxf, "onViewCreated");
        try {

            if (isLazyLoad()) {
                initData();
            }

        } catch (Exception e) {
            KLog.log(e, "MyBaseFragment.initData()");
        }

        // Called whether or not initData ran above; empty by default.
        LazyLoadData();
    }

    public void LazyLoadData() {

    }

    @Subscribe
    public void onEvent(String msg) {
        KLog.log(ctxf, "onEvent", msg);
    }

    /**
     * ctx must be an Activity, or the cast throws ClassCastException.
     */
    public void finishFragment(Context ctx) {

        ((Activity)ctx).finish();
    }

    public MyEmptyActivityTmp getEmptyAct() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MyEmptyActivityTmp) {
            return (MyEmptyActivityTmp) activity;
        } else {
            return null;
        }
    }

    /**
     * Returns "" when there is no arguments bundle, and null when the bundle has no "index" entry.
     */
    protected String getIndexData() {
        if (getArguments() == null) {
            return "";
        } else {
            return getArguments().getString("index");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound fields are cleared only here, when the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static final String STATE_SAVE_IS_HIDDEN = "state_save_is_hidden";

}
