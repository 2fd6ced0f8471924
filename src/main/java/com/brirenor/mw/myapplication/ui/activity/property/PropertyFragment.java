/*
 * Loads one property list for the gid and istype passed through its arguments and shows it as a
 * vertical RecyclerView of labelled bars. After the request succeeds, the parsed PropertyBean goes
 * two ways: its header fields go to the hosting PropertyActivity through setFragmentData, and its
 * label_rank list feeds an adapter built inside the callback. istype also selects the title text
 * and the color scheme of every row.
 */
package com.brirenor.mw.myapplication.ui.activity.property;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.PropertyBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class PropertyFragment extends MyBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager mLayoutMgr;
    private String gid, istype;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The keys "gid" and "istype" must match the ones initData reads back. The arguments Bundle is
     * kept by the framework when the fragment is recreated, so the values survive.
     */
    public static PropertyFragment newInstance(String string, String istype) {
        PropertyFragment mine = new PropertyFragment();
        Bundle args = new Bundle();
        args.putString("gid", string);
        args.putString("istype", istype);
        mine.setArguments(args);
        return mine;
    }

    @Override
    public void initData() {
        gid = getArguments().getString("gid");
        istype = getArguments().getString("istype");
        // Only an istype of exactly "1" selects the first title; "2", null or any other value
        // selects the second.
        tvTitle.setText(ZzTool.code3Yuan("1".equals(istype), "内在属性", "外在属性"));
        mLayoutMgr = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(mLayoutMgr);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The list has no adapter until this request succeeds. The callback creates a new adapter
        // and replaces any earlier one.
        MyNetClient.getInstance().getProperty(gid, istype, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String mData) {
                PropertyBean data = JsonUtils.parse(mData, PropertyBean.class);
                List<PropertyBean.LabelRankBean> label_rank = data.getLabel_rank();
                ((PropertyActivity) ctx).setFragmentData(data);
                MyBaseRvAdapter<PropertyBean.LabelRankBean> bb = new MyBaseRvAdapter<PropertyBean.LabelRankBean>(ctx, R.layout.item_property, label_rank) {
                    @Override
                    @TargetApi(21)
                    protected void loadView(MyBaseRvAdapter.MyBaseVHolder holder, PropertyBean.LabelRankBean item, int position) {
                        holder.setText(R.id.tvName, item.getName());
                        holder.setText(R.id.tvnum, item.getCount());
                        TextView tv_name = (TextView) holder.getView(R.id.tvName);
                        TextView tv_num = (TextView) holder.getView(R.id.tvnum);
                        View mseekbar = holder.getView(R.id.mseekbar);
                        // Both branches set all three views because holders are recycled, and a
                        // holder last bound for the other type would otherwise keep its old
                        // colors.
                        if ("1".equals(istype)) {
                            tv_name.setTextColor(Color.parseColor("#ff363636"));
                            tv_num.setTextColor(Color.parseColor("#ff363636"));
                            mseekbar.setBackgroundColor(Color.parseColor("#ff363636"));
                        } else {
                            tv_name.setTextColor(Color.parseColor("#E4BE75"));
                            tv_num.setTextColor(Color.parseColor("#E4BE75"));
                            mseekbar.setBackgroundColor(Color.parseColor("#EBC886"));
                        }
                        holder.setText(R.id.tvName, item.getName());
                        // This overwrites the count written a few lines above, so the row shows
                        // the percentage.
                        holder.setText(R.id.tvnum, item.getPercentage());
                        // The int cast applies to the parsed sort value before the multiplication,
                        // so any fraction is dropped: a sort of "3.7" gives a bar 3 × dip2px(2)
                        // pixels wide.
                        UIUtils.setViewWH(mseekbar, (int) ZzTool.parseDouble(item.getSort()) * UIUtils.dip2px(2), -1);
                    }

                    @Override
                    protected void onItemClick(PropertyBean.LabelRankBean item, int position) {
                    }
                };
                recyclerView.setAdapter(bb);
            }

            // Errors are ignored, so on failure the title stays set and the list stays empty.
            @Override
            public void onReceiveError(String error_msg, int error_code) {
            }
        }));
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.property_fragment;
    }
}
