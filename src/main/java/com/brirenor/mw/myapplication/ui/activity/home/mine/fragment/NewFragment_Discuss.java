/*
 * Lists a user's themes page by page through getThemeList, with rows drawn by ThemeAdapter_Zh.
 * Unlike the other tabs, this one reads the user id from the "userid" argument inside loadData, so
 * the id is read again on every page request.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ThemesInfo;
import com.brirenor.mw.myapplication.ui.adapter.ThemeAdapter_Zh;

import java.util.ArrayList;

public class NewFragment_Discuss extends ListFragment<ThemesInfo> {



    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }

    public static NewFragment_Discuss newInstance(String userid) {
        NewFragment_Discuss cf = new NewFragment_Discuss();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    protected MyBaseRvAdapter<ThemesInfo> loadAdapter() {
        // The adapter starts from an empty list, and this fragment adds no click handling of its
        // own.
        return new ThemeAdapter_Zh(ctx,new ArrayList<ThemesInfo>());
    }
    private String userid;
    @Override
    public void loadData(boolean isLoadMore) {
        // Read on every load rather than once, so the argument bundle must still be attached when
        // more pages are requested.
        userid= getArguments().getString("userid");
        MyNetClient.getInstance().getThemeList(userid, "" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, ThemesInfo.class);
            }

            @Override
            public void onReceiveError(String data, int errorCode) {

            }
        }));
    }
}
