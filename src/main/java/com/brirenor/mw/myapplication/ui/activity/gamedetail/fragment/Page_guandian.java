/*
 * Lists viewpoint and long-post entries from newTaolunBean2 in a nested scroll view. Rows with
 * type "2" are treated as long posts and all others as viewpoints, which changes the label, tag
 * line, like target code and detail screen. loadData fetches the page in mPage sorted by "time"
 * and passes the list to comMethod, adding a recommendation footer on a short first page. Reaching
 * the bottom of the scroll view calls mloadData(true), and scroll position drives TYPE8
 * broadcasts. Tapping the like count toggles the like through PraisePresenter and updates the row
 * in place.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;

import java.util.List;

/**
 * 观点
 */
public class Page_guandian extends ListPage<newTaolunBean2.ListBean> {
    /**
     * Assigned by Page_guandian_ViewBinding; loadAdapter dereferences it, so the views must be
     * bound before the adapter is built.
     */
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;

    public Page_guandian(Context ctx) {
        super(ctx);
    }

    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    @Override
    public void loadData(final boolean isMore) {
        MyNetClient.getInstance().productDataTaolun2(arguments, "time", "" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String str) {
                newTaolunBean2 newTaolunBean = JsonUtils.parse(str, newTaolunBean2.class);
                newTaolunBean.getCount();
                List<newTaolunBean2.ListBean> data1 = newTaolunBean.getList();
                if (!isMore) {
                    // Footer only on a first-page load with fewer than four items. An empty list
                    // shows the tv_zanwugenduo notice, and 1 to 3 items hide it.
                    if (data1.size() < 4) {
                        List<TjDataBean> tj_datas = newTaolunBean.getTj_data();
                        View foot = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, recyclerView, false);
                        RecyclerView rv = (RecyclerView) foot.findViewById(R.id.layout_recyclerView);
                        View tv = foot.findViewById(R.id.tv_zanwugenduo);
                        if (data1.size() == 0) {
                            tv.setVisibility(View.VISIBLE);
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                        ImgUtils.setRvAdapterH(rv, new TuijianAdapter(ctx, tj_datas));
                        myBaseRvAdapter.addFooterView(foot);

                    }
                }
                comMethod(data1);

            }

            @Override
            public void onReceiveError(String str, int code) {
                // Steps mPage back by one only for a failed load-more, then ends the refresh
                // state.
                if (isMore) mPage--;
                endRefresh();
            }
        }));
    }

    @Override
    protected MyBaseRvAdapter<newTaolunBean2.ListBean> loadAdapter() {
        // Runs on each scroll change. At the bottom it requests more, below 3000 it broadcasts
        // TYPE8 with hide=hide, above 6000 it broadcasts TYPE8 without it, and between the two it
        // sends nothing.
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (llScrollview.isBottom()) {
                    //滑到了底部
                    mloadData(true);
                }
                if (scrollY < 3000) {
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE8");
                    intent.putExtra("hide", "hide");
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                }
                if (scrollY > 6000) {
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE8"));
                }
            }
        });
        return new MyBaseRvAdapter<newTaolunBean2.ListBean>(ctx, R.layout.adapter_circle_post) {
            @Override
            protected void loadView(MyBaseVHolder holder, final newTaolunBean2.ListBean item, int position) {
                // Type "2" labels the row as the user's 长文 and any other type as 观点; the same test
                // picks the tag line, the like code and the detail screen below.
                if ("2".equals(item.getType())) {
                    holder.setText(R.id.name, item.getUserData().getUsername() + "的长文");
                } else {
                    holder.setText(R.id.name, item.getUserData().getUsername() + "的观点");
                }

                // The time slot shows device_info as received, not a formatted timestamp.
                holder.setText(R.id.time, item.getDevice_info());
                holder.setText(R.id.content, item.getContent());
                //标题
                holder.setText(R.id.title, item.getTitle());
                // The title is set first and then hidden when empty, so a recycled row never keeps
                // an old title visible.
                holder.setVisible(R.id.title, ZzTool.isNoEmpty(item.getTitle()));

                // The reply and like counts are shown as the raw strings from the JSON.
                holder.setText(R.id.tv_huifu, item.getComment_num());
                holder.setText(R.id.tv_zan, item.getZan_count());

                if ("2".equals(item.getType())) {
                    holder.setText(R.id.circlename, "");
                } else {
                    // Tags are split on the full-width comma. For example, "A，B" shows "A， "
                    // followed by B built through ZzTool.getString with #EBC886, while "A" alone
                    // is shown as is. Only the first two parts are used.
                    String[] circlename = item.getTags().split("，");
                    TextView textView = (TextView) holder.getView(R.id.circlename);
                    if (circlename.length > 1) {
                        textView.setText(circlename[0] + "， ");
                        textView.append(ZzTool.getString("#EBC886", circlename[1]));
                    } else {
                        holder.setText(R.id.circlename, item.getTags());
                    }

                }

                final TextView tv_zan = (TextView) holder.getView(R.id.tv_zan);
                ZzTool.setIsZan(tv_zan, item.getIs_zan());
                tv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PraisePresenter presenter = new PraisePresenter(ctx);
                        // Both the new like state and the new count are computed from the item's
                        // current values before anything is changed, so they stay consistent with
                        // each other.
                        int is_zan = ZzTool.getIsZan(item.getIs_zan());
                        int zanCount = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                        // Long posts send "1" to NewClickPost and viewpoints send "5", together
                        // with the item's id and the computed state.
                        if ("2".equals(item.getType())) {
                            presenter.NewClickPost(is_zan, item.getId(), "1");
                        } else {
                            presenter.NewClickPost(is_zan, item.getId(), "5");
                        }

                        // Writing the new values back into the item keeps the state right when
                        // this row is rebound later; the view is then updated from the item
                        // itself.
                        item.setIs_zan(is_zan + "");
                        item.setZan_count(zanCount + "");

                        tv_zan.setText(item.getZan_count());
                        ZzTool.setIsZan(tv_zan, item.getIs_zan());
                    }
                });

                // Avatar and hanger come from userData, which must be present in every row.
                holder.setImg_Guajian(R.id.avatar, item.getUserData().getHead_photo(), item.getUserData().getUser_hanger().getImage());

                // Only the first image is shown. Rows that ZzTool.isNoNull rejects hide the image
                // view, so recycled rows don't keep a stale picture.
                List<String> images = item.getImage();
                if (ZzTool.isNoNull(images)) {
                    holder.setVisible(R.id.im_view, true);
                    holder.setImg(R.id.im_view, images.get(0));
                } else {
                    holder.setVisible(R.id.im_view, false);
                }

            }

            @Override
            protected void onItemClick(newTaolunBean2.ListBean bean, int position) {
                // Long posts open the post detail and other rows open the viewpoint detail, both
                // by the row's id.
                if ("2".equals(bean.getType())) {
                    ActManager.goToPostDetailFromAct(ctx, bean.getId());
                } else {
                    ActManager.goToGuandianDetailFromAct(ctx, bean.getId());
                }
            }
        };
    }

    @Override
    protected int setLayoutId() {
        // Uses the same page layout as the other pages in this package.
        return R.layout.fragment_common_order4;
    }
}
