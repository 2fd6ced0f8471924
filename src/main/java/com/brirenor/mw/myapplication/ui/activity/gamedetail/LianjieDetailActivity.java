/*
 * Shows the detail screen for one item whose id arrives as the "gid" intent extra, plus a paged
 * list of its replies. initData requests the item detail and fills the header views, and at the
 * same time calls getList for the first page of replies. getList keeps the shared page counter and
 * either replaces or appends adapter data, driven by SmartRefreshLayout pull-to-refresh and
 * load-more. The header like view, each reply's like view, the comment dialog and the share menu
 * send requests through MyNetClient and PraisePresenter keyed by gid or a reply id. The share menu
 * depends on uid, which is filled only when the detail response arrives.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.HuifuItembean;
import com.brirenor.mw.myapplication.reponse.LianjieDetailBean;
import com.brirenor.mw.myapplication.reponse.LianjieHuifuItem;
import com.brirenor.mw.myapplication.reponse.NewCommentDetailBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.HuifuItemView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Relies on the base class to supply ctx and to call initView, bindEvent and initData; initData
 * and getList read gid, which initView sets.
 */
public class LianjieDetailActivity extends MyBaseActivityTmp {

    @BindView(R.id.allnum)
    TextView allnum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyBaseRvAdapter adapter;
    private String gid;
    /**
     * One-based page of replies; getList raises it on load-more, resets it to 1 on refresh, and
     * lowers it again when a load-more request fails.
     */
    private int page = 1;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private PraisePresenter presenter;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.replycomment)
    TextView replycomment;
    @BindView(R.id.dianzannum)
    TextView dianzannum;
    private NewCommentDetailBean bean;
    /**
     * uid holds the poster's member id from the detail response and stays null until then; is_zan
     * and zan_count hold the header like state and change only in the header like click.
     */
    private String uid, is_zan, zan_count;
    /**
     * Created and shown once in initData; the detail callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;


    @Override
    public void initView() {
        setContentView(R.layout.activity_lianjiedetail);
        // Binding has to follow setContentView, because the bound views exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        presenter = new PraisePresenter(ctx);
        TextView tvtitle = findViewById(R.id.titlename);
        tvtitle.setText("查看评论");
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The right-hand title icon just clicks tvShare, so both open the same share menu from
        // shareLL.
        setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShare.performClick();
            }
        });
        gid = getIntent().getStringExtra("gid");
        KLog.log("gid", gid);

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLL();

            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
        // getAdapter assigns the adapter field, so it must run before setAdapter or the list would
        // get null.
        getAdapter();
        recyclerview.setAdapter(adapter);
        ImgUtils.setSmartrefresh(smartrefresh, ctx);
        // Pull-to-refresh reloads page 1 and load-more asks for the next page; getList finishes
        // the matching animation when the response or error comes back.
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

    /**
     * Builds the reply list adapter: loadView fills one row from a ListBean, and a row tap opens
     * that reply's own screen.
     */
    public void getAdapter() {
        adapter = new MyBaseRvAdapter<LianjieHuifuItem.ListBean>(ctx, R.layout.layout_huifuitem) {
            @Override
            protected void loadView(MyBaseRvAdapter<LianjieHuifuItem.ListBean>.MyBaseVHolder holder, final LianjieHuifuItem.ListBean b, int position) {
                LianjieHuifuItem.ListBean.UserInfoBean user_info = b.getUser_info();
                MyHeadView myheadview = (MyHeadView) holder.getView(R.id.myheadview);
                myheadview.setImgAndId(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUsername(), b.getAdd_time(), user_info.getUser_hanger().getImage(), user_info.getUser_medal_show().getMedal_img());
                final TextView tvzan = (TextView) holder.getView(R.id.zannum_tv);
                tvzan.setText(b.getZan_count());
                ZzTool.setIsZan(tvzan, b.getIs_zan());
                // Updates optimistically: the new like state and count are computed from the row's
                // current values, the request goes out, and the bean and view change at once
                // without waiting for the response, so the row keeps the new state when it is
                // rebound.
                tvzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int iszan = ZzTool.getIsZan(b.getIs_zan());
                        int allnumtemp = ZzTool.getZanCount(b.getZan_count(), b.getIs_zan());
                        presenter.NewClickPost(iszan, b.getId(), "14");
                        b.setIs_zan(iszan + "");
                        b.setZan_count(allnumtemp + "");
                        tvzan.setText(b.getZan_count());
                        ZzTool.setIsZan(tvzan, b.getIs_zan());
                    }
                });
                HuifuItemView viewById = (HuifuItemView) holder.getView(R.id.view_huifu);
                // The row view gets the reply's content, its nested replies and their count, plus
                // a converter that turns each nested reply into a JSON string of content, author
                // name and the name it answers.
                viewById.setData(b.getContent(), b.getReply_data(), b.getReply_num(), new MyOnClick.data<LianjieHuifuItem.ListBean.ReplyDataBean>() {
                    @Override
                    public String getdata(LianjieHuifuItem.ListBean.ReplyDataBean b) {
                        HuifuItembean bean = new HuifuItembean(b.getContent(), b.getUser_info().getUsername(), b.getTo_data().getUser_info().getUsername());
                        return JsonUtils.Bean2Str(bean);
                    }
                });
            }

            @Override
            protected void onItemClick(LianjieHuifuItem.ListBean b, int position) {
                // Opens the reply screen with this reply's id and content.
                ActManager.goToLianjieHuifuFromAct(ctx, b.getId(), b.getContent());
            }
        };
    }

    // 分享：复制链接，删除或举报
    public void shareLL() {
        String storeUid = uid;
        String currUid = MyspUtils.getCurrentUser(ctx).getMember_id();
        // The current user's id is the receiver, so a null uid before the detail arrives gives
        // false and the non-owner menu is shown.
        if (currUid.equals(storeUid)) {
            String[] names = {"复制链接", "删除"};//自己的内容有删除按钮
            KLog.log(names.length, names.length);
            ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                @Override
                public void OnChecked(final ShareBean item, int position) {
                    // The delete entry asks for confirmation, then deletes the item by gid; on
                    // success it sets the back-refresh flag and closes the screen.
                    if ("删除".equals(item.getName())) {
                        DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyNetClient.getInstance().postDel(gid, "14", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String data) {
                                        setBackOnrefresh(true);
                                        finish();
                                    }

                                    @Override
                                    public void onReceiveError(String errorMsg, int code) {

                                    }
                                }));
                            }
                        });

                    } else {
                        // Any other owner entry first fetches the share address, then doSelectItem
                        // acts on the chosen item.
                        MyNetClient.getInstance().getShareAddress("13", gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                ShareData sd = JsonUtils.parse(data, ShareData.class);
                                ShareUtils.doSelectItem(item, sd, ctx, 13, gid);
                            }

                            @Override
                            public void onReceiveError(String errorMsg, int code) {

                            }
                        }));
                    }

                }
            }, names);
        } else {
            String[] names = {"复制链接", "举报"};//其他用户显示举报
            KLog.log(names.length, names.length);
            // Here every entry, including the report entry, goes through the share address request
            // and doSelectItem, which picks the action from the item.
            ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                @Override
                public void OnChecked(final ShareBean item, int position) {
                    MyNetClient.getInstance().getShareAddress("13", gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            ShareData sd = JsonUtils.parse(data, ShareData.class);
                            ShareUtils.doSelectItem(item, sd, ctx, 13, gid);

                        }

                        @Override
                        public void onReceiveError(String errorMsg, int code) {

                        }
                    }));
                }
            }, names);
        }
    }

    @Override
    public void bindEvent() {
        dianzannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iszan = ZzTool.getIsZan(is_zan);
                int allnumtemp = ZzTool.getZanCount(zan_count, is_zan);
                presenter.NewClickPost(iszan, gid, "13");
                is_zan = iszan + "";
                zan_count = allnumtemp + "";

                ZzTool.setIsZan(dianzannum, is_zan);
                dianzannum.setText(zan_count);
                // Inverts the back-refresh flag on each header like click, so an even number of
                // clicks leaves it as it was and an odd number flips it.
                setBackOnrefresh(!isBackOnrefresh());
            }
        });
        replycomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog returns the typed text, which is posted as a comment on gid; on
                // success page 1 is reloaded so the new comment appears in the list.
                CommentDialog dialog = new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String title) {
                        MyNetClient.getInstance().postLianjieComment(title, gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                getList(false);//刷新
                                UIUtils.show(ctx, "评价成功");
                            }

                            @Override
                            public void onReceiveError(String errorMsg, int code) {

                            }
                        }));
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // The null check means only the first initData call creates and shows the loading dialog;
        // later calls do not show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        // Runs alongside the getList call below; neither waits for the other, so replies may show
        // before the header.
        MyNetClient.getInstance().getLianjieInfoDetail(gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                final LianjieDetailBean bean = JsonUtils.parse(data, LianjieDetailBean.class);
                loadingDialog.myDismiss();
                SuperTextView userview = (SuperTextView) ImgUtils.getView(ctx, R.id.stv_game);


                LianjieDetailBean.UserInfoBean user_info = bean.getUser_info();
                // Stored for shareLL, which compares it with the current user's id to choose the
                // menu entries.
                uid = user_info.getMember_id();
                userview.setUserImgAndId(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUsername(), bean.getAdd_time(), "");


                ImgUtils.setText(ctx, R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(), ""));
                ImgUtils.setText(ctx, R.id.tv_url, ZzTool.isNoEmpty(bean.getHost(), ""));
                // The click opens a web view with the detail's title and url, captured from the
                // final bean of this response.
                ImgUtils.getView(ctx, R.id.tv_url).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToWebView(ctx, bean.getTitle(), bean.getUrl());
                    }
                });

                //分享数和赞
                tvShare.setText(bean.getShare_count());
                dianzannum.setText(bean.getZan_count());
                ZzTool.setIsZan(dianzannum, bean.getIs_zan());
                //图片
                String image = bean.getImage();
                ImageView imageview = (ImageView) ImgUtils.getView(ctx, R.id.im_guandian);
                // With no image the view is set to GONE, so it takes no layout space.
                if (ZzTool.isEmpty(image)) {
                    imageview.setVisibility(View.GONE);
                } else {
                    imageview.setVisibility(View.VISIBLE);
                    ImgUtils.setImg_shape(imageview, image);
                }

            }

            @Override
            public void onReceiveError(String errorMsg, int code) {
                // Dismisses at once with a zero delay before any screen change.
                loadingDialog.myDismiss(0L);
                // Only code 10001 closes the screen. Other errors leave it open.
                if (10001 == code) {
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));
        getList(false);

    }

    /**
     * Loads one page of replies; ismore selects load-more (next page, appended) or refresh (page
     * 1, replacing the list).
     */
    public void getList(final boolean ismore) {
        if (ismore) {
            page++;
        } else {
            page = 1;
        }
        // Saves the requested page so the callback decides replace or append from it even if page
        // changes again before the reply arrives; a load-more from page 1 sends page 2, and
        // reqPage 2 takes the addData branch.
        final int reqPage = page;
        MyNetClient.getInstance().getLianjieReplyList(gid, page + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                LianjieHuifuItem bean = JsonUtils.parse(data, LianjieHuifuItem.class);
                List<LianjieHuifuItem.ListBean> list = bean.getList();
                // Shows the count only when it is not "0"; a count of "12" gives 全部回复(12), while
                // "0" gives 全部回复 alone.
                if (!"0".equals(bean.getCounts())) {
                    allnum.setText("全部回复(" + bean.getCounts() + ")");
                } else {
                    allnum.setText("全部回复");
                }
                // Finishes whichever SmartRefresh animation is running by matching the state's
                // name, so one callback serves both refresh and load-more.
                if (smartrefresh.getState().toString().equals("Loading")) {
                    smartrefresh.finishLoadMore();
                }
                if (smartrefresh.getState().toString().equals("Refreshing")) {
                    smartrefresh.finishRefresh();
                }
                if (smartrefresh.getState().toString().equals("None")) {
                }
                if (reqPage == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);

                }
            }

            @Override
            public void onReceiveError(String errorMsg, int code) {
                // A failed load-more lowers page back, so the next load-more asks for the same
                // page again; when page 3 fails it returns to 2 and the retry requests 3.
                if (ismore) {
                    page--;
                    smartrefresh.finishLoadMore();
                } else {
                    smartrefresh.finishRefresh();
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result 103 sets the back-refresh flag and closes this
        // screen; other results are ignored.
        if (requestCode == 1000 && resultCode == 103) {
            setBackOnrefresh(true);
            finish();
        }


    }

}
