/*
 * Binds each row of a followed-users list from an AttentionInfo: avatar with hanger image, name, a
 * profile cut to twelve characters, an optional medal and a follow toggle. Tapping the toggle
 * sends the new state through a PraisePresenter, then writes it back into the same AttentionInfo
 * and restyles the button, so a later rebind of that row shows the toggled state without a reload.
 * Tapping the rest of the row opens that member's page through ActManager.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.AttentionInfo;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class AttentionAdapter extends MyBaseRvAdapter<AttentionInfo> {

    /**
     * One presenter per adapter, built from the base class context in the constructor and shared
     * by every row's click listener.
     */
    private final PraisePresenter presenter;

    public AttentionAdapter(Context context) {
        super(context, R.layout.attention_item);
        presenter = new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, final AttentionInfo data, int position) {
        holder.setImg_Guajian(R.id.avatar, data.getHead_photo(), data.getUser_hanger().getImage());
        holder.setText(R.id.name, data.getUsername());
        // When ZzTool.isEmpty reports no profile the field is blanked. Longer profiles are cut, so
        // a 20-character profile shows its first 12 characters and an 8-character one shows whole.
        if (ZzTool.isEmpty(data.getProfile())) {
            holder.setText(R.id.content, "");

        } else if (data.getProfile().length() > 12) {

            holder.setText(R.id.content, data.getProfile().substring(0, 12));
        } else {
            holder.setText(R.id.content, data.getProfile());

        }
        // Both branches set the medal view's visibility, so a recycled row never keeps the
        // previous row's medal.
        if (ZzTool.isNoEmpty(data.getUser_medal_show().getMedal_img())) {
            holder.setVisible(R.id.im_xuanzhang, true);
            holder.setImg(R.id.im_xuanzhang, data.getUser_medal_show().getMedal_img());
        } else {
            holder.setVisible(R.id.im_xuanzhang, false);
        }
        final TextView attentionTv = holder.getView(R.id.attention_tv);
        ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());
        holder.getView(R.id.attention_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state comes from the state before the tap. It is stored as a string on
                // the bean, so the restyle below and any later rebind read the toggled value.
                int isZan = ZzTool.getIsZan(data.getIs_follow());
                presenter.addMyAttention(isZan, data.getMember_id() + "", "3");
                data.setIs_follow(isZan + "");
                ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());

            }
        });

    }

    @Override
    protected void onItemClick(AttentionInfo attentionInfo, int position) {
        ActManager.goToPersionAct(ctx, attentionInfo.getMember_id());
    }
}
