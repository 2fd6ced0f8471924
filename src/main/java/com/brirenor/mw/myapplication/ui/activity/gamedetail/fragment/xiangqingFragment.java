/*
 * Renders the detail section of one record from a newDetailBean: an outbound link button, a
 * collapsed text preview that expands into a web view, a horizontal image/video strip, and a
 * horizontal list of related items that open their own detail on tap. The view fields are filled
 * by xiangqingFragment_ViewBinding, so setData needs the layout inflated and bound first, or it
 * dereferences null fields. initData is empty, and bindEvent only wires tvGo, whose handler reads
 * the website field that setData stores. Both horizontal lists are attached through
 * ImgUtils.setRvAdapterH.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.MyCardView;

import java.util.ArrayList;
import java.util.List;

public class xiangqingFragment extends MyBasePager {
    @BindView(R.id.rv_spkz)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_xgcp)
    RecyclerView mRecyclerViewXgcp;
    @BindView(R.id.tv_detail)
    MyWebView tvDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_viewtv)
    View llViewtv;
    @BindView(R.id.tv_go)
    View tvGo;
    @BindView(R.id.tv_xiangguan)
    View tvXiangguan;
    private newDetailBean parse;
    /**
     * Cached by setData for the tvGo click handler; before the first setData call it is null.
     */
    private String website;

    public xiangqingFragment(Context context) {
        super(context);
    }


    @Override
    public void initData() {

    }


    @Override
    protected void bindEvent() {
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.openLLQ(ctx, website);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_xiaingqing;
    }

    /**
     * May be called more than once: each call replaces the click listener on llViewtv, re-sets
     * visibilities and builds fresh adapters for both RecyclerViews.
     */
    public void setData(newDetailBean parse) {
        KLog.log("setData", "setData");
        this.parse = parse;
        {
            website = this.parse.getWebsite();
            if (ZzTool.isEmpty(website)) {
                tvGo.setVisibility(View.GONE);
            } else {
                tvGo.setVisibility(View.VISIBLE);
            }
        }
        // Start in the collapsed state (preview visible, web view hidden), so that a second
        // setData call also resets any earlier expansion.
        llViewtv.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.GONE);
        tvContent.setText(Html.fromHtml(this.parse.getDetail()));

        //折叠文本：不足 4 行时直接显示完整详情
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // getLineCount is only valid after layout, which is why this check is posted
                // rather than run right after setText. For example, a detail that wraps to 3 lines
                // skips the preview and shows the web view at once, while 4 or more lines keeps
                // the preview until llViewtv is tapped.
                int lineCount = tvContent.getLineCount();
                KLog.log("lineCount", lineCount);
                if (lineCount < 4) {
                    llViewtv.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                }
            }
        });
        llViewtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewtv.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
            }
        });

        // The web view is loaded now while still hidden, so both the short-text path and a tap on
        // the preview only need to flip visibilities.
        tvDetail.setData(this.parse.getDetail(), this.parse.getName());

        List<String> image = this.parse.getImage();

        MyBaseRvAdapter adapter = getAdapter(this.parse.getImage_type(), image, this.parse.getViedo_url(), "幕外-" + this.parse.getName());

        ImgUtils.setRvAdapterH(mRecyclerView, adapter);

        //相关产品
        List<newDetailBean.RelationProductBean> relation_product = this.parse.getRelation_product();
        // Only the header visibility depends on this check; adapter2 below is created with the
        // same list whatever the result.
        if (ZzTool.isNull(relation_product)) {
            tvXiangguan.setVisibility(View.GONE);
        } else {
            tvXiangguan.setVisibility(View.VISIBLE);
        }
        MyBaseRvAdapter<newDetailBean.RelationProductBean> adapter2 = new MyBaseRvAdapter<newDetailBean.RelationProductBean>(ctx, R.layout.layout_shouye_neibang2, relation_product) {
            @Override
            protected void loadView(MyBaseVHolder holder, newDetailBean.RelationProductBean myDetailBean, int position) {
                holder.setText(R.id.tv_1, myDetailBean.getName());
                MyCardView imView = (MyCardView) holder.getView(R.id.im_view);
                imView.setImgUrl(myDetailBean.getAdv_image());
                imView.setIsFollow(myDetailBean.getN_val(), myDetailBean.getW_val(), myDetailBean.getId());
                holder.setText(R.id.tv_tag, myDetailBean.getFollow_num() + "人喜欢");

            }

            @Override
            protected void onItemClick(newDetailBean.RelationProductBean myDetailBean, int position) {
                ActManager.goToGameDetailFromAct(ctx, myDetailBean.getId());
            }
        };
        ImgUtils.setRvAdapterH(mRecyclerViewXgcp, adapter2);
    }

    /**
     * Builds the adapter for the image strip. An image_type of "2" selects my_item_banner2, while
     * "1", null or anything else keeps my_item_banner. The video URL is captured so that cell 0
     * can act as the video entry.
     */
    public MyBaseRvAdapter getAdapter(String image_type, List<String> imgs, String videourl, String videoName) {
        int item_picture = R.layout.my_item_banner;
        if ("1".equals(image_type)) {
            item_picture = R.layout.my_item_banner;
        }
        if ("2".equals(image_type)) {
            item_picture = R.layout.my_item_banner2;
        }
        return new MyBaseRvAdapter<String>(ctx, item_picture, imgs) {
            @Override
            protected void loadView(MyBaseVHolder holder, String s, int position) {
                holder.setImg(R.id.img, s);
                // Recycled holders keep their earlier visibility, so the else branch must hide the
                // play icon explicitly for every other position or when there is no video.
                if (position == 0 && ZzTool.isNoEmpty(videourl)) {
                    holder.setVisible(R.id.im_bofang, true);
                } else {
                    holder.setVisible(R.id.im_bofang, false);
                }
            }

            @Override
            protected void onItemClick(String s, int position) {
                if (position == 0 && ZzTool.isNoEmpty(videourl)) {
                    ActTo.openLLQ(ctx, videourl);
                    return;
                } else {
                    // Requires imgs to be an ArrayList; any other List implementation makes this
                    // cast throw ClassCastException.
                    ShowImgUtils.showBigPic(ctx, (ArrayList<String>) imgs, position);
                }
            }
        };
    }

}
