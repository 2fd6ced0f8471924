/*
 * Shows one posted item, identified by the gid intent extra, with its author, text, images, linked
 * topic or product, the huifuView like/comment/share bar and a paged comment list below. initView
 * reads gid, bindEvent wires the refresh layout, the bar and the comment adapter, and initData
 * fetches the detail, which gameInfoDetail renders, while loadData fetches comment pages.
 * gameInfoDetail stores the bean in parse and the author id in uid. The like action and the owner
 * check in shareLL read those fields, so they act on whatever the last detail response held. An
 * EventBus message built from this class's simple name reloads everything.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.brirenor.mw.myapplication.reponse.HuifuItembean;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.reponse.PraiseBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuItemView;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends MyBaseActivityTmp {
    @BindView(R.id.abstracts)
    TextView abstracts;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_huatiname)
    TextView tvHuatiname;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.im_circleview)
    ManyPictureView mManyPictureView;
    @BindView(R.id.stv_game)
    HeadView2 stvGameUser;
    @BindView(R.id.im_head)
    HeadImageView mHeadV;
    @BindView(R.id.tv_xiangqingbiaoqian)
    TextView tvXiangqingbiaoqian;
    @BindView(R.id.listfragment_swipe_refresh_widget)
    protected SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.huifu_view)
    LayoutXqHFView huifuView;
    /**
     * Id of the shown item, read from the intent in initView; the detail, comment-list,
     * comment-post, share and delete requests all send it.
     */
    private String gid;
    /**
     * Created and shown only on the first initData call; later reloads reuse this instance without
     * showing it again.
     */
    private LoadingDialog loadingDialog;
    private PraisePresenter presenter;
    /**
     * Last detail bean set by gameInfoDetail; it stays null until the first detail response
     * arrives, which the like branch checks before using it.
     */
    private DynamicDetailBean parse;
    private MyPopupWindow pop;
    /**
     * Raw screen coordinates of the most recent touch on abstracts, read when the next click
     * places the copy popup.
     */
    private float rawX;
    private float rawY;
    /**
     * Author's member id from the last detail; it is null before that loads, so shareLL offers the
     * non-owner options because equals(null) is false.
     */
    private String uid;
    private MyBaseRvAdapter<PraiseBean.ListBean> myBaseRvAdapter;
    /**
     * Comment page last requested; loadData resets it to 1 or advances it, and rolls it back when
     * a load-more fails.
     */
    int mPage=1;
    private boolean isRefresh;
    @Override
    public void initView() {
        setContentView(R.layout.dynamic_detail_activity);
        ButterKnife.bind(this);
        setTVTitle("心情");
        setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLL();
            }
        });
        gid = getIntent().getStringExtra("gid");
    }
    /**
     * Builds the share dialog's two options, the second depending on whether the current user from
     * MyspUtils has the member id in uid. The owner-only option asks for confirmation, then calls
     * postDel and on success sets the back-refresh flag and closes the screen. Any other option
     * first fetches the share address and hands the parsed ShareData to ShareUtils.doSelectItem.
     */
    public void shareLL() {
        String[] strings;
        if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(uid)) {
            strings = new String[]{"复制链接", "删除"};
        } else {
            strings = new String[]{"复制链接", "举报"};
        }
        ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
            @Override
            public void OnChecked(final ShareBean item, int position) {
                KLog.log("position", position);
                if ("删除".equals(item.getName())) {
                    DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type code 7 goes with gid here, in getShareAddress and in the item's
                            // like request; comment likes send 8 instead.
                            MyNetClient.getInstance().postDel(gid, "7", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String result) {
                                    setBackOnrefresh(true);
                                    finish();
                                }
                                @Override
                                public void onReceiveError(String msg, int code) {
                                }
                            }));
                        }
                    });
                } else {
                    MyNetClient.getInstance().getShareAddress("7", gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String result) {
                            ShareData parse = JsonUtils.parse(result, ShareData.class);
                            ShareUtils.doSelectItem(item, parse, ctx, 7, gid);
                        }
                        @Override
                        public void onReceiveError(String msg, int code) {
                        }
                    }));
                }
            }
        }, strings);
    }
    @Override
    protected void bindEvent() {
        // Pull-to-refresh reloads only comment page 1; the detail itself is refetched by initData,
        // not by this listener.
        ImgUtils.setSmartrefresh(swipeRefreshWidget,ctx,true,true);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        swipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        // Bar positions: 0 opens the comment dialog, 1 the share dialog, 2 toggles the like on the
        // item. presenter is assigned below, which works because it is read only when a tap
        // arrives.
        huifuView.setOnClickListener(new MyOnClick.position() {

            @Override
            public void OnClick(int position) {
                if (position == 0) {
                    new CommentDialog(ctx, new MyOnClick.title() {
                        @Override
                        public void OnClick(String title) {
                            // Blank input shows a toast and sends nothing.
                            if (ZzTool.isEmpty(title)) {
                                UIUtils.show(ctx, "请输入发布内容");
                                return;
                            }
                            // Sends the text with gid and uid; on success initData reloads both
                            // the detail and comment page 1, so the new comment and counts appear.
                            MyNetClient.getInstance().postDynamicsComment(title,
                                    "1",gid,uid, gid, new MyCallBack(ctx,
                                            new MyCallBack.DataCallback() {
                                                @Override
                                                public void onReceiveData(String result) {
                                                    UIUtils.show(ctx,"发布成功");
                                                    initData();
                                                }

                                                @Override
                                                public void onReceiveError(String msg, int code) {

                                                }
                                            }));
                        }
                    }).show();
                }
                if (position == 1) {
                    shareLL();
                }
                // The like is updated before any reply: ZzTool derives the new state and count
                // from the current values, presenter sends the request, and the bean and bar
                // change at once. The back-refresh flag flips on every tap, so an even number of
                // taps leaves it as it was.
                if (position == 2 && parse != null) {
                    String is_zan = parse.getIs_zan();
                    int parseInt = ZzTool.parseInt(parse.getZan_count());
                    int newClick = ZzTool.getIsZan(is_zan);
                    int newCount = ZzTool.getZanCount(""+parseInt,is_zan);
                    presenter.NewClickPost(newClick, parse.getId(), "7");
                    parse.setIs_zan(""+newClick);
                    parse.setZan_count(""+newCount);
                    huifuView.dianzannum.setText(parse.getZan_count());
                    ZzTool.setIsZan(huifuView.dianzannum,parse.getIs_zan());
                    setBackOnrefresh(!isBackOnrefresh());
                }
            }
        });
        presenter = new PraisePresenter(ctx);
        // Binds one comment row: author header, like count with the same immediate toggle as the
        // item but with type 8 and the comment's own id, and a reply preview.
        myBaseRvAdapter = new MyBaseRvAdapter<PraiseBean.ListBean>(ctx,R.layout.layout_huifuitem) {
            @Override
            protected void loadView(MyBaseVHolder holder, PraiseBean.ListBean data, int pisition) {
                MyHeadView view = (MyHeadView) holder.getView(R.id.myheadview);
                PraiseBean.ListBean.UserInfoBean userInfo = data.getUser_info();
                view.setImgAndId(userInfo.getHead_photo(),userInfo.getMember_id(),userInfo.getUsername(),data.getAdd_time(),userInfo.getUser_hanger().getImage(),userInfo.getUser_medal_show().getMedal_img());
                TextView tvZan = (TextView) holder.getView(R.id.zannum_tv);
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan,data.getIs_zan());
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int newClick = ZzTool.getIsZan(data.getIs_zan());
                        int newCount = ZzTool.getZanCount(data.getZan_count(),data.getIs_zan());
                        presenter.NewClickPost(newClick, data.getId(), "8");
                        data.setIs_zan(""+newClick);
                        data.setZan_count(""+newCount);
                        tvZan.setText(data.getZan_count());
                        ZzTool.setIsZan(tvZan,data.getIs_zan());
                    }
                });
                HuifuItemView view1 = (HuifuItemView) holder.getView(R.id.view_huifu);
                List<PraiseBean.ListBean.ReplyDataBean> replyData = data.getReplyData();
                view1.setData(data.getContent(), replyData, data.getReply_num(), new MyOnClick.data<PraiseBean.ListBean.ReplyDataBean>() {
                    @Override
                    public String getdata(PraiseBean.ListBean.ReplyDataBean item) {
                        // Each reply becomes a JSON string of its content, the replier's name and
                        // the name of the user it answers, which HuifuItemView receives through
                        // this callback.
                        return JsonUtils.Bean2Str(new HuifuItembean(item.getContent(),item.getUser_info().getUsername(),item.getTo_data().getUser_info().getUsername()));
                    }
                });
            }
            @Override
            protected void onItemClick(PraiseBean.ListBean bean, int pisition) {
                // Tapping a row opens that comment's detail screen by its id.
                ActManager.goToDynamicPinglunDetailFromAct(ctx, bean.getId());
            }
        };
        ImgUtils.setRvAdapter(ctx,recyclerView,myBaseRvAdapter);
    }

    @Override
    protected void initData() {
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().dynamicDetail(gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String result) {
                swipeRefreshWidget.finishRefresh();
                DynamicDetailBean parse = JsonUtils.parse(result, DynamicDetailBean.class);
                gameInfoDetail(parse);
                // The dialog is dismissed here on success. On errors it is dismissed in
                // onReceiveError.
                loadingDialog.myDismiss();
            }
            @Override
            public void onReceiveError(String msg, int code) {
                swipeRefreshWidget.finishRefresh();
                // Error code 10001 calls ActManager.ShowState, passes 0L to myDismiss and closes
                // the screen; any other error only dismisses the dialog.
                if (10001 == code) {
                    ActManager.ShowState(ctx);
                    loadingDialog.myDismiss(0L);
                    finish();
                } else {
                    loadingDialog.myDismiss();
                }
            }
        }));
        loadData(false);
    }
    /**
     * isMore false loads page 1 and replaces the list; true requests the next page and appends.
     * Example: with mPage at 2, a load-more asks for page 3; if that fails, mPage drops back to 2,
     * so the next attempt asks for page 3 again.
     */
    public void loadData(final boolean isMore) {
        if (!isMore) {
            mPage = 1;
        } else {
            mPage = mPage +1;
        }
        MyNetClient.getInstance().getDynamicsCommentList(gid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String result) {
                // Ends whichever animation matches the layout's current state name; when the
                // layout is idle neither finish call runs.
                if (swipeRefreshWidget.getState().toString().equals("Loading")){
                    swipeRefreshWidget.finishLoadMore(0);
                }
                if (swipeRefreshWidget.getState().toString().equals("Refreshing")){
                    swipeRefreshWidget.finishRefresh(0);
                }
                PraiseBean parse = JsonUtils.parse(result, PraiseBean.class);
                List<PraiseBean.ListBean> list = parse.getList();
                // counts from the response sets the total shown in tvQuanbu.
                ZzTool.setQBHF(tvQuanbu,parse.getCounts());
                if (isMore) {
                    myBaseRvAdapter.addData(list);
                } else {
                    myBaseRvAdapter.setData(list);
                }
                // An empty page, including an empty first page, adds the adapter's footer view.
                if (list.size() == 0){
                    myBaseRvAdapter.addFooterView(recyclerView);
                }
            }
            @Override
            public void onReceiveError(String msg, int code) {
                if (isMore) {
                    mPage = mPage - 1;
                    swipeRefreshWidget.finishLoadMore(0);
                } else {
                    swipeRefreshWidget.finishRefresh(0);
                }
            }
        }));
    }
    /**
     * Runs on the main thread; only a message equal to this class's simple name followed by the
     * fixed suffix reloads the detail and comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        KLog.log("messageEvent.getMessage()",messageEvent.getMessage());

        if ((this.getClass().getSimpleName()+"刷新界面").equals(messageEvent.getMessage())) {
            initData();
        }
    }
    /**
     * Stores the bean and the author id first, because the like branch and shareLL read them. It
     * then shows or hides the tag, topic and product sections depending on whether their name or
     * id is empty, and fills the header, pictures and bar.
     */
    public void gameInfoDetail(final DynamicDetailBean parse) {
        this.parse = parse;
        tvXiangqingbiaoqian.setText(parse.getLink_tags().getName());
        if (ZzTool.isEmpty(parse.getLink_tags().getName())) {
            tvXiangqingbiaoqian.setVisibility(View.GONE);
        } else {
            tvXiangqingbiaoqian.setVisibility(View.VISIBLE);
            tvXiangqingbiaoqian.setText(parse.getLink_tags().getName());
        }
        final DynamicDetailBean.RecInfoBean rec_info = parse.getRec_info();
        if (ZzTool.isEmpty(rec_info.getId())) {
            tvHuatiname.setVisibility(View.GONE);
        } else {
            tvHuatiname.setVisibility(View.VISIBLE);
            tvHuatiname.setText(rec_info.getTitle());
            tvHuatiname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActManager.goToHuatiDetailFromAct(ctx, rec_info.getId());
                }
            });
        }
        final DynamicDetailBean.UserInfoBean userInfo = parse.getUserInfo();
        uid = userInfo.getMember_id();

        // Records the raw position of each touch and returns false, so the touch is not consumed
        // and the click listener below still fires.
        abstracts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY();
                KLog.log("MotionEvent.ACTION_DOWN",rawX);
                return false;
            }
        });
        abstracts.setText(ZzTool.getString(ctx, "#787878", parse.getContent()));
        abstracts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click; its button copies the full content text to
                // the clipboard, shows a toast and closes the popup.
                pop = new MyPopupWindow(ctx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setText(parse.getContent());
                        UIUtils.show(ctx,"复制成功");
                        pop.dismiss();
                    }
                });
                KLog.log("rawX",rawX);
                KLog.log("rawY",rawY);
                // Placed at the last touch point, raised by 100 px, with offsets measured from the
                // window's top-left because of the TOP|LEFT gravity.
                pop.showAtLocation(abstracts, Gravity.TOP|Gravity.LEFT,(int)rawX , (int)rawY-100);
            }
        });
        final DynamicDetailBean.ProductInfoBean product_info = parse.getProduct_info();
        // ll_game is reached through ImgUtils by id rather than a bound field. An empty product id
        // hides it; otherwise a tap opens the product detail and its image is loaded.
        if (ZzTool.isEmpty(parse.getProduct_info().getId())) {
            ImgUtils.setVisible(ctx, R.id.ll_game, false);
        } else {
            ImgUtils.setVisible(ctx, R.id.ll_game, true);
            ImgUtils.getView(ctx, R.id.ll_game, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActManager.goToGameDetailFromAct(ctx, product_info.getId());
                }
            });
            ImgUtils.setImg_ava(ctx, R.id.im_gamehead, product_info.getAdv_image());
        }

        // The medal image is read only when user_medal_show is not null; otherwise null is passed.
        stvGameUser.setNameAndXz(ZzTool.isNoEmptyBean(userInfo.getUser_medal_show(),userInfo.getUser_medal_show() == null ? null : userInfo.getUser_medal_show().getMedal_img()), userInfo.getUsername(), parse.getAddtime());
        mHeadV.setUrlAndV(userInfo.getHead_photo(), userInfo.getMember_id(), userInfo.getUser_hanger().getImage(), userInfo.getV_status().getType());
        mManyPictureView.setData(parse.getImgList());
        huifuView.setDataZan(parse.getIs_zan(),parse.getZan_count(),parse.getShare_count());
        parse.getLoginUserInfo().getHead_photo();
    }

}
