/*
 * Shows a paged list of MsgZanBean messages and opens a matching detail screen when a row is
 * tapped. The ListFragment base drives the flow: loadAdapter supplies the row adapter, and
 * loadData requests the page held in mPage. The raw response text goes with MsgZanBean.class to
 * the inherited comMethod. Each row shows an optional image, a user header built by SuperTextView,
 * the content and the message. A tap is routed by the item's type code to one of several
 * ActManager screens, always passing the item's pid.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MsgZanBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;

import java.util.ArrayList;

/**
 *
 * 消息之点赞
 */
public class MessageZanFragment extends ListFragment<MsgZanBean> {


    /**
     * Takes no arguments and attaches no Bundle, so nothing in this fragment reads getArguments.
     */
    public static MessageZanFragment newInstance() {

        return new MessageZanFragment();
    }

    @Override
    protected MyBaseRvAdapter<MsgZanBean> loadAdapter() {
        // The adapter starts from an empty list, so rows appear only after loadData delivers a
        // page.
        return new MyBaseRvAdapter<MsgZanBean>(ctx, R.layout.msg_wodezan, new ArrayList<>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, MsgZanBean bean, int position) {
                // The second avatar is shown only for a non-empty image string and is hidden
                // otherwise, so a recycled row never keeps the previous row's picture.
                String image = bean.getImage();
                if (ZzTool.isNoEmpty(image)) {
                    holder.setVisible(R.id.avatar2, true);
                    holder.setImg_shape(R.id.avatar2,image);
                } else {
                    holder.setVisible(R.id.avatar2, false);
                }
                SuperTextView superTextView=holder.getView(R.id.stv_game);

                // One call passes the head photo, uid, username, time and hanger image;
                // getUser_hanger() is dereferenced directly, so every bean must carry a hanger
                // object.
                superTextView.setUserImgAndId(bean.getHead_photo(),bean.getUid(),bean.getUsername(),bean.getAddtime(),bean.getUser_hanger().getImage());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.tv_zanl, bean.getMessage());
            }

            @Override
            protected void onItemClick(MsgZanBean item, int position) {
                // A switch on a String throws NullPointerException when type is null, and codes
                // outside 1–15 match no case and do nothing. For example, "10" and "11" both open
                // the post detail, while "12" to "15" use the ctx-based ActManager methods instead
                // of the fragment ones.
                String type = item.getType();
                switch (type) {
                    case "1":
                        ActManager.goToPostDetailFromFragment(fragment,item.getPid());//贴子
                        break;
                    case "2":
                        ActManager.goToCommentDetailFromFragment(fragment,item.getPid());
                        break;
                    case "3":
                        ActManager.goToCommentDetailFromFragment(fragment,item.getPid());
                        break;
                    case "4":
                        ActManager.goToGuandianDetailFromFragment(fragment,item.getPid());
                        break;
                    case "5":
                        ActManager.goToGuandianDetailFromFragment(fragment,item.getPid());
                        break;
                    case "6":
                        ActManager.goToHuatiDetailFromFragment(fragment,item.getPid());//话题
                        break;
                    case "7":
                        ActManager.goToDynamicDetailFromFragment(fragment,item.getPid());
                        break;
                    case "8":
                        ActManager.goToDynamicDetailFromFragment(fragment,item.getPid());
                        break;
                    case "9":
                        ActManager.goToDynamicDetailFromFragment(fragment,item.getPid());
                        break;
                    case "10":
                    case "11":
                        ActManager.goToPostDetailFromFragment(fragment,item.getPid());//贴子
                        break;
                    case "12":
                        ActManager.goToTucaoDetailFromAct(ctx,item.getPid());//吐槽
                        break;
                    case "13":
                    case "14":
                    case "15":
                        ActManager.goToLianjieDetailFromAct(ctx,item.getPid());//链接
                        break;

                }
            }
        };

    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not used here. The page number travels as text, so mPage 2 is sent
        // as "2", and error callbacks are ignored.
        MyNetClient.getInstance().getMessageList_Zan(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, MsgZanBean.class);
            }

            @Override
            public void onReceiveError(String message, int toErrorType) {

            }
        }));

    }
}
