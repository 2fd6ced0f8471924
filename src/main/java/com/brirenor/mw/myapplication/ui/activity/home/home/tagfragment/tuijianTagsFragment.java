/*
 * A paged list that supplies a TuijianBiaoqianAdapter and fetches each page by sending the
 * fragment's arguments and the inherited mPage to getPostZongheList. It hands the parsed list to
 * the inherited comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.content.Context;

import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SyTuijianTagListBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;

import java.util.List;

public class tuijianTagsFragment extends ListPage<SyTuijianTagListBean> {
    public tuijianTagsFragment(Context c) {
        super(c);
    }

    @Override protected MyBaseRvAdapter<SyTuijianTagListBean> loadAdapter() {
        return new TuijianBiaoqianAdapter(ctx);
    }

    /**
     * The onRefresh flag is not read here; which page is fetched depends only on mPage at the time
     * of the call.
     */
    @Override public void loadData(boolean onRefresh) {
        MyNetClient.getInstance()
            .getPostZongheList(getArguments(), mPage + "",
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override public void onReceiveData(String data) {
                        final List<SyTuijianTagListBean> tagTuijianListBeans =
                            JsonUtils.parseList(data, SyTuijianTagListBean.class);
                        comMethod(tagTuijianListBeans);
                    }

                    // Errors are ignored and comMethod is not called, so the list keeps whatever
                    // it already showed.
                    @Override public void onReceiveError(String message, int errorCode) {

                    }
                }));
    }
}
