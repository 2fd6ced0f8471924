/*
 * Shows a two-column grid of three goods, each with an image, a name and a price, using the
 * ListFragment base class. onViewCreated fills goodsList and hands it to comMethod, and the
 * adapter from loadAdapter binds each bean to the item layout.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.ZhouBianShopBean;

import java.util.ArrayList;
import java.util.List;

public class ZhouBianShopFragment extends ListFragment<ZhouBianShopBean> {
    private List<ZhouBianShopBean> goodsList = new ArrayList<>();
    /**
     * Indexed 0 to 2 in onViewCreated, one image per goods entry, in that order.
     */
    private String[] imgUrls = {"https://img.example/goods__5d53cf71df5e0.jpg", "https://img.example/dc.jpg", "https://img.example/goods__5d53d65bd9c7a.gif"};

    @Override
    public void onViewCreated(View me, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(me, savedInstanceState);
        // Clearing first keeps the list at three entries when onViewCreated runs again for a
        // recreated view.
        goodsList.clear();
        goodsList.add(new ZhouBianShopBean(imgUrls[0],"商品一","￥1990"));
        goodsList.add(new ZhouBianShopBean(imgUrls[1],"商品二","￥14800"));
        goodsList.add(new ZhouBianShopBean(imgUrls[2],"商品三","￥14990"));
        comMethod(goodsList);
    }

    @Override
    protected MyBaseRvAdapter<ZhouBianShopBean> loadAdapter() {
        // Binds each row's name, price and image to the item layout's tv_name, tv_num and avatar
        // views.
        return new MyBaseRvAdapter<ZhouBianShopBean>(ctx, R.layout.item_zhoubain_shop) {

            @Override
            protected void loadView(MyBaseVHolder holder, ZhouBianShopBean shopBean, int position) {
                holder.setText(R.id.tv_name, shopBean.getGoodsName());
                holder.setText(R.id.tv_num, shopBean.getGoodsPrice());
                holder.setImg(R.id.avatar, shopBean.getGoodsImgUrl());
            }

            @Override
            protected void onItemClick(ZhouBianShopBean moneyjiluBean, int position) {
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A grid with two columns, so the three goods fill one full row and half of a second.
        return new GridLayoutManager(ctx,2);
    }

    @Override
    public void loadData(final boolean loadMore) {
    }


}
