/*
 * Shows a paged list of AttentionInfo entries for a user id, drawn by AttentionAdapter.
 * newInstance puts the id in the arguments under "index", and loadAdapter copies it into uid.
 * loadData then requests page mPage from gettoFollowUser with that id and passes the JSON to
 * comMethod for parsing.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.os.Bundle;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AttentionInfo;
import com.brirenor.mw.myapplication.ui.adapter.AttentionAdapter;
import com.brirenor.mw.myapplication.utils.KLog;

public class AttentionFragment extends ListFragment<AttentionInfo> {
    private String uid;

    @Override
    protected MyBaseRvAdapter<AttentionInfo> loadAdapter() {
        // loadData sends uid, so it depends on this assignment having run.
        uid = getArguments().getString("index");
        KLog.log("uid",uid);
        return new AttentionAdapter(ctx);
    }

    /**
     * The key "index" is the one loadAdapter reads back.
     */
    public static AttentionFragment newInstance(String uid) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", uid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void loadData(boolean isLoadMore) {

        MyNetClient.getInstance().gettoFollowUser(uid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String data) {
                comMethod(data, AttentionInfo.class);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }
}
