/*
 * Shows one post with its paged list of opinion comments. bindEvent reads the post id from the
 * "id" extra, wires the listeners and creates the adapter. getList and the detail request both
 * need the id and the adapter, so bindEvent has to run before initData. initData shows a loading
 * dialog and starts page 1 of the comments and the post detail together. postDataInfoDetail
 * renders the detail and stores the fields the click handlers read later. Scrolling to the bottom
 * pages in more comments, with isLoading guarding against overlap. The follow state isCollection
 * is shared by the header button, the sticky bar and the share menu, and setGuanzhu keeps them in
 * sync.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivity;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.PingjiaComentInfo;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.reponse.newPostDetailBean;
import com.brirenor.mw.myapplication.ui.activity.HuatiYaoqingActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.StatusBarUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.ReadMoreTextView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenxiDetailActivity extends MyBaseActivity {

    @BindView(R.id.im_biaodaguandian)
    View imBiaodaguandian;
    @BindView(R.id.ll_view2)
    View llView2;
    @BindView(R.id.titlename2)
    TextView titleName2;
    @BindView(R.id.tv_guanzhu)
    TextView imGuanzhuhuati;
    @BindView(R.id.tv_guanzhu2)
    TextView imGuanzhuhuati2;

    @BindView(R.id.im_huatiyaoqing)
    View imHuatiyaoqing;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    View tvRight2;
    @BindView(R.id.msb_view_bottom)
    TextView msbViewBottom;
    @BindView(R.id.comment_recyclerview)
    RecyclerView mRecycleview;
    /**
     * Tag bar showing the post's l/k tags with their average values, or a no-data state when the
     * post has no replies.
     */
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView2 mAppCompatBar;
    @BindView(R.id.posttitle)
    TextView posttitle;
    @BindView(R.id.userimg)
    ImageView userImg;
    @BindView(R.id.name)
    TextView username;
    @BindView(R.id.replynum)
    TextView replynum;

    @BindView(R.id.tv_detail)
    MyWebView tvDetail;
    @BindView(R.id.tv_xiangqingbiaoqian)
    TextView tvXiangqingbiaoqian;
    @BindView(R.id.tv_biandaguandian)
    TextView tvBiandaguandian;

    @BindView(R.id.myNestScrollView)
    MyNestScrollView myNestScrollView;
    @BindView(R.id.tv_text)
    ReadMoreTextView tvText;
    @BindView(R.id.tv_zhankai)
    ImageView tvZhankai;
    @BindView(R.id.tv_gamename)
    TextView tvgamename;
    @BindView(R.id.back_rl2)
    View backRl2;
    @BindView(R.id.ll_state)
    View llState;
    /**
     * Last requested comment page, starting at 1. getList moves it forward on load-more and back
     * when that load fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is running. The scroll listener checks it so that
     * reaching the bottom sends one request at a time. A page-1 reload never sets it.
     */
    private boolean isLoading;
    private String postId;//话题id
    private TextView tvTitle;

    private PraisePresenter presenter;
    /**
     * Follow state as sent by the server; the share menu treats "1" as followed. Each toggle
     * replaces it with the value ZzTool.getIsZan derives from it.
     */
    private String isCollection = "";//0未关注

    private FenxiComentAdapter fenxiComentAdapter;
    private String GameId;
    private String gameName;
    /**
     * Stays null until the detail arrives, and the share menu does nothing while it is null.
     */
    private newPostDetailBean detailBean;

    /**
     * Comment sort order, either "1" or "2". Set to "1" the button reads 最热, set to "2" it reads
     * 最新.
     */
    private String sort_type = "1";
    private TextView positionTv;
    private String uid = "";
    private LoadingDialog loadingDialog;
    /**
     * These values are filled by postDataInfoDetail and read by the click handlers when they are
     * tapped: the opinion editor and the invite screen.
     */
    private String title;//标题
    private String post_l_tag;
    private String post_k_tag;
    private String c_liver_tags;
    Map<String, Drawable> url = new HashMap<>();
    private String is_zan;

    @Override
    protected void isImmersionBarEnabled() {
        // llView2 is the sticky title bar that the scroll listener shows and hides.
        StatusBarUtils.addStatusBarWithImg(llState, llView2);
    }

    /**
     * Draws isCollection on both follow buttons, the header one and the one in the sticky bar.
     * Call it after every change to isCollection, or the two buttons disagree.
     */
    public void setGuanzhu() {
        ZzTool.setIsGuanzhu3(imGuanzhuhuati, isCollection);
        ZzTool.setIsGuanzhu4(imGuanzhuhuati2, isCollection, "关注");
    }

    @Override
    public int initView() {
        return R.layout.activity_fenxidetail;
    }


    @Override
    public void initData() {
        // The dialog is created only once; if this runs again, the existing dialog is reused and
        // not shown again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        // Comments load in parallel with the detail, and only the detail callbacks dismiss the
        // dialog.
        getList(false);

        MyNetClient.getInstance().postDataInfoDetail(
                postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String json) {
                        loadingDialog.myDismiss();
                        newPostDetailBean detailBean = JsonUtils.parse(json, newPostDetailBean.class);

                        postDataInfoDetail(detailBean);
                    }

                    @Override
                    public void onReceiveError(String msg, int code) {
                        loadingDialog.myDismiss(0L);
                        // Any other error code only dismisses the dialog and leaves the page open.
                        if (10001 == code) {
                            ActManager.ShowState(ctx);
                            finish();
                        }
                    }
                })
        );
    }

    /**
     * Loads one comment page for postId with the current sort_type. Load-more moves page forward
     * and sets isLoading, while a reload resets to page 1. requestPage fixes the page at call
     * time, so the callbacks still know which page they served if page changes in the meantime.
     */
    public void getList(final boolean isLoadMore) {
        if (isLoadMore) {
            isLoading = true;
            page++;
        } else {
            page = 1;
        }
        final int requestPage = page;

        MyNetClient.getInstance().viewPingjiaComent(postId, "" + page, sort_type, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String json) {
                        if (isLoadMore) {
                            isLoading = false;
                        }
                        List<PingjiaComentInfo> pingjiaComentInfos = JsonUtils.
                                parseList(json, PingjiaComentInfo.class);
                        KLog.log("pingjiaComentInfos.size()", pingjiaComentInfos.size());
                        // An empty page adds the footer to the list, since there is nothing
                        // further to load.
                        if (pingjiaComentInfos.size() == 0) {
                            fenxiComentAdapter.addFooterView(mRecycleview);
                        }

                        // Page 1 replaces the rows, as on a first load or a sort change; any later
                        // page is appended.
                        if (requestPage == 1)
                            fenxiComentAdapter.setData(pingjiaComentInfos);
                        else
                            fenxiComentAdapter.addData(pingjiaComentInfos);

                    }

                    @Override
                    public void onReceiveError(String msg, int code) {
                        // Code 10001 shows the state screen and closes this page. A failed
                        // load-more steps page back.
                        if (isLoadMore) {
                            isLoading = false;
                            // Step back only if no newer request has moved page since. For
                            // example, page 3 failing while page is still 3 returns it to 2, so
                            // the next bottom reach asks for page 3 again.
                            if (page == requestPage) {
                                page--;
                            }
                        }
                        if (10001 == code) {
                            ActManager.ShowState(ctx);
                            finish();
                        }
                    }
                })
        );

    }

    /**
     * Reads the post id and wires every listener and the adapter; initData depends on postId and
     * fenxiComentAdapter being set here.
     */
    @Override
    public void bindEvent() {
        presenter = new PraisePresenter(ctx);
        postId = getIntent().getStringExtra("id");
        tvTitle = setTVTitle("");

        backRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches between the short ReadMoreTextView text and the full web view and swaps the
        // arrow icon; exactly one of the two is visible after each tap.
        tvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDetail.getVisibility() == View.GONE) {
                    tvZhankai.setImageResource(R.drawable.icon_hautizhankai1);
                    tvText.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                } else {
                    tvZhankai.setImageResource(R.drawable.icon_hautizhankai);
                    tvDetail.setVisibility(View.GONE);
                    tvText.setVisibility(View.VISIBLE);
                }
            }
        });
        // The title bar's menu button opens a sheet whose items are matched by name, not by
        // position.
        positionTv = setRightText(R.drawable.icon_fenxiangbai, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to offer until the detail has come.
                if (detailBean == null) return;
                // The author gets edit and delete instead of report
                boolean isAuthor = detailBean.getRecommend_id().getUserData().getMember_id()
                        .equals(MyspUtils.getCurrentUser(ctx).getMember_id());

                String[] ss = isAuthor ? new String[]{"关注", "复制链接", "删除", "编辑"}
                        : new String[]{"关注", "复制链接", "举报"};
                // When followed, the first entry reads 已关注 instead of 关注; the handler below treats
                // both names as the follow toggle.
                if ("1".equals(isCollection)) {
                    ss[0] = "已关注";
                }
                ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(final ShareBean item, int position) {
                        KLog.log("position", position);
                        // The follow is toggled locally without waiting for the server: the new
                        // value goes to the presenter and into isCollection, and then both buttons
                        // are redrawn.
                        if ("关注".equals(item.getName()) || "已关注".equals(item.getName())) {
                            int isZan = ZzTool.getIsZan(isCollection);
                            presenter.addMyCollection(isZan, postId, "5");
                            isCollection = isZan + "";
                            setGuanzhu();
                            return;
                        } else if ("编辑".equals(item.getName())) {
                            ActManager.goToReleaseHuatiEditor(ctx, postId);
                            return;
                        } else if ("删除".equals(item.getName())) {
                            // Deletion asks for confirmation first and closes the page only after
                            // the server reports success; on error the page stays open.
                            DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyNetClient.getInstance().postDel(postId, "6", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String json) {
                                            finish();
                                        }

                                        @Override
                                        public void onReceiveError(String msg, int code) {

                                        }
                                    }));
                                }
                            });
                            return;
                        }

                        // Any other item, such as copy link or report, first fetches the share
                        // address for type 3, and ShareUtils.doSelectItem then acts on the chosen
                        // item with it.
                        MyNetClient.getInstance().getShareAddress("3", postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String json) {
                                ShareData shareData = JsonUtils.parse(json, ShareData.class);
                                ShareUtils.doSelectItem(item, shareData, ctx, 3, postId);
                            }

                            @Override
                            public void onReceiveError(String msg, int code) {

                            }
                        }));
                    }
                }, ss);
            }
        });

        ImgUtils.setOnClickToView(tvRight2, positionTv);

        mRecycleview.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty and getList fills it once the first page arrives.
        fenxiComentAdapter = new FenxiComentAdapter(ctx, new ArrayList<>());
        mRecycleview.setAdapter(fenxiComentAdapter);

        imHuatiyaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post id and the title and game name joined with a comma; both of
                // these are set by postDataInfoDetail.
                ActTo.go(ctx, HuatiYaoqingActivity.class, postId, title + "," + gameName);
            }
        });
        // Flips sort_type between "1" and "2" and reloads from page 1. For example, from the
        // initial "1" a tap sets "2" and labels the button 最新.
        msbViewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(sort_type)) {
                    sort_type = "1";
                    msbViewBottom.setText("最热");
                } else {
                    msbViewBottom.setText("最新");
                    sort_type = "2";
                }
                getList(false);
            }
        });

        // The sticky bar starts hidden and the scroll listener decides from then on.
        llView2.setVisibility(View.GONE);

        // On each scroll, the sticky bar appears with dark status bar text once the sort button
        // leaves the visible area. It hides again when the button is back in view, and always when
        // the view is at the top. Reaching the bottom while no load-more is running requests the
        // next page.
        myNestScrollView.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                Rect r = new Rect();

                myNestScrollView.getHitRect(r);
                UIUtils.getOnScreenY(msbViewBottom);
                if (msbViewBottom.getLocalVisibleRect(r)) {
                    llView2.setVisibility(View.GONE);
                    StatusBarUtils.setStatusBarDarkText(ctx, false);
                } else {
                    llView2.setVisibility(View.VISIBLE);
                    StatusBarUtils.setStatusBarDarkText(ctx, true);
                }
                if (myNestScrollView.getScrollY() == 0) {
                    StatusBarUtils.setStatusBarDarkText(ctx, false);
                    llView2.setVisibility(View.GONE);
                }
                if (myNestScrollView.isBottom() && !isLoading){
                    getList(true);
                }
            }
        });
        // The header follow button toggles the same way as the follow item in the share menu.
        imGuanzhuhuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int isZan = ZzTool.getIsZan(isCollection);
                presenter.addMyCollection(isZan, postId, "5");
                isCollection = isZan + "";
                setGuanzhu();
            }
        });
        // The sticky bar's button reuses the header button's handler, so both change the same
        // state.
        imGuanzhuhuati2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imGuanzhuhuati.performClick();
            }
        });
    }

    /**
     * Renders the detail into the header and stores the detail, title, game id and name, tags, uid
     * and follow state for the handlers. recommend_id and its user, game, link-tag and value
     * objects must be non-null, because they are used without checks.
     */
    public void postDataInfoDetail(final newPostDetailBean detailBean) {
        this.detailBean = detailBean;
        if (ZzTool.isEmpty(detailBean.getRecommend_id().getLink_tags().getName())) {
            tvXiangqingbiaoqian.setVisibility(View.GONE);
        } else {
            tvXiangqingbiaoqian.setVisibility(View.VISIBLE);
            tvXiangqingbiaoqian.setText(detailBean.getRecommend_id().getLink_tags().getName());
        }
        final newPostDetailBean.RecommendIdBean recommend_id = detailBean.getRecommend_id();
        // A null title becomes "", so the text views and the web view below get an empty title
        // instead of null.
        if (recommend_id.getTitle() == null) {
            recommend_id.setTitle("");
        }
        // If the user already has an opinion on this post, the button reads 查看观点 and opens that
        // opinion. Otherwise it reads 表达观点 and opens the editor. That listener reads post_l_tag,
        // post_k_tag and title when tapped, so it sees the values assigned further down.
        if (ZzTool.isNoEmpty(recommend_id.getMyCommentId())) {
            tvBiandaguandian.setText("查看观点");
            imBiaodaguandian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActManager.goToGuandianDetailFromAct(ctx, recommend_id.
                            getMyCommentId());
                }
            });
        } else {
            tvBiandaguandian.setText("表达观点");
            imBiaodaguandian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActManager.goToReleaseGuandian(ctx, postId, post_l_tag, post_k_tag, title);
                }
            });
        }
        title = recommend_id.getTitle();
        posttitle.setText(recommend_id.getTitle());
        titleName2.setText(title);
        username.setText(recommend_id.getUserData().getUsername());

        GameId = recommend_id.getTopGameData().getId();
        gameName = recommend_id.getTopGameData().getName();

        tvgamename.setText(gameName);
        tvgamename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.goToGameDetailFromAct(ctx, GameId);
            }
        });

        recommend_id.getTopGameData().getHead_image();
        c_liver_tags = recommend_id.getTopGameData().getC_liver_tags();
        ImgUtils.setImg(userImg, recommend_id.getTopGameData().getAdv_image());
        post_l_tag = recommend_id.getPost_l_tag();
        post_k_tag = recommend_id.getPost_k_tag();
        // The tag bar hides only when both tags are empty; otherwise it shows both tags with their
        // averages.
        if (ZzTool.isEmpty(post_l_tag) && ZzTool.isEmpty(post_k_tag)) {
            mAppCompatBar.setVisibility(View.GONE);
        } else {
            mAppCompatBar.setVisibility(View.VISIBLE);
            mAppCompatBar.setText(post_l_tag, recommend_id.getPost_val().getPost_aveFor_n(),
                    post_k_tag, recommend_id.getPost_val().getPost_aveFor_w());
        }

        // A non-zero reply count gives, for example, "5个观点". Zero puts the tag bar in its no-data
        // state and leaves replynum unchanged.
        if (ZzTool.parseInt(recommend_id.getReply_count()) != 0) {
            replynum.setText(recommend_id.getReply_count() + "个观点");
        } else {
            mAppCompatBar.NoData();
        }

        recommend_id.getUserData().getUser_val().getAveFor_n();
        recommend_id.getUserData().getUser_val().getAveFor_w();
        // The post starts collapsed: the short HTML text is shown, and the full content waits in
        // the web view for the expand toggle.
        tvDetail.setVisibility(View.GONE);
        Spanned span = Html.fromHtml(recommend_id.getDisplayContent());
        tvText.setText(span);
        String content = recommend_id.getContent();
        tvDetail.setData(content, recommend_id.getTitle());

        uid = recommend_id.getUserData().getMember_id();
        // The server's follow state replaces any value toggled locally, and both buttons are
        // redrawn.
        isCollection = recommend_id.getIs_collect();
        setGuanzhu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 reloads page 1 of the comments; request 1000 closes this page only when its
        // result is 103.
        if (requestCode == 100) {
            getList(false);
        }
        if (1000 == requestCode && resultCode == 103) {
            finish();
        }
    }

}
