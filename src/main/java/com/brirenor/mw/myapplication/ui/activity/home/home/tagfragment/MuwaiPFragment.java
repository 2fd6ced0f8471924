/*
 * Paged list fragment showing TucaoListsBean posts for the category passed in the "index"
 * argument. loadAdapter creates the praise presenter, reads index and builds the row adapter;
 * loadData then requests page mPage for that index and hands the response to comMethod from
 * ListFragment. Each row shows the author, the linked product, the content, a tag line whose
 * colours depend on comparing the k and m values, and a like button that updates at once and
 * reports through PraisePresenter. Tapping the product area opens game detail; tapping the row
 * opens comment detail.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TucaoListsBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;

import java.util.List;

public class MuwaiPFragment  extends ListFragment<TucaoListsBean> {
    private PraisePresenter mPresenter;
    private String index;

    @Override
    protected MyBaseRvAdapter<TucaoListsBean> loadAdapter() {
        // loadData and the like clicks rely on mPresenter and index set here, and getArguments
        // must be non-null or this throws.
        mPresenter=new PraisePresenter(ctx);
        index = getArguments().getString("index");
        return new MyBaseRvAdapter<TucaoListsBean>(ctx, R.layout.adapter_gamedetail_post5) {
            @Override
            protected void loadView(MyBaseVHolder holder, TucaoListsBean bean, int i) {
                TucaoListsBean.UserInfoBean user_info = bean.getUser_info();
                HeadView2 stvGame = (HeadView2) holder.getView(R.id.stv_game);
                // user_info and its v_status are dereferenced without checks, so a post missing
                // them throws while binding.
                stvGame.setNameAndXz("", "", user_info.getUsername());

                HeadImageView imHead = (HeadImageView) holder.getView(R.id.im_head);
                imHead.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), "", user_info.getV_status().getType());

                TucaoListsBean.ProductInfoBean product_info = bean.getProduct_info();
                holder.setImg_shape(R.id.im_phead,product_info.getHead_image());
                holder.setText(R.id.tv_name,product_info.getName());
                holder.setText(R.id.tv_content,bean.getContent());

                holder.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转游戏详情
                        ActManager.goToGameDetailFromAct(ctx,product_info.getId());
                    }
                });
               List<TucaoListsBean.NTagInfoBean> n_tag_info = bean.getN_tag_info();
                //多个标签来的
                String ns="";
                if (ZzTool.isNoNull(n_tag_info)) {
                    for (int j = 0; j < n_tag_info.size(); j++) {
                        if (j==0) {
                            ns=ns+" | "+ n_tag_info.get(j).getName();
                        }else {
                            ns=ns+"，"+ n_tag_info.get(j).getName();
                        }
                    }
                }

                View view = holder.getView(R.id.ll_view2);
                // When the parsed k value exceeds m, the row gets the yellow outline, wai card
                // icon, light-yellow band and w_tag_str; otherwise, ties included, gray styling,
                // nei card and n_tag_str. With k "3.5" and m "2" the yellow branch runs.
                if ((ZzTool.parseDouble(bean.getK_value()) > ZzTool.parseDouble(bean.getM_value()))) {
                    holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_yellow6line);
                    holder.setImageResid(R.id.im_nei, R.drawable.icon_waicard);
                    view.setBackgroundColor(Color.parseColor("#F8DCA8"));
                    stvGame.leftTopView.append(ZzTool.getString("#EBC886", bean.getW_tag_str() + ns));
                } else {
                    view.setBackgroundColor(Color.parseColor("#ffdedede"));
                    holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_gray6line);
                    holder.setImageResid(R.id.im_nei, R.drawable.icon_neicard);
                    stvGame.leftTopView.append(ZzTool.getString("#2e2e2e", bean.getN_tag_str() + ns));
                }

                final TextView tvZan = (TextView) holder.getView(R.id.tv_zan);
                ZzTool.setIsZan(tvZan, bean.getIs_zan());
                holder.setText(R.id.tv_zan, bean.getZan_count());
                holder.setText(R.id.tv_huifu, bean.getReply_num());

                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new flag and count come from the bean's old values. The request is
                        // sent, then the bean and text update at once without waiting for the
                        // reply, so a rebind shows the new state.
                        int isZan = ZzTool.getIsZan(bean.getIs_zan());
                        int zanCount = ZzTool.getZanCount(bean.getZan_count(), bean.getIs_zan());
                        mPresenter.NewClickPost(isZan,bean.getId(),"2");
                        bean.setIs_zan(isZan + "");
                        bean.setZan_count(zanCount + "");
                        tvZan.setText(bean.getZan_count());
                        ZzTool.setIsZan(tvZan, bean.getIs_zan());
                    }
                });
            }

            @Override
            protected void onItemClick(TucaoListsBean bean, int position) {
                // A row tap opens comment detail by post id, separate from the product tap above.
                ActManager.goToCommentDetailFromAct(ctx,bean.getId());
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Requests page mPage for index and lets comMethod parse it as TucaoListsBean; errors are
        // ignored, leaving the list as it was.
        MyNetClient.getInstance().getListCommentAll(index, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String string) {
                comMethod(string, TucaoListsBean.class);
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        }));
    }

}
