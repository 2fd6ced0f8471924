/*
 * Paged list page whose rows are drawn by HoneGdsAdapter. The value from getArguments is used both
 * as the adapter's sort type and as the request parameter, so the rank display matches the list
 * being fetched. Each reply is parsed and its list handed to comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.guandian;

import android.content.Context;

import com.brirenor.mw.myapplication.base.ListPage2;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;

import java.util.List;

public class HomeGuandianFragment extends ListPage2<homeGdBean.ListBean> {
    private HoneGdsAdapter honeGdsAdapter;
    private String mSort_type = "1";

    public HomeGuandianFragment(Context ctx) {
        super(ctx);
    }


    @Override
    protected MyBaseRvAdapter<homeGdBean.ListBean> loadAdapter() {
        honeGdsAdapter = new HoneGdsAdapter(ctx);
        // The sort type is set as soon as the adapter exists, so the first rows are drawn in the
        // right mode.
        honeGdsAdapter.setSort_type(getArguments());
        return honeGdsAdapter;
    }

    @Override
    public void loadData(boolean isRefresh) {
        KLog.log(ctxf, "", "loadData");
        // Set again on each load, and setSort_type redraws the rows already shown.
        honeGdsAdapter.setSort_type(getArguments());

        MyNetClient.getInstance().getHomeHuatiLists(getArguments(), mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String result) {
                homeGdBean homeTalkBean = JsonUtils.parse(result, homeGdBean.class);
                List<homeGdBean.ListBean> list = homeTalkBean.getList();
                comMethod(list);
            }

            // Errors are ignored, so the rows already loaded stay as they are.
            @Override
            public void onReceiveError(String errormsg, int error) {

            }
        }));
    }
}
