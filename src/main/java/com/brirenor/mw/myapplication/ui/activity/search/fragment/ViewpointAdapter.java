/*
 * Binds viewpoint search results to search_viewpoint_item rows showing the title, add time,
 * community name and c_liver string. Tapping a row opens the topic detail screen with the item id.
 * The adapter starts empty and is filled by the hosting list fragment.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.content.Context;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.VPsearchBean;
import com.brirenor.mw.myapplication.utils.ActManager;

import java.util.ArrayList;

public class ViewpointAdapter extends MyBaseRvAdapter<VPsearchBean> {


    public ViewpointAdapter(Context ctx) {
        super(ctx,R.layout.search_viewpoint_item,new ArrayList<VPsearchBean>());
    }

    @Override
    protected void loadView(MyBaseVHolder helper, VPsearchBean data, int position) {

        String title=data.getTitle();
        String addtime=data.getAddtime();
        data.getC_liver_string();

        helper.setText(R.id.mTv_title,title);
        helper.setText(R.id.mTv_time,addtime);
        helper.setText(R.id.mTv_post_l,data.getCommunity_name());
        helper.setText(R.id.mTv_Post_k,data.getC_liver_string());
    }

    @Override
    protected void onItemClick(VPsearchBean data, int position) {
        ActManager.goToHuatiDetailFromAct(ctx,data.getId());
    }
}
