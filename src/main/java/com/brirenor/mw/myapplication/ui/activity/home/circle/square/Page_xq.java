/*
 * Shows a paged list of newCirclerBean posts with SquarePostAdapter. A RadioGroup picks the type
 * value sent with each request. Checking rb_zan sets type to "2" and any other button sets "1",
 * then the list reloads. The chosen value stays in the field, so later pages are requested with
 * the same type.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.content.Context;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment.newCirclerBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Page_xq extends ListPage<newCirclerBean> {
    @BindView(R.id.rg_view)
    protected RadioGroup rgView;
    String[] title = {"最新", "最热"};
    String type = "2";
    private String index;

    public Page_xq(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order2;
    }

    @Override
    protected MyBaseRvAdapter<newCirclerBean> loadAdapter() {
        // The listener is attached inside loadAdapter, so rgView must already be bound when the
        // base class asks for the adapter.
        rgView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zan) {
                    type = "2";
                } else {
                    type = "1";
                }

                // The reload goes through the base class with false right after type changes, so
                // the request built in loadData carries the new value.
                mloadData(false);
            }
        });
        // The adapter starts with an empty list; rows are delivered through comMethod in loadData.
        return new SquarePostAdapter(ctx, new ArrayList<newCirclerBean>());
    }

    @Override
    public void loadData(final boolean refresh) {

        MyNetClient.getInstance().getPostDataXq(type, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                List<newCirclerBean> list = new ArrayList<>();

                // The empty list created just above is replaced by the parsed result, which goes
                // straight to comMethod.
                list = JsonUtils.parseList(data, newCirclerBean.class);
                comMethod(list);
            }

            @Override
            public void onReceiveError(String message, int code) {

            }
        }));
    }

}
