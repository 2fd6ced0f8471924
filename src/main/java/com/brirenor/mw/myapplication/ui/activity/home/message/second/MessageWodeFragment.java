/*
 * Lists invitations sent to the current user. Each row shows the inviter through SuperTextView
 * with the text "<username> 邀请您表达观点！" and empty fourth and fifth arguments, plus the topic title
 * and time. loadData fetches the page in mPage and hands the reply to comMethod with XiaoxiYQBean.
 * Tapping a row opens the topic detail for that row's id through this fragment.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.XiaoxiYQBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.view.SuperTextView;

import java.util.ArrayList;

public class MessageWodeFragment extends ListFragment<XiaoxiYQBean> {


    public static MessageWodeFragment newInstance() {
        return new MessageWodeFragment();
    }

    @Override
    protected MyBaseRvAdapter<XiaoxiYQBean> loadAdapter() {

        return new MyBaseRvAdapter<XiaoxiYQBean>(ctx, R.layout.msg_wodeyaoqing, new ArrayList<XiaoxiYQBean>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, XiaoxiYQBean data, int position) {
                SuperTextView stv_game = (SuperTextView) holder.getView(R.id.stv_game);
                // getUser_info() must be non-null for every row, since it is used without a check.
                XiaoxiYQBean.UserInfoBean info = data.getUser_info();
                stv_game.setUserImgAndId(info.getHead_photo(), info.getMember_id(),
                        info.getUsername()+" 邀请您表达观点！", "",
                        "");

                holder.setText(R.id.tv_view1, data.getTitle());
                holder.setText(R.id.tv_time, data.getAdd_time());

            }

            @Override
            protected void onItemClick(XiaoxiYQBean data, int position) {
                ActManager.goToHuatiDetailFromFragment(MessageWodeFragment.this.fragment, data.getId());
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // This follows the same paging pattern as the other message lists: mPage goes in as text,
        // and comMethod receives the reply with the row class. Errors are ignored.
        MyNetClient.getInstance().getYaoqingwo(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, XiaoxiYQBean.class);
            }

            @Override
            public void onReceiveError(String error, int eCode) {

            }
        }));

    }
}
