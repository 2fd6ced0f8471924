/*
 * Builds one tag page of the home screen from a single network response, stacked as sections in a
 * nested scroll view through MyVLayoutHelperPlus. The fragment argument picks the page; initData
 * fetches it and, if the body differs from the last one, clears the container and adds sections in
 * order: a banner carousel, a film finder with tag tabs over a three-column grid, a comment list,
 * and one titled grid per recommendation section. Each section's title refetches that section page
 * by page into its grid, found through mapAdapter. Pull-to-refresh calls initData again, and
 * NeiWaiTuijian appends a paged recommendation grid at the bottom.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListBaseAdapter;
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

public class tagfragment_changshang extends MyBaseFragment {
    @BindView(R.id.mns_view)
    MyNestScrollView mnsView;
    /**
     * Raw body of the last applied initData response; an identical body returns early, so
     * unchanged content is neither cleared nor rebuilt.
     */
    private String tmpdata;
    private MyBaseRvAdapter<TagYinngshiBean.TjInfoBean.ListBean> linianrenmyBaseRvAdapter;
    private ListBaseAdapter myBaseRvAdapterTag;
    private String findFilm;
    private MyBaseRvAdapter<TagBottomBean> neiWaiTmyBaseRvAdapter;
    private tagFxAdapter myBaseRvAdapterGame2;
    private PraisePresenter mPresenter;
    /**
     * Maps a recommendation section id to the grid adapter built for it, so a title click can
     * replace that grid's data.
     */
    private Map<String, MyBaseRvAdapter> mapAdapter;
    private GuideViewDialog mySelectDialog;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    public com.brirenor.mw.myapplication.ui.activity.home.home.recommend.MyVLayoutHelperPlus myHelperPlus;
    private List<TagYinngshiBean.FindFilmInfoBean> findFilm_info;
    private MyTagsView myTagsView;
    /**
     * Page number for NeiWaiTuijian; it starts at 1 and each load-more call adds one before the
     * request.
     */
    private int mPager = 1;
    int scrollY = 0;
    int lastposition = 0;

    /**
     * The string stored under "index" is read back in bindEvent as findFilm, which selects the
     * page content and guide behaviour.
     */
    public static tagfragment_changshang newInstance(String s) {
        tagfragment_changshang contentFragment = new tagfragment_changshang();
        Bundle args = new Bundle();
        args.putString("index", s);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main;
    }

    public void endRefresh() {
        // Only the state whose string form matches is finished, with zero delay, so one method can
        // close either a load-more or a pull-to-refresh spinner; in any other state nothing
        // happens.
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);
        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);
        }
    }

    @Override
    protected void bindEvent() {
        // initData and the comments-title click both depend on this value, so it must be read
        // before the first load.
        findFilm = getArguments().getString("index");
        mPresenter = new PraisePresenter(ctx);
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx, true, false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A manual refresh reruns the full page load; if the server returns the same body,
                // only the spinner is closed.
                initData();
            }
        });
        // Every section below is added through this helper, so initData relies on it being created
        // here first.
        myHelperPlus = new MyVLayoutHelperPlus(mnsView);

    }

    @Override
    public void initData() {
        // A fresh map is made on every load that changes the content; section title clicks look
        // up their grid in it by section id.
        MyNetClient.getInstance().index2listTop(findFilm, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                endRefresh();
                // String equality on the whole body decides whether to rebuild; any difference,
                // even in one field, rebuilds every section.
                if (data.equals(tmpdata)) {
                    return;
                } else {
                    tmpdata = data;
                    mapAdapter = new HashMap<>();
                    // Old sections are removed before new ones are added; otherwise each changed
                    // response would stack a second copy of the page.
                    myHelperPlus.removeAllViews();
                }
                TagYinngshiBean bean = JsonUtils.parse(data, TagYinngshiBean.class);

                //轮播图
                final List<TagYinngshiBean.BannerInfoBean> banner_info = bean.getBanner_info();
                // The factory is asked for a page view per position and indexes banner_info
                // directly, so positions run from 0 to size minus one.
                myHelperPlus.addLunbo(ctx, banner_info.size(), new MyOnClick.setViewData() {
                    @Override
                    public View initView(int position, ViewGroup parent) {
                        final TagYinngshiBean.BannerInfoBean item = banner_info.get(position);
                        View inflate = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_bigcard1, parent, false);

                        ImageView im_bg = inflate.findViewById(R.id.im_bg);
                        ImgUtils.setImg_shape(im_bg, item.getAdv_image());
                        ImgUtils.setText(inflate, R.id.tv_tag1, item.getName());
                        ImgUtils.setText(inflate, R.id.tv_tag2, item.getAbstractX());
                        // The title line joins the two tag strings with three spaces, e.g. "Drama"
                        // and "Mystery" give "Drama   Mystery".
                        ImgUtils.setText(inflate, R.id.tv_title, item.getProTags() + "   " + item.getNwTags());
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActManager.goToGameDetailFromFragment(fragment, item.getId());
                            }
                        });
                        return inflate;
                    }
                });

                // Used as the index of the recommendation-section loop further down, which
                // therefore starts at section 0.
                int i = 0;
