/*
 * Shows a fixed state layout under an empty header title; the event and data hooks from the base
 * class do nothing here.
 */
package com.brirenor.mw.myapplication.ui.activity;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;

public class StateActivity extends MyBaseActivityTmp {

    @Override
    public void initView() {
        setContentView(R.layout.activity_state);
        setTVTitle("");

    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
