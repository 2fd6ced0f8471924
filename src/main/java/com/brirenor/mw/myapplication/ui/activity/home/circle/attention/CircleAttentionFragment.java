/*
 * Shows a paged list of circle posts: loadData asks MyNetClient for page mPage, parses the JSON
 * into CirclePostDataBean and hands its list to comMethod from ListPage, and CirclePostAdapter
 * renders the rows. An EventBus message naming this class re-runs the load, and an empty first
 * page is announced through a local broadcast.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.attention;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CirclePostDataBean;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleAttentionFragment extends ListPage<CirclePostDataBean.ListBean> {
    /**
     * Created on the first loadData call and reused after that; both network callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    public CircleAttentionFragment(Context ctx) {
        super(ctx);
    }

    @Override
    protected MyBaseRvAdapter<CirclePostDataBean.ListBean> loadAdapter() {
        MyBaseRvAdapter<CirclePostDataBean.ListBean> baseRvAdapter = new CirclePostAdapter(ctx, new ArrayList<CirclePostDataBean.ListBean>());
        return baseRvAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Only the exact string made of the simple class name plus the fixed suffix matches, so
        // refresh messages meant for other pages are ignored. For example,
        // "CircleAttentionFragment" followed by the suffix matches here.
        if ((getClass().getSimpleName()+"刷新界面").equals(messageEvent.getMessage())){
            loadData(false);
        }
    }

    @Override
    public void loadData(boolean isPullDown) {
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(ctx, 2);
        }
        // The page number is sent as a string, so page 1 goes out as "1".
        MyNetClient.getInstance().getCirclePostData(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                CirclePostDataBean parse = JsonUtils.parse(data, CirclePostDataBean.class);
                List<CirclePostDataBean.ListBean> list = parse.getList();
                comMethod(list);
                loadingDialog.myDismiss();
                // The broadcast goes out only when the first page returns a list that fails
                // ZzTool.isNoNull, and it carries booleanExtra false; later empty pages send
                // nothing.
                if (mPage == 1 && !ZzTool.isNoNull(list)){
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE3");
                    intent.putExtra("booleanExtra", false);
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                }
            }

            @Override
            public void onReceiveError(String msg, int status) {
                loadingDialog.myDismiss();
            }
        }));

    }
}
