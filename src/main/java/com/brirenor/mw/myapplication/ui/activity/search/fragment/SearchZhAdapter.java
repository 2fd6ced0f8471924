/*
 * Renders the mixed search list, where each ZhListBean carries an item type and one SearchZhBean
 * part. The constructor registers six row layouts, and loadView branches on getItemType to fill
 * user, post, game, viewpoint and title rows. onItemClick routes taps on types 0 to 3 to the
 * person, post, game or topic screen. SearchZhFragment calls setSearch_type on each response to
 * supply the highlight flag and keyword list used while binding. Follow buttons on user and game
 * rows share one PraisePresenter.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.SearchZhBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.search.Searchactivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.ManyPictureView;

import java.util.List;

public class SearchZhAdapter extends MyBaseRvAdapter<ZhListBean> {

    private final PraisePresenter presenter;
    /**
     * This is true when the response's extra data has a non-zero search type. In that case the row
     * at position 0, if its type is below 4, gets the yellow background.
     */
    private boolean mIsShow;
    /**
     * Holds the keyword list from the response, passed to ZzTool.getStringReplace with names and
     * titles. It stays null until setSearch_type is first called.
     */
    private List<String> mkeywodsDataw;

    public SearchZhAdapter(Context ctx) {
        super(ctx, 0);
        addItemType(R.layout.adapter_search_user);
        addItemType(R.layout.adapter_search_post);
        addItemType(R.layout.adapter_search_mgamezh);
        addItemType(R.layout.search_viewpoint_item);
        addItemType(R.layout.layout_mytab_title2);
        addItemType(R.layout.layout_mytab_title3);

        presenter = new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder helper, final ZhListBean dataBean, int position) {
        // The background is set in both branches so a recycled row never keeps the yellow
        // highlight after it moves off position 0.
        if (dataBean.getItemType() < 4) {

            if (position == 0 && mIsShow){
                helper.getView(R.id.ll_viewview).setBackgroundResource(R.drawable.shape_yellow);
            }else{
                helper.getView(R.id.ll_viewview).setBackgroundResource(R.color.transparent);
            }

        }

        if (dataBean.getItemType() == 0) {
            final SearchZhBean.UserDataBean itemBean = dataBean.getUserdatabean();
            helper.setImg_Guajian(R.id.avatar, itemBean.getHead_photo(),itemBean.getUser_hanger().getImage());
            helper.setText(R.id.name, ZzTool.getStringReplace(itemBean.getUsername(),mkeywodsDataw));
            helper.setText(R.id.conetent, itemBean.getProfile());
            final TextView attentionTv = ((TextView) helper.getView(R.id.attention_tv));
            ZzTool.setIsGuanzhu(attentionTv, itemBean.getIs_follow(), itemBean.getMember_id());
            // On a tap, getIsZan computes the toggled state, which is sent to the presenter with
            // the member id and target kind "3". The state is then stored in the bean and the
            // button redrawn, so the row shows it without reading any reply, and a rebind keeps
            // it.
            attentionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int zan = ZzTool.getIsZan(itemBean.getIs_follow());
                    presenter.addMyAttention(zan, itemBean.getMember_id() + "", "3");
                    itemBean.setIs_follow(zan + "");
                    ZzTool.setIsGuanzhu(attentionTv, itemBean.getIs_follow(), itemBean.getMember_id());
                }
            });

            // Visibility is set both ways so a recycled row never keeps another user's medal.
            if (ZzTool.isNoEmpty(itemBean.getUser_medal_show().getMedal_img())){
                helper.setVisible(R.id.im_xuanzhang,true);
                helper.setImg(R.id.im_xuanzhang,itemBean.getUser_medal_show().getMedal_img());
            }else{
                helper.setVisible(R.id.im_xuanzhang,false);
            }

        }
        if (dataBean.getItemType() == 1) {
            SearchZhBean.RecDataBean itemBean = dataBean.getRecdatabean();
            // A post with an empty title shows its display content instead. Both pass through
            // getStringReplace with the keywords.
            if (itemBean.getTitle().equals("")) {
                helper.setText(R.id.title, ZzTool.getStringReplace(itemBean.getDisplayContent(),mkeywodsDataw));
            } else {
                helper.setText(R.id.title,  ZzTool.getStringReplace(itemBean.getTitle(),mkeywodsDataw));
            }
            if (itemBean.getUser_info() != null) {
                helper.setText(R.id.circlename,  ZzTool.getStringReplace(itemBean.getUser_info().getUsername() + " " + itemBean.getUser_info().getProfile(),mkeywodsDataw));
            } else {
                helper.setText(R.id.circlename,  "");
            }
            if (ZzTool.isNoNull(itemBean.getImgs())) {
                helper.setVisible(R.id.im_circleview, true);
                ((ManyPictureView) helper.getView(R.id.im_circleview)).setData(itemBean.getImgs());
            } else {
                helper.setVisible(R.id.im_circleview, false);
            }
        }

        if (dataBean.getItemType() == 2) {
            final SearchZhBean.ProductDataBean itemBean = dataBean.getProductdatabean();
            helper.setImg_shape(R.id.avatar, itemBean.getHead_image());
            helper.setText(R.id.gamename,  ZzTool.getStringReplace(itemBean.getName(),mkeywodsDataw));
            helper.setText(R.id.attentionnum, itemBean.getFollow_num() + "人已关注");
            String n_value = itemBean.getN_val();
            String w_value = itemBean.getW_val();

            final TextView attentionTv = ((TextView) helper.getView(R.id.attention_tv));
            ZzTool.setIsGuanzhu2(attentionTv, itemBean.getIs_follow());
            attentionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int zan = ZzTool.getIsZan(itemBean.getIs_follow());
                    // This is the same toggle as on the user row, but keyed by the product id with
                    // target kind "4" and drawn with setIsGuanzhu2.
                    presenter.addMyAttention(zan, itemBean.getId() + "", "4");
                    itemBean.setIs_follow(zan + "");
                    ZzTool.setIsGuanzhu2(attentionTv, itemBean.getIs_follow());
                }
            });
            // The larger of n_val and w_val, parsed as floats, picks both the value text and the
            // tag, with n_val winning ties. For example, n "5" and w "5" shows "内5" with
            // getLTagStr, while n "2" and w "7" shows "外7" with getKTagStr.
            if (Float.parseFloat(n_value) >= Float.parseFloat(w_value)) {
                helper.setText(R.id.value, "内" + n_value);
                helper.setText(R.id.tag, itemBean.getLTagStr());
            }
            if (Float.parseFloat(n_value) < Float.parseFloat(w_value)) {
                helper.setText(R.id.value, "外" + w_value);
                helper.setText(R.id.tag, itemBean.getKTagStr());
            }
        }

        if (dataBean.getItemType() == 3) {
            SearchZhBean.RecDataBean itemBean = dataBean.getRecdatabean();
            String title = itemBean.getTitle();
            String add_time = itemBean.getAdd_time();
            helper.setText(R.id.mTv_title, ZzTool.getStringReplace(title,mkeywodsDataw));
            helper.setText(R.id.mTv_time, add_time);
            helper.setText(R.id.mTv_post_l, itemBean.getPost_l_tag());
            helper.setText(R.id.mTv_Post_k, itemBean.getPost_k_tag());
        }

        if(dataBean.getItemType() == 4){
            // A title-only row showing the bean's own title text.
            helper.setText(R.id.tv_title,dataBean.getTitle());
        }
        if (dataBean.getItemType() == 5){

            // Tapping the title switches the host pager: the "用户" row goes to page 3 and any other
            // title to page 1. ctx must be a Searchactivity, or the cast throws.
            helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("用户".equals(dataBean.getTitle())){
                        ((Searchactivity) ctx).setCurrentItem(3);
                    }else{
                        ((Searchactivity) ctx).setCurrentItem(1);
                    }
                }
            });

        }
    }

    @Override
    protected void onItemClick(ZhListBean data, int position) {
        // Types 4 and 5 have no branch here, so tapping those rows does nothing.
        if (data.getItemType() == 0) {
            ActManager.goToPersionAct(ctx,data.getUserdatabean().getMember_id());

        }
        if (data.getItemType() == 1) {
            ActManager.goToPostDetailFromAct(ctx, data.getRecdatabean().getId());
        }
        if (data.getItemType() == 2) {
            ActManager.goToGameDetailFromAct(ctx, data.getProductdatabean().getId());
        }
        if (data.getItemType() == 3) {
            ActManager.goToHuatiDetailFromAct(ctx, data.getRecdatabean().getId());
        }
    }

    /**
     * The fragment calls this before handing over each new list. It only stores the values and
     * refreshes no rows itself.
     */
    public void setSearch_type(boolean type,List<String> keywodsData){
        this.mIsShow = type;
        this.mkeywodsDataw=keywodsData;
    }
}
