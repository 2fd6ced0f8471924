/*
 * Shows a paged list of FansBean entries for a user id, drawn by FansAdapter. loadAdapter reads
 * the id from the "index" argument. Each loadData call then sends it to getFollowUser with the
 * current mPage and passes the JSON to comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.FansBean;
import com.brirenor.mw.myapplication.ui.adapter.FansAdapter;
import com.brirenor.mw.myapplication.utils.KLog;

public class FansFragment extends ListFragment<FansBean> {

    private String uid;

    @Override
    protected MyBaseRvAdapter<FansBean> loadAdapter() {
        // The arguments must carry the id under "index". newInstance attaches no Bundle, so the
        // code that shows this fragment has to set them.
        uid = getArguments().getString("index");
        KLog.log("uid",uid);
        return new FansAdapter(ctx);
    }

    public static FansFragment newInstance() {
        FansFragment fragment = new FansFragment();
        return fragment;
    }
    @Override
    public void loadData(boolean isLoadMore) {

        // The page number comes from ListFragment's mPage and is sent as a string.
        MyNetClient.getInstance().getFollowUser(uid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String data) {
                comMethod(data, FansBean.class);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }
}
