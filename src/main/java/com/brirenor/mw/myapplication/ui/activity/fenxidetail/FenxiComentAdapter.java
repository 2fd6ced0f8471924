/*
 * Binds each PingjiaComentInfo to a row of the itme_fenxi_coment layout and opens that comment's
 * detail when the row is tapped. The row shows the author's name, avatar with hanger image and
 * optional medal, the l_tag/k_tag pair, the content and the image grid. A time line at the bottom
 * gets the like and comment counts appended only when each is non-zero.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail;

import android.content.Context;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.PingjiaComentInfo;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.ManyPictureView2;

import java.util.List;

public class FenxiComentAdapter extends MyBaseRvAdapter<PingjiaComentInfo> {

    private final PraisePresenter presenter;

    public FenxiComentAdapter(Context context, List<PingjiaComentInfo> homeInfo) {
        super(context, R.layout.itme_fenxi_coment, homeInfo);
        presenter = new PraisePresenter(context);

    }


    @Override
    protected void loadView(MyBaseVHolder holder, PingjiaComentInfo info, final int position) {
        PingjiaComentInfo.UserDataBean userData = info.getUserData();
        PingjiaComentInfo.UserDataBean.UserValBean user_val = userData.getUser_val();


        user_val.getAveFor_n();

        user_val.getAveFor_w();
        String username = userData.getUsername();

        info.getZan_count();
        info.getComment_num();

        String l_tag2 = info.getL_tag();
        String k_tag2 = info.getK_tag();

        String content = info.getContent();

        // The device_info text is the start of the time line; the count suffixes further down are
        // appended to it.
        String time = info.getDevice_info();
        List<String> imgs = info.getImage();
        final ManyPictureView2 im_circleview = (ManyPictureView2) holder.getView(R.id.im_circleview);
        im_circleview.setData(imgs);

        String users_medal_show = userData.getUser_medal_show().getMedal_img();

        // Both branches set visibility, so a recycled row never keeps a medal from the user it
        // showed before.
        if (ZzTool.isEmpty(users_medal_show)) {
            holder.setVisible(R.id.im_xunzhang, false);
        } else {
            holder.setVisible(R.id.im_xunzhang, true);
            holder.setImg(R.id.im_xunzhang, users_medal_show);
        }
        holder.setImg_Guajian(R.id.mImg_photo_title, userData.getHead_photo(), userData.getUser_hanger().getImage());
        holder.setText(R.id.mTv_name, username);
        // The check runs on the two tags joined, so one non-empty tag is enough to show both with
        // the full-width comma; e.g. "A" and "" give "A，".
        if (ZzTool.isNoEmpty(l_tag2 + k_tag2))
            holder.setText(R.id.mTv_collect_n, l_tag2 + "，" + k_tag2);
        else
            holder.setText(R.id.mTv_collect_n, "");

        holder.setText(R.id.mTv_content, content);
        // Counts arrive as strings and are parsed only to test for zero; e.g. time "T", zan "3",
        // comments "0" give "T  •  3赞".
        if (ZzTool.parseInt(info.getZan_count()) != 0)
            time += "  •  " + info.getZan_count() + "赞";
        if (ZzTool.parseInt(info.getComment_num()) != 0)
            time += "  •  " + info.getComment_num() + "评论";

        holder.setText(R.id.mTv_time, time);
    }

    @Override
    protected void onItemClick(PingjiaComentInfo homeGametag, int position) {
        // Opens the comment's own detail screen by its id, not the post's.
        ActManager.goToGuandianDetailFromAct(ctx, homeGametag.getId());
    }

}
