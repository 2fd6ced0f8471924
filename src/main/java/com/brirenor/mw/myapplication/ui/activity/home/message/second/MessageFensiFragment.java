/*
 * Lists follower entries, one row per user, each with an avatar plus hanger image, name,
 * description, an optional medal and a follow button. loadData fetches the page given by mPage and
 * passes the reply to comMethod with MsgFensiBean. loadAdapter first creates the PraisePresenter
 * that the follow button uses, then builds the row adapter. Tapping either the avatar or the row
 * opens that user's profile by uid.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MsgFensiBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class MessageFensiFragment extends ListFragment<MsgFensiBean> {


    public static MessageFensiFragment newInstance() {
        return new MessageFensiFragment();
    }

    /**
     * Created in loadAdapter before the adapter exists, and shared by every row's follow button
     * listener.
     */
    private PraisePresenter presenter;

    @Override
    protected MyBaseRvAdapter<MsgFensiBean> loadAdapter() {
        presenter = new PraisePresenter(ctx);
        return new MyBaseRvAdapter<MsgFensiBean>(ctx, R.layout.adapter_mine_fans, new ArrayList<MsgFensiBean>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, MsgFensiBean data, int position) {
                // Each row needs non-null getUser_hanger() and getUser_medal_show() objects, since
                // both are dereferenced here without checks.
                holder.setImg_Guajian(R.id.avatar, data.getHead_photo(), data.getUser_hanger().getImage());
                holder.setText(R.id.name, data.getUsername());
                holder.setText(R.id.conetent, data.getDescribe());
                TextView attention_tv = (TextView) holder.getView(R.id.attention_tv);
                // ZzTool derives the button's look from is_follow and uid. The same call runs
                // again after a click so that the button reflects the new state.
                ZzTool.setIsGuanzhu(attention_tv, data.getIs_follow(),data.getUid());

                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToPersionAct(ctx,data.getUid());
                    }
                });

                if(ZzTool.isNoEmpty(data.getUser_medal_show().getMedal_img())){
                    holder.setVisible(R.id.im_xuanzhang,true);
                    holder.setImg(R.id.im_xuanzhang,data.getUser_medal_show().getMedal_img());
                }else{
                    holder.setVisible(R.id.im_xuanzhang,false);
                }

                attention_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A follow click works in order. ZzTool.getIsZan turns the current
                        // is_follow into the new status, and the presenter sends that status with
                        // the uid and the fixed "3" argument. The row then stores the status as
                        // its is_follow and redraws the button, so the change shows at once
                        // without waiting for any reply.
                        int status = ZzTool.getIsZan(data.getIs_follow());
                        presenter.addMyAttention(status, data.getUid() + "", "3");
                        data.setIs_follow(status + "");
                        ZzTool.setIsGuanzhu(attention_tv, data.getIs_follow(),data.getUid());
                    }
                });
            }

            @Override
            protected void onItemClick(MsgFensiBean msgFensiBean, int position) {
                ActManager.goToPersionAct(ctx,msgFensiBean.getUid());
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {

        MyNetClient.getInstance().getMessageList_Fensi(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, MsgFensiBean.class);
            }

            @Override
            public void onReceiveError(String error, int eCode) {

            }
        }));

    }
}
