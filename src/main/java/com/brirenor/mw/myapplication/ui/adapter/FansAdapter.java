/*
 * Binds each row of a fans list from a FansBean: avatar with hanger image, name, a profile trimmed
 * to twelve characters, a follow toggle and an optional medal. The follow toggle sends the new
 * state through the shared PraisePresenter, stores it back on the bean and restyles the button in
 * place. Tapping the row opens the fan's member page.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.FansBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class FansAdapter extends MyBaseRvAdapter<FansBean> {
    private final PraisePresenter presenter;

    public FansAdapter(Context context) {
        // Starts from an empty list, so rows appear only once data is added to the adapter.
        super(context, R.layout.adapter_mine_fans, new ArrayList<FansBean>());
        presenter = new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, final FansBean data, int position) {
        holder.setImg_Guajian(R.id.avatar, data.getHead_photo(), data.getUser_hanger().getImage());
        holder.setText(R.id.name, data.getUsername());
        // The profile is read directly, with no emptiness branch. A 15-character profile shows its
        // first 12 characters, and shorter ones show whole in the conetent view.
        if (data.getProfile().length() > 12) {
            holder.setText(R.id.conetent, data.getProfile().substring(0, 12));

        } else {
            holder.setText(R.id.conetent, data.getProfile());

        }
        final TextView attentionTv = holder.getView(R.id.attention_tv);
        ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());
        holder.getView(R.id.attention_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state is derived from getIs_follow before it is overwritten on the
                // next lines. The fixed code "3" goes to addMyAttention unchanged.
                int isZan = ZzTool.getIsZan(data.getIs_follow());
                presenter.addMyAttention(isZan, data.getMember_id() + "", "3");
                data.setIs_follow(isZan + "");
                ZzTool.setIsGuanzhu(attentionTv, data.getIs_follow(), data.getMember_id());

            }
        });
        // Visibility is set in both branches so recycled rows do not carry over a medal.
        if (ZzTool.isNoEmpty(data.getUser_medal_show().getMedal_img())) {
            holder.setVisible(R.id.im_xuanzhang, true);
            holder.setImg(R.id.im_xuanzhang, data.getUser_medal_show().getMedal_img());
        } else {
            holder.setVisible(R.id.im_xuanzhang, false);
        }
    }

    @Override
    protected void onItemClick(FansBean item, int position) {
        ActManager.goToPersionAct(ctx, item.getMember_id());
    }
}
