/*
 * Lists replies addressed to the current user. Each row shows the replier through SuperTextView
 * (avatar, member id, name, time and hanger) and appends the source text in blue. It also shows an
 * optional image and quoted parent content, and renders the reply addressed to the current
 * username. loadData reads the stored current user's member_id and sends it with the mPage page
 * number, and the reply goes to comMethod with MsgHuifuBean. A tap routes on the type string to a
 * detail screen keyed by pid.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import android.graphics.Color;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MsgHuifuBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;

import java.util.ArrayList;

public class MessageHuifuFragment extends ListFragment<MsgHuifuBean> {

    public static MessageHuifuFragment newInstance() {
        return new MessageHuifuFragment();
    }

    @Override
    protected MyBaseRvAdapter<MsgHuifuBean> loadAdapter() {
        return new MyBaseRvAdapter<MsgHuifuBean>(ctx, R.layout.msg_wodehuifu, new ArrayList<MsgHuifuBean>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, MsgHuifuBean data, int position) {
                // getUserInfo() and its getUser_hanger() must be non-null for every row, because
                // both are used without checks.
                MsgHuifuBean.UserInfoBean info = data.getUserInfo();

                SuperTextView stv_game = (SuperTextView) holder.getView(R.id.stv_game);
                stv_game.setUserImgAndId(info.getHead_photo(), info.getMember_id(),
                        info.getUsername(), data.getAddtimes() + " ",
                        info.getUser_hanger().getImage());
                // The source text is wrapped by ZzTool.getString with the colour "#4FA5FC" and
                // appended. Whatever setUserImgAndId put into leftBottomView therefore stays in
                // front of it.
                stv_game.leftBottomView.append(ZzTool.getString("#4FA5FC", data.getFrom_str()));

                String img = data.getImg();
                if (ZzTool.isEmpty(img)) {
                    holder.setVisible(R.id.avatar2, false);
                } else {
                    holder.setVisible(R.id.avatar2, true);
                    holder.setImg_shape(R.id.avatar2, img);
                }

                TextView tv_view1 = (TextView) holder.getView(R.id.tv_view1);

                // The line is built from "回复 ", the current user's name, then ": " and the reply
                // content, with colour #4FA5FC set during building. For example, content "ok"
                // gives "回复 <name>: ok".
                tv_view1.setText(SpannableStringUtils.getBuilder(ctx, "回复 ").append(MyspUtils.getCurrentUser(ctx).getUsername()).setForegroundColor(Color.parseColor("#4FA5FC"))
                        .append(": " + data.getContent()).create());

                if (ZzTool.isEmpty(data.getP_content())) {
                    holder.setVisible(R.id.content, false);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setText(R.id.content, data.getP_content());
                }

            }

            @Override
            protected void onItemClick(MsgHuifuBean data, int position) {
                String type = data.getType();
                // Several types share a target: "3" and "4" open post detail, "2" and "6" open
                // viewpoint detail, and "9" and "10" open link detail. Types "1", "8", "9" and
                // "10" launch from the context, while the rest go through the fragment. Any other
                // type does nothing, and the switch requires a non-null type.
                switch (type){
                    case "1":
                        ActManager.goToCommentDetailFromAct(ctx,data.getPid());
                        break;
                    case "3":
                        ActManager.goToPostDetailFromFragment(MessageHuifuFragment.this.fragment, data.getPid());
                        break;
                    case "4":
                        ActManager.goToPostDetailFromFragment(MessageHuifuFragment.this.fragment, data.getPid());
                        break;
                    case "5":
                        ActManager.goToDynamicDetailFromFragment(MessageHuifuFragment.this.fragment, data.getPid());
                        break;
                    case "8":
                        ActManager.goToTucaoDetailFromAct(ctx,data.getPid());
                        break;
                    case "2":
                    case "6":
                        ActManager.goToGuandianDetailFromFragment(MessageHuifuFragment.this.fragment, data.getPid());
                        break;
                    case "9":
                        ActManager.goToLianjieDetailFromAct(ctx,data.getPid());
                        break;
                    case "10":
                        ActManager.goToLianjieDetailFromAct(ctx,data.getPid());
                        break;
                }
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The member_id is read from stored user data on every load, so a change of user is picked
        // up by the next page request.
        String member_id = MyspUtils.getCurrentUser(ctx).getMember_id();
        MyNetClient.getInstance().getMessageList_Huifu(mPage + "", member_id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, MsgHuifuBean.class);
            }

            @Override
            public void onReceiveError(String error, int eCode) {

            }
        }));

    }
}
