/*
 * Lists one search tab, chosen by the "index" argument set in newInstance: "1" gives users, "2"
 * posts, "3" games and any other value viewpoints, each with its own adapter. The host calls
 * beginSearch with the query. It stores the text, requests page mPage for that tab from
 * MyNetClient, parses the JSON into the bean type that matches the index and passes the list to
 * comMethod. Later refresh or load-more calls to loadData repeat the search with the stored text.
 * loadAdapter must run first so that index is set.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SearchGameBean;
import com.brirenor.mw.myapplication.reponse.SearchPostBean;
import com.brirenor.mw.myapplication.reponse.SearchUserBean;
import com.brirenor.mw.myapplication.reponse.VPsearchBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class PostFragment extends ListFragment {

    /**
     * This is a default only. loadAdapter replaces it from the arguments, and the value is sent to
     * the server as the search tab.
     */
    private String index = "3";
    private String mcontent;
    private int pagesize = 20;

    public static PostFragment newInstance(String index) {
        PostFragment fragment = new PostFragment();
        Bundle args = new Bundle();
        args.putString("index",index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyBaseRvAdapter loadAdapter() {
        // A fragment not built through newInstance has no arguments, so getArguments would return
        // null here.
        index = getArguments().getString("index");
        if ("1".equals(index)){
           return new UserAdapter(ctx);
        }else if("2".equals(index)){
           return new SearchPostAdapter(ctx);
        }else if("3".equals(index)){
            return new GameAdapter(ctx);
        }else{
           return new ViewpointAdapter(ctx);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        KLog.log(ctxf, "loadData", isRefresh);
        // mcontent is null until the first beginSearch, so refresh and load-more request nothing
        // before a query exists.
        if (ZzTool.isNoEmpty(mcontent)){
            beginSearch(mcontent);
        }
    }

    public void beginSearch(String content){
        this.mcontent = content;
        MyNetClient.getInstance().getSearchList(content, index,mPage+"",
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        KLog.log("index",index);
                        // Only the values "1" to "4" are parsed. An index outside them, which
                        // loadAdapter maps to ViewpointAdapter, leaves the response unused.
                        if ("1".equals(index)){
                            List<SearchUserBean>   mlist2=JsonUtils.parseList(data,SearchUserBean.class);
                            comMethod(mlist2);
                        }
                        if("2".equals(index)){
                            List<SearchPostBean> mlist2=JsonUtils.parseList(data,SearchPostBean.class);
                            comMethod(mlist2);
                        }
                        if("3".equals(index)){
                            List<SearchGameBean>   mlist2=JsonUtils.parseList(data,SearchGameBean.class);
                            comMethod(mlist2);
                        }
                        if("4".equals(index)){
                            List<VPsearchBean>     mlist2=JsonUtils.parseList(data,VPsearchBean.class);
                            comMethod(mlist2);
                        }
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int type) {

                    }
                }));
    }
}
