/*
 * Shows one page of a swipeable detail screen: once the page is both visible and has its view,
 * initData requests the detail for its own index, but only when that index equals the host
 * activity's current item. The network callback stores the parsed bean in currentParse, fills
 * every bound view and wires the click handlers. The scroll listener from bindEvent reads
 * currentParse and reports two things to ReplyFenxiDetailActivity: whether the bottom marker is on
 * screen, and a title colour fraction. setUserVisibleHint and LazyLoadData both funnel into
 * initData, so each may trigger a new request.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.RefreshableView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView2;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;
import com.brirenor.mw.myapplication.view.custom.NewShareView;

import java.util.List;

/**
 * 观点分析
 *
 */
public class GuandianItemFragment extends MyBaseFragment{

    /**
     * Every annotated field is assigned by GuandianItemFragment_ViewBinding from the inflated
     * layout and set back to null on unbind, so these views can be used only between binding and
     * unbinding.
     */
    @BindView(R.id.refreshableView)
    RefreshableView refreshableView;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_biaoda)
    TextView tvDescNum;
    @BindView(R.id.tv_biaodal)
    TextView tvBiaodal;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.replynum_tv)
    TextView replynumTv;
    @BindView(R.id.im_viewhuifu)
    ImageView imViewhuifu;
    @BindView(R.id.im_gamehead)
    ImageView imGamehead;
    @BindView(R.id.im_gamehead2)
    ImageView imGamehead2;
    @BindView(R.id.newShareView)
    NewShareView newShareView;
    @BindView(R.id.stv_game)
    HeadView2 stvGameUser;
    @BindView(R.id.im_head)
    HeadImageView mHeadV;
    @BindView(R.id.stv_game2)
    HeadView2 stvGameUser2;
    @BindView(R.id.im_head2)
    HeadImageView mHeadV2;
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView2 tvNeiwai;
    @BindView(R.id.tv_detail)
    MyWebView tvDetail;
    @BindView(R.id.recyclerview)
    RecyclerView rvView;
    @BindView(R.id.tv_neiwai2)
    NeiAndWaiView2 tvNeiwai2;
    @BindView(R.id.ll_biaoda)
    View llBiaoda;
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.view_tag2)
    View viewTag2;
    @BindView(R.id.ll_person2)
    View llPerson2;
    @BindView(R.id.ll_view1)
    View llView1;
    @BindView(R.id.ll_next)
    View llNext;
    @BindView(R.id.tv_title)
    TextView tvTitle2;
    @BindView(R.id.tv_ckhf)
    TextView tvCkhf;
    @BindView(R.id.tv_xiangqingbiaoqian)
    TextView tvXiangqingbiaoqian;
    @BindView(R.id.huifuDianzanView2)
    HuifuDianzanView2 huifuDianzanView2;
    /**
     * index and firstId are re-read from the arguments on each initData call; index stays a string
     * and is converted with ZzTool.parseInt only when compared with the activity's current item.
     */
    private String index;
   /**
    * Holds the last parsed response; it stays null until the first successful load, and the scroll
    * listener returns early while it is null.
    */
   private NewGuandianBean currentParse;
    private String firstId;
    /**
     * 是否已对用户可见
     */
    protected boolean isUIVisible = false;


    /**
     * Both values go into the arguments Bundle rather than fields, so Android restores them when
     * it recreates the fragment.
     */
    public static GuandianItemFragment newInstance( String firstId, String index) {
        GuandianItemFragment fragment = new GuandianItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("firstId", firstId);
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Casts the host, so this fragment only works inside ReplyFenxiDetailActivity; getActivity
     * returns null while the fragment is detached.
     */
    protected ReplyFenxiDetailActivity getAct() {
        return (ReplyFenxiDetailActivity) getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.guandiandetail_item2;
    }

    /**
     * Pull-to-refresh passes false to the activity's getList and load-more passes true;
     * finishRefreshing is called right away rather than when the list arrives.
     */
    @Override
    protected void bindEvent() {
        refreshableView.setOnRefreshListener(new RefreshableView.Back() {
            @Override
            public void onRefresh() {
                getAct().getList(false);
                refreshableView.finishRefreshing();
            }

            @Override
            public void onLoadMore() {
                getAct().getList(true);
                refreshableView.finishRefreshing();
            }
        });

        refreshableView.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // setBottom(true) is reported whenever viewTag2 is at least partly visible, and
                // false otherwise, on every scroll event.
                Rect rect = new Rect();
                refreshableView.getHitRect(rect);
                if (viewTag2.getLocalVisibleRect(rect)){
                    getAct().setBottom(true);
                }else {
                    getAct().setBottom(false);
                }



                // The colour fade below runs only for the page whose comment id equals firstId;
                // other pages return after the bottom check.
                if (currentParse == null) return;
                if (!currentParse.getCommentsInfo().getId().equals(firstId)) {
                    return;
                }

                // The on-screen y of viewTag maps to 0 above 392, to 1 below 100, and otherwise to
                // (392 - y) / 293. For example y = 245 gives 147 / 293 ≈ 0.50, and y = 100 gives
                // 292 / 293 ≈ 0.997.
                int onScreenY = UIUtils.getOnScreenY(viewTag);
                if (onScreenY>392){
                    getAct().setTitleAnddescColor(0);
                }else if (onScreenY<100){
                    getAct().setTitleAnddescColor(1);
                }else{
                    float a=392-onScreenY;
                    float b=a/293;
                    getAct().setTitleAnddescColor(b);
                }

            }
        });

    }
    /**
     * Loads only when both flags are true; if either is still false, setUserVisibleHint can
     * trigger the load later.
     */
    @Override
    public void LazyLoadData() {
        KLog.log(ctxf, getArguments().getString("index"), "LazyLoadData,isUIVisible", isUIVisible,"isViewCreated",isViewCreated);

            if (isUIVisible && isViewCreated) {
                initData();
            }
    }

    /**
     * Every visibility change, hidden or shown, scrolls back to the top once the view exists.
     * isUIVisible is only ever set to true, so any later hint also calls initData while the view
     * exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setLazyLoad(false);
        if (refreshableView!=null){
            refreshableView.scrollTo(0,0);
        }
        if (isVisibleToUser) {
            isUIVisible = true;
        }
        KLog.log(ctxf, getArguments().getString("index"), "setUserVisibleHint,isUIVisible", isUIVisible,"isViewCreated",isViewCreated);
        if (isUIVisible&&isViewCreated){
            initData();
        }
    }

    @Override
    public void initData() {
        index = getArguments().getString("index");
        firstId = getArguments().getString("firstId");
        // Only the page matching the activity's current item sends a request; for example, index
        // "2" while item 1 is showing returns here without loading.
        int currentItem = getAct().rvPicview.getCurrentItem();
        KLog.log("currentItem",currentItem,"index",index);
        if (currentItem!=ZzTool.parseInt(index)){
            return;
        }
        KLog.log("请求index",index);
        // index is sent as a string; all view updates happen inside onReceiveData.
        MyNetClient.getInstance().getGuandianDetail(firstId, ""+index, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                KLog.log("返回index",index);
                NewGuandianBean item = JsonUtils.parse(data, NewGuandianBean.class);
                // currentParse is assigned before any view work so that the scroll listener and
                // the tvDescNum click see this response.
                currentParse = item;
                getAct().doCurrent(item,huifuDianzanView2);

                // llView1 appears only on the page for the first comment, the one whose id equals
                // firstId.
                if (item.getCommentsInfo().getId().equals(firstId)){
                    llView1.setVisibility(View.VISIBLE);
                }else {
                    llView1.setVisibility(View.GONE);
                }

                if (ZzTool.isEmpty(item.getCommentsInfo().getLink_tags().getName())){
                    tvXiangqingbiaoqian.setVisibility(View.GONE);
                }else {
                    tvXiangqingbiaoqian.setVisibility(View.VISIBLE);
                    tvXiangqingbiaoqian.setText(item.getCommentsInfo().getLink_tags().getName());
                }
                // When the viewpoint's own comment id equals this comment's id, the label and the
                // activity's right-hand text change and tapping only shows a toast. Otherwise the
                // label and its listener are left as they were.
                if (item.getViewpoint().getMyCommentId().equals(item.getCommentsInfo().getId())){
                    tvBiaodal.setText("查看观点");
                    tvBiaodal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIUtils.show(ctx,"当前已是你的观点");
                        }
                    });
                    getAct().setTvRight("查看观点");
                }
                NewGuandianBean.CommentsInfoBean commentsInfo = item.getCommentsInfo();
                newShareView.setIndexAndId(4, item.getCommentsInfo().getId());
                // This handler, the tvCkhf link and each reply-list item all open
                // GuandianHFFragment with the same comment id.
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActManager.ShowFragmentFromAct(ctx, GuandianHFFragment.class.getName(), "回复数",
                                item.getCommentsInfo().getId());
                    }
                });
                llBiaoda.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewGuandianBean.ViewpointBean viewpoint = item.getViewpoint();
                        ActManager.goToReleaseGuandian(ctx,viewpoint.getId(),item.getCommentsInfo().getL_tag(),item.getCommentsInfo().getK_tag(),viewpoint.getTitle());
                    }
                });
                tvTitle2.setText(commentsInfo.getTitle());
                tvDesc2.setText(item.getViewpoint().getTags());
                tvDescNum.setText(item.getViewpoint().getReply_count());

                // Reads currentParse instead of item, so the id comes from whichever response was
                // stored most recently.
                tvDescNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActManager.goToHuatiDetailFromAct(ctx, currentParse.getViewpoint().getId());
                    }
                });

                ZzTool.setQBHF(replynumTv, commentsInfo.getReply_count(), "回复");

                // A reply count of "0" hides the link. Any other value shows it, then hides it
                // again if it parses below 3, so for example "2" ends up hidden and "5" shows the
                // text with 5.
                if ("0".equals(commentsInfo.getReply_count())) {
                    tvCkhf.setVisibility(View.GONE);
                } else {
                    tvCkhf.setVisibility(View.VISIBLE);
                    tvCkhf.setText("查看全部" + commentsInfo.getReply_count() + "条回复");
                    tvCkhf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActManager.ShowFragmentFromAct(ctx, GuandianHFFragment.class.getName(), "回复数",
                                    item.getCommentsInfo().getId());
                        }
                    });
                    if (ZzTool.parseInt( commentsInfo.getReply_count())<3){
                        tvCkhf.setVisibility(View.GONE);
                    }
                }

                NewGuandianBean.CommentsInfoBean.UserInfoBean userInfo = commentsInfo.getUserInfo();
                // The medal image is read only when the medal object is non-null; the ternary
                // avoids calling getMedal_img on null.
                stvGameUser.setNameAndXz(ZzTool.isNoEmptyBean(userInfo.getUser_medal_show(),userInfo.getUser_medal_show() == null ? null : userInfo.getUser_medal_show().getMedal_img()),
                   userInfo.getUsername(), commentsInfo.getAddtime());
                mHeadV.setUrlAndV(userInfo.getHead_photo(), userInfo.getMember_id(), userInfo.getUser_hanger().getImage(),userInfo.getV_status().getType());


                // The tag view is hidden only when both tags are empty; one non-empty tag is
                // enough to show all four values.
                if (ZzTool.isEmpty(commentsInfo.getL_tag()) && ZzTool.isEmpty(commentsInfo.getK_tag())){
                    tvNeiwai.setVisibility(View.GONE);
                }else {
                    tvNeiwai.setVisibility(View.VISIBLE);
                    tvNeiwai.setText(commentsInfo.getL_tag(),commentsInfo.getM_value(),commentsInfo.getK_tag(),commentsInfo.getK_value());
                }

                final String content = commentsInfo.getContent();
                tvDetail.setData(content,commentsInfo.getTitle());

                //历史回复列表
                final List<NewGuandianBean.ReplyBean> reply = item.getReply();
                // The reply adapter gets the list straight from the response; the click handler
                // ignores the position and always opens the same reply screen.
                ImgUtils.setRvAdapter(ctx, rvView, new FenxiReplyReplyAdapter(ctx, reply, new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        ActManager.ShowFragmentFromAct(ctx, GuandianHFFragment.class.getName(), "回复数",
                                item.getCommentsInfo().getId());
                    }
                }));
                ImgUtils.setImg_ava(imViewhuifu, item.getLoginUserInfo().getHead_photo());


                //片段游戏头像
                final NewGuandianBean.GameDataBean gameData = item.getGameData();
                // Both game images show the same picture, and tapping the second one forwards to
                // the first through performClick, so both open the same game detail.
                ImgUtils.setImg_shape(imGamehead, gameData.getHead_image());
                ImgUtils.setImg_shape(imGamehead2, gameData.getHead_image());
                imGamehead.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ActManager.goToGameDetailFromAct(ctx, gameData.getId());
                    }
                });
                imGamehead2.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        imGamehead.performClick();
                    }
                });

                NewGuandianBean.NextInfosBean nextInfos = item.getNextInfos();
                KLog.log("nextInfosBean.getNextId()",nextInfos.getNextId());
                // The next-item block is hidden when nextId is empty. With a null userData, the
                // second header keeps whatever it showed before.
                if (ZzTool.isEmpty(nextInfos.getNextId())){
                    llNext.setVisibility(View.GONE);
                }else {
                    llNext.setVisibility(View.VISIBLE);
                    NewGuandianBean.NextInfosBean.UserDataBean userData = nextInfos.getUserData();
                    if (ZzTool.isEmpty(nextInfos.getPost_l_tag()) && ZzTool.isEmpty(nextInfos.getPost_k_tag())){
                        tvNeiwai2.setVisibility(View.GONE);
                    }else {
                        tvNeiwai2.setVisibility(View.VISIBLE);
                        tvNeiwai2.setText(nextInfos.getPost_l_tag(),nextInfos.getPost_aveFor_n(),nextInfos.getPost_k_tag(),nextInfos.getPost_aveFor_w());
                    }
                    if (userData!=null){
                        stvGameUser2.setNameAndXz(ZzTool.isNoEmptyBean(userData.getUser_medal_show(),userData.getUser_medal_show() == null ? null : userData.getUser_medal_show().getMedal_img()),
                            userData.getUsername(), nextInfos.getAddtime());
                        mHeadV2.setUrlAndV(userData.getHead_photo(), userData.getMember_id(), userData.getUser_hanger().getImage(),userData.getV_status().getType());
                    }
                }

                //延迟回到顶部并刷新底部栏状态
                tvDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 300 ms the view may already be unbound, so the null check guards
                        // the scroll-to-top and the repeated bottom-visibility report.
                        if (refreshableView!=null){
                            refreshableView.scrollTo(0,0);
                            Rect rect = new Rect();
                            refreshableView.getHitRect(rect);
                            if (viewTag2.getLocalVisibleRect(rect)){
                                getAct().setBottom(true);
                            }else {
                                getAct().setBottom(false);
                            }
                        }
                    }
                },300);
            }
            @Override
            public void onReceiveError(String errorMsg, int errorCode) {
                // Only error code 10001 is handled, by calling ShowState and closing the fragment;
                // every other error leaves the page unchanged.
                if (errorCode==10001){
                    ActManager.ShowState(ctx);
                    finishFragment(ctx);
                }
            }
        }));

    }

}
