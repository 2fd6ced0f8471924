/*
 * A header strip with three counts, found in the layout by the attention, fans and praise text
 * ids, each inside a tappable area. init only looks up the views. Navigation is attached in
 * setNum, which writes the three strings and gives each area its own click handler, so taps do
 * nothing before the first setNum call.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageZanFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.MyFabuActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.FansFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;

public class NewWodeFsView extends LinearLayout {
    private Context ctx;
    View myView;
    private TextView mTvView1;
    private TextView mTvView2;
    private TextView mTvView3;
    private View llView1;
    private View llView2;
    private View llView3;

    public NewWodeFsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_view_wodefs, this);
        mTvView1 = (TextView) myView.findViewById(R.id.mTv_attention);
        mTvView2 = (TextView) myView.findViewById(R.id.mTv_fans);
        mTvView3 = (TextView) myView.findViewById(R.id.mTv_praise);
        llView1 = myView.findViewById(R.id.ll_view1);
        llView2 = myView.findViewById(R.id.ll_view2);
        llView3 = myView.findViewById(R.id.ll_view3);
    }

    /**
     * The counts are shown exactly as given, with no formatting. The first area opens
     * MyFabuActivity with "1". The second opens FansFragment titled "粉丝" for userid, and the third
     * opens MessageZanFragment titled "赞" with an empty argument, so only the fans screen depends
     * on userid. Each call registers fresh handlers that carry the latest userid.
     */
    public void setNum(String str1, String str2, String str3, final String userid) {
        mTvView1.setText(str1);
        mTvView2.setText(str2);
        mTvView3.setText(str3);
        ImgUtils.setOnClick(llView1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.go(ctx, MyFabuActivity.class, "1");
            }
        });
        ImgUtils.setOnClick(llView2, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.ShowFragmentFromAct(ctx, FansFragment.class.getName(), "粉丝", userid);
            }
        });
        ImgUtils.setOnClick(llView3, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.ShowFragmentFromAct(ctx, MessageZanFragment.class.getName(), "赞", "");
            }
        });
    }
}
