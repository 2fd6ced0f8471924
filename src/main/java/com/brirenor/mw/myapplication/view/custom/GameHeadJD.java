/*
 * A game-detail header that shows how many people reviewed, up to three reviewer avatars, and a
 * ranked label list for two tabs, "nei" and "wai". setHeadUrl fills the count and avatars; setData
 * builds the list adapter, wires the tabs and the review button, and binds the list for the
 * current tab. The isSelectNei flag is shared by the tab handlers and the adapter callbacks, which
 * read it when rows are bound or clicked, so row colours and the PropertyActivity mode follow the
 * tab last chosen.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.newDetailBean;
import com.brirenor.mw.myapplication.ui.activity.property.PropertyActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

/**
 * 自定义布局
 */
public class GameHeadJD extends LinearLayout {

    View myView;
    public TextView tvNeiNum;
    public TextView tvWaiNum;
    private final Context ctx;
    private ImageView imViewhei;
    private ImageView imViewhei1;
    private ImageView imViewhei2;
    private RecyclerView rvView;
    private MyBaseRvAdapter<newDetailBean.NLabelRankBean> myBaseRvAdapter;
    public TextView tvPingjia;
    public TextView tvQupingjia;
    private View llView;
    private View llView3;

    /**
     * Starts on the nei tab and is kept across setData calls, so a repeated call shows the list
     * for the tab last chosen.
     */
    private boolean isSelectNei = true;

