/*
 * Lists a user's game comments page by page through gameCommentList, with rows drawn by
 * MineCommentAdapter. The user id comes from the "userid" argument. It is read when the adapter is
 * built and sent with each page request. A tap opens the comment's detail, using the id of the
 * clicked item in the adapter's data.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.PersionGameCommentListBean;
import com.brirenor.mw.myapplication.ui.adapter.MineCommentAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;

public class NewFragment_Coment extends ListFragment<PersionGameCommentListBean> {


    private int pagesize = 20;
    private String uid;
    /**
     * Kept as a field so the click listener can look up the tapped item in this adapter's data.
     */
    private MineCommentAdapter mineCommentAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }

    public static NewFragment_Coment newInstance(String userid) {
        NewFragment_Coment cf = new NewFragment_Coment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    protected MyBaseRvAdapter<PersionGameCommentListBean> loadAdapter() {
        uid = getArguments().getString("userid");
        mineCommentAdapter = new MineCommentAdapter(ctx);
        mineCommentAdapter.setMyItemClick(new MyBaseRvAdapter.MyItemClick() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the adapter's own data list to find the comment id.
                ActManager.goToCommentDetailFromFragment(fragment,mineCommentAdapter.getData().get(position).getId());

            }
        });
        return mineCommentAdapter;
    }

    @Override
    public void loadData(boolean isLoadMore) {


        // The page counter is sent as a decimal string, and the response goes with the row class
        // to comMethod.
        MyNetClient.getInstance().gameCommentList(uid, "" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, PersionGameCommentListBean.class);
            }

            @Override
            public void onReceiveError(String data, int errorCode) {

            }
        }));
    }
}
