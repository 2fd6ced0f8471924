/*
 * Shows a ranked list of titles that can be filtered by a top category tab and by up to three rows
 * of tag chips, with every page fetched through MyNetClient.getTagsList. initData resets all
 * filters and the page number, then fills both the ranked list and the tag rows from one response.
 * A chip click stores its id in the filter for its row and calls getList(false) to reload page 1,
 * while pulling to load more calls getList(true) to append the next page. The fields type,
 * sortType, the three tag filters and page are shared state that every request reads, so they must
 * be set before each call.
 */
package com.brirenor.mw.myapplication.ui.activity.banglist;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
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
import com.brirenor.mw.myapplication.reponse.FindGames;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BangListActivity extends MyBaseActivityTmp {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;

    @BindView(R.id.tablayout1)
    RecyclerView tabLayout1;

    @BindView(R.id.tablayout2)
    RecyclerView tabLayout2;

    @BindView(R.id.tablayout3)
    RecyclerView tabLayout3;

    @BindView(R.id.tablayouttitle)
    MyTabLayout tablayoutTitle;

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.back_rl)
    ImageView backRl;
    private TextView tvTitle;
    private MyBaseRvAdapter<FindGames.ListBean> myBaseRvAdapter;
    String id = "1";
    int lastposition = 0;


    private LinearLayoutManager linearManager;
    private MyBaseRvAdapter<bangListBean> myBaseRvAdapterHead;

    /**
     * type is the category sent as the first query argument; the title tab listener sets it,
     * mapping tab 0 to "1", tab 1 to "3" and tab 2 to "2".
     */
    String type = "1";
    String sortType = "2";
    /**
     * One filter per tag row: platformTags for row 0, cateTags for row 1 and nwTags for row 2;
     * initData sends all three empty before any chip is picked.
     */
    String nwTags = "";
    String cateTags = "";
    String platformTags = "";
    /**
     * page is the 1-based page number, sent as a string; getList moves it forward and rolls it
     * back when a load-more request fails.
     */
    int page = 1;

    @BindView(R.id.refresh_widget)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void initView() {
        // setContentView must run before ButterKnife.bind, because the generated binding looks up
        // every annotated view in the window's decor view and throws if one is missing.
        setContentView(R.layout.banglist_activity);
        ButterKnife.bind(this);
    }

    /**
     * The order of these titles fixes which tab position the listener in bindEvent maps to each
     * type value.
     */
    private String[] title2 = new String[]{"游戏", "动漫", "影视"};

    /**
     * Fills one horizontal chip row from a tag list; type1 is the row index 0 to 2 and decides
     * which filter field a click writes. The list must hold at least one tag, since get(0)
     * preselects its first entry, and the adapter uses the same list, so the selection flags set
     * here are what loadView reads.
     */
    protected void tabLayoutinit(int type1, RecyclerView recyclerView, List<TagsBean> list) {
        list.get(0).setSelect(true);
        ImgUtils.setRvAdapter(recyclerView, new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false), new MyBaseRvAdapter<TagsBean>(ctx, R.layout.tab_finditem, list) {
            @Override
            protected void loadView(MyBaseVHolder holder, TagsBean o, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(o.getName());
                // The selected flag drives both the white text colour and the view's selected
                // state.
                if (o.isSelect()) {
                    tv_title.setTextColor(Color.parseColor("#ffffff"));
                    tv_title.setSelected(true);
                } else {
                    tv_title.setTextColor(Color.parseColor("#666666"));
                    tv_title.setSelected(false);
                }
            }

            @Override
            protected void onItemClick(TagsBean o, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one chip
                // selected per row; notifyDataSetChanged then redraws the whole row.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                o.setSelect(true);
                notifyDataSetChanged();
                String id = o.getId();
                // Only this row's filter changes; the filters chosen in the other rows stay and
                // are sent with the new query.
                if (type1 == 0) {
                    platformTags = id;
                }
                if (type1 == 1) {
                    cateTags = id;
                }
                if (type1 == 2) {
                    nwTags = id;
                }
                // false resets page to 1, so the list is replaced rather than appended.
                getList(false);
            }
        });
    }

    @Override
    protected void bindEvent() {

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImgUtils.setSmartrefresh(smartRefreshLayout, ctx, false, true);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page and appends it; getList rolls page back if the request
                // fails.
                getList((true));
            }
        });


        tablayoutTitle.init(title2);
        tablayoutTitle.setOnCheckedListener(new MyTabLayout.OnChecked() {
            @Override
            public void OnChecked(int position) {

                // Position 0 sets "1", and the else branch sets "2" for positions 1 and 2, after
                // which the next check overwrites position 1 with "3". initData then clears the
                // tag filters and reloads page 1 for the new type.
                if (position == 0) {
                    type = "1";
                } else {
                    type = "2";
                }
                if (position == 1) {
                    type = "3";
                }
                initData();

            }
        });
        // Posting defers the initial tab choice until the tab view has been laid out; the title
        // read through ActTo.title selects tab 2 or tab 1, and any other title keeps the default
        // tab.
        tablayoutTitle.post(new Runnable() {
            @Override
            public void run() {
                if ("找影视".equals(ActTo.title(ctx))) {
                    tablayoutTitle.setCurrentItem(2);
                }
                if ("找动漫".equals(ActTo.title(ctx))) {
                    tablayoutTitle.setCurrentItem(1);
                }
            }
        });


        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absOffset = Math.abs(verticalOffset);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
            }
        });


        //游戏列表的

        myBaseRvAdapter = new MyBaseRvAdapter<FindGames.ListBean>(ctx, R.layout.bangrv_item2) {
            @Override
            protected void loadView(MyBaseVHolder holder, FindGames.ListBean listBean, int position) {

                //内外
                TextView tv_score = (TextView) holder.getView(R.id.tv_score);
                String n_val = listBean.getN_val();
                String w_val = listBean.getW_val();
                View view = holder.getView(R.id.ll_view);

                // The value that parses to the larger number is shown with its own prefix and
                // background colour, and a tie goes to the n_val branch; for example n_val "7.5"
                // and w_val "8" take the w_val branch.
                if (ZzTool.parseDouble(n_val) >= ZzTool.parseDouble(w_val)) {
                    holder.setText(R.id.tv_mycardview_view, "内 " + n_val);
                    view.setBackground(BitmapUtils.getShapeDrawableDui(Color.parseColor("#cc2E2E2E")));
                } else {
                    holder.setText(R.id.tv_mycardview_view, "外 " + w_val);
                    view.setBackground(BitmapUtils.getShapeDrawableDui(Color.parseColor("#ccEBC886")));
                }

                // The first three ranks get their own colours and the rest are grey; the rank text
                // is position + 1 followed by a dot, so position 0 reads "1.".
                if (position == 0) {
                    tv_score.setTextColor(Color.parseColor("#E95522"));
                } else if (position == 1) {
                    tv_score.setTextColor(Color.parseColor("#FFCE22"));
                } else if (position == 2) {
                    tv_score.setTextColor(Color.parseColor("#63D1FF"));
                } else {
                    tv_score.setTextColor(Color.parseColor("#ffc0c0c0"));
                }
                holder.setText(R.id.tv_score, position + 1+".");
                holder.setImg_shape(R.id.im_view, listBean.getAdv_image());
                holder.setText(R.id.im_title, listBean.getName());
                TextView tv_nei = (TextView) holder.getView(R.id.tv_nei);
                List<FindGames.ListBean.ProTagsBean> pro_tags = listBean.getPro_tags();
                String text = "";
                // Joins the pro tag names with " / ", so names A, B and C give "A / B / C"; when
                // ZzTool.isNoNull rejects the list, the text stays empty.
                if (ZzTool.isNoNull(pro_tags)) {
                    for (int i = 0; i < pro_tags.size(); i++) {
                        if (i == 0) {
                            text = pro_tags.get(0).getName();
                        } else {
                            text += " / " + pro_tags.get(i).getName();
                        }
                    }
                }
                tv_nei.setText(text);


                List<TagsBean> nw_tags = listBean.getNw_tags();
                //标签
                MyTagsView autoFlowLayout = (MyTagsView) holder.getView(R.id.autoflowlayout);
                // Builds one chip view per tag; an is_type of "1" passes one argument order to
                // ZzTool.setNewNeiWai and any other value passes the reverse.
                autoFlowLayout.setDataSingleLine(nw_tags, 3, new MyOnClick.setView<TagsBean>() {
                    @Override
                    public View initView(TagsBean listBean, int position) {
                        View view = View.inflate(ctx, R.layout.myauto_tagitem, null);
                        TextView mTv = (TextView) view.findViewById(R.id.mTv);
                        if ("1".equals(listBean.getIs_type())) {
                            ZzTool.setNewNeiWai(mTv, "5", "1");
                        } else {
                            ZzTool.setNewNeiWai(mTv, "1", "5");
                        }
                        mTv.setText(listBean.getName());
                        return view;
                    }
                });
            }

            @Override
            protected void onItemClick(FindGames.ListBean bean, int position) {
                // Opens the detail screen for the tapped entry using its id.
                ActManager.goToGameDetailFromAct(ctx, bean.getId());
            }
        };
        linearManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.setAdapter(myBaseRvAdapter);
    }


    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard).init();
    }

    @Override
    protected void initData() {
        // Resetting all three filters and the page means the request for the new type carries no
        // chip chosen under the previous one.
        nwTags = "";
        cateTags = "";
        platformTags = "";
        page = 1;
        MyNetClient.getInstance().getTagsList(type, sortType, nwTags, cateTags, platformTags, page + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // One response carries both the first page of entries and the tag groups; the
                // entries replace the list through myBaseRvAdapter, which bindEvent creates, so
                // that adapter must exist before this callback runs.
                FindGames parse = JsonUtils.parse(data, FindGames.class);

                List<FindGames.ListBean> list = parse.getList();
                myBaseRvAdapter.setData(list);
                List<FindGames.TagsInfoBean> tags_info = parse.getTags_info();
                // Up to three tag groups are mapped to rows 1 to 3 in order. Each group must have
                // at least one tag, as tabLayoutinit requires. With fewer groups the unused rows
                // are cleared and the method returns early.
                if (ZzTool.isNoNull(tags_info)) {
                    tvName1.setText(tags_info.get(0).getName() + ":");
                    List<TagsBean> tags = tags_info.get(0).getTags();
                    List<String> tab1List = new ArrayList<>();
                    for (int i = 0; i < tags.size(); i++) {
                        tab1List.add(tags.get(i).getName());
                    }
                    // Row 1 is passed index 0, so its chips write platformTags; rows 2 and 3 below
                    // write cateTags and nwTags.
                    tabLayoutinit(0, tabLayout1, tags);

                    if (tags_info.size() > 1) {
                        tvName2.setText(tags_info.get(1).getName() + ":");
                        List<TagsBean> tags1 = tags_info.get(1).getTags();
                        tabLayoutinit(1, tabLayout2, tags1);
                    } else {
                        tvName2.setText("");
                        tabLayout2.setAdapter(null);
                        tvName3.setText("");
                        tabLayout3.setAdapter(null);
                        return;
                    }
                    if (tags_info.size() > 2) {
                        tvName3.setText(tags_info.get(2).getName() + ":");
                        List<TagsBean> tags2 = tags_info.get(2).getTags();
                        tabLayoutinit(2, tabLayout3, tags2);
                    } else {
                        tvName3.setText("");
                        tabLayout3.setAdapter(null);
                        return;
                    }

                }
            }

            @Override
            public void onReceiveError(String msg, int isFail) {

            }
        }));
    }

    /**
     * Finishes whichever indicator is active by comparing the text form of the layout's state; a
     * delay of 0 closes it at once, and any other state leaves the layout untouched.
     */
    public void endRefresh() {
        if (smartRefreshLayout.getState().toString().equals("Loading")) {
            smartRefreshLayout.finishLoadMore(0);
        }
        if (smartRefreshLayout.getState().toString().equals("Refreshing")) {
            smartRefreshLayout.finishRefresh(0);
        }
    }


    /**
     * addmore true moves to the next page and false restarts at page 1; the current type, sortType
     * and tag filters are sent unchanged.
     */
    private void getList(boolean addmore) {
        if (addmore) {
            page++;
        } else {
            page = 1;

        }
        MyNetClient.getInstance().getTagsList(type, sortType, nwTags, cateTags, platformTags, page + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String s) {
                FindGames parse = JsonUtils.parse(s, FindGames.class);
                List<FindGames.ListBean> list = parse.getList();
                // Load-more appends to the shown rows, while a fresh query replaces them.
                // The refresh or load indicator is finished after either a response or an error.
                if (addmore) {
                    myBaseRvAdapter.addData(list);
                } else {
                    myBaseRvAdapter.setData(list);
                }
                endRefresh();

            }

            @Override
            public void onReceiveError(String s, int i) {
                if (addmore) {
                    // Undoing the increment lets the next load more request the same page again:
                    // page 3 becomes 4 for the request, and after a failure it goes back to 3.
                    page--;
                }
                endRefresh();
            }
        }));
    }
}