    public GameHeadJD(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_newneiwai, this);
        llView = myView.findViewById(R.id.ll_view);
        llView3 = myView.findViewById(R.id.ll_view3);
        tvNeiNum = myView.findViewById(R.id.tv_nei);
        tvWaiNum = myView.findViewById(R.id.tv_wai);
        imViewhei = myView.findViewById(R.id.im_layouthead);
        imViewhei1 = myView.findViewById(R.id.im_layouthead1);
        imViewhei2 = myView.findViewById(R.id.im_layouthead2);
        rvView = myView.findViewById(R.id.rv_view);
        tvPingjia = myView.findViewById(R.id.tv_pingjia);
        tvQupingjia = myView.findViewById(R.id.tv_qupingjia);
    }

    public void setHeadUrl(String head_total,List<String> head_list, String type) {
        // A total of "0" clears the text rather than showing a zero count; any other value is
        // shown with "人已评价" appended.
        if ("0".equals(head_total)) {
            tvPingjia.setText("");
        } else {
            tvPingjia.setText(head_total+"人已评价");
        }
        // Each avatar slot is shown only if the list has an entry for it; for example a list of
        // two shows the first two images and hides the third.
        if (ZzTool.isNoNull(head_list)) {
            imViewhei.setVisibility(VISIBLE);
            ImgUtils.setImg_avaOutCircle(imViewhei, head_list.get(0), -1);
            if (head_list.size() > 1) {
                imViewhei1.setVisibility(VISIBLE);
                ImgUtils.setImg_avaOutCircle(imViewhei1, head_list.get(1), -1);
            } else {
                imViewhei1.setVisibility(GONE);
            }
            if (head_list.size() > 2) {
                imViewhei2.setVisibility(VISIBLE);
                ImgUtils.setImg_avaOutCircle(imViewhei2, head_list.get(2), -1);
            } else {
                imViewhei2.setVisibility(GONE);
            }
        } else {
            imViewhei.setVisibility(GONE);
            imViewhei1.setVisibility(GONE);
            imViewhei2.setVisibility(GONE);
        }
    }

    /**
     * my_contents is dereferenced straight away, so it must not be null; an id that is not empty
     * marks that the user has already reviewed.
     */
    public void setData(final List<newDetailBean.NLabelRankBean> n_label_rank,
                        final List<newDetailBean.NLabelRankBean> w_label_rank,
                        final String gid, final newDetailBean.MyContentsBean my_contents) {
        if(ZzTool.isNoEmpty(my_contents.getId())){
            tvQupingjia.setText("修改我的评价");
        }
        // A new adapter is built on every call, and the tab handlers below capture this call's
        // lists and gid.
        myBaseRvAdapter = new MyBaseRvAdapter<newDetailBean.NLabelRankBean>(ctx, R.layout.item_property) {
            @Override
            protected void onItemClick(newDetailBean.NLabelRankBean item, int position) {
                // The clicked item and position are ignored; only the tab decides whether
                // PropertyActivity opens with "1" (nei) or "2" (wai), together with gid.
                if (isSelectNei) {//左内在
                    ActTo.go(ctx, PropertyActivity.class, "1", gid);
                } else {
                    ActTo.go(ctx, PropertyActivity.class, "2", gid);
                }
            }

            @Override
            protected void loadView(MyBaseVHolder holder, newDetailBean.NLabelRankBean item, int position) {

                TextView tvName = holder.getView(R.id.tvName);
                TextView tvNum = holder.getView(R.id.tvnum);
                View mseekbar = holder.getView(R.id.mseekbar);
                // Rows use dark grey on the nei tab and gold tones on the wai tab, and the bar
                // gets a slightly different gold from its text.
                if (isSelectNei) {
                    tvName.setTextColor(Color.parseColor("#ff363636"));
                    tvNum.setTextColor(Color.parseColor("#ff363636"));
                    mseekbar.setBackgroundColor(Color.parseColor("#ff363636"));
                } else {
                    tvName.setTextColor(Color.parseColor("#E4BE75"));
                    tvNum.setTextColor(Color.parseColor("#E4BE75"));
                    mseekbar.setBackgroundColor(Color.parseColor("#EBC886"));
                }

                holder.setText(R.id.tvName, item.getName());
                holder.setText(R.id.tvnum, item.getPercentage());
                // The cast applies to the parsed sort value before the multiply, so a sort of
                // "37.8" gives a bar 37 times the pixel size of 2dp wide.
                UIUtils.setViewWH(mseekbar, (int) ZzTool.parseDouble(item.getSort())*UIUtils.dip2px(2), -1);
            }
        };
        ImgUtils.setRvAdapter(rvView, myBaseRvAdapter);
        tvQupingjia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToPostCommentFromAct(ctx,gid);
            }
        });
        tvNeiNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected opens an explanatory post with a fixed
                // id and title; tapping the other tab swaps the three background images and loads
                // that tab's list.
                if(isSelectNei){
                    ActManager.goToPostDetailFromAct(ctx,"1591","什么是内外");
                }else{
                    llView.setBackgroundResource(R.drawable.icon_gameneiping1);
                    rvView.setBackgroundResource(R.drawable.icon_gameneiping2);
                    llView3.setBackgroundResource(R.drawable.icon_gameneiping3);
                    myBaseRvAdapter.setData(n_label_rank);
                }
                // The flag is set on both paths, and the review button text follows the tab only
                // when the user has no review yet; otherwise it keeps "修改我的评价".
                isSelectNei=true;
                if(ZzTool.isEmpty(my_contents.getId())){
                    tvQupingjia.setText("评价作品内在");
                }
            }
        });
        tvWaiNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isSelectNei){
                    ActManager.goToPostDetailFromAct(ctx,"1591","什么是内外");
                }else{
                    llView.setBackgroundResource(R.drawable.icon_gamewaiping1);
                    rvView.setBackgroundResource(R.drawable.icon_gamewaiping2);
                    llView3.setBackgroundResource(R.drawable.icon_gamewaiping3);
                    myBaseRvAdapter.setData(w_label_rank);
                }
                isSelectNei=false;
                if(ZzTool.isEmpty(my_contents.getId())){
                    tvQupingjia.setText("评价作品外在");
                }
            }
        });
        // Initial data follows the current flag rather than always the nei list, matching the
        // backgrounds left by an earlier tab switch.
        if (isSelectNei) {
            myBaseRvAdapter.setData(n_label_rank);
        } else {
            myBaseRvAdapter.setData(w_label_rank);
        }
    }


}
