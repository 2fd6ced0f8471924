/*
 * Binds user search results to adapter_search_user rows: avatar with its hanger image, name,
 * profile, follow button and optional medal. Tapping a row opens the person screen for that member
 * id. Follow toggling goes through one PraisePresenter shared by all rows of this adapter.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.SearchUserBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class UserAdapter extends MyBaseRvAdapter<SearchUserBean> {

    private final PraisePresenter presenter;

    public UserAdapter(Context ctx) {
        super(ctx, R.layout.adapter_search_user,new ArrayList<SearchUserBean>());
        presenter=new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder helper, final SearchUserBean data, int position) {
        helper.setImg_Guajian(R.id.avatar, data.getHead_photo(),data.getUser_hanger().getImage());
        helper.setText(R.id.name, data.getUsername());
        helper.setText(R.id.conetent, data.getProfile());
        final TextView attentionTv = ((TextView) helper.getView(R.id.attention_tv));
        ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());
        // On a tap, getIsZan computes the toggled state, which is sent with the member id and
        // target kind "3". The state is then written back into the bean and the button redrawn, so
        // rebinding the row keeps the new state without waiting for any reply.
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int zan = ZzTool.getIsZan(data.getIs_follow());
                presenter.addMyAttention(zan, data.getMember_id()+"", "3");
                data.setIs_follow(zan + "");
                ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());
            }
        });
        // Visibility is set both ways so a recycled row never keeps another user's medal.
        if (ZzTool.isNoEmpty(data.getUser_medal_show().getMedal_img())){
            helper.setVisible(R.id.im_xuanzhang,true);
            helper.setImg(R.id.im_xuanzhang,data.getUser_medal_show().getMedal_img());
        }else{
            helper.setVisible(R.id.im_xuanzhang,false);
        }
    }

    @Override
    protected void onItemClick(SearchUserBean data, int position) {
        ActManager.goToPersionAct(ctx,data.getMember_id());
    }
}
