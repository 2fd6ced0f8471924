/*
 * Shows a paged list of a user's analysis posts. newInstance stores the user id in the arguments,
 * loadAdapter reads it back and builds the row adapter, and loadData requests one page for that
 * user and hands the JSON to the inherited comMethod. The user id field is only set inside
 * loadAdapter, so loadData depends on loadAdapter having run first. Tapping a row opens the detail
 * screen for that post's id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AnalysisInfo;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class NewFragment_Discuss_huati extends ListFragment<AnalysisInfo> {
    private String userid;

    @Override
    protected MyBaseRvAdapter<AnalysisInfo> loadAdapter() {
        // Requires the bundle set by newInstance; a fragment created without it has no arguments
        // here.
        userid = getArguments().getString("userid");
        return new MyBaseRvAdapter<AnalysisInfo>(ctx, R.layout.adapter_theme_fx) {
            @Override
            protected void loadView(MyBaseVHolder holder, final AnalysisInfo bean, int position) {
                AnalysisInfo.UserInfoBean user_infobean = bean.getUser_info();
                String post_l_tag = bean.getPost_l_tag();
                String post_k_tag = bean.getPost_k_tag();
                holder.setText(R.id.mTv_title, bean.getTitle());//标题
                holder.setText(R.id.mTv_time, bean.getAddtime());//时间
                // Avatar and its decoration image both come from the poster's user info, so each
                // item needs non-null user info and hanger objects.
                holder.setImg_Guajian(R.id.im_head, user_infobean.getHead_photo(), user_infobean.getUser_hanger().getImage());
                holder.setText(R.id.tv_name, user_infobean.getUsername());
                // Tags are joined only when their concatenation is non-empty: tags A and B show as
                // "A， B", while two empty tags clear the view so a recycled row does not keep an
                // old tag.
                if (ZzTool.isEmpty(post_l_tag + post_k_tag)) {
                    holder.setText(R.id.tv_tag, "");
                } else {
                    holder.setText(R.id.tv_tag, post_l_tag + "， " + post_k_tag);
                }
                // The medal view is hidden when the medal URL is empty and shown again otherwise,
                // because rows are reused.
                if (ZzTool.isNoEmpty(user_infobean.getUser_medal_show().getMedal_img())) {
                    holder.setVisible(R.id.im_xuanzhang, true);
                    holder.setImg(R.id.im_xuanzhang, user_infobean.getUser_medal_show().getMedal_img());
                } else {
                    holder.setVisible(R.id.im_xuanzhang, false);
                }

            }

            @Override
            protected void onItemClick(AnalysisInfo bean, int position) {
                ActManager.goToHuatiDetailFromFragment(NewFragment_Discuss_huati.this.fragment, bean.getId());
            }
        };
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Sends mPage as text together with the user id read in loadAdapter.
        MyNetClient.getInstance().getAnalysisList(userid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                comMethod(json, AnalysisInfo.class);
            }

            @Override
            public void onReceiveError(String message, int code) {
            }
        }));
    }

    public static NewFragment_Discuss_huati newInstance(String userid) {
        NewFragment_Discuss_huati fragment = new NewFragment_Discuss_huati();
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
