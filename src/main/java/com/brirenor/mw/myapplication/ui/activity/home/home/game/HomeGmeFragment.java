/*
 * Shows a paged list of products for the category id passed to newInstance, and can add a sideways
 * row of tags above it. loadAdapter reads that id from the arguments and builds the list adapter,
 * whose item clicks open a game's detail. loadData asks the server for page mPage of that id,
 * hands the products to comMethod, and on the first reply that has tags adds the tag row as a
 * header. loadAdapter must run before loadData, because it is what sets id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.game;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ProductDataListsBean;
import com.brirenor.mw.myapplication.ui.activity.TagFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGmeFragment extends ListFragment<ProductDataListsBean.ProductListBean> {
    private MyBaseRvAdapter<ProductDataListsBean.ProductListBean> myBaseRv;
    private View mHeadview;
    private int pagesize = 20;
    /**
     * Starts as "1" and is replaced in loadAdapter by the "index" argument; this is the id sent
     * with each request.
     */
    private String id = "1";

    /**
     * The id is stored under the "index" key, which is the key loadAdapter reads.
     */
    public static HomeGmeFragment newInstance(String id) {
        HomeGmeFragment newFragment = new HomeGmeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected MyBaseRvAdapter<ProductDataListsBean.ProductListBean> loadAdapter() {
        // The fragment must come from newInstance; otherwise it has no arguments to read.
        id = getArguments().getString("index");
        myBaseRv = new MyBaseRvAdapter<ProductDataListsBean.ProductListBean>(ctx, R.layout.home_listitemtype2, new ArrayList<ProductDataListsBean.ProductListBean>()) {


            @Override
            protected void loadView(MyBaseVHolder holder, ProductDataListsBean.ProductListBean data, int position) {
                holder.setText(R.id.gamename, data.getName());
                holder.setText(R.id.tag, data.getC_liver());
                holder.setText(R.id.introducetion, data.getAbstracts());
                holder.setText(R.id.attentionnum, data.getFollow_num());
                holder.setImg(R.id.img, data.getAdv_image());

            }

            @Override
            protected void onItemClick(ProductDataListsBean.ProductListBean listBean, int position) {
                ActManager.goToGameDetailFromAct(ctx, listBean.getId());
            }
        };
        return myBaseRv;
    }

    @Override
    public void loadData(boolean isRefresh) {

        // The page number, kept by the base list class, is sent as a string together with the
        // category id.
        MyNetClient.getInstance().productDataLists(id, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String result) {
                ProductDataListsBean productDataListsBean = JsonUtils.parse(result, ProductDataListsBean.class);
                List<ProductDataListsBean.ProductListBean> productList = productDataListsBean.getProductList();
                List<ProductDataListsBean.ProductTagBean> productTag = productDataListsBean.getProductTag();
                // comMethod puts the products into the list before the header check, so the
                // products show even when no header is added.
                comMethod(productList);
                // Add the horizontal tag header only once, when tags are available
                if (myBaseRv.getHeaderView() == null && productTag.size() > 0) {
                    // Inflated against the list but not attached, since addHeaderView attaches it.
                    mHeadview = LayoutInflater.from(ctx).inflate(R.layout.fragment_home_manfacturer, recyclerView, false);
                    RecyclerView tag_recyclerview =
                            mHeadview.findViewById(R.id.tag_recyclerview);
                    // One span laid out horizontally makes the tags a single row that scrolls
                    // sideways.
                    tag_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    tag_recyclerview.setAdapter(new MyBaseRvAdapter<ProductDataListsBean.ProductTagBean>(ctx, R.layout.adapter_home_game_toptag, productTag) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, ProductDataListsBean.ProductTagBean data, int position) {
                            holder.setText(R.id.name, data.getName());

                        }

                        @Override
                        protected void onItemClick(ProductDataListsBean.ProductTagBean itemData, int position) {
                            // A tag click opens TagFragment with the tag's name and id.
                            ActManager.ShowFragmentFromAct(ctx, TagFragment.class.getName(), itemData.getName(), itemData.getId());
                        }
                    });
                    // The header is added only after the tag row has its adapter, so it appears
                    // filled.
                    myBaseRv.addHeaderView(mHeadview);
                    recyclerView.scrollToPosition(1);
                }
            }

            // Errors are dropped, so the list keeps what it already shows.
            @Override
            public void onReceiveError(String errormsg, int error) {

            }
        }));
    }

}
