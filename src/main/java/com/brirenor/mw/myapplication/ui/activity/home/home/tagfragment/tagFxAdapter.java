/*
 * Shows a list of games from TagFraBean in a single layout. Each row gets an image, name, joined
 * tag names, follower count and a score badge, and a tap opens that game's detail screen by id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class tagFxAdapter extends MyBaseRvAdapter<TagFraBean.FindGameInfoBean.ProListBean> {

    public tagFxAdapter(Context ctx) {
        super(ctx, R.layout.bangrv_item3);
    }

    @Override
    protected void loadView(MyBaseRvAdapter<TagFraBean.FindGameInfoBean.ProListBean>.MyBaseVHolder holder, final TagFraBean.FindGameInfoBean.ProListBean bean, int position) {
        String n_val = bean.getN_val();
        String w_val = bean.getW_val();

       View ll_view= holder.getView(R.id.ll_view);
        // The higher of the two parsed scores gets the badge, and a tie goes to 内. For example,
        // "8.5" and "8.5" show "内 8.5" on dark grey, while "7" and "9" show "外 9" on gold.
        if (ZzTool.parseDouble(n_val)>=ZzTool.parseDouble(w_val)){
            holder.setText(R.id.tv_mycardview_view,"内 "+n_val);
            ll_view.setBackground(BitmapUtils.getShapeDrawableDui(Color.parseColor("#cc2E2E2E")));
        }else{
            ll_view.setBackground(BitmapUtils.getShapeDrawableDui(Color.parseColor("#ccEBC886")));
            holder.setText(R.id.tv_mycardview_view,"外 "+w_val);

        }
        holder.setImg_shape(R.id.im_view,bean.getAdv_image());
        holder.setText(R.id.im_title,bean.getName());
        TextView tv_nai=(TextView) holder.getView(R.id.tv_nei);

        // Tag names are joined with " / ", so A, B, C gives "A / B / C". A list that fails
        // isNoNull leaves the text empty.
        String list="";
        List<TagFraBean.FindGameInfoBean.ProListBean.ProTagsBeanX> pro_tags = bean.getPro_tags();
        if (ZzTool.isNoNull(pro_tags)){
            for (int i = 0; i < pro_tags.size(); i++) {
                if (i==0){
                    list=pro_tags.get(0).getName();
                }else{
                    list=list+" / "+pro_tags.get(i).getName();
                }
            }
        }

        tv_nai.setText(list);
        holder.setText(R.id.autoflowlayout,bean.getFollow_num());
    }

    @Override
    protected void onItemClick(TagFraBean.FindGameInfoBean.ProListBean bean, int position) {
        ActManager.goToGameDetailFromAct(ctx,bean.getId());

    }
}
