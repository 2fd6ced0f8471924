/*
 * Lists the topics a user has collected, using the same getFollowList request as the posts tab but
 * with list kind "2". Each CollectFxBean is bound into a title, time, author header with medal,
 * and a tag line. The user id comes from the "index" argument in loadAdapter, and loadData then
 * sends it with the current page. A tap opens the topic detail by the item's id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CollectFxBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class NewFragment_Collect_huati extends ListFragment<CollectFxBean> {
    PraisePresenter presenter;
    private String uid;


    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }


    @Override
    protected MyBaseRvAdapter<CollectFxBean> loadAdapter() {
        // Set here rather than in loadData, so loadData relies on the adapter having been built
        // first.
        uid = getArguments().getString("index");
        MyBaseRvAdapter myBaseRvAdapter = new MyBaseRvAdapter<CollectFxBean>(getActivity(), R.layout.adapter_theme_fx) {
            @Override
            protected void loadView(MyBaseVHolder myBaseVHolder, CollectFxBean item, int position) {

                final CollectFxBean.UserInfoBean userInfo = item.getUserInfo();
                String post_l_tag = item.getPost_l_tag();
                String post_k_tag = item.getPost_k_tag();
                myBaseVHolder.setText(R.id.mTv_title, item.getTitle());


                myBaseVHolder.setText(R.id.mTv_time, item.getAddtime());
                myBaseVHolder.setImg_Guajian(R.id.im_head, userInfo.getHead_photo(), userInfo.getUser_hanger().getImage());
                myBaseVHolder.setText(R.id.tv_name, userInfo.getUsername());
                // Joins the two tag fields with a full-width comma and a space, so tags A and B
                // show as "A， B".
                myBaseVHolder.setText(R.id.tv_tag, post_l_tag + "， " + post_k_tag);
                String medal_img = item.getUserInfo().getUser_medal_show().getMedal_img();
                // An empty medal URL hides the medal view, so recycled rows don't show a stale
                // image.
                if (ZzTool.isNoEmpty(medal_img)) {
                    myBaseVHolder.setVisible(R.id.im_xuanzhang, true);
                    myBaseVHolder.setImg(R.id.im_xuanzhang, medal_img);
                } else {
                    myBaseVHolder.setVisible(R.id.im_xuanzhang, false);
                }
            }

            @Override
            protected void onItemClick(CollectFxBean bean, int position) {
                ActManager.goToHuatiDetailFromFragment(fragment, bean.getId());

            }
        };
        return myBaseRvAdapter;
    }


    public static NewFragment_Collect_huati newInstance(String userid) {
        NewFragment_Collect_huati cf = new NewFragment_Collect_huati();
        Bundle bundle = new Bundle();
        bundle.putString("index", userid);
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    public void loadData(boolean isLoadMore) {


        // Kind "2" is the only difference from the posts tab's request, and the response goes with
        // the CollectFxBean class to comMethod.
        MyNetClient.getInstance().getFollowList(uid, "2", "" + mPage, new MyCallBack(getActivity(), new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, CollectFxBean.class);

            }

            @Override
            public void onReceiveError(String data, int errorCode) {

            }
        }));
    }
}
