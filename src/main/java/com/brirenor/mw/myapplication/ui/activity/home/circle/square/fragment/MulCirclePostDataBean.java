/*
 * Pairs a view-type code with a newCirclerBean so that MyBaseRvAdapter's multi-item support can
 * read the type through getItemType while the row's data stays with it.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;

public class MulCirclePostDataBean implements MyBaseRvAdapter.MultiItemEntity {

    private int mItemType;
    private newCirclerBean mDataBean;

    public MulCirclePostDataBean(int mItemType, newCirclerBean mDataBean) {
        this.mDataBean = mDataBean;
        this.mItemType = mItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public newCirclerBean getmDataBean() {
        return mDataBean;
    }

}
