/*
 * Shows the exchangeable goods as a two-column grid, with a header that shows the current M币
 * balance and opens the record list. loadData fetches page mPage and passes the goods to
 * comMethod. It adds the header only once. A local receiver for the TYPE4 action, which the detail
 * screen sends after an exchange, refetches the page only to rewrite the balance text. A row click
 * opens JiFenScDataFragment for that item. The receiver is removed in onDestroy.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.JifenScBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;

public class JiFenScFragment extends ListFragment<JifenScBean.GoodsInfoBean> {

    /**
     * Assigned only when loadData inflates the header; the receiver writes the refreshed balance
     * into it, so the header must exist before a broadcast arrives.
     */
    private TextView rvView;

    /**
     * Kept so the same instance can be unregistered in loadAdapter and onDestroy.
     */
    private BroadcastReceiver receiver;

    @Override
    protected MyBaseRvAdapter<JifenScBean.GoodsInfoBean> loadAdapter() {
        // Listens for the action sent after an exchange and refetches the current page only to
        // update the balance text; the rows are left as they are. A new receiver is registered
        // each time loadAdapter runs, replacing the earlier one.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Refetches whatever page mPage currently points at; only user_info from the
                // result is used.
                MyNetClient.getInstance().getGoodsList("" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveError(String result, int errorType) {

                    }

                    @Override
                    public void onReceiveData(String result) {
                        JifenScBean jifenScBean = JsonUtils.parse(result, JifenScBean.class);
                        rvView.setText("当前M币：" + jifenScBean.getUser_info().getM_score());
                    }
                }));
            }
        };
        // The action string must match the one JiFenScDataFragment broadcasts after a successful
        // exchange.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE4"));
        return new MyBaseRvAdapter<JifenScBean.GoodsInfoBean>(ctx, R.layout.item_jifensc) {
            @Override
            protected void loadView(MyBaseVHolder holder, JifenScBean.GoodsInfoBean o, int position) {
                holder.setText(R.id.tv_name, o.getTitle());
                holder.setText(R.id.tv_num, o.getNum());
                holder.setImg(R.id.avatar, o.getImage());
            }

            @Override
            protected void onItemClick(JifenScBean.GoodsInfoBean o, int position) {
                // Opens the detail screen with the item title and id; the id goes out as the last
                // argument.
                ActManager.ShowFragmentFromAct(ctx, JiFenScDataFragment.class.getName(), o.getTitle(), o.getId());
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(ctx, 2);
    }

    @Override
    public void onDestroy() {
        // Nulling the field after unregistering keeps the null check in loadAdapter and a repeated
        // onDestroy from unregistering a stale receiver.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean b) {
        MyNetClient.getInstance().getGoodsList("" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveError(String result, int errorType) {

            }

            @Override
            public void onReceiveData(String result) {
                JifenScBean jifenScBean = JsonUtils.parse(result, JifenScBean.class);
                comMethod(jifenScBean.getGoods_info());
                //添加头布局
                if (myBaseRvAdapter.getHeaderView() == null) {
                    // The getHeaderView check makes this run only on the first successful load, so
                    // later pages or reloads don't add a second header. Inflating against
                    // recyclerView with attachToRoot false gives it proper layout params while
                    // leaving attachment to the adapter.
                    View inflate = LayoutInflater.from(ctx).inflate(R.layout.layout_head_jifensc, recyclerView, false);
                    rvView = inflate.findViewById(R.id.tv_view1);
                    rvView.setText("当前M币：" + jifenScBean.getUser_info().getM_score());
                    inflate.findViewById(R.id.im_view1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The header icon opens MbJIuFragment titled "M币记录" with an empty last
                            // argument.
                            ActManager.ShowFragmentFromAct(ctx, MbJIuFragment.class.getName(), "M币记录", "");
                        }
                    });
                    myBaseRvAdapter.addHeaderView(inflate);

                }
            }
        }));
    }

}
