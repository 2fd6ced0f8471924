/*
 * Shows one comment and a paged list of its replies, and lets the user like the comment or any
 * reply, reply to either, and delete their own content. initView binds the views, wires the
 * owner-only delete menu, builds the reply adapter and hooks pull-to-refresh and load-more to
 * getList; initData then starts the first getList(false). getList fetches one page, fills the
 * header from commentsInfo, sets to_user_id for top-level replies, and replaces or appends adapter
 * rows depending on the page requested. Successful replies and reply deletions reload from page
 * one, while deleting the main comment closes the screen.
 */
package com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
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
 * 回复详情
 */
public class ReplyDetailActivity extends MyBaseActivityTmp {
    @BindView(R.id.useravatar)
    ImageView useravatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.im_xuanzhang)
    ImageView imXuanzhang;
    @BindView(R.id.time)
    TextView time;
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
     * Rows are the replies of the current comment: page 1 replaces the data, later pages append to
     * it.
     */
    private MyBaseRvAdapter<PostReplyDetailInfo.ReplyBean> adapter;

    @BindView(R.id.titlename)
    TextView titleName;
    /**
     * Read from the "comment_id" intent extra; used to fetch the page, to post top-level replies
     * and to like the main comment.
     */
    private String comment_id;
    /**
     * One-based page of replies. getList increments it for load-more, resets it to 1 on refresh,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * to_user_id is the comment author's member id, set once the header has loaded, and is the
     * target of top-level replies sent from commentcontent.
     */
    private String to_user_id, mContent;
    /**
     * Sent as the reply level string; top-level replies use 1, while replies to a reply send "2"
     * directly.
     */
    private int level = 1;
    /**
     * Main comment from the latest successful response; null until then, and read by the delete
     * menu and the header like button.
     */
    private PostReplyDetailInfo.CommentsInfoBean commentsInfo;
    private PraisePresenter presenter;
    /**
     * Created and shown only on the first getList call; later calls find it non-null and do not
     * show it again.
     */
    private LoadingDialog loadingDialog;
    private int allNum;
    /**
     * Title-bar menu button; its visibility is decided after each successful load, showing only
     * when the logged-in user wrote the comment.
     */
    private TextView tvRightText;

    @Override
    public void initView() {
        setContentView(R.layout.activity_replydetai);
        ButterKnife.bind(this);
        presenter = new PraisePresenter(ctx);
        comment_id = getIntent().getStringExtra("comment_id");
        // The menu offers one action, deleting the main comment after a confirmation; success
        // calls setBackOnrefresh(true) before finishing the screen.
        tvRightText = setRightText(R.drawable.icon_sandianshu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(ctx)
                        .setTitle("操作")
                        .addSheetItem("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelp.getMessageDialog(ctx, "确认删除本条回复?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Type "10" marks the main comment here; commentsInfo must
                                        // already be loaded, which holds because the button's
                                        // visibility is only settled inside a successful load.
                                        MyNetClient.getInstance().postDel(commentsInfo.getId(), "10", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                            @Override
                                            public void onReceiveData(String data) {
                                                UIUtils.show(ctx, "删除成功");
                                                setBackOnrefresh(true);
                                                finish();
                                            }

                                            @Override
                                            public void onReceiveError(String data, int code) {

                                            }
                                        }));
                                    }
                                });

                            }
                        })
                        .myShow();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // page.
        recyclerview.setNestedScrollingEnabled(false);
        adapter = new MyBaseRvAdapter<PostReplyDetailInfo.ReplyBean>(ctx, R.layout.layout_huiitem2) {
            @Override
            protected void loadView(MyBaseVHolder holder, final PostReplyDetailInfo.ReplyBean data, int position) {

                PostReplyDetailInfo.ReplyBean.FromUserDataBean from_user_data = data.getFrom_user_data();
                MyHeadView myheadview = (MyHeadView) holder.getView(R.id.myheadview);
                // The trailing space after the username keeps the "回复" text appended below apart
                // from the name.
                myheadview.setImgAndId(from_user_data.getHead_photo(), from_user_data.getMember_id(), from_user_data.getUsername() + " ", data.getCreate_date(), "", "");

                final TextView tv = (TextView) holder.getView(R.id.zannum_tv);
                tv.setText(data.getZan_count());
                ZzTool.setIsZan(tv, data.getIs_zan());


                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like toggle for a reply: the new flag and count come from ZzTool using
                        // the current values, the request goes out with type "4", and the row data
                        // is updated at once so the label and any later rebind show the new state.
                        int is_zan = ZzTool.getIsZan(data.getIs_zan());
                        int des = ZzTool.getZanCount(data.getZan_count(), data.getIs_zan());
                        presenter.NewClickPost(is_zan, data.getId(), "4");
                        data.setIs_zan(is_zan + "");
                        data.setZan_count(des + "");
                        tv.setText(data.getZan_count());
                        ZzTool.setIsZan(tv, data.getIs_zan());
                    }
                });


                holder.setText(R.id.content, data.getContent());
                // When the reply targets another user, " 回复 <name>" is appended to the name, the
                // prefix in color #909090.
                if (ZzTool.isNoEmpty(data.getTo_user_data().getUsername())) {
                    myheadview.tvName.append(ZzTool.getString("#909090", "  回复 "));
                    myheadview.tvName.append(data.getTo_user_data().getUsername());
                }
            }

            @Override
            protected void onItemClick(final PostReplyDetailInfo.ReplyBean item, int pos) {
                PostReplyDetailInfo.ReplyBean.FromUserDataBean from_user_data = item.getFrom_user_data();
                DialogHelp.getMenuDialog(ctx, from_user_data.getUsername() + ":" + item.getContent(), from_user_data.getMember_id(), new MyOnClick.position() {
                    @Override
                    public void OnClick(int pos) {
                        // 999 selects the delete branch; any other value opens the reply box.
                        if (pos == 999) {
                            // Type "11" deletes a single reply; success reloads from page one.
                            MyNetClient.getInstance().postDel(item.getId(), "11", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    UIUtils.show(ctx, "删除成功");
                                    ReplyDetailActivity.this.initData();
                                }

                                @Override
                                public void onReceiveError(String data, int code) {

                                }
                            }));

                        } else {
                            new CommentDialog(ctx, new MyOnClick.title() {
                                @Override
                                public void OnClick(String string) {
                                    // A reply to a reply keeps the item's comment_id, addresses
                                    // the item's author, sends level "2" and passes the reply's
                                    // own id as parent.
                                    String comment_id = item.getComment_id();
                                    String member_id = item.getFrom_user_data().getMember_id();
                                    String id = item.getId();
                                    MyNetClient.getInstance().saveCommentData(comment_id, member_id, string, "2", id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String data) {
                                            UIUtils.show(ctx, "回复成功");
                                            ReplyDetailActivity.this.initData();
                                        }

                                        @Override
                                        public void onReceiveError(String data, int code) {

                                        }
                                    }));
                                }
                            }).show();

                        }
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);

        ImgUtils.setSmartrefresh(smartrefresh, ctx);
        // Pull-to-refresh reloads page one; load-more asks for the next page.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getList(false);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getList(true);
            }
        });


    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {
        // Loads page one; the reply and delete callbacks also call this to reload the list.
        getList(false);
    }

    /**
     * isLoadMore true advances page, false resets it to 1, then requests that page; the response
     * rewrites the header and feeds the adapter.
     */
    protected void getList(boolean isLoadMore) {
        if (isLoadMore)
            page++;
        else
            page = 1;

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        // reqPage captures the page asked for, so the callback decides replace versus append by
        // its own request; e.g. a load-more for page 2 appends even if page has changed by the
        // time it answers.
        final int reqPage = page;
        MyNetClient.getInstance().getRecommemdReplyDetail(comment_id, page + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                PostReplyDetailInfo info = JsonUtils.parse(data, PostReplyDetailInfo.class);
                loadingDialog.myDismiss();

                commentsInfo = info.getCommentsInfo();
                String myId = MyspUtils.getCurrentUser(ctx).getMember_id();
                // Menu shows only when the logged-in member id is non-empty and equals the comment
                // author's id.
                if (ZzTool.isNoEmpty(myId) && myId.equals(commentsInfo.getUser().getMember_id())) {
                    tvRightText.setVisibility(View.VISIBLE);
                } else {
                    tvRightText.setVisibility(View.INVISIBLE);
                }
                String content = info.getCommentsInfo().getContent();
                mMyWebView.setData(content, "");
                PostReplyDetailInfo.CommentsInfoBean.UserInfoBean userInfo = commentsInfo.getUserInfo();
                // Count "0" gives the plain heading; a count of "12" gives "全部回复(12)" and the
                // title "12条回复".
                if (!"0".equals(info.getCount()))
                    replynumTv.setText("全部回复(" + info.getCount() + ")");
                else
                    replynumTv.setText("全部回复");
                titleName.setText(info.getCount() + "条回复");

                KLog.log("commentsInfo.getIs_zan()", commentsInfo.getIs_zan());
                commentnum.setText(commentsInfo.getReply_count());
                zannum.setText(commentsInfo.getZan_count());
                ZzTool.setIsZan(zannum, commentsInfo.getIs_zan());
                // The listener is set again on every load; it likes the main comment by comment_id
                // with type "10" and updates the header in place like the row toggle.
                zannum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int is_zan = ZzTool.getIsZan(commentsInfo.getIs_zan());
                        int des = ZzTool.getZanCount(commentsInfo.getZan_count(), commentsInfo.getIs_zan());
                        presenter.NewClickPost(is_zan, comment_id, "10");
                        commentsInfo.setZan_count(des + "");
                        commentsInfo.setIs_zan(is_zan + "");
                        zannum.setText(commentsInfo.getZan_count());
                        ZzTool.setIsZan(zannum, commentsInfo.getIs_zan());
                    }
                });


                // Author details and to_user_id are filled only when userInfo is present; without
                // it, top-level replies keep the previous to_user_id.
                if (userInfo != null) {
                    ImgUtils.setImg_Guajian(useravatar, userInfo.getHead_photo(), userInfo.getUser_hanger().getImage());
                    ActManager.goToPersionAct(useravatar, userInfo.getMember_id());
                    name.setText(userInfo.getUsername());
                    String medal_img = userInfo.getUser_medal_show().getMedal_img();

                    if (ZzTool.isNoEmpty(medal_img)) {
                        ImgUtils.setVisible(imXuanzhang, true);
                        ImgUtils.setImg(imXuanzhang, medal_img);
                    } else
                        ImgUtils.setVisible(imXuanzhang, false);

                    time.setText(commentsInfo.getAddtime());
                    to_user_id = userInfo.getMember_id();
                    level = 1;
                }

                // The state is matched by its string name so that whichever gesture is running,
                // load-more or refresh, is ended.
                if ((smartrefresh.getState()).toString().equals("Loading")) {
                    smartrefresh.finishLoadMore();
                }
                if ((smartrefresh.getState()).toString().equals("Refreshing")) {
                    smartrefresh.finishRefresh();
                }


                List<PostReplyDetailInfo.ReplyBean> reply = info.getReply();

                // e.g. a refresh (reqPage 1) replaces the rows; a load-more for page 3 appends
                // them.
                if (reqPage == 1) {
                    adapter.setData(reply);
                } else {
                    adapter.addData(reply);
                }

            }

            @Override
            public void onReceiveError(String data, int code) {
                loadingDialog.myDismiss();
                // A failed load-more steps page back so the next load-more retries it: page 3
                // fails, page becomes 2, and the next attempt asks for 3 again.
                if (page > 1) {
                    page--;
                    smartrefresh.finishLoadMore();
                } else {
                    smartrefresh.finishRefresh();
                }
            }
        }));
    }

    /**
     * Handles the back area and the comment input bar, bound through
     * ReplyDetailActivity_ViewBinding.
     */
    @OnClick({R.id.commentcontent, R.id.back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.commentcontent:
                // A reply from the input bar is top-level: level 1, addressed to to_user_id, with
                // an empty parent id; success reloads from page one.
                level = 1;
                new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String string) {
                        MyNetClient.getInstance().saveCommentData(comment_id, to_user_id, string, level + "", "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                getList(false);
                            }

                            @Override
                            public void onReceiveError(String data, int code) {

                            }
                        }));
                    }
                }).show();
                break;
        }
    }

}
