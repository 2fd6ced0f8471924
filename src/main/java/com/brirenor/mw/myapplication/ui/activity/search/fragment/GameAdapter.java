/*
 * Binds game search results to adapter_search_mgame rows and opens the game detail screen with the
 * item id when a row is tapped. The base adapter starts with an empty list that the hosting list
 * fragment fills.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.content.Context;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.SearchGameBean;
import com.brirenor.mw.myapplication.utils.ActManager;

import java.util.ArrayList;

public class GameAdapter extends MyBaseRvAdapter<SearchGameBean>{

    public GameAdapter(Context ctx) {
        super(ctx,R.layout.adapter_search_mgame,new ArrayList<SearchGameBean>());
    }

    @Override
    protected void loadView(MyBaseVHolder helper, SearchGameBean data, int position) {
        helper.setImg_shape(R.id.avatar,data.getAdv_image());
        helper.setText(R.id.gamename,data.getName());
        helper.setText(R.id.attentionnum,data.getFollow_num()+"人已关注");
        helper.setText(R.id.tag,data.getTag());
        String n_value = data.getN_value();
        String w_value = data.getW_value();
        // Both strings are parsed as floats and the larger one is shown, with ties going to
        // n_value. For example, n "3.5" and w "2" gives "内3.5". A null or non-numeric string makes
        // parseFloat throw.
        if (Float.parseFloat(n_value)>=Float.parseFloat(w_value)){
            helper.setText(R.id.value,"内"+n_value);
        }
        if (Float.parseFloat(n_value)<Float.parseFloat(w_value)){
            helper.setText(R.id.value,"外"+w_value);
        }

    }

    @Override
    protected void onItemClick(SearchGameBean data, int position) {
        ActManager.goToGameDetailFromAct(ctx,data.getId());
    }
}
