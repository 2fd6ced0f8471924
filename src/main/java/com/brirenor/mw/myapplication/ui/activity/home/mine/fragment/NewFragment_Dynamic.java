/*
 * Lists a user's dynamic posts page by page, reusing CirclePostAdapter for the rows. newInstance
 * puts the user id in the arguments, loadAdapter copies it into a field before creating the
 * adapter, and loadData sends that id with the current page and passes the reply to comMethod as
 * ListBean items.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CirclePostDataBean;
import com.brirenor.mw.myapplication.ui.activity.home.circle.attention.CirclePostAdapter;

import java.util.ArrayList;

public class NewFragment_Dynamic extends ListFragment<CirclePostDataBean.ListBean> {

    private String userid;

    public static NewFragment_Dynamic newInstance(String userid) {
        NewFragment_Dynamic fragment = new NewFragment_Dynamic();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }

    @Override
    protected MyBaseRvAdapter<CirclePostDataBean.ListBean> loadAdapter() {
        userid = getArguments().getString("userid");
        // The adapter starts from an empty list; rows arrive only after loadData's replies reach
        // comMethod.
        return new CirclePostAdapter(ctx, new ArrayList<CirclePostDataBean.ListBean>());
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Depends on userid having been set in loadAdapter; before that it is still null.
        MyNetClient.getInstance().memberDynamic(userid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                comMethod(json, CirclePostDataBean.ListBean.class);
            }

            @Override
            public void onReceiveError(String message, int code) {

            }
        }));
    }
}
