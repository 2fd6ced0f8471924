/*
 * Shows one post identified by the "gid" intent extra, with its author header, text and a paged,
 * refreshable list of replies, and lets the user like, reply to or delete posts and replies.
 * initView binds the views, builds the adapter and wires pull-to-refresh and load-more to getList.
 * initData loads page 1 with the header and the list. getList reloads or appends replies only.
 * Every network result comes back through MyCallBack, and both loaders share mPage, so a refresh
 * or full reload always resets paging to page 1.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.LianjieHUifuItemBean;
import com.brirenor.mw.myapplication.reponse.NewCommentDetailBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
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
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The views bound below must exist in activity_lianjiedetail2, because ButterKnife.bind in
 * initView fills them by id.
 */
public class LianjieHuifuActivity extends MyBaseActivityTmp {

    @BindView(R.id.allnum)
    TextView allnum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.replycomment)
    TextView replycomment;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.myheadview)
    MyHeadView myheadview;

    /**
     * This field is assigned by getAdapter and is shared by initView, getList and initData.
     */
    private MyBaseRvAdapter adapter;

    /**
     * The post id from the intent. It is sent with every list request, reply and post delete.
     */
    private String gid;
    private NewCommentDetailBean bean;
    /**
     * The post author's member id. It stays null until initData's response arrives, and the
     * top-level reply in bindEvent sends it as the target.
     */
    private String uid;
    private String is_zan;
    private int page = 1;
    /**
     * The page last requested by getList or initData. It starts at 1 and only load-more raises it.
     */
    private int mPage = 1;
    private LoadingDialog loadingDialog;
    private String zan_count;
    private PraisePresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_lianjiedetail2);
        ButterKnife.bind(this);
        presenter = new PraisePresenter(ctx);
        ((TextView)findViewById(R.id.titlename)).setText("回复");

        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        gid = getIntent().getStringExtra("gid");
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
        // getAdapter has to run before setAdapter, because it is what assigns the adapter field;
        // called in the other order, setAdapter would get null.
        getAdapter();
        recyclerview.setAdapter(adapter);
        ImgUtils.setSmartrefresh(smartrefresh, ctx);
        // Pull-down calls getList(false), which resets to page 1 and replaces the list; it does
        // not refresh the header.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                getList(false);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                getList(true);
            }
        });

    }

    /**
     * The layout's state is matched by its string name, so only the exact names "Loading" and
     * "Refreshing" end an animation. Both checks run, so whichever is active gets finished, with
     * no delay.
     */
    public void endRefresh() {
        if (smartrefresh.getState().toString().equals("Loading")) {
            //结束上拉加载
            smartrefresh.finishLoadMore(0);
        }

        if (smartrefresh.getState().toString().equals("Refreshing")) {
            //停止下拉刷新
            smartrefresh.finishRefresh(0);
        }
    }

    /**
     * Binds each reply row, with its author, like count and like toggle, its content and an
     * optional reply target. A row tap opens a menu to delete or answer that reply.
     */
    public void getAdapter() {
        adapter = new MyBaseRvAdapter<LianjieHUifuItemBean.ReplyDataBean>(ctx, R.layout.layout_huiitem2) {
            @Override
            protected void loadView(MyBaseVHolder holder, final LianjieHUifuItemBean.ReplyDataBean data, int i) {
                LianjieHUifuItemBean.ReplyDataBean.UserInfoBeanX user_info = data.getUser_info();
                final MyHeadView view = (MyHeadView) holder.getView(R.id.myheadview);
                view.setImgAndId(user_info.getHead_photo(), user_info.getMember_id(),
                user_info.getUsername(), data.getAdd_time(), "", "");
                final TextView tvZan = (TextView) holder.getView(R.id.zannum_tv);
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan, data.getIs_zan());
                //点赞
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new like flag and count are derived from the row's current values
                        // before anything changes. The request is sent first, and the row is then
                        // updated locally without waiting for the server.
                        int isZan = ZzTool.getIsZan(data.getIs_zan());
                        int zanCount = ZzTool.getZanCount(data.getZan_count(), data.getIs_zan());
                        presenter.NewClickPost(isZan, data.getId(), "15");
                        // Writing the values back into the data object keeps the next tap, and any
                        // rebind of this row, consistent with what is shown.
                        data.setIs_zan("" + isZan);
                        data.setZan_count("" + zanCount);
                        tvZan.setText(data.getZan_count());
                        ZzTool.setIsZan(tvZan, data.getIs_zan());
                    }
                });

                //回复
                holder.setText(R.id.content, data.getContent());
                // A reply to another reply has a non-empty to_data id. In that case a grey " 回复 "
                // and the target user's name are appended after the author name set above.
                if (ZzTool.isNoEmpty(data.getTo_data().getId())){
                    view.tvName.append(ZzTool.getString("#909090", "  回复 "));
                    view.tvName.append(data.getTo_data().getUser_info().getUsername());
                }

            }

            @Override
            protected void onItemClick(final LianjieHUifuItemBean.ReplyDataBean item, int i) {

                final LianjieHUifuItemBean.ReplyDataBean.UserInfoBeanX user_info = item.getUser_info();
                String text = user_info.getUsername() + ":" + item.getContent();
                // The menu gets the reply's author member id along with a preview of the form
                // "username:content"; the chosen option comes back as a position.
                DialogHelp.getMenuDialog(ctx, text, user_info.getMember_id(), new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        // Position 999 is the delete option, as marked; any other position opens a
                        // comment box that replies to this row's author.
                        if (position == 999) {//删除
                            MyNetClient.getInstance().postDel(item.getId(), "16", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String s) {
                                    UIUtils.show(ctx, "删除成功");
                                    // After a delete, initData reloads the header and page 1 and
                                    // resets mPage, rather than calling getList.
                                    initData();
                                }

                                @Override
                                public void onReceiveError(String s, int i) {

                                }
                            }));
                        } else {//回复别人的
                            new CommentDialog(ctx, new MyOnClick.title() {
                                @Override
                                public void OnClick(String s) {
                                    // A reply to a reply sends type "2", the post gid, this
                                    // reply's id as the parent and its author's member id as the
                                    // target. On success only the list is reloaded, from page 1.
                                    MyNetClient.getInstance().postLianjielinkReply(s, "2",
                                            gid, item.getId(), user_info.getMember_id(),
                                            new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                @Override
                                                public void onReceiveData(String s) {
                                                    getList(false);
                                                    UIUtils.show(ctx, "评价成功");
                                                }

                                                @Override
                                                public void onReceiveError(String s, int i) {

                                                }
                                            }));
                                }
                            }).show();
                        }
                    }
                });
            }
        };
    }

    /**
     * The bottom reply button posts a top-level reply to the post itself.
     */
    @Override
    public void bindEvent() {
        replycomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String s) {
                        // A top-level reply uses type "1", parent "0" and the post author uid. A
                        // tap before initData succeeds therefore sends a null uid.
                        MyNetClient.getInstance().postLianjielinkReply(s, "1",
                                gid, "0", uid,
                                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String s) {
                                        getList(false);
                                        UIUtils.show(ctx, "评价成功");
                                    }

                                    @Override
                                    public void onReceiveError(String s, int i) {

                                    }
                                }));
                    }
                }).show();

            }
        });
    }

    /**
     * With b true, the next page is appended; with b false, page 1 replaces the list. The reply
     * count label is updated in both cases.
     */
    private void getList(final boolean b) {
        if (b) {//上拉加载
            // The page is advanced before the request and rolled back on error. For example, with
            // mPage at 3, load-more asks for 4; if that fails, mPage returns to 3, so the next
            // pull asks for 4 again.
            ++mPage;
        } else {//下拉刷新
            mPage = 1;
        }
        MyNetClient.getInstance().getLianjieInfoHuifu(gid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {

                LianjieHUifuItemBean bean = JsonUtils.parse(json, LianjieHUifuItemBean.class);
                List<LianjieHUifuItemBean.ReplyDataBean> reply_data = bean.getReply_data();
                if (b) {
                    adapter.addData(reply_data);
                } else {
                    adapter.setData(reply_data);
                }

                String reply_num = bean.getReply_num();
                // Only the exact string "0" drops the count. Any other value is shown in
                // parentheses, e.g. "全部回复(12)".
                if (!"0".equals(reply_num)) {
                    allnum.setText("全部回复(" + reply_num + ")");
                } else {
                    allnum.setText("全部回复");
                }
                // The refresh or load-more animation is stopped only after the adapter and label
                // are updated, and on error as well, so the spinner never stays running.
                endRefresh();
            }

            @Override
            public void onReceiveError(String mes, int code) {
                if (b) {
                    --mPage;
                }
                endRefresh();
                // Error code 10001 hands off to ActManager.ShowState and closes this screen. Any
                // other error only stops the animation.
                if (10001 == code) {
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));
    }

    /**
     * Does a full load of page 1 that fills the post header, the content, the owner menu, the
     * reply list and the count. It runs when the screen loads and again after a reply is deleted.
     */
    @Override
    protected void initData() {
        // The loading dialog is created and shown only on the first call. A later reload calls
        // myDismiss on the existing instance without showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        mPage = 1;
        MyNetClient.getInstance().getLianjieInfoHuifu(gid, "1", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                LianjieHUifuItemBean bean = JsonUtils.parse(json, LianjieHUifuItemBean.class);
                loadingDialog.myDismiss();

                LianjieHUifuItemBean.UserInfoBean user_info = bean.getUser_info();
                myheadview.setImgAndId(user_info.getHead_photo(),
                        user_info.getMember_id(), user_info.getUsername(), bean.getAdd_time(),
                        user_info.getUser_hanger().getImage(), user_info.getUser_medal_show().getMedal_img());
                tvContext.setText(bean.getContent());

                // uid is taken from the response here, and the top-level reply in bindEvent
                // depends on it.
                uid = bean.getUser_info().getMember_id();
                // The three-dot delete menu is added only when the logged-in member id equals the
                // post author's.
                if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(uid)) {
                    setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ActionSheetDialog(ctx).setTitle("操作").addSheetItem("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelp.getMessageDialog(ctx, "确认删除本条回复?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // This deletes the post itself by gid with type "15",
                                            // unlike the row delete, which sends the reply id with
                                            // type "16".
                                            MyNetClient.getInstance().postDel(gid, "15", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                @Override
                                                public void onReceiveData(String s) {
                                                    UIUtils.show(ctx, "删除成功");
                                                    // This flag is set before finish so that the
                                                    // previous screen can tell something was deleted.
                                                    setBackOnrefresh(true);
                                                    finish();
                                                }

                                                @Override
                                                public void onReceiveError(String s, int i) {

                                                }
                                            }));
                                        }
                                    });
                                }
                            }).myShow();

                        }
                    });
                }

                // The reply list is replaced outright here, matching the reset of mPage to 1
                // above.
                List<LianjieHUifuItemBean.ReplyDataBean> reply_data = bean.getReply_data();
                adapter.setData(reply_data);
                String reply_num = bean.getReply_num();
                if (!"0".equals(reply_num)) {
                    allnum.setText("全部回复(" + reply_num + ")");
                } else {
                    allnum.setText("全部回复");
                }
            }

            @Override
            public void onReceiveError(String mes, int code) {
                loadingDialog.myDismiss(0L);
                if (10001 == code) {
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));

    }

}
