/*
 * A pager that only inflates the jiaruguize_pager layout. initData() and bindEvent() are empty, so
 * it shows static layout content with no data loading or click handling.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.content.Context;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;

public class JiaruLJGzePager extends MyBasePager {

    @Override
    protected int setLayoutId() {
        return R.layout.jiaruguize_pager;
    }

    public JiaruLJGzePager(Context context) {
        super(context);
    }

    @Override
    public void initData() {



    }


    @Override
    protected void bindEvent() {



    }




}
