/*
 * Lists a user's shared-link posts with like, comment and share actions on each row. newInstance
 * stores the user id, loadAdapter reads it and creates a PraisePresenter along with the row
 * adapter, and loadData requests one page for that id and passes the JSON to comMethod. Like taps
 * change the item bean in place and redraw the counter view, so later rebinds show the new state.
 * Both the user id and the presenter are only assigned in loadAdapter, which must therefore run
 * before loadData or any click.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.FabuJIanghu;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

public class NewFragment_jianghu extends ListFragment<FabuJIanghu> {
    private String userid;
    /**
     * Shared by every row's like button; created once in loadAdapter.
     */
    private PraisePresenter presenter;

    @Override
    protected MyBaseRvAdapter<FabuJIanghu> loadAdapter() {
        userid = getArguments().getString("userid");
        presenter = new PraisePresenter(ctx);
        return new MyBaseRvAdapter<FabuJIanghu>(ctx, R.layout.item_cicle_post_lianjie) {
            @Override
            protected void loadView(MyBaseVHolder holder, final FabuJIanghu bean, int position) {
                FabuJIanghu.UserInfoBean user_info = bean.getUser_info();
                HeadView2 huifuShiView = (HeadView2) holder.getView(R.id.stv_game);
                huifuShiView.setNameAndXz("", user_info.getUsername(), bean.getAdd_time());
                HeadImageView headImageView = (HeadImageView) holder.getView(R.id.im_head);
                // Pulls head photo, member id, hanger image and V status type from user info, so
                // these nested objects must be non-null for each item.
                headImageView.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUser_hanger().getImage(), user_info.getV_status().getType());
                holder.setText(R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(), ""));

                holder.setText(R.id.tv_url, ZzTool.isNoEmpty(bean.getHost(), ""));
                // The link preview opens a web page for the item's url, with a flag to show the
                // bottom bar and the bean serialized as JSON.
                holder.getView(R.id.ll_viewgo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ActManager.getWebViewIntent(ctx, bean.getTitle(), bean.getUrl());
                        intent.putExtra("isShowZan", true);//要展示底部
                        intent.putExtra("isShowZanBean", JsonUtils.Bean2Str(bean));//传递数据
                        ActTo.goFromAct(ctx, intent);
                    }
                });
                // The image view is set either way on every bind because rows are recycled;
                // text-only posts hide it.
                String img = bean.getImage();
                if (ZzTool.isEmpty(img)) {
                    holder.setVisible(R.id.im_guandian, false);//只显示文字就行
                } else {
                    holder.setVisible(R.id.im_guandian, true);//有图片的话就显示
                    holder.setImg_shape(R.id.im_guandian, img);
                }
                final HuifuDianzanView huifudianzanview = (HuifuDianzanView) holder.getView(R.id.huifudianzanview);
                huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
                // The comment button opens the same detail screen as tapping the row.
                huifudianzanview.llView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToLianjieDetailFromAct(ctx, bean.getId());
                    }
                });
                // Share uses type 13, the same value the like request sends as a string.
                huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享
                        ShareUtils.getShareDialog(ctx, 13, bean.getId());
                    }
                });
                huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String is_zan = bean.getIs_zan();//点赞与否
                        // Reads the current state from the bean, which earlier taps have already
                        // updated, so repeated taps keep toggling.
                        int count = ZzTool.parseInt(bean.getZan_count());

                        int is_zan_int = ZzTool.getIsZan(is_zan);//点赞or取消
                        int count_int = ZzTool.getZanCount(count + "", is_zan);//点赞or取消后的数字

                        // The request is sent with the new state, and the row is updated right
                        // away without waiting for any result.
                        presenter.NewClickPost(is_zan_int, bean.getId(), "13");

                        // Writing back into the bean keeps the change when this row is rebound
                        // after scrolling, since loadView redraws from the bean.
                        bean.setIs_zan(is_zan_int + "");//更新界面，将点赞的值及值传递给model
                        bean.setZan_count(count_int + "");

                        huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
                    }
                });
            }

            // Opens the same detail screen as the comment button.
            @Override
            protected void onItemClick(FabuJIanghu bean, int position) {
                ActManager.goToLianjieDetailFromAct(ctx, bean.getId());
            }
        };
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Uses the userid set in loadAdapter and the base class's current page as text.
        MyNetClient.getInstance().getJianghuList(userid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                comMethod(json, FabuJIanghu.class);
            }

            @Override
            public void onReceiveError(String message, int code) {
            }
        }));
    }

    /**
     * The user id travels in the argument bundle so loadAdapter can read it, including after the
     * fragment is recreated.
     */
    public static NewFragment_jianghu newInstance(String userid) {
        NewFragment_jianghu fragment = new NewFragment_jianghu();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }
}
