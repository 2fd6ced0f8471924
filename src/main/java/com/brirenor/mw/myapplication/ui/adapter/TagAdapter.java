/*
 * Lists games under a tag. Each row shows the game's avatar, name, follower count with a fixed
 * suffix, keywords, a combined value from two averages and a follow toggle. The toggle computes
 * the new follow state and follower count from the old state, sends the state with the game id
 * through the presenter, stores both on the bean and restyles the button. Tapping the row opens
 * the game's detail screen.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.TagProductListBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class TagAdapter extends MyBaseRvAdapter<TagProductListBean.DataBean> {
    private PraisePresenter presenter;

    public TagAdapter(Context context) {
        super(context, R.layout.adapter_tag_game, new ArrayList<TagProductListBean.DataBean>());
        presenter = new PraisePresenter(ctx);
    }


    @Override
    protected void loadView(MyBaseVHolder holder, final TagProductListBean.DataBean data, final int position) {
        final TextView v = holder.getView(R.id.value);
        final TextView attentionTv = holder.getView(R.id.attention_tv);
        holder.setImg_ava(R.id.avatar, data.getHead_image());
        holder.setText(R.id.gamename, data.getName());
        // The count is shown from the bean's string with a fixed suffix appended.
        holder.setText(R.id.attentionnum, data.getConnect_num() + "人已关注");
        holder.setText(R.id.tag, data.getGame_keywords());
        // ZzTool.setNeiWai fills the value view from the game's n and w averages.
        ZzTool.setNeiWai(v, data.getGame_ave_n(), data.getGame_ave_w());
        ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), "");
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isZan = ZzTool.getIsZan(data.getIs_follow());
                // Both new values are derived before either setter runs, so each is based on the
                // old follow state. Only the button is restyled here, so the attentionnum text
                // shows the new count on the next bind.
                int zanCount = ZzTool.getZanCount(data.getConnect_num(), data.getIs_follow());
                presenter.addMyAttention(isZan, data.getId(), "4");
                data.setIs_follow("" + isZan);
                data.setConnect_num("" + zanCount);
                ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), "");
            }
        });


    }

    @Override
    protected void onItemClick(TagProductListBean.DataBean item, int position) {
        // The row tap passes the game id, the same id sent with the follow request.
        ActManager.goToGameDetailFromAct(ctx, item.getId());

    }
}
