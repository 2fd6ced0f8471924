/*
 * Shows one comment, identified by the "gid" intent extra, with its author header, its content in
 * MyWebView, its counts, and a paged list of its replies that supports pull-to-refresh and
 * load-more. initView sets the layout, binds the views, reads gid and installs a title-bar menu
 * that deletes the comment. bindEvent builds the presenter, the reply adapter and the click and
 * refresh listeners. initData shows a loading dialog and loads page 1. getList fetches one page
 * into DyamicPingjiaHuihuBean; on page 1 it also fills the header and sets uid, which the reply
 * box uses as its target and which decides whether the delete menu is visible. getList reads
 * fields that initView and bindEvent assign, so those must have run before it.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.ActionSheetDialog;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 评论详情页
 */
public class DynamicPinglunDetailActivity extends MyBaseActivityTmp {
    @BindView(R.id.useravatar)
    ImageView useravatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.im_xuanzhang)
    ImageView imXuanzhang;
    @BindView(R.id.time)
    TextView time;
    /**
     * Bound to R.id.tv_detail; getList passes it the comment's content through setData.
     */
    @BindView(R.id.tv_detail)
    MyWebView mMyWebView;
    @BindView(R.id.pingjia_img)
    ImageView pingjiaImg;
    @BindView(R.id.commentnum)
    TextView commentnum;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.zannum)
    TextView zannum;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.replynum_tv)
    TextView replynumTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Typed as a plain View. A tap opens the dialog that posts a reply aimed at the comment
     * itself.
     */
    @BindView(R.id.commentcontent)
    View tvhuiFu;


    /**
     * Holds the reply rows. Page 1 replaces its data with setData, and later pages append with
     * addData.
     */
    private MyBaseRvAdapter<DyamicPingjiaHuihuBean.ReplyDataBean> myBaseRvAdapter;
    /**
     * Created only once, by initData. Both getList callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Id of the shown comment. It is used for the list request, for deleting and praising the
     * comment, and as the parent id in every reply post.
     */
    private String gid;
    private PraisePresenter presenter;
    int mPage = 1;
    /**
     * Member id of the comment's author, taken from the last page-1 response. It is null when that
     * response has no user_info. The comment-level reply box posts it as the target.
     */
    private String uid;
    /**
     * View returned by setRightText. getList shows it only when the current user wrote the
     * comment.
     */
    private TextView tvRightText;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, or the required lookups would find no
        // views.
        setContentView(R.layout.dynamic_pinglundetail_activity);
        ButterKnife.bind(this);

        gid = getIntent().getStringExtra("gid");//本条评论总ID
        // Tap chain: the menu opens an action sheet, its item opens a confirm dialog, and that
        // posts postDel(gid, "8"). On success the page shows a toast, calls setBackOnrefresh(true)
        // and finishes; an error leaves the page open.
        tvRightText = setRightText(R.drawable.icon_sandianshu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ActionSheetDialog(ctx).setTitle("操作").addSheetItem("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogHelp.getMessageDialog(ctx, "确认删除本条回复?",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MyNetClient.getInstance().postDel(gid, "8",
                                                        new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                            @Override
                                                            public void onReceiveData(String data) {
                                                                UIUtils.show(ctx, "删除成功");
                                                                setBackOnrefresh(true);
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onReceiveError(String errorMsg, int code) {

                                                            }
                                                        }));
                                            }
                                        });
                            }
                        }).myShow();
                    }
                });
    }

    @Override
    protected void bindEvent() {
        // Built with the context-only constructor, so its view stays null. It sends both the
        // comment toggle and the reply toggles.
        presenter = new PraisePresenter(ctx);
        recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
        // The list does not scroll on its own; scrolling is left to the enclosing layout.
        recyclerview.setNestedScrollingEnabled(false);
        tvhuiFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String title) {
                        // Posts with type "2", passing gid both as the second id and as the last
                        // id, and uid as the target. Success calls getList(false), which reloads
                        // page 1 and also refreshes the header and the counts.
                        MyNetClient.getInstance().postDynamicsComment(title,
                                "2", gid, uid, gid, new MyCallBack
                                        (ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String data) {
                                        getList(false);
                                    }

                                    @Override
                                    public void onReceiveError(String errorMsg, int code) {

                                    }
                                }));
                    }

                }).show();
            }
        });
        // Each row uses layout_huiitem2. loadView fills a reply and its toggle; onItemClick opens
        // the delete-or-reply menu.
        myBaseRvAdapter = new MyBaseRvAdapter<DyamicPingjiaHuihuBean.ReplyDataBean>
                (ctx, R.layout.layout_huiitem2) {
            @Override
            protected void loadView(MyBaseVHolder holder,
                                    final DyamicPingjiaHuihuBean.ReplyDataBean data, int i) {
                DyamicPingjiaHuihuBean.ReplyDataBean.UserInfoBeanX user_info = data.getUser_info();
                MyHeadView view = (MyHeadView) holder.getView(R.id.myheadview);
                // The username gets a trailing space, and the " 回复 name" suffix is appended to
                // view.tvName further down.
                view.setImgAndId(user_info.getHead_photo(), user_info.getMember_id(),
                        user_info.getUsername() + " ", data.getAdd_time(), "", "");
                TextView tvZan = (TextView) holder.getView(R.id.zannum_tv);
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan, data.getIs_zan());
                // ZzTool computes the new state and count from the row's current values. The
                // request is sent with the reply id and "9", and the bean and view are updated at
                // once without waiting for the response. The presenter only shows a toast if the
                // request fails.
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int iszan = ZzTool.getIsZan(data.getIs_zan());
                        int zan_count = ZzTool.getZanCount(data.getZan_count(), data.getIs_zan());
                        presenter.NewClickPost(iszan, data.getId(), "9");
                        // Writing the new values into the bean keeps the row correct when the
                        // holder is rebound after recycling.
                        data.setIs_zan(iszan + "");
                        data.setZan_count(zan_count + "");
                        tvZan.setText(data.getZan_count());
                        ZzTool.setIsZan(tvZan, data.getIs_zan());
                    }
                });
                holder.setText(R.id.content, data.getContent());
                // Every row needs non-null to_data and to_data user_info. The target name is
                // appended only when that username is non-empty.
                if (ZzTool.isNoEmpty(data.getTo_data().getUser_info().getUsername())) {
                    view.tvName.append(ZzTool.getString("#909090", "  回复 "));
                    view.tvName.append(data.getTo_data().getUser_info().getUsername());
                }
            }

            @Override
            protected void onItemClick(final DyamicPingjiaHuihuBean.ReplyDataBean item, int position) {
                DyamicPingjiaHuihuBean.ReplyDataBean.UserInfoBeanX user_info = item.getUser_info();
                DialogHelp.getMenuDialog(ctx, user_info.getUsername() + ":" + item.getContent(),
                        user_info.getMember_id(), new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                // The delete uses type "9". On success initData reloads page 1;
                                // because loadingDialog already exists, no spinner is shown this
                                // time.
                                if (position == 999) {
                                    //删除
                                    MyNetClient.getInstance().postDel(item.getId(), "9",
                                            new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String data) {
                                            UIUtils.show(ctx, "删除成功");
                                            initData();
                                        }

                                        @Override
                                        public void onReceiveError(String errorMsg, int code) {

                                        }
                                    }));
                                } else {
                                    //回复
                                    new CommentDialog(ctx, new MyOnClick.title() {
                                        @Override
                                        public void OnClick(String title) {
                                            // The reply is posted with type "3", gid as the
                                            // parent, the tapped reply's author as the target and
                                            // the tapped reply's id. On success initData reloads
                                            // page 1.
                                            String member_id = item.getUser_info().getMember_id();
                                            String id = item.getId();
                                            MyNetClient.getInstance().postDynamicsComment(title,
                                                    "3", gid, member_id, id, new MyCallBack
                                                            (ctx, new MyCallBack.DataCallback() {
                                                        @Override
                                                        public void onReceiveData(String data) {
                                                            UIUtils.show(ctx, "回复成功");
                                                            initData();
                                                        }

                                                        @Override
                                                        public void onReceiveError(String errorMsg, int code) {

                                                        }
                                                    }));
                                        }
                                    }).show();

                                }
                            }
                        });

            }
        };
        recyclerview.setAdapter(myBaseRvAdapter);

        // After ImgUtils configures the layout, pull-down calls getList(false) and pull-up calls
        // getList(true).
        ImgUtils.setSmartrefresh(smartrefresh, ctx);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList(false);

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(true);
            }
        });
    }

    @Override
    protected void initData() {
        // The null check means the dialog is created and shown only on the first call. Later
        // reloads after a delete or reply run without a spinner.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        getList(false);
    }

    /**
     * false resets to page 1 and true advances one page, before the request is made. A failed
     * load-more request steps mPage back.
     */
    public void getList(boolean isMore) {
        if (!isMore) {
            mPage = 1;
        } else {
            mPage++;
        }
        MyNetClient.getInstance().getDynamicscommentList(gid, mPage + "", new MyCallBack
                (ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                loadingDialog.myDismiss();
                // The refresh state is compared by its text, so only the animation that is running
                // gets finished, with zero delay.
                if (smartrefresh.getState().toString().equals("Loading")) {
                    smartrefresh.finishLoadMore(0);
                }
                if (smartrefresh.getState().toString().equals("Refreshing")) {
                    smartrefresh.finishRefresh(0);
                }
                final DyamicPingjiaHuihuBean parse = JsonUtils.parse(data, DyamicPingjiaHuihuBean.class);
                // Only a page-1 load rebuilds the header, the counts and the delete-menu
                // visibility.
                if (!isMore) {//下拉刷新
                    DyamicPingjiaHuihuBean.UserInfoBean user_info = parse.getUser_info();
                    uid = user_info != null ? user_info.getMember_id() : null;
                    // When user_info is missing, uid is null and equals(null) returns false, so
                    // the menu is hidden.
                    if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(uid)) {
                        tvRightText.setVisibility(View.VISIBLE);
                    } else {
                        tvRightText.setVisibility(View.INVISIBLE);
                    }
                    mMyWebView.setData(parse.getContent(), "");
                    // Example: a reply_num of "5" gives the label "全部回复(5)" and the title "5条回复";
                    // "0" gives the plain "全部回复".
                    if (!"0".equals(parse.getReply_num())) {
                        replynumTv.setText("全部回复(" + parse.getReply_num() + ")");
                    } else {
                        replynumTv.setText("全部回复");
                    }
                    setTVTitle(parse.getReply_num() + "条回复");
                    commentnum.setText(parse.getReply_num());
                    zannum.setText(parse.getZan_count());
                    ZzTool.setIsZan(zannum, parse.getIs_zan());
                    // The listener is replaced on each page-1 load and captures the latest parse.
                    // It toggles with gid and "8", and writes the new values back into parse so
                    // the next tap starts from them.
                    zannum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int iszan = ZzTool.getIsZan(parse.getIs_zan());
                            int zan_count = ZzTool.getZanCount(parse.getZan_count(), parse.getIs_zan());
                            presenter.NewClickPost(iszan, gid, "8");
                            parse.setZan_count(zan_count + "");
                            parse.setIs_zan(iszan + "");
                            zannum.setText(parse.getZan_count());
                            ZzTool.setIsZan(zannum, parse.getIs_zan());
                        }
                    });
                    // The avatar, name, medal and time are set only when user_info exists; without
                    // it they keep their previous contents.
                    if (user_info != null) {
                        ImgUtils.setImg_Guajian(useravatar, user_info.getHead_photo(),
                                user_info.getUser_hanger().getImage());
                        ActManager.goToPersionAct(useravatar, user_info.getMember_id());
                        name.setText(user_info.getUsername());
                        String medal_img = user_info.getUser_medal_show().getMedal_img();
                        if (ZzTool.isNoEmpty(medal_img)) {
                            ImgUtils.setVisible(imXuanzhang, true);
                            ImgUtils.setImg(imXuanzhang, medal_img);
                        } else {
                            ImgUtils.setVisible(imXuanzhang, false);
                        }
                        time.setText(parse.getAdd_time());
                    }

                }
                // reply_data must be non-null because its size is read below.
                List<DyamicPingjiaHuihuBean.ReplyDataBean> reply_data = parse.getReply_data();
                if (isMore) {
                    myBaseRvAdapter.addData(reply_data);
                } else {
                    myBaseRvAdapter.setData(reply_data);
                }
                // A page with no rows, such as a load-more past the end or a comment with no
                // replies, adds the footer to the list. mPage stays advanced in that case.
                if (reply_data.size() == 0) {
                    myBaseRvAdapter.addFooterView(recyclerview);
                }
            }

            @Override
            public void onReceiveError(String errorMsg, int code) {
                // Code 10001 dismisses the dialog at once, shows the state screen and closes
                // this page.
                if (10001 == code) {
                    loadingDialog.myDismiss(0L);
                    ActManager.ShowState(ctx);
                    finish();
                } else {
                    // Any other error dismisses the dialog, stops whichever animation is running
                    // and undoes the page step. Example: a failed load of page 3 sets mPage back
                    // to 2, so the next pull-up asks for page 3 again.
                    loadingDialog.myDismiss();
                    if (smartrefresh.getState().toString().equals("Loading")) {
                        smartrefresh.finishLoadMore(0);
                    }
                    if (smartrefresh.getState().toString().equals("Refreshing")) {
                        smartrefresh.finishRefresh(0);
                    }
                    if (isMore) {
                        mPage--;
                    }
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result pair is handled; it ends the page the same way as a
        // successful delete.
        if (requestCode == 1000 && resultCode == 103) {
            setBackOnrefresh(true);
            finish();
        }
    }
}
