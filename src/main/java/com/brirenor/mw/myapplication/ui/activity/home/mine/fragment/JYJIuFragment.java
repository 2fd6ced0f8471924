/*
 * Shows a paged list of JingyanBean entries with title, add time and a signed amount. Negative
 * amounts appear in red, all others in dark grey with a plus sign. loadData asks getXpList for the
 * page in mPage and passes the response to the inherited comMethod, while ListFragment handles the
 * list. Tapping a row does nothing.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.JingyanBean;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class JYJIuFragment extends ListFragment<JingyanBean> {

    private MyBaseRvAdapter<JingyanBean> myBaseRv;

    /**
     * Stores the value under "index" in the fragment's arguments.
     */
    public static JYJIuFragment newInstance(String value) {
        JYJIuFragment kalendarFare = new JYJIuFragment();
        Bundle data = new Bundle();
        data.putString("index", value);
        kalendarFare.setArguments(data);
        return kalendarFare;
    }

    @Override
    protected MyBaseRvAdapter<JingyanBean> loadAdapter() {
        // Draws a vertical divider between rows of the list.
        recyclerView.addItemDecoration(new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL));
        myBaseRv = new MyBaseRvAdapter<JingyanBean>(ctx, R.layout.mbjl_item, new ArrayList<>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, JingyanBean item, int position) {
                holder.setText(R.id.gamename, item.getTitle());
                holder.setText(R.id.tag, item.getAdd_time());
                TextView tv = holder.getView(R.id.introducetion);
                // The amount is parsed only to choose sign and color. For example, "-20" is shown
                // as "-20" in #F12626, "15" as "+15" in #323232, and "0" as "+0".
                if (ZzTool.parseInt(item.getNum()) < 0) {
                    tv.setText("" + item.getNum());
                    tv.setTextColor(Color.parseColor("#F12626"));
                } else {
                    tv.setTextColor(Color.parseColor("#323232"));
                    tv.setText("+" + item.getNum());
                }
            }

            @Override
            protected void onItemClick(JingyanBean item, int position) {

            }
        };
        return myBaseRv;
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not used. The page goes as text, such as mPage 3 as "3", and errors
        // are ignored.
        MyNetClient.getInstance().getXpList(mPage+"",new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, JingyanBean.class);
            }

            @Override
            public void onReceiveError(String message, int toErrorType) {

            }
        }));

    }
}
