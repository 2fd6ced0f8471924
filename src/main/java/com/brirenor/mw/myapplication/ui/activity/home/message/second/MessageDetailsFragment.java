/*
 * Shows a paged list of message entries that come in two shapes keyed by the type string. Type "2"
 * rows carry their own head image, title, image and URL, while other rows read the avatar from a
 * nested user object and the title and text from a nested recommend object. loadData asks
 * MyNetClient for the page numbered by mPage and hands the response to comMethod with
 * MessageDetail as the row class. The adapter built in loadAdapter draws each row and routes a tap
 * by the same type string.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MessageDetail;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class MessageDetailsFragment extends ListFragment<MessageDetail> {

    public static MessageDetailsFragment newInstance() {
        MessageDetailsFragment fragment = new MessageDetailsFragment();
        return fragment;
    }


    @Override
    protected MyBaseRvAdapter<MessageDetail> loadAdapter() {
        // The adapter starts with an empty list; rows only appear after loadData's response
        // reaches comMethod.
        return new MyBaseRvAdapter<MessageDetail>(ctx, R.layout.message_list_item, new ArrayList<MessageDetail>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, MessageDetail messageDetail, int position) {
                // Whether the img view shows depends on the image field the row loads (getImg() for
                // type "2", getImage() otherwise), and this is decided before the row is filled.
                if (ZzTool.isEmpty("2".equals(messageDetail.getType()) ? messageDetail.getImg() : messageDetail.getImage())) {
                    holder.setVisible(R.id.img, false);
                } else {
                    holder.setVisible(R.id.img, true);
                }
                if ("2".equals(messageDetail.getType())) {
                    holder.setImg_ava(R.id.img_head, messageDetail.getHead_img());
                    holder.setText(R.id.gamename, messageDetail.getTitle());
                    holder.setText(R.id.tag, messageDetail.getAddtime());
                    holder.setText(R.id.tv_content, messageDetail.getContent());
                    holder.setImg(R.id.img, messageDetail.getImg());
                } else {
                    // Rows of any type other than "2" need getUserInfo() and getRecommendInfo() to
                    // be present. Their image comes from getImage(), which matches the visibility
                    // test above.
                    holder.setImg_ava(R.id.img_head, messageDetail.getUserInfo().getHead_photo());
                    holder.setText(R.id.gamename, messageDetail.getRecommendInfo().getTitle());
                    holder.setText(R.id.tag, messageDetail.getAddtime());
                    holder.setText(R.id.tv_content, messageDetail.getRecommendInfo().getContent());
                    holder.setImg(R.id.img, messageDetail.getImage());
                }
            }

            @Override
            protected void onItemClick(MessageDetail data, int position) {
                // Routing example: type "2" opens a web view titled by the row's title at its URL.
                // Types "1" and "3" both open the post detail by id, with "1" adding the "公告"
                // argument. Any other value, including null, falls to the last branch.
                if ("2".equals(data.getType())) {
                    ActManager.goToWebView(ctx, data.getTitle(), data.getUrl());
                } else if ("1".equals(data.getType())) {//公告
                    ActManager.goToPostDetailFromFragment(MessageDetailsFragment.this.fragment, data.getId(), "公告");
                } else if ("3".equals(data.getType())) {//帖子
                    ActManager.goToPostDetailFromFragment(MessageDetailsFragment.this.fragment, data.getId());
                } else {//观点
                    ActManager.goToGuandianDetailFromFragment(MessageDetailsFragment.this.fragment, data.getId());
                }
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // The page number comes from the inherited mPage and is sent as text. An error reply
        // leaves the list unchanged, since onReceiveError does nothing.
        MyNetClient.getInstance().getMessageList(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, MessageDetail.class);
            }

            @Override
            public void onReceiveError(String error, int eCode) {

            }
        }));

    }
}
