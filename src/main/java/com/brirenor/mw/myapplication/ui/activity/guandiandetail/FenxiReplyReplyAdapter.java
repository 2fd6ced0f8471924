/*
 * Shows the replies under a comment as list rows: avatar, name, HTML content, an optional quoted
 * line for the user being replied to, time, and a like counter. Tapping the avatar opens that
 * user's profile. Tapping the counter sends a like request through PraisePresenter and updates the
 * row's bean and counter at once. Row clicks are passed to the position callback from the
 * constructor.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

/**
 * Describe:评论详情适配器
 */

public class FenxiReplyReplyAdapter extends MyBaseRvAdapter<NewGuandianBean.ReplyBean>{
    /**
     * Receives the position of each clicked row from onItemClick.
     */
    private final MyOnClick.position mLL;
    /**
     * Field initialisers run after the superclass constructor, so this uses the ctx that
     * MyBaseRvAdapter has set by then.
     */
    private final PraisePresenter presenter=new PraisePresenter(ctx);

    public FenxiReplyReplyAdapter(Context mContext, List<NewGuandianBean.ReplyBean> mData, MyOnClick.position mLL) {
        super(mContext, R.layout.adapter_replydetail2, mData);
        this.mLL = mLL;
    }

    @Override
    protected void loadView(final MyBaseVHolder holder,final NewGuandianBean.ReplyBean data,int i) {
        holder.setImg_Guajian(R.id.avatar,data.getFrom_user_data().getHead_photo(),data.getFrom_user_data().getUser_hanger().getImage());
        holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.goToPersionAct(ctx,data.getFrom_user_data().getMember_id());
            }
        });
        holder.setText(R.id.name,data.getFrom_user_data().getUsername());
        final TextView view=holder.getView(R.id.content);//内容
        final TextView tvZannum=holder.getView(R.id.zannum);
        final TextView view2=holder.getView(R.id.tv_huifushu);//回复被人
        view.setText(Html.fromHtml(data.getContent()));
        // An empty username for the replied-to user hides the quoted line. Both branches set
        // visibility, so a reused row never keeps the state of an earlier item.
        if (data.getTo_user_data().getUsername().equals("")){
            view2.setVisibility(View.GONE);
        }else{
            view2.setVisibility(View.VISIBLE);
            view2.setText(SpannableStringUtils.getBuilder(ctx,data.getTo_user_data().getUsername()+":").setForegroundColor(Color.parseColor("#666666"))
                    .setBold().append(data.getTo_user_data().getContent()).create());
        }

        ZzTool.setIsZan(tvZannum,data.getIs_zan());
        tvZannum.setText(data.getZan_count());
        holder.setText(R.id.time,data.getCreate_date());
        tvZannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the new flag and the new count are worked out from the current values
                // before either is overwritten. Setting is_zan first would change the input to
                // getZanCount.
                int   isZan= ZzTool.getIsZan(data.getIs_zan());
                int count= ZzTool.getZanCount(data.getZan_count(),data.getIs_zan());

                // The bean and counter are updated right after this call, not in a response
                // callback, so the row shows the new state at once.
                presenter.NewClickPost(isZan,data.getId(),"4");
                data.setIs_zan(""+isZan);//把取反的值赋过去
                data.setZan_count(""+count);//把取反的值赋过去
                ZzTool.setIsZan(tvZannum,data.getIs_zan());
                tvZannum.setText(data.getZan_count());
            }
        });
    }


    @Override
    protected void onItemClick(NewGuandianBean.ReplyBean item, int position) {
        // Reports only the position; the caller looks up the item itself.
        mLL.OnClick(position);
    }
}
