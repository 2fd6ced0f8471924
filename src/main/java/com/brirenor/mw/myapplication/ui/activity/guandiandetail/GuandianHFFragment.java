/*
 * Lists every reply to one viewpoint, identified by the "index" argument, one page at a time, and
 * pins a reply bar below the list. Tapping the bar, which also happens by itself 300 ms after
 * setup, opens a text dialog and posts a top-level reply. Tapping a row opens a menu that either
 * deletes that reply or answers it. After any successful post or delete, initData reloads the
 * list. loadData fills the row count title, the bar avatar and the list from one response.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

/**
 * Describe:观点回复fragment
 */

public class GuandianHFFragment extends ListFragment <AllgdhfBean.ReplyBean> {
    /**
     * Filled in by GuandianHFFragment_ViewBinding; the reply bar is added to this layout.
     */
    @BindView(R.id.rv_view)
    protected RelativeLayout rvView;
    private ImageView imViewhuifu;
    /**
     * Key of the viewpoint whose replies are shown. It is read in loadAdapter, so loadData depends
     * on loadAdapter having run first.
     */
    private String cid;
    private PraisePresenter presenter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order;
    }


    @Override
    protected MyBaseRvAdapter<AllgdhfBean.ReplyBean> loadAdapter() {
        // The presenter and cid are set up here rather than in a constructor because the adapter's
        // like handler and loadData both need them.
        presenter=new PraisePresenter(ctx);
        // Throws if the fragment was created without arguments.
        cid=getArguments().getString("index");
        // Inflated with attachToRoot false so the layout params of rvView apply, then added
        // explicitly by UIUtils.addView.
        final View buttomView= LayoutInflater.from(ctx).inflate(R.layout.tab_custom,rvView,false);
        imViewhuifu=(ImageView)buttomView.findViewById(R.id.im_view);
        UIUtils.addView(rvView,buttomView);
        // Posted so the bar has been laid out; before that getHeight returns 0.
        buttomView.post(new Runnable() {
            @Override
            public void run() {
                // A bottom margin equal to the bar's height keeps the last rows from sitting under
                // the bar.
                UIUtils.setMargins(recyclerView,0,0,0,buttomView.getHeight());
            }
        });
        buttomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击底部回复按钮
                DialogHelp.getEditTextDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String content) {
                        // A top-level reply: cid as target, no recipient user, type "1" and no
                        // parent reply id. Errors are ignored, and the list only reloads on
                        // success.
                        MyNetClient.getInstance().saveCommentData(cid,"",content,"1","",
                                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String JsonData) {
                                        UIUtils.show(ctx,"回复成功");
                                        initData();
                                    }
                                    @Override
                                    public void onReceiveError(String JsonData, int code) {

                                    }
                                }));
                    }
                });

            }
        });
        // Opens the reply dialog without a tap, 300 ms after setup.
        buttomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttomView.performClick();
            }
        },300);

        // Row binding repeats FenxiReplyReplyAdapter, but row clicks open a menu instead of
        // reporting a position.
        return new MyBaseRvAdapter<AllgdhfBean.ReplyBean>(ctx, R.layout.adapter_replydetail2) {
            @Override
            protected void loadView(final MyBaseVHolder holder, final AllgdhfBean.ReplyBean data,int i) {
                holder.setImg_Guajian(R.id.avatar,data.getFrom_user_data().getHead_photo(),data.getFrom_user_data().getUser_hanger().getImage());
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActManager.goToPersionAct(ctx,data.getFrom_user_data().getMember_id());
                    }
                });
                holder.setText(R.id.name,data.getFrom_user_data().getUsername());
                final TextView view=holder.getView(R.id.content);//内容
                final TextView tvZannum=holder.getView(R.id.zannum);

                final TextView view2=holder.getView(R.id.tv_huifushu);//回复被人
                view.setText(Html.fromHtml(data.getContent()));
                if (data.getTo_user_data().getUsername().equals("")){
                    view2.setVisibility(View.GONE);
                }else{
                    view2.setVisibility(View.VISIBLE);
                    view2.setText(SpannableStringUtils.getBuilder(ctx,data.getTo_user_data().getUsername()+":").setForegroundColor(Color.parseColor("#666666"))
                            .setBold().append(data.getTo_user_data().getContent()).create());
                }
                ZzTool.setIsZan(tvZannum,data.getIs_zan());
                tvZannum.setText(data.getZan_count());
                holder.setText(R.id.time,data.getCreate_date());
                tvZannum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both values come from the old state before the bean is changed. The bean
                        // and counter are then updated without waiting for the request.
                        int   isZan= ZzTool.getIsZan(data.getIs_zan());
                        int count= ZzTool.getZanCount(data.getZan_count(),data.getIs_zan());
                        presenter.NewClickPost(isZan,data.getId(),"4");
                        data.setIs_zan(""+isZan);//把取反的值赋过去
                        data.setZan_count(""+count);//把取反的值赋过去
                        ZzTool.setIsZan(tvZannum,data.getIs_zan());
                        tvZannum.setText(data.getZan_count());
                    }
                });
            }

            @Override
            protected void onItemClick(final AllgdhfBean.ReplyBean item, int position) {
                // The menu shows "username:content" and gets the author's member id.
                DialogHelp.getMenuDialog(ctx,item.getFrom_user_data().getUsername()+":"+item.getContent(),
                        item.getFrom_user_data().getMember_id(), new MyOnClick.position() {
                            @Override
                            public void OnClick(int p) {
                                // A returned value of 999 deletes this reply. Any other value
                                // opens a text dialog to answer it.
                                if (p == 999) {
                                    // The item id is sent with type "4", the same code the like
                                    // request uses for replies.
                                    MyNetClient.getInstance().postDel(item.getId(), "4", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String JsonData) {
                                            UIUtils.show(ctx, "删除成功");
                                            initData();
                                        }
                                        @Override
                                        public void onReceiveError(String JsonData, int code) {
                                        }
                                    }));
                                } else {
                                    DialogHelp.getEditTextDialog(ctx, new MyOnClick.title() {
                                        @Override
                                        public void OnClick(String content) {
                                            // The answer goes to the reply's parent comment,
                                            // addressed to this reply's author, with type "2" and
                                            // this reply's id.
                                            String comment_id = item.getComment_id();
                                            String to_userid = item.getFrom_user_data().getMember_id();
                                            MyNetClient.getInstance()
                                                    .saveCommentData(comment_id, to_userid, content, 2 + "", item.getId(),
                                                            new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                                @Override
                                                                public void onReceiveData(String JsonData) {
                                                                    UIUtils.show(ctx, "回复成功");
                                                                    initData();
                                                                }
                                                                @Override
                                                                public void onReceiveError(String JsonData, int code) {
                                                                }
                                                            }));
                                        }
                                    });


                                }

                            }
                        });
            }
        };
    }

    @Override
    public void loadData(boolean isloadMore) {
        // Requests the page held in mPage. comMethod receives the parsed list, so paging and
        // appending are handled there.
        MyNetClient.getInstance().getGuandianHfList(cid,mPage+"",new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String JsonData) {
                AllgdhfBean bean=JsonUtils.parse(JsonData,AllgdhfBean.class);
                // The title is only set when an empty-state activity is present. Otherwise the
                // count is dropped.
                if(getEmptyAct()!=null)getEmptyAct().setTVTitle(bean.getReplyCount()+"条回复");
                // The bar shows the avatar of the logged-in user from the same response.
                ImgUtils.setImg_ava(imViewhuifu,bean.getLoginUserInfo().getHead_photo());
                List<AllgdhfBean.ReplyBean> reply=bean.getReply();
                comMethod(reply);
            }
            @Override
            public void onReceiveError(String JsonData, int code) {
            }
        }));

    }
}
