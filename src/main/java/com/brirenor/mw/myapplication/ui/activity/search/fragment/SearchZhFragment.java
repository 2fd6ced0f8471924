/*
 * Shows the mixed search tab. One getSearchZhList request returns a SearchZhBean whose parts are
 * flattened into a single ZhListBean list for SearchZhAdapter. The order is: the optional top hit
 * from extraData, product rows between two "产品" title entries, user rows between two "用户" entries,
 * and finally the recommended items. The adapter receives the highlight flag and keywords before
 * the list reaches comMethod. Load-more is then closed, because the whole result arrives in one
 * response.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ExtraDataBean;
import com.brirenor.mw.myapplication.reponse.SearchZhBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class SearchZhFragment extends ListFragment<ZhListBean> {

    /**
     * Read from the arguments in loadAdapter but only logged; the request does not send it.
     */
    private String index = "3";
    private String mcontent;

    public static SearchZhFragment newInstance(String index) {
        SearchZhFragment fragment = new SearchZhFragment();
        Bundle args = new Bundle();

        args.putString("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept so the response callback can configure the same adapter instance that loadAdapter
     * handed to the base list.
     */
    private SearchZhAdapter searchZhAdapter;
    @Override
    protected MyBaseRvAdapter loadAdapter() {
        index = getArguments().getString("index");
        searchZhAdapter = new SearchZhAdapter(ctx);
        return searchZhAdapter;
    }

    @Override
    public void loadData(boolean isRefresh) {
        KLog.log(ctxf, "loadData", isRefresh);
        // Nothing is requested until beginSearch has stored a query; later refreshes reuse it.
        if (ZzTool.isNoEmpty(mcontent)) {
            beginSearch(mcontent);
        }
    }

    public void beginSearch(String content) {
        this.mcontent = content;
        MyNetClient.getInstance().getSearchZhList(content, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                KLog.log("index", index);
                SearchZhBean searchBean=JsonUtils.parse(data,SearchZhBean.class);
                String extraData=searchBean.getExtraData();
                List<ZhListBean> listBeanList=new ArrayList<>();

                // extraData is a JSON string parsed twice: first as ExtraDataBean only to read
                // search_type, then again as the bean class that this type selects.
                ExtraDataBean databean=JsonUtils.parse(extraData,ExtraDataBean.class);
                // With search type 0, none of the branches below adds an item and highlighting is
                // off. Any other value turns on the highlight of row 0 in SearchZhAdapter.
                if (databean.getSearch_type()==0){
                    searchZhAdapter.setSearch_type(false,searchBean.getKeywodsData());
                }else {
                    searchZhAdapter.setSearch_type(true,searchBean.getKeywodsData());
                }

                // For example, search type 3 parses extraData as a ProductDataBean and makes it
                // the first entry with code 3, the same code the product section rows use below.
                if (databean.getSearch_type()==1){
                    SearchZhBean.UserDataBean dataBean1=JsonUtils.parse(extraData,SearchZhBean.UserDataBean.class);
                    listBeanList.add(new ZhListBean(databean.getSearch_type(),dataBean1));
                }
                if (databean.getSearch_type()==2){
                    SearchZhBean.RecDataBean dataBean2=JsonUtils.parse(extraData,SearchZhBean.RecDataBean.class);
                    listBeanList.add(new ZhListBean(databean.getSearch_type(),dataBean2));

                }
                if (databean.getSearch_type()==3){
                    SearchZhBean.ProductDataBean dataBean3=JsonUtils.parse(extraData,SearchZhBean.ProductDataBean.class);
                    listBeanList.add(new ZhListBean(databean.getSearch_type(),dataBean3));

                }
                if (databean.getSearch_type()==4){
                    SearchZhBean.RecDataBean dataBean4=JsonUtils.parse(extraData,SearchZhBean.RecDataBean.class);
                    listBeanList.add(new ZhListBean(databean.getSearch_type(),dataBean4));

                }

                List<SearchZhBean.ProductDataBean> productData=searchBean.getProductData();
                if (ZzTool.isNoNull(productData)){
                    // Codes 5 and 6 mark the title entries placed before and after a section, both
                    // carrying the section name.
                    listBeanList.add(new ZhListBean(5,"产品"));
                    for (int i=0;i<productData.size();i++){
                        listBeanList.add(new ZhListBean(3,productData.get(i)));
                    }
                    listBeanList.add(new ZhListBean(6,"产品"));
                }
                List<SearchZhBean.UserDataBean> userData=searchBean.getUserData();
                if (ZzTool.isNoNull(userData)){
                    listBeanList.add(new ZhListBean(5,"用户"));
                    for (int i=0;i<userData.size();i++){
                        listBeanList.add(new ZhListBean(1,userData.get(i)));
                    }
                    listBeanList.add(new ZhListBean(6,"用户"));
                }
                List<SearchZhBean.RecDataBean> recData=searchBean.getRecData();
                if (ZzTool.isNoNull(recData)){
                    // Each recommended item brings its own search type, so these codes come from
                    // the server rather than from this method.
                    for (int i=0;i<recData.size();i++){
                        SearchZhBean.RecDataBean dataBean2=recData.get(i);
                        listBeanList.add(new ZhListBean(dataBean2.getSearch_type(),dataBean2));
                    }
                }
                comMethod(listBeanList);
                // Everything arrives in one response, so load-more is ended right after the list
                // is passed on.
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onReceiveError(String errorMsg, int type) {

            }
        }));
    }




}
