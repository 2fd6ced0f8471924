/*
 * Binds recommended feed rows of two post kinds, told apart by type "6" and "8", each wrapped in
 * MulCirclePostDataBean_tj. loadView fills the kind-specific header and body, then a shared
 * HuifuDianzanView footer whose three areas open the post detail, open a share dialog, or toggle a
 * like. The like toggle computes the new state and count locally, sends them through the
 * PraisePresenter built in the constructor, writes them back onto the bean and redraws the footer.
 * Detail screens are opened by the bean's pid, while share and like requests use its id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.MulCirclePostDataBean_tj;
import com.brirenor.mw.myapplication.reponse.ShijieTuijianBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

public class ShijieTuijianAdapter extends MyBaseRvAdapter<MulCirclePostDataBean_tj> {
    /**
     * Created once per adapter and shared by every row's like area, for both post kinds.
     */
    private final PraisePresenter presenter;

    public ShijieTuijianAdapter(Context context){
        super(context,0);
        // Registers the two row layouts this adapter binds, one per post kind.
        addItemType(R.layout.item_cicle_post_xinqing);
        addItemType(R.layout.item_cicle_post_lianjie);
        presenter = new PraisePresenter(context);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, MulCirclePostDataBean_tj item, int position) {
        // A type other than "6" or "8" skips both body branches and leaves those views as the
        // recycled holder last had them. The footer below is still bound.
        final ShijieTuijianBean.ListBean bean = item.getmDataBean();
        //type=6 心情
        if("6".equals(bean.getType())) {
            final ShijieTuijianBean.ListBean.UserInfoBean userInfo = bean.getUser_info();
            ((HeadView2) holder.getView(R.id.stv_game)).setNameAndXz("", bean.getUsername(), bean.getAdd_time());
            ((HeadImageView) holder.getView(R.id.im_head)).setUrlAndV(bean.getHead_photo(), bean.getUid(),
                    userInfo.getUser_hanger().getImage(), userInfo.getV_status().getType());
            ((ManyPictureView) holder.getView(R.id.im_circleview)).setData(bean.getImgList());
            ((TextView)holder.getView(R.id.abstracts)).setText(ZzTool.getString(ctx,"#787878",bean.getContent()));
            // The topic label shows only when the post has a topic with a non-empty id. Otherwise
            // it is hidden, so a reused row does not keep an earlier post's topic.
            if (bean.getTopic() != null && ZzTool.isNoEmpty(bean.getTopic().getId())) {
                holder.setVisible(R.id.tv_huatiname, true);
                holder.setText(R.id.tv_huatiname,bean.getTopic().getTitle());
                holder.getView(R.id.tv_huatiname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The topic id is read from the bean at click time, not at bind time.
                        ActManager.goToHuatiDetailFromAct(ctx, bean.getTopic().getId());
                    }
                });
            } else {
                holder.setVisible(R.id.tv_huatiname, false);
            }

        }
        //type=8 链接
        if("8".equals(bean.getType())) {
            ShijieTuijianBean.ListBean.UserInfoBean userInfo = bean.getUser_info();
            ((HeadView2) holder.getView(R.id.stv_game)).setNameAndXz("", bean.getUsername(), bean.getAdd_time());
            HeadImageView headImageView = (HeadImageView) holder.getView(R.id.im_head);
            KLog.log("", "");
            // Unlike the type-6 branch, the avatar here comes from user_info's head photo and
            // member id, not from the bean's own head_photo and uid.
            headImageView.setUrlAndV(userInfo.getHead_photo(),
                    userInfo.getMember_id(),
                    userInfo.getUser_hanger().getImage(),
                    userInfo.getV_status().getType());
            // isNoEmpty is given "" as the fallback for a missing content or host.
            holder.setText(R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(),""));
            holder.setText(R.id.tv_url, ZzTool.isNoEmpty(bean.getHost(),""));
            holder.getView(R.id.ll_viewgo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides the title and URL, the web view intent carries isShowZan set to true
                    // and the whole bean as a JSON string.
                    Intent webViewIntent = ActManager.getWebViewIntent(ctx,  bean.getTitle(), bean.getUrl());
                    webViewIntent.putExtra("isShowZan",true);
                    webViewIntent.putExtra("isShowZanBean", JsonUtils.Bean2Str(bean));
                    ActTo.goFromAct(ctx,webViewIntent);
                }
            });
            String image = bean.getImage();
            // The preview image is hidden when the link has none. It is set visible again
            // otherwise, because the holder may have hidden it for an earlier row.
            if (ZzTool.isEmpty(image)) {
                holder.setVisible(R.id.im_guandian,false);
            } else {
                holder.setVisible(R.id.im_guandian,true);
                holder.setImg_shape(R.id.im_guandian, image);
            }
        }
        // Bound for every row. The local is captured by the like listener below, which redraws it
        // after a toggle.
        HuifuDianzanView huifudianzanview = (HuifuDianzanView) holder.getView(R.id.huifudianzanview);
        huifudianzanview.setText(bean.getComment_num()+"",
                bean.getZan_count(),
                bean.getShare_count(),
                bean.getIs_zan());
        huifudianzanview.llView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //type=6 心情 type=8 链接
                if("6".equals(bean.getType())) {
                    ActManager.goToDynamicDetailFromAct(ctx, bean.getPid());
                }
                if("8".equals(bean.getType())) {
                    ActManager.goToLianjieDetailFromAct(ctx, bean.getPid());
                }
            }
        });
        huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("6".equals(bean.getType())) {
                    // Only type "6" gets share code 7. Every other type, not just "8", gets 13.
                    ShareUtils.getShareDialog(ctx, 7, bean.getId());
                }else {
                    ShareUtils.getShareDialog(ctx, 13, bean.getId());
                }
            }
        });
        huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 现在点赞的状态
                String is_zan = bean.getIs_zan();
                // The new like state and the new count are both derived from the pre-click is_zan,
                // so they must be computed before setIs_zan overwrites it.
                int zanCount1 = ZzTool.parseInt(bean.getZan_count());
                int isZan = ZzTool.getIsZan(is_zan);
                int gameAttn = ZzTool.getZanCount(zanCount1+"", is_zan);
                //更新数据
                //type=6 心情 type=8 链接
                if("6".equals(bean.getType())) {
                    // The request goes out only for types 6 and 8, yet the bean and footer below
                    // are updated for any type.
                    presenter.NewClickPost(isZan, bean.getId(), "7");
                }
                if("8".equals(bean.getType())) {
                    presenter.NewClickPost(isZan, bean.getId(), "13");
                }
                // Writing back to the bean keeps the toggled state when the row is rebound, since
                // the footer is filled from these fields.
                bean.setIs_zan(isZan+"");
                bean.setZan_count(gameAttn+"");
                huifudianzanview.setText(bean.getComment_num()+"",
                        bean.getZan_count(),
                        bean.getShare_count(),
                        bean.getIs_zan());
            }
        });

    }

    /**
     * Routes by pid the same way as the footer's first area. Other types do nothing on a row tap.
     */
    @Override
    protected void onItemClick(MulCirclePostDataBean_tj item, int position) {
        ShijieTuijianBean.ListBean bean = item.getmDataBean();
        //type=6 心情 type=8 链接
        if("6".equals(bean.getType())) {
            ActManager.goToDynamicDetailFromAct(ctx, bean.getPid());
        }
        if("8".equals(bean.getType())) {
            ActManager.goToLianjieDetailFromAct(ctx, bean.getPid());
        }
    }

}
