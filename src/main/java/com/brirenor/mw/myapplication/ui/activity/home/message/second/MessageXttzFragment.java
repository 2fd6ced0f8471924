/*
 * Shows system notices. Each row carries an avatar image, title, time, body and optional
 * description, and type "1" rows add a details link to a topic. loadData fetches with mPage,
 * passes the reply to comMethod with XttzBean, then marks the refresh widget as having no more
 * data. A row tap acts by type: it copies the body to the clipboard, opens one of several detail
 * screens by pid, or opens the feedback screen.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.XttzBean;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.UserfeedbackActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class MessageXttzFragment extends ListFragment<XttzBean> {


    public static MessageXttzFragment newInstance() {
        return new MessageXttzFragment();
    }

    @Override
    protected MyBaseRvAdapter<XttzBean> loadAdapter() {
        // loadAdapter must run after swipeRefreshWidget exists, because this line sets that
        // widget's background.
        swipeRefreshWidget.setBackgroundColor(getResources().getColor(R.color.cf5));
        return new MyBaseRvAdapter<XttzBean>(ctx, R.layout.message_list_itemxttz, new ArrayList<XttzBean>()) {
            @Override
            protected void loadView(MyBaseVHolder holder, XttzBean item, int position) {
                holder.setImg_ava(R.id.img_head, item.getImage());
                holder.setText(R.id.gamename, item.getTitle());
                holder.setText(R.id.tv_time, item.getAdd_time());
                holder.setText(R.id.tv_content, item.getCon());
                if (ZzTool.isEmpty(item.getDes())) {
                    holder.setVisible(R.id.tv_desc, false);
                } else {
                    holder.setVisible(R.id.tv_desc, true);
                    holder.setText(R.id.tv_desc, item.getDes());
                }
                // Only type "1" shows the details link and its divider. The listener is attached
                // each time such a row is bound, and the link stays hidden on all other rows.
                if ("1".equals(item.getType())) {
                    holder.setVisible(R.id.tv_xiangqing, true);
                    holder.setVisible(R.id.ll_xian, true);
                    holder.getView(R.id.tv_xiangqing).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActManager.goToHuatiDetailFromFragment(MessageXttzFragment.this.fragment, item.getPid());
                        }
                    });
                } else {
                    holder.setVisible(R.id.tv_xiangqing, false);
                    holder.setVisible(R.id.ll_xian, false);
                }
            }

            @Override
            protected void onItemClick(XttzBean data, int position) {
                // These are separate ifs, but they compare against distinct values, so at most one
                // branch runs. Types outside "4" to "10", including "1", do nothing on a row tap.
                // For example, type "4" copies getCon() to the system clipboard and shows "复制成功".
                if ("4".equals(data.getType())) {
                    ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data.getCon());
                    UIUtils.show(ctx, "复制成功");
                }
                if ("5".equals(data.getType())) {
                    ActManager.goToHuatiDetailFromFragment(MessageXttzFragment.this.fragment, data.getPid());
                }
                if ("6".equals(data.getType())) {//吐槽
                    ActManager.goToTucaoDetailFromAct(ctx, data.getPid());
                }
                if ("7".equals(data.getType())) {
                    ActManager.goToCommentDetailFromAct(ctx, data.getPid());
                }
                if ("8".equals(data.getType())) {
                    ActManager.goToGuandianDetailFromAct(ctx, data.getPid());
                }
                if ("9".equals(data.getType())) {
                    ActManager.goToPostDetailFromAct(ctx, data.getPid());
                }
                if ("10".equals(data.getType())) {
                    // The feedback screen is started with this fragment's startActivity rather
                    // than through ActManager, and it carries no extras.
                    MessageXttzFragment.this.startActivity(new Intent(ctx, UserfeedbackActivity.class));
                }
            }
        };
    }

    @Override
    public void loadData(boolean isLoadMore) {
        MyNetClient.getInstance().getMessageXxtzList(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, XttzBean.class);
                // Runs after every successful response, marking the list as having nothing more to
                // load once a page has been delivered.
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onReceiveError(String error, int eCode) {

            }
        }));

    }
}