//                找影视
                findFilm_info = bean.getFindFilm_info();
                if (ZzTool.isNoNull(findFilm_info)) {
                    myHelperPlus.addTitle4(ctx, "找影视");
                    List<com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean> datas = new ArrayList<>();
                    // One tag per entry, in the same order, so tapping tag i shows the product
                    // list of entry i.
                    for (int j = 0; j < findFilm_info.size(); j++) {
                        datas.add(findFilm_info.get(j).getTag_info());
                    }
                    View inflate = LayoutInflater.from(ctx).inflate(R.layout.banglist_activity2, myHelperPlus.getLinerView(), false);
                    myTagsView = inflate.findViewById(R.id.myTagsView);

                    // The grid first shows the first entry's products, matching the tag shown
                    // first; the list is assumed non-empty here.
                    List<TagFraBean.FindGameInfoBean.ProListBean> gameBeans = findFilm_info.get(0).getPro_list();
                    myBaseRvAdapterGame2 = new tagFxAdapter(ctx);
                    myTagsView.setDataFaXian(datas, new MyOnClick.position() {
                        @Override
                        public void OnClick(int i) {
                            // A tag tap swaps the whole grid contents for that entry's list
                            // instead of appending.
                            List<TagFraBean.FindGameInfoBean.ProListBean> gameBeans = findFilm_info.get(i).getPro_list();
                            myBaseRvAdapterGame2.setData(gameBeans);
                        }
                    });
                    // Limits the tag strip to a single line of tags.
                    myTagsView.setDataMaxLine(1);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(ctx, 3));
                    recyclerView.setAdapter(myBaseRvAdapterGame2);
                    myBaseRvAdapterGame2.setData(gameBeans);
                    // With nested scrolling off, the outer scroll view does all scrolling and the
                    // grid lays out at full height inside it.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setFocusable(false);
                    myHelperPlus.addView(inflate);
                }
                //精彩评价
                final List<TagYinngshiBean.GameCommentInfoBean> gameComment_info = bean.getGameComment_info();
                if (ZzTool.isNoNull(gameComment_info)) {
                    myHelperPlus.addTitle(ctx, "精彩评价", true, UIUtils.dip2px(10))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String index;
                                    // The "more" page is opened with index "4" on the findFilm
                                    // page and "1" on every other page.
                                    if ("findFilm".equals(findFilm)) {
                                        index = "4";
                                    } else {
                                        index = "1";
                                    }
                                    ActManager.ShowFragmentFromAct(ctx, MuwaiPFragment.class.getName(), "精彩评价", index);
                                }
                            });
                }
                myHelperPlus.addVertical(new MyBaseRvAdapter<TagYinngshiBean.GameCommentInfoBean>(ctx, R.layout.adapter_gamedetail_post5, gameComment_info) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, TagYinngshiBean.GameCommentInfoBean item, int position) {

                        TagYinngshiBean.GameCommentInfoBean.UserInfoBean user_info = item.getUser_info();
                        HeadView2 stv_game = (HeadView2) holder.getView(R.id.stv_game);
                        stv_game.setNameAndXz("", "", user_info.getUsername());
                        HeadImageView im_head = holder.getView(R.id.im_head);
                        im_head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), "", user_info.getV_status().getType());

                        final TagYinngshiBean.GameCommentInfoBean.ProductInfoBean productInfoBean = item.getProduct_info();
                        holder.setImg_shape(R.id.im_phead, productInfoBean.getHead_image());
                        holder.setText(R.id.tv_name, productInfoBean.getName());
                        holder.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActManager.goToGameDetailFromAct(ctx, productInfoBean.getId());
                            }
                        });
                        String tag_con = "";
                        final List<TagYinngshiBean.GameCommentInfoBean.NTagInfoBean> n_tag_info = item.getN_tag_info();
                        if (ZzTool.isNoNull(n_tag_info)) {
                            for (int i = 0; i < n_tag_info.size(); i++) {
                                if (i == 0) {
                                    tag_con = tag_con + " | " + n_tag_info.get(i).getName();
                                } else {
                                    tag_con = tag_con + "，" + n_tag_info.get(i).getName();
                                }
                            }
                        }

                        View view = holder.getView(R.id.ll_view2);
                        // The card shows the outer style when the K value is strictly greater;
                        // ties go to the inner branch, e.g. both values parsing to 3.5 give the
                        // inner card.
                        if (ZzTool.parseDouble(item.getK_value()) > ZzTool.parseDouble(item.getM_value())) {//外卡
                            holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_yellow6line);
                            holder.setImageResid(R.id.im_nei, R.drawable.icon_waicard);
                            view.setBackgroundColor(Color.parseColor("#F8DCA8"));
                            holder.setText(R.id.tv_content, item.getW_con());
                            stv_game.leftTopView.append(ZzTool.getString("#EBC886", item.getShow_tag_str()));
                        } else {//内卡
                            view.setBackgroundColor(Color.parseColor("#ffdedede"));
                            holder.setText(R.id.tv_content, item.getN_con());
                            holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_gray6line);
                            holder.setImageResid(R.id.im_nei, R.drawable.icon_neicard);
                            stv_game.leftTopView.append(ZzTool.getString("#2e2e2e", item.getShow_tag_str()));
                        }

                        final TextView tv_zan = holder.getView(R.id.tv_zan);
                        ZzTool.setIsZan(tv_zan, item.getIs_zan());
                        holder.setText(R.id.tv_zan, item.getZan_count());
                        holder.setText(R.id.tv_huifu, item.getReply_num());

                        tv_zan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The new like state and count are worked out from the item's
                                // current values before the request is sent, so the view updates
                                // at once without waiting for a reply.
                                int i = ZzTool.getIsZan(item.getIs_zan());
                                int count = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                                mPresenter.NewClickPost(i, item.getId(), "2");
                                // Writing the new values back into the item keeps a rebind of this
                                // row, or a second tap, in step with what is shown.
                                item.setIs_zan(i + "");
                                item.setZan_count(count + "");
                                tv_zan.setText(item.getZan_count());
                                ZzTool.setIsZan(tv_zan, item.getIs_zan());
                            }
                        });
                    }

                    @Override
                    protected void onItemClick(TagYinngshiBean.GameCommentInfoBean item, int position) {
                        ActManager.goToCommentDetailFromAct(ctx, item.getId());
                    }
                });

                final List<TagYinngshiBean.TjInfoBean> tj_info = bean.getTj_info();
                for (; tj_info != null && i < tj_info.size(); i++) {
                    final TagYinngshiBean.TjInfoBean resBean = tj_info.get(i);
                    final List<TagYinngshiBean.TjInfoBean.ListBean> list = resBean.getList();
                    // One title per section; its click loads the next page of that section and
                    // replaces the grid below it.
                    myHelperPlus.addTitleHYH(ctx, resBean.getTitle(), resBean.getSubtitle(), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Object tag = v.getTag();
                            // The title view's tag holds the last page loaded: with no tag the
                            // request asks for page 0, and after page 0 succeeds the next click
                            // asks for page 1.
                            int page = 0;
                            if (tag != null) {
                                page = ZzTool.parseInt(tag + "") + 1;
                            }
                            final int finalPage = page;
                            MyNetClient.getInstance().getUserNearList(resBean.getId(), page + "", "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    // The page is stored only when a response arrives, so a failed
                                    // request leaves the tag as it was and the next click asks for
                                    // the same page again.
                                    v.setTag(finalPage);
                                    List<TagYinngshiBean.TjInfoBean.ListBean> NearPersons = JsonUtils.parseList(data, TagYinngshiBean.TjInfoBean.ListBean.class);
                                    KLog.log("NearPersons.size()", NearPersons.size());
                                    // Looks up the grid by section id in the map current when the
                                    // reply arrives; the adapter was stored below when the section
                                    // was built.
                                    mapAdapter.get(resBean.getId()).setData(NearPersons);
                                }

                                @Override
                                public void onReceiveError(String msg, int errorCode) {

                                }
                            }));
                        }
                    });
                    linianrenmyBaseRvAdapter = new MyBaseRvAdapter<TagYinngshiBean.TjInfoBean.ListBean>(ctx, R.layout.layout_shouye_neibang, list) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, TagYinngshiBean.TjInfoBean.ListBean bean, int i) {
                            holder.setText(R.id.tv_1, bean.getName());
                            MyCardView im_view = holder.getView(R.id.im_view);
                            im_view.setImgUrl(bean.getAdv_image());
                            im_view.setIsFollow(bean.getScore().getGame_ave_nei(), bean.getScore().getGame_ave_wai(), bean.getId());
                            List<TagsBean> tags = bean.getTags();
                            String tag_tv = "";
                            // Only the first two tag names are used, joined by " | ", e.g. tags A,
                            // B, C give "A | B"; an empty list leaves the text empty.
                            for (int j = 0; j < tags.size(); j++) {
                                if (j == 0) {
                                    tag_tv = tags.get(j).getName();
                                } else if (j == 1) {
                                    tag_tv = tag_tv + " | " + tags.get(j).getName();
                                }
                            }
                            // A follow count of exactly "0" is left out; otherwise it is appended,
                            // e.g. "A | B | 12人喜欢".
                            if ("0".equals(bean.getFollow_num())) {
                                holder.setText(R.id.tv_tag, tag_tv);
                            } else {
                                holder.setText(R.id.tv_tag, tag_tv + " | " + bean.getFollow_num() + "人喜欢");
                            }
                            holder.setText(R.id.tv_xh, "");
                        }

                        @Override
                        protected void onItemClick(TagYinngshiBean.TjInfoBean.ListBean item, int position) {
                            ActManager.goToGameDetailFromFragment(fragment, item.getId());
                        }
                    };
                    myHelperPlus.addGrid(linianrenmyBaseRvAdapter);
                    // Stored after the grid is added so the title click above can find it by the
                    // same section id.
                    mapAdapter.put(resBean.getId(), linianrenmyBaseRvAdapter);
                }
                // Runs after every rebuild, but not when an identical body returned early.
                setGuideView();
            }

            @Override
            public void onReceiveError(String msg, int errorCode) {
                // Only error code 10001 replaces the page with the state layout; any other error
                // leaves the current sections in place.
                if (errorCode == 10001) {
                    myHelperPlus.removeAllViews();
                    myHelperPlus.addView(ctx, R.layout.activity_state2);
                }
            }
        }));
    }


    public void setGuideView() {
        KLog.log("setGuideView", "setGuideView");
        //发现引导层
        if ("findGame".equals(findFilm)) {
            mySelectDialog = new GuideViewDialog(ctx, "发现");
            mySelectDialog.showYinDaoDialog(ctx);
        }
    }

    public void NeiWaiTuijian(boolean b) {

        // True loads the next page and false goes back to page 1.
        if (b) {//加载
            mPager++;
        } else {
            mPager = 1;
        }
        MyNetClient.getInstance().index2TahList("", mPager + "",
                new MyCallBack(ctx, new MyCallBack.DataCallback() {

                    @Override
                    public void onReceiveData(String data) {
                        endRefresh();
                        List<TagBottomBean> Games = JsonUtils.parseList(data, TagBottomBean.class);

                        // The first response adds the "推荐" title and a grid built on that page's
                        // list; later responses only add to the same adapter.
                        if (neiWaiTmyBaseRvAdapter == null) {
                            myHelperPlus.addTitle(ctx, "推荐", false);
                            neiWaiTmyBaseRvAdapter = new MyBaseRvAdapter<TagBottomBean>(ctx, R.layout.layout_shouye_neiwaituijian, Games) {
                                @Override
                                protected void loadView(MyBaseVHolder holder, TagBottomBean item, int position) {
                                    holder.setText(R.id.tv_1, item.getName());

                                    String n_val1 = item.getN_val();
                                    String n_val2 = item.getW_val();
                                    View ll_viewview = holder.getView(R.id.ll_viewview);

                                    if (ZzTool.parseDouble(n_val1) >= ZzTool.parseDouble(n_val2)) {
                                        ll_viewview.setBackground(BitmapUtils.getShape("#4DEBC886", 7.0F));
                                        holder.setText(R.id.tv_mycardview_view, "内 " + n_val1);
                                    } else {
                                        ll_viewview.setBackground(BitmapUtils.getShape("#4D2E2E2E", 7.0F));
                                        holder.setText(R.id.tv_mycardview_view, "外 " + n_val2);
                                    }

                                    holder.setImg_shape(R.id.im_view, item.getAdv_image());
                                    holder.setText(R.id.tv_tag, item.getType_name());
                                    holder.setText(R.id.tv_num, item.getFollow_num());
                                }

                                @Override
                                protected void onItemClick(TagBottomBean item, int position) {
                                    ActManager.goToGameDetailFromFragment(fragment, item.getId());
                                }
                            };
                            myHelperPlus.addGrid(neiWaiTmyBaseRvAdapter);
                        } else {
                            // New items are added to the grid's existing list, so pages pile up in
                            // the order they arrive.
                            neiWaiTmyBaseRvAdapter.addData(Games);
                        }
                    }

                    @Override
                    public void onReceiveError(String msg, int errorCode) {
                        if (errorCode == 10001) {
                            myHelperPlus.removeAllViews();
                            myHelperPlus.addView(ctx, R.layout.activity_state2);
                        }
                    }
                }));
    }
}
