/*
 * Shows one post's detail screen: the body, author, tag, linked game and like/collect state, with
 * a paged, sortable comment list under a pull-to-refresh layout. Every detail response, whether
 * from initData, pull-to-refresh or the refresh event, goes through postDataInfoDetail. That
 * method stores the bean plus is_zan, zan_count and isCollection, which the share menu and like
 * button later read and update locally. Comment pages all go through getList, which keeps page in
 * step with load-more and rolls it back on failure.
 */
package com.brirenor.mw.myapplication.ui.activity.postdetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.brirenor.mw.myapplication.reponse.CommentOfPostBean;
import com.brirenor.mw.myapplication.reponse.HuifuItembean;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.reponse.newPostDetailBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MySwitchButton;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuItemView;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.brirenor.mw.myapplication.view.custom.NewShareView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailActivity extends MyBaseActivityTmp {
    @BindView(R.id.stv_game)
    HeadView2 mHeadView2;
    @BindView(R.id.tv_detail)
    MyWebView tvDetail;
    @BindView(R.id.useravatar)
    HeadImageView useravatar;
    @BindView(R.id.tv_xiangqingbiaoqian)
    TextView tvXiangqingbiaoqian;
    @BindView(R.id.posttitle)
    TextView posttitle;
    @BindView(R.id.comment_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.replynum)
    TextView replynum;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private MyBaseRvAdapter<CommentOfPostBean> adapter;
    /**
     * One-based page counter; getList sets it to 1 for refresh or sort changes and increments it
     * for load-more.
     */
    private int page = 1;
    private int pagesize = 20;
    private String postId;
    /**
     * Holds "1" when the post is collected. Sharell uses it to label the first menu item, and the
     * collect action replaces it with ZzTool.getIsZan(isCollection).
     */
    private String isCollection = "";
    private int replyCount = 0;
    @BindView(R.id.huifu_view)
    LayoutXqHFView huifuView;
    /**
     * Stays null until the first detail response arrives; Sharell returns early while it is null.
     */
    private newPostDetailBean data;
    /**
     * Like state and count kept as strings from the response. The bottom-bar like tap updates them
     * before any server reply, and postDataInfoDetail overwrites them again.
     */
    private String zan_count, is_zan;
    /**
     * Sent with every comment page request: "1" for the first tab of msbViewBottom, "2" for any
     * other tab.
     */
    String sort_type = "1";
    @BindView(R.id.msb_view_bottom)
    MySwitchButton msbViewBottom;
    @BindView(R.id.newShareView)
    NewShareView newShareView;


    private LoadingDialog loadingDialog;
    /**
     * Created in bindEvent; the comment like handler and the bottom bar both call it, so they
     * depend on bindEvent having run.
     */
    private PraisePresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_releasedetail);
        ButterKnife.bind(this);
        // The right-hand icon reuses the share path by simulating a click on the bottom bar's
        // share button.
        setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huifuView.tvShare.performClick();
            }
        });
        Intent intent = getIntent();
        //帖子ID
        postId = intent.getStringExtra("id");
        String titlestring = intent.getStringExtra("title");
        // Uses the title passed in the intent, or the fixed fallback text when that extra is
        // empty.
        if (!ZzTool.isEmpty(titlestring)) {
            setTVTitle(titlestring);
        } else {
            setTVTitle("长文");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        // Turned off so the list scrolls with its enclosing layout instead of scrolling
        // separately.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyBaseRvAdapter<CommentOfPostBean>(ctx, R.layout.layout_huifuitem) {
            @Override
            protected void loadView(MyBaseVHolder holder, final CommentOfPostBean data, int position) {
                CommentOfPostBean.UserBean user = data.getUser();
                MyHeadView myHeadView = holder.getView(R.id.myheadview);
                myHeadView.setImgAndId(user.getHead_photo(), user.getMember_id(), user.getUsername(), data.getDevice_info(), user.getUser_hanger().getImage(),user.getUser_medal_show().getMedal_img());
                final TextView tvZan = holder.getView(R.id.zannum_tv);
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan, data.getIs_zan());
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both values are computed from the bean's old state before it is
                        // overwritten. The request uses type "10", and the row's bean and text
                        // change at once; keeping the change in the bean preserves it when the row
                        // is rebound.
                        int id = ZzTool.getIsZan(data.getIs_zan());
                        int cid = ZzTool.getZanCount(data.getZan_count(), data.getIs_zan());

                        presenter.NewClickPost(id, data.getId(), "10");
                        data.setIs_zan(id + "");
                        data.setZan_count(cid + "");
                        tvZan.setText(data.getZan_count());
                        ZzTool.setIsZan(tvZan, data.getIs_zan());
                    }
                });
                HuifuItemView huifuview = holder.getView(R.id.view_huifu);
                // Each child reply is turned into a JSON string holding its content, sender name
                // and recipient name, and HuifuItemView renders that.
                huifuview.setData(data.getContent(), data.getChildren(), data.getReply_count(), new MyOnClick.data<CommentOfPostBean.ChildrenBean>() {
                    @Override
                    public String getdata(CommentOfPostBean.ChildrenBean bean) {
                        return JsonUtils.Bean2Str(new HuifuItembean(bean.getContent(), bean.getFrom_user_data().getUsername(), bean.getTo_user_data().getUsername()));
                    }
                });

            }

            @Override
            protected void onItemClick(CommentOfPostBean bean, int pos) {
                // Tapping a row opens the reply detail for that comment's id.
                ActManager.goToPostReplyDetailFromAct(ctx, bean.getId());
            }
        };
        recyclerView.setAdapter(adapter);
        ImgUtils.setSmartrefresh(smartrefresh, ctx);

        // Pull-to-refresh reloads both the post detail and comment page 1. Error code 10001 shows
        // a state through ActManager and closes the screen.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                MyNetClient.getInstance().postDataInfoDetail(postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String json) {
                        newPostDetailBean data = JsonUtils.parse(json, newPostDetailBean.class);
                        postDataInfoDetail(data);
                    }

                    @Override
                    public void onReceiveError(String error, int errorCode) {
                        if (10001 == errorCode) {
                            ActManager.ShowState(ctx);
                            finish();
                        }
                    }
                }));
                getList(false);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page; getList rolls the counter back if the request fails.
                getList(true);
            }
        });
    }

    /**
     * Reads the owner from data, so it does nothing until postDataInfoDetail has run once.
     */
    public void Sharell() {
        if (data == null) return;
        // Post author's id, compared with the signed-in user's id to choose the menu.
        String member_id = data.getRecommend_id().getUserData().getMember_id();

        String[] nameArr;
        String myId = MyspUtils.getCurrentUser(ctx).getMember_id();
        // The author gets four items, ending with delete and edit. Everyone else gets three,
        // ending with report.
        if (ZzTool.isNoEmpty(myId) && myId.equals(member_id)) {//自己是否可以编辑
            nameArr = new String[]{"收藏", "复制链接", "删除", "编辑"};
            // Items are matched by their text further down, so these labels must stay identical to
            // the strings checked in OnChecked.
            if ("1".equals(isCollection)) {
                nameArr[0] = "已收藏";
            }
        } else {
            nameArr = new String[]{"收藏", "复制链接", "举报"};
            if ("1".equals(isCollection)) {
                nameArr[0] = "已收藏";
            }
        }

        ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
            @Override
            public void OnChecked(final ShareBean item, int position) {
                KLog.log("position", position);
                // Either collect label runs the same toggle: it computes the new state, sends it
                // with type "1", and stores it locally.
                if ("收藏".equals(item.getName()) || "已收藏".equals(item.getName())) {
                    int id = ZzTool.getIsZan(isCollection);
                    presenter.addMyCollection(id, postId, "1");
                    isCollection = id + "";
                } else {
                    if ("编辑".equals(item.getName())) {
                        // Edit only opens the editor; the return skips the remaining branches.
                        ActManager.goToReleasePostEditor(ctx, postId);

                        return;
                    } else if ("删除".equals(item.getName())) {
                        // Delete asks for confirmation. On success it sets the back-refresh flag
                        // and closes the screen; a failure leaves the screen as it is.
                        DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MyNetClient.getInstance().postDel(postId, "1", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String json) {
                                        setBackOnrefresh(true);
                                        finish();
                                    }

                                    @Override
                                    public void onReceiveError(String error, int errorCode) {

                                    }
                                }));
                            }
                        });

                    } else {
                        // Any other item, including copy link and report, first fetches the share
                        // address with type "2" and then lets ShareUtils.doSelectItem act on the
                        // chosen item.
                        MyNetClient.getInstance().getShareAddress("2", postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String json) {
                                ShareData shareData = JsonUtils.parse(json, ShareData.class);
                                ShareUtils.doSelectItem(item, shareData, ctx, 2, postId);
                            }

                            @Override
                            public void onReceiveError(String error, int errorCode) {

                            }
                        }));
                    }
                }
            }
        }, nameArr);
    }

    @Override
    public void bindEvent() {

        // Passes the same index 2 that the share-address request uses, together with this post's
        // id.
        newShareView.setIndexAndId(2, postId);

        presenter = new PraisePresenter(ctx);
        msbViewBottom.setOnCheckedListener(new MyTabLayout.OnChecked() {
            @Override
            public void OnChecked(int position) {
                KLog.log("msbViewBottomposition", position);
                // Changing the sort tab reloads comments from page 1 with the new sort_type.
                if (position == 0) {
                    sort_type = "1";
                } else {
                    sort_type = "2";
                }
                getList(false);

            }


        });
        huifuView.setOnClickListener(new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                // Bottom-bar positions: 0 opens the reply editor, 1 opens the share menu, 2
                // toggles the like. Positions 0 and 2 require a signed-in user.
                if (position == 0) {
                    if (!isLogin()) {
                        return;
                    }
                    ActManager.goToToPostReplyFromAct(ctx, postId);
                }
                if (position == 1) {
                    Sharell();
                }
                if (position == 2) {
                    if (!isLogin()) {
                        return;
                    }

                    // The new count is computed before is_zan changes, because both getZanCount
                    // and getIsZan must read the old state.
                    zan_count = ZzTool.getZanCount(zan_count, is_zan) + "";

                    int id = ZzTool.getIsZan(is_zan);
                    presenter.NewClickPost(id, postId, "1");
                    is_zan = id + "";
                    huifuView.dianzannum.setText(zan_count);
                    ZzTool.setIsZan(huifuView.dianzannum, is_zan);
                    // The back-refresh flag is inverted on every like tap, so two taps leave it as
                    // it was.
                    setBackOnrefresh(!isBackOnrefresh());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is created here and dismissed in postDataInfoDetail or the error callback.
        // postDataInfoDetail also runs on refresh and on events, and it uses this dialog, so
        // initData must have run first.
        loadingDialog = new LoadingDialog(ctx);
        loadingDialog.show();
        MyNetClient.getInstance().postDataInfoDetail(postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                newPostDetailBean data = JsonUtils.parse(json, newPostDetailBean.class);
                postDataInfoDetail(data);
            }

            @Override
            public void onReceiveError(String error, int errorCode) {
                loadingDialog.myDismiss(0L);
                if (10001 == errorCode) {
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));
        // The first comment page is requested alongside the detail, not after it.
        getList(false);
    }

    /**
     * Loads one comment page; addpages true means load-more, false means start over from page 1.
     */
    private void getList(final boolean addpages) {
        if (addpages) {
            page++;
        } else {
            page = 1;
        }
        // Captures the requested page, so the reply is applied as replace or append according to
        // what was asked, even if page changes before the reply arrives.
        final int reqPage = page;
        MyNetClient.getInstance().postViewComentData(postId, page + "", sort_type, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                List<CommentOfPostBean> list = JsonUtils.parseList(json, CommentOfPostBean.class);
                // The layout state is compared by its string name. Whichever of load-more or
                // refresh is running gets finished, and "None" also finishes refresh.
                if (smartrefresh.getState().toString().equals("Loading")) {
                    smartrefresh.finishLoadMore();
                }
                if (smartrefresh.getState().toString().equals("Refreshing")) {
                    smartrefresh.finishRefresh();
                }
                if (smartrefresh.getState().toString().equals("None")) {
                    smartrefresh.finishRefresh();
                }
                // Page 1 replaces the list; later pages are appended.
                if (reqPage == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // An empty page adds a footer view to the list.
                if (list.size() == 0) {
                    adapter.addFooterView(recyclerView);
                }
            }

            @Override
            public void onReceiveError(String error, int errorCode) {
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // A failed load-more steps the counter back, so the next attempt asks for the same
                // page. For example, page 3 fails, page returns to 2, and the next load-more asks
                // for 3 again.
                if (addpages) {
                    page--;
                }
            }
        }));
    }

    /**
     * An empty member id for the current user means not signed in. It shows the no-login message
     * and returns false.
     */
    public boolean isLogin() {
        if (ZzTool.isEmpty(MyspUtils.getCurrentUser(ctx).getMember_id())) {
            UIUtils.show(ctx, getResources().getString(R.string.nologin));
            return false;
        }
        return true;
    }

    /**
     * Stores the new bean and fills every detail view from it. Callers are the first load,
     * pull-to-refresh and the refresh event.
     */
    public void postDataInfoDetail(newPostDetailBean newData) {
        loadingDialog.myDismiss();
        data = newData;
        // The tag line is hidden when the linked tag has no name.
        if (ZzTool.isEmpty(newData.getRecommend_id().getLink_tags().getName())) {
            tvXiangqingbiaoqian.setVisibility(View.GONE);
        } else {
            tvXiangqingbiaoqian.setVisibility(View.VISIBLE);
            tvXiangqingbiaoqian.setText(newData.getRecommend_id().getLink_tags().getName());

        }

        newPostDetailBean.RecommendIdBean recommend_id = newData.getRecommend_id();
        newPostDetailBean.RecommendIdBean.UserDataBean userData = recommend_id.getUserData();
        useravatar.setUrlAndV(userData.getHead_photo(), userData.getMember_id(), userData.getUser_hanger().getImage(), userData.getV_status().getType());
        // An empty title hides the title view; otherwise the title is rendered as HTML.
        if (recommend_id.getTitle().equals("")) {
            posttitle.setVisibility(View.GONE);
        } else {
            posttitle.setText(Html.fromHtml(recommend_id.getTitle()));
        }
        username1 = recommend_id.getUserData().getUsername();
        // A reply count of 0 shows the plain label; otherwise the count is appended in brackets,
        // so "12" becomes "全部回复(12)".
        if (ZzTool.parseInt(recommend_id.getReply_count()) == 0) {
            replynum.setText("全部回复");
        } else {
            replynum.setText("全部回复(" + recommend_id.getReply_count() + ")");
        }
        mHeadView2.setNameAndXz(recommend_id.getUserData().getUser_medal_show().getMedal_img(), recommend_id.getUserData().getUsername(), recommend_id.getDevice_info());
        recommend_id.getUserData().getUser_val().getAveFor_n();
        recommend_id.getUserData().getUser_val().getAveFor_w();
        final newPostDetailBean.RecommendIdBean.TopGameDataBean topGameData = recommend_id.getTopGameData();
        // The game row is shown only when the top game has an id, and tapping it opens that game's
        // detail.
        if (ZzTool.isEmpty(topGameData.getId())) {
            ImgUtils.setVisible(ctx, R.id.ll_game, false);

        } else {
            ImgUtils.setVisible(ctx, R.id.ll_game, true);

            ImgUtils.getView(ctx, R.id.ll_game, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //游戏详情
                    ActManager.goToGameDetailFromAct(ctx, topGameData.getId());
                }
            });
            ImgUtils.setImg_ava(ctx, R.id.im_gamehead, topGameData.getAdv_image());
        }
        // Server values replace any local like toggles made before this response.
        is_zan = recommend_id.getIs_zan();
        zan_count = recommend_id.getZan_count();
        huifuView.setDataZan(is_zan, zan_count, recommend_id.getShare_num());
        content = recommend_id.getContent();

        tvDetail.setData(content, recommend_id.getTitle());

        uid = recommend_id.getUserData().getMember_id();

        // Refreshes the collect state that Sharell uses to label its first item.
        isCollection = recommend_id.getIs_collect();

    }

    private String content;


    private String username1;
    private String uid = "";

    Map<String, Drawable> url = new HashMap<>();


    @Override
    protected void onDestroy() {
        // The web view is destroyed and its field cleared before the base class tears down the
        // activity.
        tvDetail.destroy();
        tvDetail = null;
        super.onDestroy();
    }

    /**
     * Runs on the main thread. It only reacts to a message equal to this class's simple name plus
     * the fixed suffix, and then reloads comments and the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        KLog.log(ctx, "Event.getMessage()", event.getMessage());
        if ((this.getClass().getSimpleName() + "刷新界面").equals(event.getMessage())) {
            getList(false);
            MyNetClient.getInstance().postDataInfoDetail(postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String json) {
                    newPostDetailBean data = JsonUtils.parse(json, newPostDetailBean.class);
                    postDataInfoDetail(data);
                }

                @Override
                public void onReceiveError(String error, int errorCode) {
                    if (10001 == errorCode) {
                        ActManager.ShowState(ctx);
                        finish();
                    }
                }
            }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 with result 103 closes the screen, and it sets the back-refresh
        // flag first.
        if (requestCode == 1000 && resultCode == 103) {
            setBackOnrefresh(true);
            finish();
        }


    }
}
