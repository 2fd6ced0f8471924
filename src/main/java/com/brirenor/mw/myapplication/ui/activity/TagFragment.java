/*
 * Pages through the products of one tag. The base list fragment obtains its adapter from
 * loadAdapter and requests rows through loadData. loadData fetches page mPage for the stored id
 * and hands the raw JSON to comMethod, which parses it into DataBean rows.
 */
package com.brirenor.mw.myapplication.ui.activity;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TagProductListBean;
import com.brirenor.mw.myapplication.ui.adapter.TagAdapter;

public class TagFragment extends ListFragment<TagProductListBean.DataBean> {


    private String uid;

    @Override
    protected MyBaseRvAdapter<TagProductListBean.DataBean> loadAdapter() {
        // The id comes from the "index" argument and is kept for every later page request.
        uid = getArguments().getString("index");
        return new TagAdapter(ctx);
    }

    @Override
    public void loadData(boolean isRefresh) {
        MyNetClient.getInstance().getTagProductList(uid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, TagProductListBean.DataBean.class);
            }

            // Errors leave the list as it was, since nothing is done here.
            @Override
            public void onReceiveError(String errorMsg, int code) {

            }
        }));
    }

}
