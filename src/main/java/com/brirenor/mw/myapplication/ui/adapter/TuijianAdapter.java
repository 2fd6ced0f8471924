/*
 * Lists recommended entries. Each row shows content, title, the author's avatar and a line naming
 * the author, the product and a suffix that depends on the entry's type. The same type decides
 * which detail screen a row tap opens. Type 1 opens post detail, 2 huati, 3 guandian and 4 comment
 * detail.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.KLog;

import java.util.Collection;

public class TuijianAdapter extends MyBaseRvAdapter<TjDataBean> {
    public TuijianAdapter(Context context, Collection<TjDataBean> data) {
        super(context, R.layout.adapter_gamedetail_post7, data);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, final TjDataBean item, int position) {
       holder.setText(R.id.content,item.getContent());
       holder.setText(R.id.tv_title,item.getTitle());
       holder.setImg_ava(R.id.avatar,item.getUser_info().getHead_photo());
        // Appending "" turns the type into a string for the comparisons below. Types "1", "2" and
        // "3" pick their own suffixes, and any other value keeps the default. For example, type 2
        // gives " 的话题".
        String type = item.getType()+"";
        String s = " 的评价";
        if("1".equals(type)){
            s=" 的主题";
        }
        if("2".equals(type)){
            s=" 的话题";
        }
        if("3".equals(type)){
            s=" 的观点";
        }
        if("4".equals(type)){
            s=" 的评价";
        }
        // For author "A", product "B" and type 1, the line reads "A 对B 的主题".
        holder.setText(R.id.time,item.getUser_info().getUsername() +" 对"+item.getProduct_info().getName()+s);

    }

    @Override
    protected void onItemClick(TjDataBean item, int position) {
        KLog.log("item.getType()",item.getType());
        // The checks are independent ifs and at most one can match. A type outside 1 to 4 opens
        // nothing.
        String s="" +item.getType();

        if("1".equals(s)){
            ActManager.goToPostDetailFromAct(ctx,item.getId());
        }
        if("2".equals(s)){
            ActManager.goToHuatiDetailFromAct(ctx,item.getId());

        }
        if("3".equals(s)){
            ActManager.goToGuandianDetailFromAct(ctx,item.getId());

        }
        if("4".equals(s)){
            ActManager.goToCommentDetailFromAct(ctx,item.getId());

        }
    }
}
