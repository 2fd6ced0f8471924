/*
 * Shows one comment in detail, keyed by the "tid" intent extra, together with a paged list of its
 * replies and a list of related items. bindEvent builds the reply adapter and wires the like,
 * follow, reply, share and refresh controls. initData loads the comment header and then starts the
 * first reply page through getList. The header request stores pid, uid, gid, like state and the
 * response bean in fields, and the later click handlers read them. page and the reply adapter are
 * shared by refresh, load-more and every reply or delete callback that reloads the list.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivity;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.GameCommentDetailBean;
import com.brirenor.mw.myapplication.reponse.NewCommentDetailBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 新评论详情
 */
public class CommentDetailActivity extends MyBaseActivity {
    /**
     * Reply-list adapter created by getAdapter; getList replaces its rows for page 1 and appends
     * them for later pages.
     */
    private MyBaseRvAdapter adapter;

    /**
     * Bottom bar of the screen; its tvShare, dianzannum and replycomment children are wired in
     * bindEvent and filled by setDataZan in initData.
     */
    @BindView(R.id.huifu_view)
    LayoutXqHFView huifuView;


    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Created and shown only on the first initData call, so reloads after a row delete reuse it
     * without showing it again.
     */
    private LoadingDialog loadingDialog;
    /**
     * Detail response kept from the last successful header load; the follow button reads and
     * updates its is_follow value.
     */
    private NewCommentDetailBean bean;
    /**
     * Like count and like flag of the main comment, as strings; seeded from the detail response
     * and then flipped locally by the like button.
     */
    private String zan_count;
    private String is_zan;
    private PraisePresenter presenter;
    /**
     * Id of the main comment from the detail response; used as the target of its like and of
     * top-level replies.
     */
    private String pid;
    /**
     * Product id from the detail response, passed to the edit screen from the share menu.
     */
    private String gid;
    /**
     * Author member id; shareLL compares it with the current user to decide which menu entries to
     * show.
     */
    private String uid;

    @BindView(R.id.commentcontent)
    TextView tvConNei;
    @BindView(R.id.tv_conwai)
    TextView tvConwai;
    @BindView(R.id.tv_nei)
    TextView tvNei;
    @BindView(R.id.tv_wai)
    TextView tvWai;
    @BindView(R.id.layoutperson_view)
    SuperTextView layoutpersonView;
    @BindView(R.id.myheadview)
    MyHeadView mMyheadview;
    @BindView(R.id.attention_tv)
    TextView attentionTv;

    @BindView(R.id.allnum)
    TextView allnum;
    @BindView(R.id.rv_view)
    RecyclerView rvViewTj;
    /**
     * Comment id from the intent; the detail, reply list, delete, image and share requests are all
     * keyed by it.
     */
    private String tid;


