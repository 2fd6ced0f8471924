/*
 * Lists a user's game comments. Each row shows the author's avatar with hanger, an optional medal,
 * the comment text, comment and like counts, time, author name, product name and an m/k value
 * line. The like count view is also the like toggle. A tap sends the new state to the presenter,
 * updates the like flag and count on the bean, then calls notifyItemChanged so loadView redraws
 * the row from the updated bean. Row taps do nothing.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.PersionGameCommentListBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class MineCommentAdapter extends MyBaseRvAdapter<PersionGameCommentListBean> {
    /**
     * Shared by every row's like listener and created once in the constructor from the base class
     * context.
     */
    private final PraisePresenter presenter;

    public MineCommentAdapter(Context context) {
        super(context, R.layout.adapter_mine_comment, new ArrayList<PersionGameCommentListBean>());
        presenter = new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, final PersionGameCommentListBean data, final int position) {
        holder.setImg_Guajian(R.id.avatar, data.getUserInfo().getHead_photo(), data.getUserInfo().getUser_hanger().getImage());
        // Visibility is set in both branches so a recycled row never shows another comment's
        // medal.
        if (ZzTool.isNoEmpty(data.getUserInfo().getUser_medal_show().getMedal_img())) {

            holder.setVisible(R.id.im_xuanzhang, true);

            holder.setImg(R.id.im_xuanzhang, data.getUserInfo().getUser_medal_show().getMedal_img());
        } else {
            holder.setVisible(R.id.im_xuanzhang, false);

        }

        holder.setText(R.id.content, data.getContent());
        holder.setText(R.id.commentnum, data.getComments_num());
        holder.setText(R.id.zannum, data.getThumbs_num());
        holder.setText(R.id.time, data.getAddtimestring());
        holder.setText(R.id.name, data.getUserInfo().getUsername());
        holder.setText(R.id.gamename, data.getProduct_name());
        // The line is blank only when both values are empty. For example, m "8" and k "" gives
        // "8,".
        if (ZzTool.isEmpty(data.getM_value()) && ZzTool.isEmpty(data.getK_value())) {
            holder.setText(R.id.gamevalue, "");

        } else {
            holder.setText(R.id.gamevalue, data.getM_value() + "," + data.getK_value());

        }

        data.getUserInfo().getUser_val().getAveFor_n();
        data.getUserInfo().getUser_val().getAveFor_w();
        // The like styling is applied from the current flag before the listener is attached, so
        // the row shows its state as soon as it is bound.
        ZzTool.setIsZan(((TextView) holder.getView(R.id.zannum)), data.getThumbs_islike());
        holder.getView(R.id.zannum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isZan = ZzTool.getIsZan(data.getThumbs_islike());
                presenter.NewClickPost(isZan, data.getId(), "2");
                // The new count must be computed while getThumbs_islike still holds the old flag.
                // Swapping this line with the setter below would base the count on the new state.
                int zanCount = ZzTool.getZanCount(data.getThumbs_num(), data.getThumbs_islike());
                data.setThumbs_islike(isZan + "");
                data.setThumbs_num(zanCount + "");
                // Rebinding the row runs loadView again, which redraws the count text and like
                // style from the bean just updated.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onItemClick(PersionGameCommentListBean item, int position) {

    }
}
