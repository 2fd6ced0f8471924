/*
 * Lists the user's M币 records in a vertical list with dividers, with a header that shows the total
 * score. loadData fetches page mPage of the score records and passes the rows to comMethod. It
 * adds the header once. Each row shows a title, a date and a signed amount, coloured red when the
 * amount is negative.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MbJIuFragment extends ListFragment<MbJlBean.ListBean> {
    /**
     * Kept as a field so loadData can check for and add the header on this same adapter.
     */
    private MyBaseRvAdapter<MbJlBean.ListBean> myBaseRv;

    /**
     * Stores the given value under the "index" argument key.
     */
    public static MbJIuFragment newInstance(String index) {
        MbJIuFragment fragment = new MbJIuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyBaseRvAdapter<MbJlBean.ListBean> loadAdapter() {
        // Adds a horizontal divider line between vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL));
        myBaseRv = new MyBaseRvAdapter<MbJlBean.ListBean>(ctx, R.layout.mbjl_item, new ArrayList<MbJlBean.ListBean>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, MbJlBean.ListBean o, int position) {
                holder.setText(R.id.gamename, o.getTitle());
                holder.setText(R.id.tag, o.getAdd_day());

                TextView introducetion = (TextView) holder.getView(R.id.introducetion);
                // The amount string is parsed to decide its sign and colour. "-200" is shown
                // unchanged in red, while "50" becomes "+50" in dark grey; zero also takes the "+"
                // branch and shows "+0".
                if (ZzTool.parseInt(o.getNum()) < 0) {
                    introducetion.setText("" + o.getNum());
                    introducetion.setTextColor(Color.parseColor("#F12626"));
                } else {
                    introducetion.setTextColor(Color.parseColor("#323232"));
                    introducetion.setText("+" + o.getNum());
                }
            }

            @Override
            protected void onItemClick(MbJlBean.ListBean o, int position) {

            }
        };
        return myBaseRv;
    }

    @Override
    public void loadData(final boolean b) {
        MyNetClient.getInstance().getScoreRecord("" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveError(String result, int errorType) {

            }

            @Override
            public void onReceiveData(String result) {
                MbJlBean mbJlBean = JsonUtils.parse(result, MbJlBean.class);
                List<MbJlBean.ListBean> list = mbJlBean.getList();
                comMethod(list);
                // Added only while the adapter has no header, so loading more pages does not stack
                // extra headers; the total shown is the one from the first successful response.
                if (myBaseRv.getHeaderView() == null) {
                    View headView = LayoutInflater.from(ctx).inflate(R.layout.mbjl_head, recyclerView, false);
                    TextView tv_num = (TextView) headView.findViewById(R.id.tv_num);
                    // The total score string from the response fills the header's tv_num.
                    tv_num.setText(mbJlBean.getScore());
                    myBaseRv.addHeaderView(headView);
                }
            }
        }));
    }


}
