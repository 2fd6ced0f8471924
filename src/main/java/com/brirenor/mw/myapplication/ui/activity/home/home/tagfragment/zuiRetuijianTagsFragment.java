/*
 * Shows a paged list of SyTuijianTagListBean rows drawn by TuijianBiaoqianAdapter. The ListPage2
 * base supplies ctx and the mPage counter, and each loadData call sends one page request whose
 * parsed rows go to comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.content.Context;

import com.brirenor.mw.myapplication.base.ListPage2;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SyTuijianTagListBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;

import java.util.List;

public class zuiRetuijianTagsFragment extends ListPage2<SyTuijianTagListBean> {

    public zuiRetuijianTagsFragment(Context ctx) {
        super(ctx);
    }

    @Override
    protected MyBaseRvAdapter<SyTuijianTagListBean> loadAdapter() {
        return new TuijianBiaoqianAdapter(this.ctx);
    }

    @Override
    public void loadData(boolean isrefresh) {
        // The fragment's arguments are sent along with the page number turned into a string, so an
        // mPage of 2 is sent as "2"; the isrefresh flag is not read here.
        MyNetClient.getInstance().getPostzuireList(getArguments(), mPage + "", new MyCallBack(ctx,new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                List<SyTuijianTagListBean> parseList = JsonUtils.parseList(response, SyTuijianTagListBean.class);
                // Only a successful response reaches comMethod, where the base class takes the
                // page; an error response does nothing in this callback.
                comMethod(parseList);
            }

            @Override
            public void onReceiveError(String errorResponse, int status) {

            }
        }));
    }
}