    /**
     * Builds the reply adapter; bindEvent calls it before setAdapter so the RecyclerView gets a
     * non-null adapter. Each row shows avatar, medal, name, time, like toggle and an optional
     * quoted target, and offers reply and a long menu.
     */
    public void getAdapter() {
        adapter = new MyBaseRvAdapter<GameCommentDetailBean.ListBean>(ctx, R.layout.adapter_commentdetaillist) {
            @Override
            protected void loadView(final MyBaseVHolder holder, final GameCommentDetailBean.ListBean data, int position) {

                // Avatar is drawn with the user's hanger image as an overlay.
                holder.setImg_Guajian(R.id.avatar, data.getFrom_user_data().getHead_photo(), data.getFrom_user_data().getUser_hanger().getImage());

                // The medal view is shown only when a medal image path is present; otherwise it is
                // hidden, so a recycled row doesn't keep an old medal.
                if (ZzTool.isNoEmpty(data.getFrom_user_data().getUser_medal_show().getMedal_img())) {
                    holder.setVisible(R.id.im_xuanzhang, true);
                    holder.setImg(R.id.im_xuanzhang, data.getFrom_user_data().getUser_medal_show().getMedal_img());
                } else {
                    holder.setVisible(R.id.im_xuanzhang, false);
                }
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActManager.goToPersionAct(ctx, data.getFrom_user_data().getMember_id());
                    }
                });
                // Reply opens a text dialog; the entered text is posted with this row's
                // comment_id, its own id and its author id as the reply target.
                holder.getView(R.id.tv_huifu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CommentDialog(ctx, new MyOnClick.title() {
                            @Override
                            public void OnClick(String contentHuifu) {
                                MyNetClient.getInstance().gameCommentCommentDo(contentHuifu, data.getComment_id(), data.getId(), data.getFrom_user_data().getMember_id(), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String data) {
                                        // Reloading from page 1 makes the new reply visible and
                                        // resets paging.
                                        getList(false);
                                        UIUtils.show(ctx, "评价成功");
                                    }

                                    @Override
                                    public void onReceiveError(String error, int status) {

                                    }
                                }));
                            }
                        }).show();
                    }
                });


                holder.setText(R.id.name, data.getFrom_user_data().getUsername());
                String time = data.getCreate_date();
                holder.setText(R.id.time, time);
                final TextView tvZan = holder.getView(R.id.zannum_tv);
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan, data.getIs_zan());
                // Optimistic like toggle: the new flag and count are computed from the row's
                // current values, sent to the server with type "3", and written back into the row
                // object so a rebind shows the same state.
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int newzan = ZzTool.getIsZan(data.getIs_zan());
                        int newcount = ZzTool.getZanCount(data.getZan_count(), data.getIs_zan());
                        presenter.NewClickPost(newzan, data.getId(), "3");
                        data.setIs_zan("" + newzan);
                        data.setZan_count("" + newcount);
                        tvZan.setText(data.getZan_count());
                        ZzTool.setIsZan(tvZan, data.getIs_zan());
                    }
                });
                TextView replycontent = holder.getView(R.id.replycontent);
                TextView contentTv = holder.getView(R.id.content);
                //如果没有回复
                if (data.getTo_user_data().getUsername().equals("")) {
                    contentTv.setText(data.getContent());
                    replycontent.setVisibility(View.GONE);
                } else {
                    replycontent.setVisibility(View.VISIBLE);

                    String name = data.getTo_user_data().getUsername();
                    String to_user_content = data.getTo_user_content();
                    contentTv.setText(data.getContent());
                    replycontent.setText(SpannableStringUtils.getBuilder(ctx, name + ":")
                            .setForegroundColor(Color.parseColor("#e0c28a"))
                            .append(to_user_content)
                            .create());

                }
            }

            // Tapping a row opens a menu dialog titled "user:content" that also gets the author
            // id; the chosen position decides the action.
            @Override
            protected void onItemClick(final GameCommentDetailBean.ListBean item, int position) {
                DialogHelp.getMenuDialog(ctx, item.getFrom_user_data().getUsername() + ":" + item.getContent(), item.getFrom_user_data().getMember_id(), new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        // Position 999 deletes this reply with type "3"; any other position opens
                        // the same reply dialog as the reply button.
                        if (position == 999) {
                            MyNetClient.getInstance().postDel(item.getId(), "3", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    UIUtils.show(ctx, "删除成功");
                                    // initData reloads the header and, since it ends by calling
                                    // getList(false), also reloads page 1 of the replies.
                                    initData();
                                }

                                @Override
                                public void onReceiveError(String error, int status) {

                                }
                            }));

                        } else {
                            new CommentDialog(ctx, new MyOnClick.title() {
                                @Override
                                public void OnClick(String contentHuifu) {
                                    MyNetClient.getInstance().gameCommentCommentDo(contentHuifu, item.getComment_id(), item.getId(), item.getFrom_user_data().getMember_id(), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String data) {
                                            getList(false);
                                            UIUtils.show(ctx, "评价成功");
                                        }

                                        @Override
                                        public void onReceiveError(String error, int status) {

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

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    public int initView() {
        return R.layout.activity_commentdetail;
    }

    /**
     * Wires the title, the back button, the share buttons, the reply list and refresh, and the
     * like, follow and reply controls; it sets up no data itself.
     */
    @Override
    public void bindEvent() {
        presenter = new PraisePresenter(ctx);
        ((TextView) findViewById(R.id.titlename)).setText("评价详情");
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The right-hand icon delegates to the share button through performClick, so both open the
        // same shareLL menu.
        setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                huifuView.tvShare.performClick();
            }
        });
        // Every request in this screen is keyed by this extra.
        tid = getIntent().getStringExtra("tid");

        huifuView.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLL();
            }
        });

        // Nested scrolling is turned off so the list scrolls together with its container rather
        // than on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
        getAdapter();
        recyclerview.setAdapter(adapter);
        ImgUtils.setSmartrefresh(smartrefresh, ctx);
        // Pull-to-refresh restarts at page 1; load-more asks for the next page.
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
        // Follow toggle: reads bean, which is set only after a successful detail load, flips
        // is_follow locally, posts it with the author id and type "3", then restyles the button.
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int newzan = ZzTool.getIsZan(bean.getIs_follow());
                presenter.addMyAttention(newzan, bean.getComment_info().getUser_info().getMember_id(), "3");
                bean.setIs_follow("" + newzan);
                ZzTool.setIsGuanzhu2(attentionTv, bean.getIs_follow());
            }
        });
        // Like for the main comment works like the row likes but uses the pid, is_zan and
        // zan_count fields and type "2".
        huifuView.dianzannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int newzan = ZzTool.getIsZan(is_zan);
                int newcount = ZzTool.getZanCount(zan_count, is_zan);
                presenter.NewClickPost(newzan, pid, "2");
                is_zan = "" + newzan;
                zan_count = "" + newcount;
                ZzTool.setIsZan(huifuView.dianzannum, is_zan);
                huifuView.dianzannum.setText(zan_count);
            }
        });
        // Top-level reply: posts with pid as the comment, passing "0" and an empty string where
        // row replies pass the reply id and target user id.
        huifuView.replycomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String contentHuifu) {
                        MyNetClient.getInstance().gameCommentCommentDo(contentHuifu, pid, "0", "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                getList(false);
                                UIUtils.show(ctx, "评价成功");
                            }

                            @Override
                            public void onReceiveError(String error, int status) {

                            }
                        }));
                    }
                }).show();
            }
        });
    }

    /**
     * Loads the header and starts the first reply page in parallel: getList(false) is called right
     * after the detail request is sent, not from its callback.
     */
    @Override
    protected void initData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().commentInfoDetail(tid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // This local shadows the field; the assignment below makes it the shared bean for
                // the follow button.
                NewCommentDetailBean bean = JsonUtils.parse(data, NewCommentDetailBean.class);
                loadingDialog.myDismiss();

                CommentDetailActivity.this.bean = bean;
                String k_value = bean.getComment_info().getK_value();
                ZzTool.parseDouble(bean.getComment_info().getM_value());
                ZzTool.parseDouble(k_value);
                NewCommentDetailBean.CommentInfoBean comment_info = bean.getComment_info();
                List<TagsBean> n_tag_info = comment_info.getN_tag_info();
                List<TagsBean> w_tag_info = comment_info.getW_tag_info();
                // Builds the tag summary from at most the first two tags; the second is added only
                // when the first part is under 5 characters. Example: names "X","YZ" give " X"
                // (length 2), then " X和YZ", then " X和YZ主导", shown as "内在评价 X和YZ主导".
                String nei = "";
                String wai = "";
                if (ZzTool.isNoNull(n_tag_info)) {
                    for (int i = 0; i < n_tag_info.size(); i++) {
                        if (i == 0) {
                            nei = " " + n_tag_info.get(i).getName();
                        }
                        if (i == 1) {
                            if (nei.length() < 5) {
                                nei = nei + "和" + n_tag_info.get(i).getName();
                            }
                        }
                    }
                    nei = nei + "主导";
                }
                // Outer tags use the same two-tag rule as the inner tags above.
                if (ZzTool.isNoNull(w_tag_info)) {
                    for (int i = 0; i < w_tag_info.size(); i++) {
                        if (i == 0) {
                            wai = " " + w_tag_info.get(i).getName();
                        }
                        if (i == 1) {
                            if (wai.length() < 5) {
                                wai = wai + "和" + w_tag_info.get(i).getName();
                            }
                        }
                    }
                    wai = wai + "主导";
                }
                tvNei.setText("内在评价" + nei);
                tvWai.setText("外在评价" + wai);

                // Styles the follow button from the loaded follow state.
                ZzTool.setIsGuanzhu2(attentionTv, bean.getIs_follow());
                tvConNei.setText(comment_info.getN_con());
                tvConwai.setText(comment_info.getW_con());
                NewCommentDetailBean.CommentInfoBean.ProductInfoBean product_info = comment_info.getProduct_info();
                // Product card gets its image, id, name and the two tag strings joined by a comma.
                layoutpersonView.setGameImgAndId(product_info.getHead_image(), product_info.getId(), product_info.getName(), product_info.getLTagStr() + "," + product_info.getKTagStr());
                gid = product_info.getId();

                NewCommentDetailBean.CommentInfoBean.UserInfoBean user_info = comment_info.getUser_info();
                uid = user_info.getMember_id();
                // Header shows avatar, id, name, post time, hanger, medal and verification type.
                mMyheadview.setImgAndId(user_info.getHead_photo(), uid, user_info.getUsername(), comment_info.getAdd_time(), user_info.getUser_hanger().getImage(), user_info.getUser_medal_show().getMedal_img(), user_info.getV_status().getType());

                // pid, zan_count and is_zan are stored here because the like and reply handlers
                // bound earlier read them at click time.
                pid = comment_info.getId();
                zan_count = comment_info.getZan_count();
                is_zan = comment_info.getIs_zan();
                String share_count = comment_info.getShare_count();
                huifuView.setDataZan(is_zan, zan_count, share_count);
                List<NewCommentDetailBean.RelationInfoBean> relation_info = bean.getRelation_info();
                // A new related-items adapter is built on every successful detail load, replacing
                // the old one.
                ImgUtils.setRvAdapterH(rvViewTj, new MyBaseRvAdapter<NewCommentDetailBean.RelationInfoBean>(ctx, R.layout.adapter_gamedetail_post7, relation_info) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, NewCommentDetailBean.RelationInfoBean bean, int position) {
                        holder.setText(R.id.content, bean.getContent());
                        holder.setText(R.id.tv_title, bean.getTitle());
                        holder.setImg_ava(R.id.avatar, bean.getUser_info().getHead_photo());
                        // Label by type: "1" topic, "2" subject, "3" viewpoint; "4" and any other
                        // value fall back to the evaluation label from the first ternary.
                        String type = bean.getType() + "";
                        String conten1 = "1".equals(type) ? " 的主题" : " 的评价";
                        conten1 = "2".equals(type) ? " 的话题" : conten1;
                        conten1 = "3".equals(type) ? " 的观点" : conten1;
                        conten1 = "4".equals(type) ? " 的评价" : conten1;
                        holder.setText(R.id.time, bean.getUser_info().getUsername() + " 对" + bean.getProduct_info().getName() + conten1);
                    }

                    // Opens the detail screen that matches the type; any type other than 1 to 4
                    // does nothing.
                    @Override
                    protected void onItemClick(NewCommentDetailBean.RelationInfoBean item, int position) {
                        KLog.log("item.getType()", item.getType());
                        String type = item.getType() + "";
                        if ("1".equals(type)) {
                            ActManager.goToPostDetailFromAct(ctx, item.getId());
                        }
                        if ("2".equals(type)) {
                            ActManager.goToHuatiDetailFromAct(ctx, item.getId());
                        }
                        if ("3".equals(type)) {
                            ActManager.goToGuandianDetailFromAct(ctx, item.getId());
                        }
                        if ("4".equals(type)) {
                            ActManager.goToCommentDetailFromAct(ctx, item.getId());
                        }
                    }
                });
            }

            // On failure the loading dialog is closed at once; status 10001 also shows a state
            // screen and closes this activity.
            @Override
            public void onReceiveError(String error, int status) {
                loadingDialog.myDismiss(0L);
                if (10001 == status) {
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));

        getList(false);
    }

    /**
     * Current reply page, starting at 1; refresh resets it and load-more increments it before the
     * request is sent.
     */
    private int page = 1;

    public void getList(final boolean flag) {
        if (flag) {
            page++;
        } else {
            page = 1;
        }
        // Snapshot of the page this request asks for, used to recognise responses that a later
        // call has overtaken.
        final int reqPage = page;
        MyNetClient.getInstance().getCommentReplyList(tid, page + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                GameCommentDetailBean bean = JsonUtils.parse(data, GameCommentDetailBean.class);
                List<GameCommentDetailBean.ListBean> list = bean.getList();
                // The total reply count is shown from every response, including ones discarded
                // below.
                ZzTool.setQBHF(allnum, bean.getCount());
                // Whichever spinner is running is stopped by comparing the layout state's name as
                // a string.
                if (smartrefresh.getState().toString().equals("Loading")) {
                    smartrefresh.finishLoadMore();
                }
                if (smartrefresh.getState().toString().equals("Refreshing")) {
                    smartrefresh.finishRefresh();
                }
                if (smartrefresh.getState().toString().equals("None")) {
                }
                // Stale responses are dropped: if a load-more for page 3 is pending and a refresh
                // sets page to 1, the page-3 response has reqPage 3 ≠ 1 and is ignored.
                if (reqPage != page) {
                    return;
                }
                // Page 1 replaces the rows; later pages append.
                if (page == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // An empty page adds the footer to mark the end; a non-empty page removes it.
                if (list.size() == 0) {
                    adapter.addFooterView(recyclerview);
                } else {
                    adapter.removeFooterView();
                }
            }

            // On load-more failure the page goes back one step only if no newer call has changed
            // it, so a failed page 3 leaves page 2 and the next load-more asks for page 3 again;
            // refresh failure only stops the spinner.
            @Override
            public void onReceiveError(String error, int status) {
                if (flag) {
                    if (reqPage == page) {
                        page--;
                    }
                    smartrefresh.finishLoadMore();
                } else {
                    smartrefresh.finishRefresh();
                }
            }

        }));
    }

    /**
     * Builds a share menu whose entries depend on ownership: the author gets four entries
     * including delete and edit, anyone else gets three with report instead. The chosen entry is
     * handled by its name, not its position.
     */
    public void shareLL() {
        String[] title = null;
        if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(uid)) {
            title = new String[]{"复制链接", "生成图片", "删除", "编辑"};
        } else {
            title = new String[]{"复制链接", "生成图片", "举报"};
        }
        KLog.log(title.length, title.length);
        ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
            @Override
            public void OnChecked(final ShareBean item, int position) {
                KLog.log("position", position);
                if ("生成图片".equals(item.getName())) {
                    // Image generation is keyed by the comment id.
                    ShareUtils.getShareDialog_pj(ctx, tid);
                } else if ("编辑".equals(item.getName())) {
                    // Edit opens the comment editor with the product id gid, not the comment id.
                    ActManager.goToPostCommentFromAct(ctx, gid);
                } else if ("删除".equals(item.getName())) {
                    // Delete asks for confirmation, then deletes the comment with type "2" and
                    // closes the screen on success.
                    DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyNetClient.getInstance().postDel(tid, "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    finish();
                                }

                                @Override
                                public void onReceiveError(String error, int status) {

                                }
                            }));
                        }
                    });
                } else {
                    // Every other entry (copy link, report) first fetches share data for type "5"
                    // and this comment, then passes it with the chosen item to
                    // ShareUtils.doSelectItem.
                    MyNetClient.getInstance().getShareAddress("5", tid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            final ShareData shareData = JsonUtils.parse(data, ShareData.class);
                            ShareUtils.doSelectItem(item, shareData, ctx, 5, tid);
                        }

                        @Override
                        public void onReceiveError(String error, int status) {

                        }
                    }));
                }
            }
        }, title);
    }


    /**
     * A result of 103 for request code 1000 closes this screen; any other combination only reaches
     * the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case 103:
                        //进行页面处理
                        finish();
                        break;
                }

        }
    }

}
