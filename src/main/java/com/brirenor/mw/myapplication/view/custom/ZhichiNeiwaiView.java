/*
 * A profile header that stays invisible until setNum fills it from an IndexUserBean. setNum shows
 * the combined unread badge, the name and profile text, an inner or outer score label, the level
 * progress bar and the head photo. It then attaches the two click handlers, so taps do nothing
 * before the first call, and each later call replaces them.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.reponse.IndexUserBean;
import com.brirenor.mw.myapplication.ui.activity.home.message.MyXxTzActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;

public class ZhichiNeiwaiView extends LinearLayout {
    View myView;
    private View llXiaoxi;
    private HeadImageView imZchead;
    private ImageView imXiaoxi;
    private TextView tvZcname;
    private TextView tvZcdesc;
    private TextView tvZcjifen;
    private TextView tvZcnum;
    /**
     * Eleven labels for the scores 0 through 10, indexed by the truncated average score.
     */
    String[] arr = new String[]{"零分", "一分", "二分", "三分", "四分", "五分", "六分", "七分", "八分", "九分", "十分"};
    private MyScoreSeekBar tvMyScoreSeekBar;
    private Context ctx;

    public ZhichiNeiwaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;

        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_zhichineiwi, this);
        tvZcname = (TextView) myView.findViewById(R.id.tv_zcname);
        tvZcdesc = (TextView) myView.findViewById(R.id.tv_tcdesc);
        imXiaoxi = (ImageView) myView.findViewById(R.id.im_xiaoxi);
        tvZcjifen = (TextView) myView.findViewById(R.id.tv_zcjifen);
        tvZcnum = (TextView) myView.findViewById(R.id.tv_zcnum);
        tvMyScoreSeekBar = (MyScoreSeekBar) myView.findViewById(R.id.tv_myScoreSeekBar);
        imZchead = (HeadImageView) myView.findViewById(R.id.im_zchead);
        llXiaoxi = myView.findViewById(R.id.ll_xiaoxi);

        // INVISIBLE rather than GONE keeps the header's space reserved, so showing it in setNum
        // does not move the rest of the layout.
        setVisibility(INVISIBLE);
    }

    public void setNum(IndexUserBean bean) {
        setVisibility(VISIBLE);
        // The two unread counts are added together. For example, 40 and 65 give 105, shown as
        // "99+"; 3 and 4 show "7"; and 0 hides the badge.
        int num = ZzTool.parseInt(bean.getCountUnRead()) + ZzTool.parseInt(bean.getCountUnReadNotice());
        if (num == 0) {
            tvZcnum.setVisibility(GONE);
        } else {
            tvZcnum.setVisibility(VISIBLE);
            if (num > 99) {
                tvZcnum.setText("99+");
            } else {
                tvZcnum.setText("" + num);
            }
        }

        String aveFor_n = bean.getAveFor_n();
        String aveFor_w = bean.getAveFor_w();
        IndexUserBean.ScoreBean score = bean.getScore();
        tvZcname.setText(bean.getUsername());
        tvZcdesc.setText(bean.getProfile());

        // The larger average chooses the label and background, and a tie goes to the inner branch.
        // The float is truncated to index arr, so an inner 6.8 and an outer 7.2 show arr[7]
        // followed by "外".
        if (ZzTool.parseFloat(aveFor_n) < ZzTool.parseFloat(aveFor_w)) {
            tvZcjifen.setText(arr[(int) ZzTool.parseFloat(aveFor_w)] + "外");
            tvZcjifen.setBackgroundResource(R.drawable.icon_wodexinwai);
        } else {
            tvZcjifen.setBackgroundResource(R.drawable.icon_wodexinnei);
            tvZcjifen.setText(arr[(int) ZzTool.parseFloat(aveFor_n)] + "内");
        }
        // The level, total xp and level total are each parsed from the score bean before being
        // handed to the seek bar.
        tvMyScoreSeekBar.setText(ZzTool.parseInt(score.getLevel()), ZzTool.parseFloat(score.getUser_total_xp()), ZzTool.parseFloat(score.getLevelScoreTotal()), false);
        imZchead.setUrlAndV(bean.getHead_photo(), "", "", bean.getV_status().getType());

        imXiaoxi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.go(ctx, MyXxTzActivity.class, "1","");
            }
        });

        llXiaoxi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user's member id is read when the area is tapped, not when setNum
                // runs.
                ActManager.goToPersionAct(ctx, MyspUtils.getCurrentUser(ctx).getMember_id());
            }
        });
    }
}
