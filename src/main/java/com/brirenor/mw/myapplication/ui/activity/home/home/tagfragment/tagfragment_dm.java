/*
 * Builds a scrollable home-tab page from one server response selected by the key passed to
 * newInstance. bindEvent reads that key, wires pull-to-refresh to initData and creates the
 * MyVLayoutHelperPlus that holds every section. initData fetches the page JSON and skips the
 * rebuild when the body matches the previous one. Otherwise it clears the container and appends,
 * in order, a banner carousel, a tag-switched three-column grid, a comment list and one
 * header-plus-grid per recommendation group. Header clicks page their group's grid through
 * mapAdapter, NeiWaiTuijian pages a further grid that it creates once and appends to afterwards,
 * and endRefresh closes whichever refresh spinner is active.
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

public class tagfragment_dm extends MyBaseFragment {
    @BindView(R.id.mns_view)
    MyNestScrollView mnsView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    /**
     * Created in bindEvent, so initData and NeiWaiTuijian rely on bindEvent having run first;
     * every section view is added to and removed from the page through this helper.
     */
    public MyVLayoutHelperPlus myHelperPlus;
    /**
     * Page key stored under "index"; initData sends it with every page request, and setGuideView
     * compares it with "findGame".
     */
    private String findFilm;
    /**
     * Page counter for NeiWaiTuijian: a reset sets it to 1 and each next-page call increments it
     * before the request, so two next calls after a reset ask for pages 2 and 3.
     */
    private int mPager = 1;
    /**
     * Tag groups from the last applied response; the tag click handler indexes it by the clicked
     * position, so it has to stay aligned with the tag list built from it.
     */
    private List<TagFraBean.FindGameInfoBean> findGame_info;
    private MyBaseRvAdapter<TagFraBean.FindGameInfoBean.ProListBean> myBaseRvAdapterGame2;
    private MyTagsView myTagsView;
    private PraisePresenter mPresenter;
    /**
     * Raw body of the last applied index2listTop response; an identical body skips the whole
     * rebuild.
     */
    private String tmpdata;
    /**
     * Grid adapters of the recommendation sections keyed by section id; if two sections share an
     * id, only the adapter put last is kept.
     */
    private Map<String,MyBaseRvAdapter> mapAdapter;
    /**
     * Reassigned once per recommendation section, so after a rebuild it holds only the last
     * section's adapter; the others are reachable only through mapAdapter.
     */
    private MyBaseRvAdapter<TagFraBean.TjInfoBean.ListBean > linianrenmyBaseRvAdapter;
    /**
     * Created by the first NeiWaiTuijian response; every later response appends to it instead of
     * adding another section.
     */
    private MyBaseRvAdapter<TagBottomBean> neiWaiTmyBaseRvAdapter;
    int scrollY = 0;
    int lastposition = 0;

    /**
     * Stores the page key under "index", the same key that bindEvent reads back.
     */
    public static tagfragment_dm newInstance(String data) {
        tagfragment_dm fragment = new tagfragment_dm();
        Bundle bundle = new Bundle();
        bundle.putString("index", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Compares the state's string form, so it depends on the state names "Loading" and
     * "Refreshing"; a delay of 0 closes the spinner at once, and with neither state active nothing
     * is called.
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
    protected int setLayoutId() {
        return R.layout.home_fragment_main;
    }

    @Override
    protected void bindEvent() {
        // Read before anything else because initData sends this key with every request.
        findFilm = getArguments().getString("index");
        mPresenter=new PraisePresenter(ctx);
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx, true, false);
        // Pull-to-refresh reruns the full page load; the response handler then closes the spinner
        // through endRefresh.
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Must exist before initData runs, since every response handler adds or removes views
        // through it.
        myHelperPlus = new MyVLayoutHelperPlus(mnsView);
    }

    @Override
    public void initData() {
        // Recreated on every rebuild. The section click handlers look up their grid adapter here by
        // section id, so it is filled while the sections are built below.
        MyNetClient.getInstance().index2listTop(findFilm, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(final String data) {
                // Closes the spinner first so it also stops when the body is unchanged and the
                // rebuild is skipped below.
                endRefresh();
                // An identical body, for example a refresh that returns the same JSON, keeps the
                // current views, adapters and mapAdapter untouched.
                if (data.equals(tmpdata)){
                    return;
                }
                tmpdata=data;
                mapAdapter=new HashMap<>();

                // Clears the earlier sections so repeated loads do not stack copies; sections then
                // appear in the order this method adds them.
                myHelperPlus.removeAllViews();
                TagFraBean bean = JsonUtils.parse(data, TagFraBean.class);

                //轮播图数据
                final List<TagFraBean.BannerInfoBean> banner_info = bean.getBanner_info();
                // Each optional section is added only when ZzTool.isNoNull accepts its list.
                if (ZzTool.isNoNull(banner_info)) {
                    // initView indexes banner_info directly, so every index it is given must be
                    // below the count passed here.
                    myHelperPlus.addLunbo(ctx, banner_info.size(), new MyOnClick.setViewData() {
                        @Override
                        public View initView(int i, ViewGroup viewGroup) {
                            final TagFraBean.BannerInfoBean item = banner_info.get(i);
                            View inflate = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_bigcard1, viewGroup, false);
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.im_bg);
                            ImgUtils.setImg_shape(imageView, item.getAdv_image());
                            ImgUtils.setText(inflate, R.id.tv_tag1, item.getName());
                            ImgUtils.setText(inflate, R.id.tv_tag2, item.getAbstractX());
                            // Joins the two tag strings with three spaces, for example "A" and "B"
                            // give "A   B".
                            ImgUtils.setText(inflate, R.id.tv_title, item.getProTags() + "   " + item.getNwTags());
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActManager.goToGameDetailFromFragment(fragment,item.getId());
                                }
                            });
                            return inflate;
                        }
                    });
                }
                //玩法标签点击->商品列表
                findGame_info = bean.getFindDh_info();
                if (ZzTool.isNoNull(findGame_info)) {
                    myHelperPlus.addTitle4(ctx, "找动漫");
                    List<TagsBean> tagsList = new ArrayList<>();
                    // Tags are collected in list order, so tag position i maps back to
                    // findGame_info.get(i) in the click handler.
                    for (int i = 0; i < findGame_info.size(); i++) {
                        tagsList.add(findGame_info.get(i).getTag_info());
                    }
                    View View_go2 = LayoutInflater.from(ctx).inflate(R.layout.banglist_activity2, myHelperPlus.getLinerView(), false);
                    myTagsView = (MyTagsView) View_go2.findViewById(R.id.myTagsView);
                    // The grid first shows the first group's products.
                    final List<TagFraBean.FindGameInfoBean.ProListBean> pro_list = findGame_info.get(0).getPro_list();
                    myBaseRvAdapterGame2 = new tagFxAdapter(ctx);
                    myTagsView.setDataFaXian(tagsList, new MyOnClick.position() {
                        @Override
                        public void OnClick(int position) {
                            // Swaps the products of the same adapter instead of creating a new
                            // one; clicking position 2, for example, shows findGame_info.get(2)'s
                            // list.
                            List<TagFraBean.FindGameInfoBean.ProListBean> pro_list = findGame_info.get(position).getPro_list();
                            myBaseRvAdapterGame2.setData(pro_list);
                        }
                    });
                    myTagsView.setDataMaxLine(1);
                    RecyclerView recyclerView = (RecyclerView) View_go2.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(ctx, 3));
                    recyclerView.setAdapter(myBaseRvAdapterGame2);
                    myBaseRvAdapterGame2.setData(pro_list);
                    // With nested scrolling and focus off, the outer MyNestScrollView does all the
                    // scrolling and the grid does not take focus when it is laid out.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setFocusable(false);
                    myHelperPlus.addView(View_go2);
                }
                List<TagFraBean.GameCommentInfoBean> gameComment_info = bean.getGameComment_info();
                if (ZzTool.isNoNull(gameComment_info)) {
                    // The title row is clickable and opens MuwaiPFragment with a fixed title and
                    // argument.
                    View view=myHelperPlus.addTitle(ctx, "精彩评价", true, UIUtils.dip2px(10));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActManager.ShowFragmentFromAct(ctx, MuwaiPFragment.class.getName(), "精彩评价", "15");
                        }
                    });
                }
                // Each row shows the comment's author, the product it belongs to, and whichever of
                // its two texts the k/m comparison below selects.
                myHelperPlus.addVertical(new MyBaseRvAdapter<TagFraBean.GameCommentInfoBean>(ctx, R.layout.adapter_gamedetail_post5, gameComment_info) {
                    @Override
                    protected void loadView(MyBaseVHolder hd, final TagFraBean.GameCommentInfoBean item, int position) {
                        final TagFraBean.GameCommentInfoBean.UserInfoBean user_info = item.getUser_info();
                        HeadView2 headView = (HeadView2) hd.getView(R.id.stv_game);
                        // Only the third argument is filled; the first two are passed as empty
                        // strings.
                        headView.setNameAndXz("","",user_info.getUsername());

                        HeadImageView headImageView = (HeadImageView) hd.getView(R.id.im_head);
                        headImageView.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), "", user_info.getV_status().getType());
                        final TagFraBean.GameCommentInfoBean.ProductInfoBean product_info = item.getProduct_info();
                        hd.setImg_shape(R.id.im_phead, product_info.getHead_image());
                        hd.setText(R.id.tv_name,product_info.getName());
                        hd.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicking the product area opens the product's detail by its id.
                                ActManager.goToGameDetailFromAct(ctx,product_info.getId());
                            }
                        });
                        List<TagFraBean.GameCommentInfoBean.NTagInfoBean> n_tag_info = item.getN_tag_info();
                        String str = "";
                        if (ZzTool.isNoNull(n_tag_info)) {
                            for (int j = 0; j < n_tag_info.size(); j++) {
                                if (j == 0) {
                                    str = str + " | " + n_tag_info.get(j).getName();
                                } else {
                                    str = str + "，" + n_tag_info.get(j).getName();
                                }
                            }

                        }
                        View llView=hd.getView(R.id.ll_view2);
                        // When k_value exceeds m_value the row uses the yellow styling,
                        // icon_waicard and w_con; ties and all other cases use gray styling,
                        // icon_neicard and n_con, so k 3.5 with m 3.5 takes the gray branch.
                        if (ZzTool.parseDouble(item.getK_value()) > ZzTool.parseDouble(item.getM_value())) {
                            hd.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_yellow6line);
                            hd.setImageResid(R.id.im_nei, R.drawable.icon_waicard);
                            llView.setBackgroundColor(Color.parseColor("#F8DCA8"));
                            hd.setText(R.id.tv_content, item.getW_con());
                            // The tag string is appended to the header's top-left text in a colour
                            // matching the chosen branch.
                            headView.leftTopView.append(ZzTool.getString("#EBC886",item.getShow_tag_str()));
                        }else {
                            llView.setBackgroundColor(Color.parseColor("#ffdedede"));
                            hd.setText(R.id.tv_content, item.getN_con());
                            hd.getView(R.id.ll1_view).setBackgroundResource(R.drawable.shape_gray6line);
                            hd.setImageResid(R.id.im_nei, R.drawable.icon_neicard);
                            headView.leftTopView.append(ZzTool.getString("#2e2e2e",item.getShow_tag_str()));
                        }
                        final TextView tv_zan = (TextView) hd.getView(R.id.tv_zan);
                        ZzTool.setIsZan(tv_zan, item.getIs_zan());
                        hd.setText(R.id.tv_zan, item.getZan_count());
                        hd.setText(R.id.tv_huifu, item.getReply_num());
                        tv_zan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both the new state and the new count are computed from the
                                // item's current values before either is written back, so the
                                // request and the display use the same toggled state.
                                int newZan = ZzTool.getIsZan(item.getIs_zan());
                                int newZanCount = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                                mPresenter.NewClickPost(newZan,item.getId(),"2");
                                // Values are written back to the item as strings, so a later
                                // rebind of this row shows the toggled state; no result of
                                // NewClickPost is used.
                                item.setIs_zan(newZan+"");
                                item.setZan_count(newZanCount+"");
                                tv_zan.setText(item.getZan_count());
                                ZzTool.setIsZan(tv_zan, item.getIs_zan());
                            }
                        });
                    }

                    @Override
                    protected void onItemClick(TagFraBean.GameCommentInfoBean item, int position) {
                        // A row click opens the comment's detail by its id.
                        ActManager.goToCommentDetailFromAct(ctx, item.getId());
                    }
                });
                List<TagFraBean.TjInfoBean> tj_info = bean.getTj_info();
                // A null tj_info adds no sections; each entry adds a header and then a grid, in
                // list order.
                for (int k = 0; tj_info != null && k <tj_info.size();k++) {
                    final TagFraBean.TjInfoBean resBean = tj_info.get(k);
                    final List<TagFraBean.TjInfoBean.ListBean> listData = resBean.getList();

                    // The header's click loads another page of this section into its grid.
                    myHelperPlus.addTitleHYH(ctx, resBean.getTitle(), resBean.getSubtitle(), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // the view's tag holds the last loaded page
                            Object tag = v.getTag();
                            int page=0;
                            // Before any successful click load, the first click asks for page 0;
                            // after it succeeds the tag holds 0, so the next click asks for page
                            // 1, and so on.
                            if (tag!=null){
                                page= ZzTool.parseInt(""+tag)+1;
                            }
                            final int finalPage = page;
                            // Requests 15 items for this section's id; the tag is advanced only on
                            // success, so a failed request asks for the same page on the next
                            // click.
                            MyNetClient.getInstance().getUserNearList(resBean.getId(), page + "", "15", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    v.setTag(finalPage);
                                    List<TagFraBean.TjInfoBean.ListBean> list = JsonUtils.parseList(data, TagFraBean.TjInfoBean.ListBean.class);
                                        // The adapter is found through the current mapAdapter by
                                        // section id, the same id the grid was put under at the
                                        // end of this loop iteration.
                                        mapAdapter.get(resBean.getId()).setData(list);
                                }

                                @Override
                                public void onReceiveError(String message, int code) {
                                }
                            }));
                        }
                    });
                    // Each section gets its own adapter over its own list, and its rows open the
                    // game detail for the clicked item.
                    linianrenmyBaseRvAdapter=new MyBaseRvAdapter<TagFraBean.TjInfoBean.ListBean>(ctx, R.layout.layout_shouye_neibang,listData){
                        @Override
                        protected void loadView(MyBaseVHolder hd, TagFraBean.TjInfoBean.ListBean bean, int position) {
                            hd.setText(R.id.tv_1,bean.getName());
                            MyCardView cardView= (MyCardView) hd.getView(R.id.im_view);
                            cardView.setImgUrl(bean.getAdv_image());
                            cardView.setIsFollow(bean.getScore().getGame_ave_nei(),bean.getScore().getGame_ave_wai(),bean.getId());
                            List<TagsBean> tags = bean.getTags();
                            String str="";
                            // Only the first two tags are used: tags A, B and C give "A | B", and
                            // an item with one tag gives just "A".
                            for (int i = 0; i < tags.size(); i++) {
                                if(i==0){
                                    str=tags.get(i).getName();
                                }else if(i==1){
                                    str=str+" | "+tags.get(i).getName();
                                }
                            }
                            // A follow count of "0" leaves the suffix out; any other value, for
                            // example "12", gives "A | B | 12" followed by the suffix text.
                            if ("0".equals(bean.getFollow_num())){
                                hd.setText(R.id.tv_tag,str);
                            }else {
                                hd.setText(R.id.tv_tag,str+" | "+bean.getFollow_num()+"人喜欢");
                            }
                            hd.setText(R.id.tv_xh,"");
                        }

                        @Override
                        protected void onItemClick(TagFraBean.TjInfoBean.ListBean bean, int position) {
                            ActManager.goToGameDetailFromFragment(fragment,bean.getId());
                        }
                    };
                    myHelperPlus.addGrid(linianrenmyBaseRvAdapter);
                    // Registered under the section id that this section's header click handler
                    // looks up.
                    mapAdapter.put(resBean.getId(),linianrenmyBaseRvAdapter);
                }
                // Runs only after a rebuild that passed the duplicate check, once every section
                // has been added.
                setGuideView();
            }

            @Override
            public void onReceiveError(String message, int code) {
                // Only code 10001 replaces the page with the activity_state2 layout; other codes
                // keep what is shown.
                if (code == 10001) {
                    myHelperPlus.removeAllViews();
                    myHelperPlus.addView(ctx, R.layout.activity_state2);
                }
            }
        }));
    }
    private GuideViewDialog mySelectDialog;
    /**
     * 设置引导视图
     */
    public void setGuideView() {
        KLog.log("setGuideView", "setGuideView");
        // The guide dialog is shown only for the "findGame" page key and on every rebuild that
        // reaches this call.
        if ("findGame".equals(findFilm)) {
            mySelectDialog = new GuideViewDialog(ctx, "发现");
            mySelectDialog.showYinDaoDialog(ctx);
        }
    }

    /**
     * isNext false restarts at page 1 and isNext true moves to the next page; the result is
     * appended to the existing grid in both cases once that grid exists.
     */
    public void NeiWaiTuijian(boolean isNext) {
        if (isNext) {
            mPager++;
        } else {
            mPager = 1;
        }
        MyNetClient.getInstance().index2TahList("", mPager + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                endRefresh();
                List<TagBottomBean> list = JsonUtils.parseList(data, TagBottomBean.class);
                // The first response creates the titled section and its grid, and later ones only
                // append rows, so the title appears once.
                if (neiWaiTmyBaseRvAdapter == null){
                    myHelperPlus.addTitle(ctx, "推荐", false);
                    neiWaiTmyBaseRvAdapter = new MyBaseRvAdapter<TagBottomBean>(ctx, R.layout.layout_shouye_neiwaituijian, list) {
                        @Override
                        protected void loadView(MyBaseVHolder hd, TagBottomBean item, int position) {
                            hd.setText(R.id.tv_1, item.getName());
                            String n_val=item.getN_val();
                            String w_val=item.getW_val();
                            View llView=hd.getView(R.id.ll_viewview);
                            // When n_val is greater than or equal to w_val the row shows the n
                            // value with the "内 " prefix, so n 4.0 with w 4.0 shows n; otherwise
                            // it shows w_val with the "外 " prefix and a darker tint.
                            if (ZzTool.parseDouble(n_val)>=ZzTool.parseDouble(w_val)){
                                llView. setBackground(BitmapUtils.getShape("#4DEBC886",7f));
                                hd.setText(R.id.tv_mycardview_view,"内 "+n_val);
                            }else {
                                llView.setBackground(BitmapUtils.getShape("#4D2E2E2E",7f));
                                hd.setText(R.id.tv_mycardview_view,"外 "+w_val);
                            }
                            hd.setImg_shape(R.id.im_view, item.getAdv_image());
                            hd.setText(R.id.tv_tag, item.getType_name());
                            hd.setText(R.id.tv_num,item.getFollow_num());
                        }

                        @Override
                        protected void onItemClick(TagBottomBean item, int position) {
                            ActManager.goToGameDetailFromFragment(fragment,item.getId());
                        }
                    };
                    myHelperPlus.addGrid(neiWaiTmyBaseRvAdapter);
                } else {
                    // Later pages are appended to the rows already shown.
                    neiWaiTmyBaseRvAdapter.addData(list);
                }
            }

            @Override
            public void onReceiveError(String message, int code) {
                // As on the first load, only code 10001 swaps the page for the state layout.
                if (code == 10001) {
                    myHelperPlus.removeAllViews();
                    myHelperPlus.addView(ctx, R.layout.activity_state2);
                }
            }
        }));
    }
}
