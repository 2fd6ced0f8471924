/*
 * Builds a scrollable home tab from one network response. initData fetches a JSON payload for the
 * tab key passed through newInstance. On each new response it clears the MyVLayoutHelperPlus
 * container and appends sections in order: a banner carousel, a tag-switched three-column grid, a
 * comment list, and one titled grid per TjInfoBean group, then possibly a guide dialog.
 * Pull-to-refresh re-runs initData, and a response string identical to the last rendered one is
 * ignored, so the page is rebuilt only when content differs. Group title clicks load another page
 * into that group's grid through mapAdapter, while NeiWaiTuijian separately pages a bottom grid.
 * Both loaders use the presenter and layout helper that bindEvent creates, so bindEvent has to run
 * first.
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
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.MyVLayoutHelperPlus;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.BannerInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.FindGameInfoBean.ProListBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.GameCommentInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.GameCommentInfoBean.NTagInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.GameCommentInfoBean.ProductInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.GameCommentInfoBean.UserInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.TjInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean.TjInfoBean.ListBean;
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

public class tagfragment extends MyBaseFragment {


    /**
     * Tab key read from the "index" argument. The value "findFilm" switches section titles and
     * bigType to the film variant, and "findGame" is the only value that shows the guide dialog.
     */
    private String findFilm;
    /**
     * Kept as a field so the tag bar's click listener can look up the tapped tag's product list by
     * position; it is replaced on every rebuild.
     */
    private List<TagFraBean.FindGameInfoBean> findGame_info;
    /**
     * Filled only inside the TjInfoBean loop of initData and null until the first rendered
     * response, so group title clicks always see the map of the latest rebuild.
     */
    private Map<String, MyBaseRvAdapter> mapAdapter;
    /**
     * Last response body that was rendered. initData compares each new response to it with equals
     * and skips the rebuild on a match; it starts null, so the first response is always rendered.
     */
    private String tmpdata;
    @BindView(R.id.mns_view)
    MyNestScrollView mnsView;
    /**
     * Null until NeiWaiTuijian's first response creates it along with its title and grid; later
     * responses append to it with addData. Nothing in this class sets it back to null.
     */
    private MyBaseRvAdapter<TagBottomBean> neiWaiTmyBaseRvAdapter;
    /**
     * Grid adapter of the find section, recreated on each rebuild and re-fed by the tag bar with
     * the tapped tag's products.
     */
    private MyBaseRvAdapter<ProListBean> myBaseRvAdapterGame2;
    /**
     * Page counter for NeiWaiTuijian: it is incremented before a load-more request and reset to 1
     * for a fresh load, so the first load-more asks for page 2.
     */
    private int mPager = 1;
    int scrollY = 0;
    int lastposition = 0;
    private MyTagsView myTagsView;
    private GuideViewDialog mySelectDialog;
    private PraisePresenter mPresenter;

    /**
     * Stores the tab key under "index", which bindEvent reads back with getArguments.
     */
    public static tagfragment newInstance(String arg) {
        tagfragment fragment = new tagfragment();
        Bundle result = new Bundle();
        result.putString("index", arg);
        fragment.setArguments(result);
        return fragment;
    }

    // Stops whichever refresh/load-more animation is currently running
    public void endRefresh() {
        // Matches the layout state by its name string, so only the states named Loading and
        // Refreshing are finished, each with zero delay; any other state is left as it is.
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);
        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main;
    }

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    /**
     * Wraps mnsView. Every section is appended through it, and its removeAllViews is how both a
     * rebuild and the 10001 error clear the page.
     */
    public  MyVLayoutHelperPlus myHelperPlus;

    @Override
    protected void bindEvent() {
        // Read first because initData, both title click handlers and setGuideView branch on this
        // key.
        findFilm = getArguments().getString("index");
        mPresenter = new PraisePresenter(ctx);
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx, true, false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns only the top sections; NeiWaiTuijian is not called from
                // here.
                initData();
            }
        });
        myHelperPlus = new MyVLayoutHelperPlus(mnsView);
    }


    @Override
    public void initData() {
        MyNetClient.getInstance().index2listTop(findFilm, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                // Runs before the duplicate check, so a refresh that returns identical data still
                // ends its animation.
                endRefresh();
                if (response.equals(tmpdata)) {
                    return;
                }
                tmpdata = response;
                myHelperPlus.removeAllViews();
                // Rebuilt together with the sections. It is keyed by TjInfoBean id so each group's
                // title click can find its own grid adapter.
                mapAdapter = new HashMap<>();
                // Each section below is added only if its part of the payload passes its check, so
                // the page order stays fixed while sections may be absent.
                TagFraBean bean = JsonUtils.parse(response, TagFraBean.class);
                List<BannerInfoBean> banner_info = bean.getBanner_info();
                if (ZzTool.isNoNull(banner_info)) {
                    myHelperPlus.addLunbo(ctx,banner_info.size(), new MyOnClick.setViewData() {
                        @Override
                        public View initView(int pos, ViewGroup parent) {
                            // Banner pages are inflated on demand by position; the click opens the
                            // game detail for that banner's id.
                            final BannerInfoBean item = banner_info.get(pos);
                            View child = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_bigcard1, parent, false);
                            ImageView im_bg = child.findViewById(R.id.im_bg);
                            ImgUtils.setImg_shape(im_bg, item.getAdv_image());
                            ImgUtils.setText(child, R.id.tv_tag1, item.getName());
                            ImgUtils.setText(child, R.id.tv_tag2, item.getAbstractX());
                            // Title line joins the pro tags and the nw tags with three spaces
                            // between them.
                            ImgUtils.setText(child, R.id.tv_title, item.getProTags() + "   " + item.getNwTags());
                            child.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActManager.goToGameDetailFromFragment(fragment, item.getId());
                                }
                            });
                            return child;
                        }
                    });
                }

                findGame_info = bean.getFindGame_info();
                if (ZzTool.isNoNull(findGame_info)) {
                    // Section title is one of two fixed strings, chosen by whether the tab key
                    // equals "findFilm".
                    String title = "findFilm".equals(findFilm) ? "找影视" : "找游戏";
                    myHelperPlus.addTitle4(ctx,title);
                    List<TagsBean> tag_info = new ArrayList<>();
                    // One tag per FindGameInfoBean in the same order, so the position reported by
                    // a tag click is also the index into findGame_info.
                    for (int i = 0; i < findGame_info.size(); i++) {
                        tag_info.add(findGame_info.get(i).getTag_info());
                    }
                    View view = LayoutInflater.from(ctx).inflate(R.layout.banglist_activity2, myHelperPlus.getLinerView(), false);
                    myTagsView = (MyTagsView) view.findViewById(R.id.myTagsView);
                    // The grid first shows the products of the first FindGameInfoBean, matching
                    // the first tag.
                    List<ProListBean> pro_list = findGame_info.get(0).getPro_list();
                    myBaseRvAdapterGame2 = new tagFxAdapter(ctx);
                    myTagsView.setDataFaXian(tag_info, new MyOnClick.position() {
                        @Override
                        public void OnClick(int position) {
                            // Reads the field rather than a captured local, so it always indexes
                            // the list from the latest rebuild.
                            List<ProListBean> pro_list = findGame_info.get(position).getPro_list();
                            myBaseRvAdapterGame2.setData(pro_list);
                        }
                    });
                    myTagsView.setDataMaxLine(1);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    GridLayoutManager manager = new GridLayoutManager(ctx, 3);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(myBaseRvAdapterGame2);
                    myBaseRvAdapterGame2.setData(pro_list);
                    // Nested scrolling and focus are turned off so the outer MyNestScrollView
                    // alone handles scrolling and this grid does not take focus.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setFocusable(false);
                    myHelperPlus.addView(view);
                }

                List<GameCommentInfoBean> gameComment_info = bean.getGameComment_info();
                if (ZzTool.isNoNull(gameComment_info)) {
                  // The comment section title is clickable and opens the full comment list page in
                  // a new screen.
                  View view =  myHelperPlus.addTitle(ctx,"精彩评价", true,UIUtils.dip2px(10));
                  view.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // bigType is "1" by default and "4" on the film tab; the group title
                          // handler below picks it the same way.
                          String bigType="1";
                          if("findFilm".equals(findFilm)){
                              bigType="4";
                          }
                          ActManager.ShowFragmentFromAct(ctx, MuwaiPFragment.class.getName(),"精彩评价",bigType);
                      }
                  });
                }

                myHelperPlus.addVertical(new MyBaseRvAdapter<GameCommentInfoBean>(ctx, R.layout.adapter_gamedetail_post5, gameComment_info) {
                    @Override
                    protected void loadView(final MyBaseVHolder holder, final GameCommentInfoBean item, int pos) {
                        UserInfoBean user_info = item.getUser_info();
                        HeadView2 headView2 = holder.getView(R.id.stv_game);
                        // Only the username is passed; the first two arguments are empty strings.
                        headView2.setNameAndXz("","",user_info.getUsername());
                        HeadImageView headImageView = holder.getView(R.id.im_head);
                        headImageView.setUrlAndV(user_info.getHead_photo(),user_info.getMember_id(),"",user_info.getV_status().getType());
                        final ProductInfoBean product_info = item.getProduct_info();
                        holder.setImg_shape(R.id.im_phead, product_info.getHead_image());
                        holder.setText(R.id.tv_name, product_info.getName());
                        holder.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActManager.goToGameDetailFromAct(ctx, product_info.getId());
                            }
                        });

                        String userTag = "";
                        List<NTagInfoBean> n_tag_info = item.getN_tag_info();
                        if (ZzTool.isNoNull(n_tag_info)) {
                            for (int i = 0; i < n_tag_info.size(); i++) {
                                if (i == 0) {
                                    userTag = userTag + " | " + n_tag_info.get(i).getName();
                                } else {
                                    userTag = userTag + "，" + n_tag_info.get(i).getName();
                                }
                            }
                        }

                        View ll_view2 = holder.getView(R.id.ll_view2);
                        // Chooses the card style by comparing K and M parsed as doubles. For
                        // example, K 8.5 and M 7 shows the W content with the yellow line shape
                        // and icon_waicard, while equal values go to the else branch with the N
                        // content, gray shape and icon_neicard.
                        if (ZzTool.parseDouble(item.getK_value()) > ZzTool.parseDouble(item.getM_value())) {
                            holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_yellow6line);
                            holder.setImageResid(R.id.im_nei, R.drawable.icon_waicard);
                            ll_view2.setBackgroundColor(Color.parseColor("#F8DCA8"));
                            holder.setText(R.id.tv_content, item.getW_con());
                            // Appends the show tag text, colored to match the chosen branch, after
                            // the name in the header's top-left view.
                            headView2.leftTopView.append(ZzTool.getString("#EBC886",item.getShow_tag_str()));
                        } else {
                            ll_view2.setBackgroundColor(Color.parseColor("#ffdedede"));
                            holder.setText(R.id.tv_content, item.getN_con());
                            holder.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_gray6line);
                            holder.setImageResid(R.id.im_nei, R.drawable.icon_neicard);
                            headView2.leftTopView.append(ZzTool.getString("#2e2e2e",item.getShow_tag_str()));
                        }

                        final TextView tvZan = holder.getView(R.id.tv_zan);
                        ZzTool.setIsZan(tvZan, item.getIs_zan());
                        holder.setText(R.id.tv_zan, item.getZan_count());
                        holder.setText(R.id.tv_huifu, item.getReply_num());
                        tvZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Computes the toggled like state and count from the item's
                                // current values and sends them with type "2" through the
                                // presenter. It then writes them back into the item, so a later
                                // rebind shows the new state, and updates the view directly in
                                // this handler.
                                int iszan = ZzTool.getIsZan(item.getIs_zan());
                                int zan_count = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                                mPresenter.NewClickPost(iszan, item.getId(), "2");
                                item.setIs_zan(iszan + "");
                                item.setZan_count(zan_count + "");
                                tvZan.setText(item.getZan_count());
                                ZzTool.setIsZan(tvZan, item.getIs_zan());
                            }
                        });
                    }
                    @Override
                    protected void onItemClick(GameCommentInfoBean gameCommentInfoBean, int pos) {
                       ActManager.goToCommentDetailFromAct(ctx,gameCommentInfoBean.getId());
                    }
                });

                List<TjInfoBean> tj_info = bean.getTj_info();
                // The null check sits in the loop condition, so a missing tj_info adds no groups
                // and leaves mapAdapter empty.
                for (int i = 0; tj_info != null && i < tj_info.size(); i++) {
                    final TjInfoBean resBean = tj_info.get(i);
                    final List<ListBean> list = resBean.getList();
                    // Each group gets a title whose click fetches another page of that group's
                    // items into its grid.
                    myHelperPlus.addTitleHYH(ctx,resBean.getTitle(), resBean.getSubtitle(), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            String bigType="1";
                            if("findFilm".equals(findFilm)){
                                bigType="4";
                            }
                            // the view's tag keeps the last loaded page
                            Object tag = v.getTag();
                            // The first click requests page 0 because the tag is null. After a
                            // success the tag holds the page just loaded, so the next clicks ask
                            // for 1, then 2, and so on. A failed request leaves the tag unchanged,
                            // so the same page is asked for again.
                            int page=0;
                            if(tag!=null){
                                 page=ZzTool.parseInt(tag+"")+1;
                            }
                            // Copied into a final local so the callback can record exactly the
                            // page it requested.
                            final int finalPage = page;
                            MyNetClient.getInstance().getUserNearList(resBean.getId(),page+"",bigType,new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String response) {
                                    // The tag is set only here, on success.
                                    v.setTag(finalPage);
                                    List<ListBean> NearPersons = JsonUtils.parseList(response, ListBean.class);
                                    KLog.log("NearPersons.size()",NearPersons.size());
                                    // Looks up the group's grid adapter by group id in the current
                                    // mapAdapter and hands it the loaded list through setData.
                                    mapAdapter.get(resBean.getId()).setData(NearPersons);
                                }

                                @Override
                                public void onReceiveError(String msg, int code) {
                                }
                            }));

                        }
                    });

                    // A new adapter is made for each group. The field is overwritten on every
                    // pass, so after the loop it refers to the last group's adapter, while
                    // mapAdapter keeps every group's.
                    linianrenmyBaseRvAdapter = new MyBaseRvAdapter<ListBean>(ctx, R.layout.layout_shouye_neibang, list) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, ListBean item, int pos) {
                            holder.setText(R.id.tv_1, item.getName());
                            MyCardView myCardView = (MyCardView) holder.getView(R.id.im_view);
                            myCardView.setImgUrl(item.getAdv_image());
                            myCardView.setIsFollow(item.getScore().getGame_ave_nei(), item.getScore().getGame_ave_wai(), item.getId());
                            List<TagsBean> tags = item.getTags();
                            String tag = "";
                            // Only the first two tag names are used, joined by " | ". For example,
                            // tags A, B and C give "A | B", and an empty tag list gives an empty
                            // string.
                            for (int i = 0; i < tags.size(); i++) {
                                if (i == 0) {
                                    tag = tags.get(i).getName();
                                } else if (i == 1) {
                                    tag = tag + " | " + tags.get(i).getName();
                                }
                            }
                            // The follow count is appended with its suffix text unless it is
                            // exactly the string "0".
                            if ("0".equals(item.getFollow_num())) {
                                holder.setText(R.id.tv_tag, tag);
                            } else {
                                holder.setText(R.id.tv_tag, tag + " | " + item.getFollow_num() + "人喜欢");
                            }
                            holder.setText(R.id.tv_xh, "");
                        }

                        @Override
                        protected void onItemClick(ListBean item, int pos) {
                            ActManager.goToGameDetailFromFragment(tagfragment.this.fragment, item.getId());
                        }
                    };
                    myHelperPlus.addGrid(linianrenmyBaseRvAdapter);
                    mapAdapter.put(resBean.getId(), linianrenmyBaseRvAdapter);
                }
                // Runs after all sections are built, and only on a response that was actually
                // rendered.
                setGuideView();
            }
            @Override
            public void onReceiveError(String msg, int code) {
                // Only code 10001 replaces the page with the activity_state2 layout; any other
                // error code leaves the current sections in place.
                if(code==10001){
                    myHelperPlus.removeAllViews();
                    myHelperPlus.addView(ctx, R.layout.activity_state2);
                }
            }
        }));
    }


    public void setGuideView() {
        KLog.log("setGuideView","setGuideView");
        // Shows the guide dialog only on the "findGame" tab, after each rebuild.
        if ("findGame".equals(findFilm)) {
            mySelectDialog = new GuideViewDialog(ctx, "发现");
            mySelectDialog.showYinDaoDialog(ctx);
        }
    }


    private MyBaseRvAdapter<ListBean> linianrenmyBaseRvAdapter;

    /**
     * With start true it loads the next page and appends it; with start false it resets to page 1.
     */
    public void NeiWaiTuijian(boolean start) {

        if (start) {
            mPager++;
        } else {
            mPager = 1;
        }

        // The first argument is always an empty string; only the page number varies.
        MyNetClient.getInstance().index2TahList("", mPager + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                endRefresh();
                final List<TagBottomBean> list = JsonUtils.parseList(response, TagBottomBean.class);
                // The first response adds the title and creates the grid; every later response
                // appends its list to the existing adapter.
                if (neiWaiTmyBaseRvAdapter == null) {
                    myHelperPlus.addTitle(ctx,"推荐", false);
                    neiWaiTmyBaseRvAdapter = new MyBaseRvAdapter<TagBottomBean>(ctx, R.layout.layout_shouye_neiwaituijian, list) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, TagBottomBean item, int pos) {
                            holder.setText(R.id.tv_1, item.getName());
                            String n_val = item.getN_val();
                            String w_val = item.getW_val();

                            View viewview = holder.getView(R.id.ll_viewview);
                            // Ties go to the first branch: for example, n 7 and w 7 show the n
                            // label with n_val on the first shape, while n 6 and w 7 show the w
                            // label with w_val.
                            if (ZzTool.parseDouble(n_val) >= ZzTool.parseDouble(w_val)) {
                                viewview.setBackground(BitmapUtils.getShape("#4DEBC886",7f));
                                holder.setText(R.id.tv_mycardview_view,"内 " + n_val);
                            }else{
                                viewview.setBackground(BitmapUtils.getShape("#4D2E2E2E",7f));
                                holder.setText(R.id.tv_mycardview_view,"外 " + w_val);
                            }

                            holder.setImg_shape(R.id.im_view, item.getAdv_image());
                            holder.setText(R.id.tv_tag, item.getType_name());
                            holder.setText(R.id.tv_num, item.getFollow_num());
                        }

                        @Override
                        protected void onItemClick(TagBottomBean item, int pos) {
                            // Opens the game detail screen for the tapped item's id.
                            ActManager.goToGameDetailFromFragment(tagfragment.this.fragment, item.getId());
                        }
                    };
                    myHelperPlus.addGrid(neiWaiTmyBaseRvAdapter);

                } else {
                    neiWaiTmyBaseRvAdapter.addData(list);
                }

            }
            @Override
            public void onReceiveError(String msg, int code) {
                if(code==10001){
                    myHelperPlus.removeAllViews();
                    myHelperPlus.addView(ctx, R.layout.activity_state2);
                }
            }
        }));

    }

}
