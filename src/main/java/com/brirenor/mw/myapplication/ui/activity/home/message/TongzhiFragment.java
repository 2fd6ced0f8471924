/*
 * A paged notice list for MyXxTzActivity, built on ListFragment's mPage and comMethod. Each loaded
 * page updates the activity's two tab counters, feeds the rows to the list and sends one local
 * broadcast. A row tap opens a post, topic or viewpoint detail page, or otherwise a
 * TongzhiNextFragment with a title chosen by type. Only that last path also broadcasts after a
 * delay.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TongzhiList;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.TongzhiNextFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;

import java.util.List;

public class TongzhiFragment extends ListFragment<TongzhiList.ListBean> {
    private String uid;

    public static TongzhiFragment newInstance() {
        return new TongzhiFragment();
    }

    @Override
    protected MyBaseRvAdapter<TongzhiList.ListBean> loadAdapter() {
        // Rows are drawn from itme_tongzhi; the adapter is made with no initial list, and pages
        // come in through comMethod.
        return new MyBaseRvAdapter<TongzhiList.ListBean>(ctx, R.layout.itme_tongzhi) {
            @Override
            protected void loadView(MyBaseVHolder mHolder, TongzhiList.ListBean item, int position) {
                // getUser_info() is dereferenced directly, so every row must carry a non-null user
                // info object.
                mHolder.setImg_ava(R.id.im_head,item.getUser_info().getHead_photo());
                mHolder.setText(R.id.tv_context,item.getContent());
                mHolder.setText(R.id.tv_addtime,item.getAddtime());
                TextView tv_title =(TextView) mHolder.getView(R.id.tv_title);
                // The title is one spanned string: the username plus a space in colour #EBC886,
                // then the notice title in #323232.
                CharSequence mString = SpannableStringUtils.getBuilder(ctx,item.getUsername()+" ")
                        .setForegroundColor(Color.parseColor("#EBC886"))
                        .append(item.getTitle())
                        .setForegroundColor(Color.parseColor("#323232"))
                        .create();
                tv_title.setText(mString);
            }

            @Override
            protected void onItemClick(TongzhiList.ListBean item, int position) {
                // This default is kept for any type outside 1 to 6, so unknown types open the same
                // screen title as type 4.
                String title = "新增资讯";
                // Types 1, 2 and 3 open a detail page with the pid and return at once, so they
                // skip the delayed broadcasts below.
                if ("1".equals(item.getType())){
                    ActManager.goToPostDetailFromFragment( fragment,item.getPid() );
                    return;
                }else if ("2".equals(item.getType())){
                    ActManager.goToHuatiDetailFromFragment( fragment,item.getPid() );
                    return;
                }else if ("3".equals(item.getType())){
                    ActManager.goToGuandianDetailFromFragment( fragment,item.getPid() );
                    return;
                }else {
                    if ("4".equals(item.getType())){
                        title = "新增资讯";
                    }else if ("5".equals(item.getType())){
                        title = "新增话题";
                    }else if ("6".equals(item.getType())){
                        title = "新增观点";
                    }
                    // Unlike the detail pages above, this one is opened from the context rather
                    // than from the fragment, with the pid passed as its argument.
                    ActManager.ShowFragmentFromAct(ctx, TongzhiNextFragment.class.getName(),title,item.getPid());
                }
                // Reached only for types other than 1 to 3; the three broadcasts fire 1000 ms
                // after the next screen is opened.
                recyclerView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE2" ) );
                        LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE5" ) );
                        LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE6" ) );
                    }
                }, 1000);
            }
        };
    }

    @Override
    public void loadData(boolean isrefresh) {
        // The page number is sent as a string, so an mPage of 3 is sent as "3".
        MyNetClient.getInstance().getNoticeList(mPage+"",new MyCallBack(ctx,new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                TongzhiList bean = JsonUtils.parse(response, TongzhiList.class);
                // The cast assumes the host is MyXxTzActivity; any other host throws
                // ClassCastException. The null check covers a fragment that is already detached.
                MyXxTzActivity activity = (MyXxTzActivity) getActivity();
                if (activity != null) {
                    // The push and message counts from each page overwrite the activity's tab
                    // numbers.
                    activity.setTabNum(bean.getPushNum(),bean.getMessageNum());
                }
                List<TongzhiList.ListBean> parseList = bean.getList();
                // comMethod in ListFragment takes the page's rows. It is reached only when the
                // response parses into a non-null bean, since bean is dereferenced above.
                comMethod(parseList);
                // Sent after every successful page load, including refreshes, not only after a row
                // tap.
                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE6" ) );
            }

            @Override
            public void onReceiveError(String errorResponse, int status) {

            }
        }));
    }


}
