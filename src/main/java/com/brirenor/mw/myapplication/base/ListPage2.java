/*
 * Same paged-list flow as ListPage but without a refresh layout: loading starts only from initData
 * or a direct mloadData call. A TextView from the layout serves as the empty-state label instead
 * of the adapter's empty view. endRefresh and setSmartrefresh are empty hooks that a subclass can
 * override to attach its own refresh control.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.NetWorkUtil;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定fgm 的Recyclerview
 * 只需要设置适配器 即可实现页面
 */

public abstract class ListPage2<T> extends MyBasePager {

    public DividerItemDecoration dividerItemDecoration;

    @BindView(R.id.layout_recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Empty-state label; it is hidden at the start of each load and shown by comMethod when the
     * list is empty and the adapter reports no footer view.
     */
    @BindView(R.id.textView)
    protected TextView textView;


    protected MyBaseRvAdapter myBaseRvAdapter;

    protected int mPage = 1;
    public List<T> mList = new ArrayList<>();


    public ListPage2(Context contex) {
        super(contex);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order5;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void bindEvent() {

        setSmartrefresh();

        myBaseRvAdapter = loadAdapter();

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);


        if (myBaseRvAdapter != null) {
            recyclerView.setAdapter(myBaseRvAdapter);
        }

    }

    public void endRefresh(){

    }

    public void setSmartrefresh() {

    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(ctx);
    }

    @Override
    public void initData() {

        mloadData(false);

    }

    public void mloadData(boolean isListAddmore) {

        if (!NetWorkUtil.isNetConnected(ctx)) {
            UIUtils.show(ctx, "联网失败,请检查网络");
            endRefresh();
            return;
        }

        // Hides the label from a previous empty result before the new request starts.
        if(textView.getVisibility() == View.VISIBLE){
            textView.setVisibility(View.GONE);
        }

        if (isListAddmore) {
            mPage++;
        } else {
            mPage = 1;
        }

        this.isListAddmore = isListAddmore;
        loadData(isListAddmore);

    }

    public abstract void loadData(boolean b);

    protected abstract MyBaseRvAdapter<T> loadAdapter();

    protected void comMethod(String list, Class<T> name) {
        comMethod(JsonUtils.parseList(list, name));
    }

    private boolean isListAddmore = false;

    /**
     * A load-more that returns an empty page only adds the footer and returns, so neither the
     * label nor the adapter data changes. If a refresh leaves mList null, this is logged and the
     * method stops before the adapter sees it.
     */
    protected void comMethod(List<T> list) {

        if (isListAddmore) {
            if (list.size() == 0) {
                myBaseRvAdapter.addFooterView(recyclerView);
                return;
            } else {
                // mList can be null here if a previous refresh stored a null list.
                if (mList == null) mList = new ArrayList<>();
                mList.addAll(list);
            }

        } else {
            mList = list;
        }

        if (mList == null) {
            KLog.log(ctxf, "数据解析失败");
            return;
        }
        // The label appears only when mList is empty and getFooderView returns null; otherwise it
        // is hidden and the page is marked loaded.
        if (mList.size() == 0&& myBaseRvAdapter.getFooderView() == null) {

            ImgUtils.setVisible(textView,true);

        } else {

            ImgUtils.setVisible(textView,false);

            setLoaded(true);
        }
        myBaseRvAdapter.setData(mList);

        endRefresh();
    }


}
