/*
 * Pairs a ShijieTuijianBean.ListBean with a string type, so MyBaseRvAdapter can tell entries apart
 * by the int that getItemType returns.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;

public class MulCirclePostDataBean_tj implements MyBaseRvAdapter.MultiItemEntity {
    private ShijieTuijianBean.ListBean mDataBean;
    private String mItemType;
    public  MulCirclePostDataBean_tj(String itemType, ShijieTuijianBean.ListBean postDataBean){
        this.mDataBean=postDataBean;
        this.mItemType=itemType;

    }
    @Override
    public int getItemType() {
        // Only "6" maps to 0; any other string, null included, maps to 1. Calling equals on the
        // constant keeps a null type from throwing.
        if("6".equals(mItemType)){
            return 0;
        }
        return  1;

    }

    public ShijieTuijianBean.ListBean getmDataBean(){
        return mDataBean;
    }
}
