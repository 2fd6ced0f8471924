/*
 * Shows a paged list of posts for the id passed as the "index" argument, sorted by "hot" or
 * "time". bindEvent sets up the list and a scroll listener that asks for the next page at the
 * bottom. It also sets up a switch that changes the sort and reloads from page 1. initData and a
 * matching EventBus message start a fresh load. loadData shares mPage, mLoading and mLoadSeq with
 * its network callbacks: a fresh load builds a new adapter from page 1, a load-more appends to it,
 * and replies from superseded fresh loads are dropped.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.MySwitchButton;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaolunFragment_gd extends MyBaseFragment {

    /**
     * Page numbers start at 1. A fresh load resets this to 1 and each load-more that returns rows
     * adds one.
     */
    private int mPage = 1;
    /**
     * True from the moment a request is sent until its current-sequence reply or error arrives;
     * the scroll listener starts no load-more while it is set.
     */
    private boolean mLoading;
    /**
     * Counts fresh loads. Each callback captures the value at send time and ignores its reply once
     * a newer fresh load has raised it. Load-mores reuse the current value, so a fresh load
     * started after them makes their replies stale too.
     */
    private int mLoadSeq;
    /**
     * Sent to the server with every page request; the bottom switch sets it to "hot" or "time"
     * before reloading.
     */
    private String sort_type = "hot";
    @BindView(R.id.tv_view1)
    TextView tvView11;
    @BindView(R.id.tv_view)
    TextView tvView2;
    @BindView(R.id.tv_view111)
    TextView tvView1;
    @BindView(R.id.mns_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;
    @BindView(R.id.msb_view_bottom)
    MySwitchButton msbViewBottom;
    private MyPopupWindow mPop;
    private String id;
    /**
     * Null until the first fresh load answers; the scroll listener checks for null, so no
     * load-more runs before page 1 exists.
     */
    private MyBaseRvAdapter<newTaolunBean2.ListBean> myBaseRvAdapter;

    /**
     * The id stored under "index" is read back into id by bindEvent and sent with every page
     * request.
     */
    public static TaolunFragment_gd newInstance(String index) {
        TaolunFragment_gd fragment = new TaolunFragment_gd();
        Bundle args = new Bundle();
        args.putString("index", index);
        fragment.setArguments(args);
        return fragment;
    }


    //切换界面要消失
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        KLog.log("messageEvent.getMessage()", messageEvent.getMessage());
        // Reloads only when the message is the simple class name plus the fixed suffix, e.g.
        // "TaolunFragment_gd刷新界面", so refresh messages meant for other fragments are ignored.
        if ((getClass().getSimpleName() + "刷新界面").equals(messageEvent.getMessage()))
            initData();
    }

    /**
     * mPage moves before the request is sent and is stepped back if a load-more returns no rows or
     * fails. For example, scrolling to page 3 when it is empty sets mPage to 3, then back to 2, so
     * the next scroll asks for page 3 again.
     */
    public void loadData(boolean isMore) {
        if (isMore) {
            ++mPage;
        } else {
            mPage = 1;
        }
        // Example: a fresh load gets seq 1, then the sort switch starts another with seq 2; when
        // the first reply arrives, 1 != 2 and it is discarded.
        final int seq = isMore ? mLoadSeq : ++mLoadSeq;
        mLoading = true;
        MyNetClient.getInstance().productDataTaolun2(id, sort_type, mPage + "", new MyCallBack(
          ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // A stale reply leaves mLoading and mPage alone, because the newer load owns them
                // and will reset them itself.
                if (seq != mLoadSeq) {
                    return;
                }
                mLoading = false;
                newTaolunBean2 bean = JsonUtils.parse(data, newTaolunBean2.class);
                bean.getCount();
                List<newTaolunBean2.ListBean> list = bean.getList();
                // An empty load-more shows a toast and undoes the page step. The empty list is
                // still passed to addData below.
                if (isMore && list.size() == 0) {
                    UIUtils.show(ctx, "没有更多");
                    --mPage;
                }

                KLog.log(ctxf, "list.size()", list.size());

                // A fresh load replaces the adapter rather than clearing the old one, so rows from
                // a previous sort or page run are dropped with it.
                if (!isMore) {
                    myBaseRvAdapter = new MyBaseRvAdapter<newTaolunBean2.ListBean>(ctx,
                      R.layout.adapter_circle_post,
                      list) {
                        @Override
                        protected void loadView(MyBaseRvAdapter<newTaolunBean2.ListBean>.MyBaseVHolder holder, newTaolunBean2.ListBean item, int position) {

                            // The type "2" test picks the name suffix here. It also picks the
                            // circlename text below and the like-target code sent on click.
                            if ("2".equals(item.getType())) {

                                holder.setText(R.id.name, item.getUserData().getUsername() + "的长文");

                            } else {

                                holder.setText(R.id.name, item.getUserData().getUsername() + "的观点");
                            }

                            holder.setText(R.id.time, item.getDevice_info());
                            holder.setText(R.id.content, item.getContent());
                            holder.setText(R.id.title, item.getTitle());
                            holder.setVisible(R.id.title, ZzTool.isNoEmpty(item.getTitle()));

                            holder.setText(R.id.tv_huifu, item.getComment_num());
                            holder.setText(R.id.tv_zan, item.getZan_count());
                            if ("2".equals(item.getType())) {

                                holder.setText(R.id.circlename, "");

                            } else {
                                // Tags are split on the full-width comma "，". With two or more
                                // parts, the first is shown plain with a comma and the second in
                                // #EBC886; later parts are not shown. For example, "A，B，C" shows
                                // "A， " then a colored "B". With one part, the whole tags string
                                // is shown.
                                String[] ss = item.getTags().split("，");

                                TextView circlename = (TextView) holder.getView(R.id.circlename);
                                if (ss.length > 1) {
                                    circlename.setText(ss[0] + "， ");

                                    circlename.append(ZzTool.getString("#EBC886", ss[1]));

                                } else {
                                    holder.setText(R.id.circlename, item.getTags());
                                }
                            }
                            TextView view = (TextView) holder.getView(R.id.tv_zan);
                            ZzTool.setIsZan(view, item.getIs_zan());
                            // The new like state and count come from the item's current values
                            // through ZzTool. They are written back into the item right after the
                            // presenter call, so the row keeps the new state when it is rebound.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PraisePresenter presenter = new PraisePresenter(ctx);
                                    int isZan = ZzTool.getIsZan(item.getIs_zan());
                                    int count = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                                    if ("2".equals(item.getType())) {
                                        // The presenter gets target code "1" for type "2" posts
                                        // and "5" for all others.
                                        presenter.NewClickPost(isZan, item.getId(), "1");
                                    } else {
                                        presenter.NewClickPost(isZan, item.getId(), "5");
                                    }

                                    item.setIs_zan(isZan + "");
                                    item.setZan_count(count + "");
                                    view.setText(item.getZan_count());
                                    ZzTool.setIsZan(view, item.getIs_zan());
                                }
                            });
                            holder.setImg_Guajian(R.id.avatar, item.getUserData().getHead_photo(),
                              item.getUserData().getUser_hanger().getImage());                        //头图

                            List<String> image = item.getImage();
                            // Only the first image is shown; the image view is hidden when there
                            // is no image list.
                            if (ZzTool.isNoNull(image)) {
                                holder.setVisible(R.id.im_view, true);
                                holder.setImg(R.id.im_view, image.get(0));
                            } else {
                                holder.setVisible(R.id.im_view, false);
                            }
                        }

                        @Override
                        protected void onItemClick(newTaolunBean2.ListBean item, int position) {
                            //type  1观点 2 长文
                            if ("2".equals(item.getType())) {
                                ActManager.goToPostDetailFromFragment(fragment,item.getId());

                            } else {
                                ActManager.goToGuandianDetailFromFragment(fragment,item.getId());
                            }
                        }
                    };
                    mRecyclerView.setAdapter(myBaseRvAdapter);
                    // An empty first page shows the adapter's empty view instead of a blank list.
                    if (list.size() == 0) {
                        myBaseRvAdapter.addEmptyView(mRecyclerView);
                    }
                } else {
                    // Load-more rows are appended to the adapter built by the last fresh load.
                    myBaseRvAdapter.addData(list);
                }

            }

            @Override
            public void onReceiveError(String message, int code) {
                // Only an error for the current sequence clears mLoading. If it was a load-more,
                // the error also undoes the page step; a failed fresh load leaves mPage at 1.
                if (seq == mLoadSeq) {
                    mLoading = false;
                    if (isMore) {
                        --mPage;
                    }
                }
            }
        }));
    }


    @Override
    protected void bindEvent() {
        tvView11.setText("观点列表");
        tvView2.setText("");
        id = getArguments().getString("index");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mRecyclerView.setHasFixedSize(true);
        // The outer llScrollview does the scrolling, so the bottom check in the listener below
        // reads its position rather than the list's.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        // This fires on every scroll step; while the view sits at the bottom, mLoading is what
        // prevents a stream of repeated page requests.
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

                // A scroll event at the bottom requests the next page when no load is in flight.
                if (llScrollview.isBottom() && !mLoading && myBaseRvAdapter != null) {
                    loadData(true);
                }
            }
        });

        msbViewBottom.setOnCheckedListener(new MyTabLayout.OnChecked() {
            @Override
            public void OnChecked(int position) {
                KLog.log("msbViewBottomposition", position);
                String sort;
                // Position 0 selects "hot" and any other position selects "time". Either choice
                // starts a fresh load from page 1 with a new sequence number.
                if (position == 0) {
                    sort = "hot";
                } else {
                    sort = "time";
                }

                sort_type = sort;
                loadData(false);
            }
        });
    }

    @Override
    public void initData() {
        KLog.log("tvView1.getText().toString()", tvView1.getText().toString());
        loadData(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main2;
    }
}
