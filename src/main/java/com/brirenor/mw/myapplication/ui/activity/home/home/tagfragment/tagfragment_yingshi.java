/*
 * Builds a scrolling home tab from one network response chosen by the "index" argument. The
 * sections are a banner carousel, a tag-filtered grid of items, a comment list and several
 * recommendation grids. bindEvent must run before initData: it stores the argument, creates the
 * like presenter and the layout helper, and wires pull-to-refresh back to initData. Each new
 * response clears the helper and rebuilds every section. tmpdata lets a response identical to the
 * last one skip the rebuild. mapAdapter lets each recommendation header's click handler replace
 * its own grid's data, and NeiWaiTuijian separately pages a list into a single grid that is
 * created once.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TagYinngshiBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.MyVLayoutHelperPlus;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.MyCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tagfragment_yingshi extends MyBaseFragment {
    @BindView(R.id.mns_view) MyNestScrollView mnsView;
    @BindView(R.id.swipe_refresh_widget) SmartRefreshLayout swipeRefreshWidget;
    /**
     * Reassigned on every pass of the recommendation loop, so it ends up holding only the last
     * grid's adapter; every one of them is also stored in mapAdapter.
     */
    private MyBaseRvAdapter<TagYinngshiBean.TjInfoBean.ListBean> linianrenmyBaseRvAdapter;
    public MyVLayoutHelperPlus myHelperPlus;
    /**
     * Page counter for NeiWaiTuijian: set to 1 on a fresh load and incremented before an append
     * request.
     */
    private int mPager = 1;
    int scrollY = 0;
    int lastposition = 0;
    /**
     * Holds the "index" argument. It is sent with the top-level request, and comparing it with
     * "findFilm" or "findGame" selects the request value for the comment and batch requests and
     * decides whether the guide dialog is shown.
     */
    private String findFilm;
    /**
     * Stays null until the first successful NeiWaiTuijian response. Its null check decides between
     * adding a new grid and appending to the existing one.
     */
    private MyBaseRvAdapter<TagBottomBean> neiWaiTmyBaseRvAdapter;
    private GuideViewDialog mySelectDialog;
    /**
     * Kept as a field because the tag click listener reads it by position long after the response
     * handler has returned.
     */
    private List<TagYinngshiBean.FindFilmInfoBean> findFilm_info;
    private MyTagsView myTagsView;
    /**
     * The single grid adapter under the tag row; a tag click swaps its contents rather than
     * creating a new adapter.
     */
    private tagFxAdapter myBaseRvAdapterGame2;
    private PraisePresenter mPresenter;
    /**
     * Raw text of the last response that was rendered. It starts null, so the first response
     * always renders.
     */
    private String tmpdata;
    private Map<String, MyBaseRvAdapter> mapAdapter;
    /**
     * The value is stored under "index", where bindEvent reads it back. A fragment made any other
     * way has no arguments, and getArguments().getString then throws.
     */
    public static tagfragment_yingshi newInstance(String param1) {
        tagfragment_yingshi fragment = new tagfragment_yingshi();
        Bundle args = new Bundle();
        args.putString("index", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Matches the layout's state by its toString text and finishes with zero delay. Only the
     * success handlers call this; the error handlers do not.
     */
    public void endRefresh() {
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);
        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);
        }
    }

    @Override
    protected void bindEvent() {
        findFilm = getArguments().getString("index");
        mPresenter = new PraisePresenter(ctx);
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx, true, false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Wraps the bound scroll view. Every section-building call in initData and NeiWaiTuijian
        // goes through this helper, so it must exist before those run.
        myHelperPlus = new MyVLayoutHelperPlus(mnsView);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main;
    }

    @Override
    public void initData() {
        MyNetClient.getInstance()
            .index2listTop(findFilm, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override public void onReceiveData(String data) {
                    endRefresh();
                    // An identical response returns after endRefresh has already stopped the
                    // spinner, so the current sections stay on screen untouched.
                    if (data.equals(tmpdata)) {
                        return;
                    }
                    tmpdata = data;
                    // Rebuilt with the sections, so the "change batch" handlers below look up
                    // adapters from the current set of sections.
                    mapAdapter=new HashMap<>();
                    // Clears the old sections before rebuilding, so that a refresh does not stack
                    // a second copy of the page beneath the first.
                    myHelperPlus.removeAllViews();
                    TagYinngshiBean s = JsonUtils.parse(data, TagYinngshiBean.class);
                    //shouye_bigcard轮播
                    final List<TagYinngshiBean.BannerInfoBean> banner_info =
                        s.getBanner_info();
                    // The carousel is given only a count; it calls initView with each position and
                    // builds that page from banner_info.
                    myHelperPlus.addLunbo(ctx, banner_info.size(), new MyOnClick.setViewData() {
                        @Override public View initView(int position, ViewGroup container) {
                            final TagYinngshiBean.BannerInfoBean bannerInfoBean = banner_info.get(position);
                            View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_bigcard1, container, false);

                            ImgUtils.setImg_shape(view.findViewById(R.id.im_bg),bannerInfoBean.getAdv_image());
                            ImgUtils.setText(view,R.id.tv_tag1,bannerInfoBean.getName());
                            ImgUtils.setText(view,R.id.tv_tag2,bannerInfoBean.getAbstractX());
                            // The two tag strings are joined with three spaces into the title
                            // text.
                            ImgUtils.setText(view,R.id.tv_title,bannerInfoBean.getProTags()+"   "+bannerInfoBean.getNwTags());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    ActManager.goToGameDetailFromFragment(fragment, bannerInfoBean.getId());
                                }
                            });
                            return view;
                        }
                    });
                    //发现
                    findFilm_info = s.getFindFilm_info();
                    // The whole "find" block, both its title and its grid, is added only when
                    // ZzTool.isNoNull accepts the list.
                    if (ZzTool.isNoNull(findFilm_info)) {
                        myHelperPlus.addTitle4(ctx, "找影视");
                        List<TagsBean> tagsBeanList = new ArrayList<>();
                        // Tags are collected in the same order as findFilm_info, so tag position i
                        // maps to findFilm_info.get(i) in the click listener below.
                        for (int i = 0; i < findFilm_info.size(); i++) {
                            TagsBean tagsBean = findFilm_info.get(i).getTag_info();
                            tagsBeanList.add(tagsBean);
                        }
                        View linearLayout =
                            LayoutInflater.from(ctx).inflate(R.layout.banglist_activity2,
                                myHelperPlus.getLinerView(), false);
                        myTagsView = linearLayout.findViewById(R.id.myTagsView);
                        // The first entry's items fill the grid before any tag is clicked.
                        List<TagFraBean.FindGameInfoBean.ProListBean> pro_list =
                            findFilm_info.get(0).getPro_list();
                        myBaseRvAdapterGame2 = new tagFxAdapter(ctx);
                        // A click on tag position 2 loads findFilm_info.get(2).getPro_list() into
                        // the shared adapter. This depends on the order kept in the loop above.
                        myTagsView.setDataFaXian(tagsBeanList, new MyOnClick.position() {
                            @Override public void OnClick(int position) {
                                List<TagFraBean.FindGameInfoBean.ProListBean> pro_list =
                                    findFilm_info.get(position).getPro_list();
                                myBaseRvAdapterGame2.setData(pro_list);
                            }
                        });
                        myTagsView.setDataMaxLine(1);
                        RecyclerView recyclerView =
                            linearLayout.findViewById(R.id.recyclerView);
                        // Three columns. Nested scrolling is switched off below so that the outer
                        // MyNestScrollView does all the scrolling.
                        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 3));
                        recyclerView.setAdapter(myBaseRvAdapterGame2);
                        myBaseRvAdapterGame2.setData(pro_list);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(false);
                        myHelperPlus.addView(linearLayout);
                    }
                    //精彩评价
                    final List<TagYinngshiBean.GameCommentInfoBean> gameComment_info
                        = s.getGameComment_info();
                    if (ZzTool.isNoNull(gameComment_info)) {
                        // Clicking the title opens MuwaiPFragment with "4" when the argument is
                        // "findFilm" and with "1" otherwise.
                        myHelperPlus.addTitle(ctx, "精彩评价", true, UIUtils.dip2px(10))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    String find="1";
                                    if("findFilm".equals(findFilm)){
                                        find="4";
                                    }
                                    ActManager.ShowFragmentFromAct(ctx,
                                        MuwaiPFragment.class.getName(), "精彩评价",find);
                                }
                            });
                    }

                    // Unlike the title above, this adapter is built and added whether or not the
                    // check passed.
                    MyBaseRvAdapter<TagYinngshiBean.GameCommentInfoBean> myBaseRvAdapter =
                        new MyBaseRvAdapter<TagYinngshiBean.GameCommentInfoBean>(ctx,
                            R.layout.adapter_gamedetail_post5, gameComment_info) {
                            @Override protected void
                            loadView(MyBaseVHolder holder, final
                            TagYinngshiBean.GameCommentInfoBean item, int position) {

                                final TagYinngshiBean.GameCommentInfoBean.UserInfoBean
                                    user_info = item.getUser_info();
                                HeadView2 headView = (HeadView2) holder.getView(R.id.stv_game);
                                // The name is set first, so the coloured tag text appended to
                                // leftTopView further down follows it.
                                headView.setNameAndXz("","",user_info.getUsername());
                                HeadImageView imView = (HeadImageView) holder.getView(R.id.im_head);
                                imView.setUrlAndV(user_info.getHead_photo(),user_info.getMember_id(),"",user_info.getV_status().getType());

                                final TagYinngshiBean.GameCommentInfoBean.ProductInfoBean product_info =
                                    item.getProduct_info();
                                holder.setImg_shape(R.id.im_phead, product_info.getHead_image());
                                holder.setText(R.id.tv_name, product_info.getName());
                                View view1 = holder.getView(R.id.ll_view);
                                view1.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        ActManager.goToGameDetailFromAct(ctx, product_info.getId());
                                    }
                                });
                                List<TagYinngshiBean.GameCommentInfoBean.NTagInfoBean> n_tag_info = item.getN_tag_info();
                                String s = "";
                                if (ZzTool.isNoNull(n_tag_info)){
                                    for (int i = 0; i < n_tag_info.size(); i++) {
                                        if (i==0){
                                            s = s+" | "+n_tag_info.get(i).getName();
                                        }else {
                                            s = s+"，"+n_tag_info.get(i).getName();
                                        }
                                    }
                                }
                                View llView2 = holder.getView(R.id.ll_view2);
                                // Both values are parsed as doubles. Only a strictly greater
                                // k_value takes the yellow style with w_con; for example, "4.5"
                                // against "3" goes here, while equal values fall to the gray style
                                // with n_con.
                                if (ZzTool.parseDouble(item.getK_value())>ZzTool.parseDouble(item.getM_value())){
                                    holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_yellow6line);
                                    holder.setImageResid(R.id.im_nei,R.drawable.icon_waicard);
                                    llView2.setBackgroundColor(Color.parseColor("#F8DCA8"));
                                    holder.setText(R.id.tv_content, item.getW_con());

                                    headView.leftTopView.append(
                                            ZzTool.getString("#EBC886",item.getShow_tag_str()));
                                }else {
                                    llView2.setBackgroundColor(Color.parseColor("#ffdedede"));
                                    holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_gray6line);
                                    holder.setImageResid(R.id.im_nei,R.drawable.icon_neicard);
                                    holder.setText(R.id.tv_content, item.getN_con());
                                    headView.leftTopView.append(
                                            ZzTool.getString("#2e2e2e",item.getShow_tag_str()));
                                }
                                final TextView tvZan =
                                    (TextView) holder.getView(R.id.tv_zan);
                                ZzTool.setIsZan(tvZan, item.getIs_zan());
                                holder.setText(R.id.tv_zan, item.getZan_count());
                                holder.setText(R.id.tv_huifu, item.getReply_num());
                                tvZan.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        // The new like state and count are computed from the
                                        // current ones, the request is sent, and the item and view
                                        // are updated at once without waiting for the server's
                                        // answer.
                                        int is_zan = ZzTool.getIsZan(item.getIs_zan());
                                        int zan_count = ZzTool.getZanCount(item.getZan_count(),item.getIs_zan());
                                        // The third argument "2" is passed through to the
                                        // presenter unchanged.
                                        mPresenter.NewClickPost(is_zan, item.getId(),"2");
                                        item.setIs_zan(is_zan+"");
                                        item.setZan_count(zan_count+"");
                                        tvZan.setText(item.getZan_count());
                                        ZzTool.setIsZan(tvZan, item.getIs_zan());
                                    }
                                });
                            }

                            @Override protected void
                            onItemClick(TagYinngshiBean.GameCommentInfoBean item, int position) {
                                ActManager.goToCommentDetailFromAct(ctx,item.getId());
                            }
                        };
                    myHelperPlus.addVertical(myBaseRvAdapter);
                    //猜你喜欢
                    List<TagYinngshiBean.TjInfoBean> tj_info = s.getTj_info();
                    // The null check sits in the loop condition, so a missing list adds no blocks.
                    // Each block adds a header, then a grid, then its mapAdapter entry keyed by
                    // the block id.
                    for (int i = 0; tj_info != null && i < tj_info.size(); i++) {
                        final TagYinngshiBean.TjInfoBean resBean = tj_info.get(i);
                        final List<TagYinngshiBean.TjInfoBean.ListBean> list1 = resBean.getList();
                        myHelperPlus.addTitleHYH(ctx, resBean.getTitle(),resBean.getSubtitle(),new View.OnClickListener() {
                            @Override public void onClick(final View v) {
                                String find="1";
                                if("findFilm".equals(findFilm)){
                                    find="4";
                                }
                                // The page number lives in the header view's tag. The first click
                                // sends 0, and each success stores the page sent, so the clicks go
                                // 0, 1, 2. A failed request leaves the tag as it was, so the same
                                // page is asked for again.
                                Object tag = v.getTag();
                                int page=0;
                                if (tag!=null){
                                    page=ZzTool.parseInt(tag+"")+1;
                                }
                                final int finalPage = page;
                                MyNetClient.getInstance().getUserNearList(resBean.getId(), page + "", find,
                                        new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                            @Override public void onReceiveData(String data) {
                                                v.setTag(finalPage);
                                                List<TagYinngshiBean.TjInfoBean.ListBean> tjInfoBean =
                                                    JsonUtils.parseList(data, TagYinngshiBean.TjInfoBean.ListBean.class);
                                                KLog.log("NearPersons.size()",tjInfoBean.size());
                                                // setData replaces the grid's contents with the new
                                                // batch instead of appending to it.
                                                mapAdapter.get(resBean.getId()).setData(tjInfoBean);
                                            }
                                            @Override public void onReceiveError(String message, int errorCode) {

                                            }
                                        }));

                            }
                        });
                        linianrenmyBaseRvAdapter =
                            new MyBaseRvAdapter<TagYinngshiBean.TjInfoBean.ListBean>(ctx, R.layout.layout_shouye_neibang, list1) {
                                @Override protected void loadView(MyBaseVHolder holder, TagYinngshiBean.TjInfoBean.ListBean item, int position) {
                                    holder.setText(R.id.tv_1, item.getName());
                                    MyCardView imView =
                                        (MyCardView) holder.getView(R.id.im_view);
                                    imView.setImgUrl(item.getAdv_image());
                                    imView.setIsFollow(item.getScore().getGame_ave_nei(), item.getScore().getGame_ave_wai(), item.getId());


                                    List<TagsBean> tags = item.getTags();
                                    String s = "";
                                        // Only the first two tags are used: ["A","B","C"] gives "A
                                        // | B", and a single tag gives just "A".
                                        for (int i = 0; i < tags.size(); i++) {
                                            if (i==0){
                                                s = tags.get(i).getName();
                                            }else if (i==1){
                                                s = s+ " | "+tags.get(i).getName();
                                            }
                                        }
                                    // A follow count of "0" leaves out the likes suffix; any other
                                    // value adds " | <count>" followed by the suffix text.
                                    if ("0".equals(item.getFollow_num())) {
                                        holder.setText(R.id.tv_tag, s);
                                    }else {
                                        holder.setText(R.id.tv_tag, s + " | " + item.getFollow_num() + "人喜欢");
                                    }
                                    // Cleared every time, because recycled item views could
                                    // otherwise keep old text.
                                    holder.setText(R.id.tv_xh, "");
                                }

                                @Override protected void onItemClick(TagYinngshiBean.TjInfoBean.ListBean item, int position) {
                                    ActManager.goToGameDetailFromFragment(fragment, item.getId());
                                }
                            };
                        myHelperPlus.addGrid(linianrenmyBaseRvAdapter);
                        // Stored under the block id that the header click handler looks up. A
                        // repeated id overwrites the earlier entry.
                        mapAdapter.put(resBean.getId(),linianrenmyBaseRvAdapter);
                    }
                    // Runs after every response that is not a duplicate, so the guide dialog can
                    // appear again on each such refresh.
                    setGuideView();
                }

                @Override public void onReceiveError(String message, int errorCode) {
                    // Only this error code replaces every section with the state layout; any other
                    // error leaves the current sections in place.
                    if (errorCode == 10001) {
                        myHelperPlus.removeAllViews();
                        myHelperPlus.addView(ctx, R.layout.activity_state2);
                    }
                }
            }));
    }

    public void setGuideView() {
        KLog.log("setGuideView","setGuideView");
        // Only the "findGame" argument shows the dialog; a new dialog is created on each call.
        if ("findGame".equals(findFilm)) {//游戏
            mySelectDialog = new GuideViewDialog(ctx,"发现");
            mySelectDialog.showYinDaoDialog(ctx);
        }
    }

    public void NeiWaiTuijian(final boolean isAdd) {
        // A call with isAdd true moves from page 1 to 2, and with false it goes back to 1. The
        // counter changes before the request is sent, even if that request then fails.
        if (isAdd){
            mPager++;
        }else{
            mPager = 1;
        }
        MyNetClient.getInstance()
            .index2TahList("", mPager + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override public void onReceiveData(String data) {
                    endRefresh();
                    List<TagBottomBean> TagBottomBean = JsonUtils.parseList(data, TagBottomBean.class);
                    // The first success adds the title and the grid. Once the adapter exists,
                    // every later response, including a reload starting at page 1, goes through
                    // addData.
                    if (neiWaiTmyBaseRvAdapter == null) {
                        myHelperPlus.addTitle(ctx, "推荐", false);
                        neiWaiTmyBaseRvAdapter = new MyBaseRvAdapter<TagBottomBean>(ctx, R
                            .layout.layout_shouye_neiwaituijian,
                            TagBottomBean) {
                            @Override protected void loadView(MyBaseVHolder holder, TagBottomBean item, int position) {
                                holder.setText(R.id.tv_1, item.getName());
                                String n_val = item.getN_val();
                                String w_val =
                                    item.getW_val();

                                View view = holder.getView(R.id.ll_viewview);
                                // An equal or higher n_val takes the first style and shows n_val;
                                // for example, "8.0" against "7.5" shows n_val, and a tie also
                                // shows n_val. This differs from the comment list above, where a
                                // tie falls to the second branch.
                                if (ZzTool.parseDouble(n_val) >= ZzTool.parseDouble(w_val)) {
                                    view.setBackground(BitmapUtils.getShape("#4DEBC886", 7));
                                    holder.setText(R.id.tv_mycardview_view, "内 " + n_val);
                                } else {
                                    view.setBackground(BitmapUtils.getShape("#4D2E2E2E", 7));
                                    holder.setText(R.id.tv_mycardview_view, "外 " + w_val);
                                }
                                holder.setImg_shape(R.id.im_view, item.getAdv_image());
                                holder.setText(R.id.tv_tag, item.getType_name());
                                holder.setText(R.id.tv_num, item.getFollow_num());
                            }

                            @Override protected void onItemClick(TagBottomBean item, int position) {
                                ActManager.goToGameDetailFromFragment(fragment, item.getId());
                            }
                        };
                        myHelperPlus.addGrid(neiWaiTmyBaseRvAdapter);
                    } else {
                        neiWaiTmyBaseRvAdapter.addData(TagBottomBean);
                    }
                }

                @Override public void onReceiveError(String message, int errorCode) {
                    // Same handling as the error path in initData: this code alone swaps every
                    // section for the state layout.
                    if (errorCode == 10001) {
                        myHelperPlus.removeAllViews();
                        myHelperPlus.addView(ctx, R.layout.activity_state2);
                    }
                }
            }));
    }
}
