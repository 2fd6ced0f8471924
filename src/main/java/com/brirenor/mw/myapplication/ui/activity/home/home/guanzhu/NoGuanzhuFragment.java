/*
 * Shows a page of recommended users to follow, with a follow toggle on each row and a follow-all
 * action. initData fetches page mPage of recommendations and replaces the adapter's rows with the
 * response, and tapping tvGetscore advances mPage and fetches again. Pull-to-refresh checks page
 * "1" of the circle post data: when ZzTool.isNoNull accepts its list, a local broadcast is sent;
 * otherwise the next recommendation page is loaded. The list field is shared by the adapter, the
 * follow-all handler and initData, and it stays null until the first successful fetch.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.guanzhu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CirclePostDataBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoGuanzhuFragment extends MyBasePager{
    @BindView(R.id.recyclerView)
    RecyclerView mrecyclerView;
    @BindView(R.id.tv_getscore)
    View tvGetscore;
    @BindView(R.id.tv_all)
    View tvAll;
    @BindView(R.id.refresh_widget)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Current recommendation rows. Each initData response replaces this list instead of appending
     * to it, and it is null until the first response arrives.
     */
    private List<TuijianGuanzhuBean.ListBean> list;
    private LoadingDialog loadingDialog;

    public NoGuanzhuFragment(Context ctx) {
        super(ctx);
    }

    private MyBaseRvAdapter<TuijianGuanzhuBean.ListBean> myBaseRvAdapter;
    /**
     * Recommendation page number sent by initData. It starts at 1 and is only ever increased, so
     * earlier pages are not requested again.
     */
    int mPage=1;

    @Override
    protected void bindEvent() {
        ImgUtils.setSmartrefresh(smartRefreshLayout, ctx, true, false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only whether this response's list is empty decides the branch below; the posts
                // themselves are not shown here.
                MyNetClient.getInstance().getCirclePostData("1", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String response) {
                        CirclePostDataBean parse = JsonUtils.parse(response, CirclePostDataBean.class);
                        if (ZzTool.isNoNull(parse.getList())) {
                            // Only receivers registered with LocalBroadcastManager under this
                            // exact action string get the flag, so the string must match on both
                            // sides.
                            Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE3");
                            intent.putExtra("booleanExtra", true);
                            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                        } else {
                            // nothing followed yet: load another page of recommendations
                            tvGetscore.performClick();
                        }
                        // The indicator is stopped after either branch, and also in
                        // onReceiveError, so it closes whether or not posts were found.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onReceiveError(String response, int errorCode) {
                        smartRefreshLayout.finishRefresh();
                    }
                }));
            }
        });
        // Must be assigned before any row's follow button is tapped, because the row listeners
        // read this field when they are clicked.
        presenter = new PraisePresenter(ctx);
        myBaseRvAdapter = new MyBaseRvAdapter<TuijianGuanzhuBean.ListBean>(ctx, R.layout.adapter_mine_fans) {
            @Override
            protected void loadView(MyBaseVHolder holder, TuijianGuanzhuBean.ListBean data, int position) {

                // Each row calls getUser_hanger() and, below, getUser_medal_show() without a null
                // check, so a row missing either object throws here.
                holder.setImg_Guajian(R.id.avatar, data.getHead_photo(), data.getUser_hanger().getImage());
                holder.setText(R.id.name, data.getUsername());
                holder.setText(R.id.conetent, data.getProfile());

                // The medal view is hidden when there is no image so that a recycled row does not
                // keep showing a previous user's medal.
                if (ZzTool.isNoEmpty(data.getUser_medal_show().getMedal_img())) {
                    holder.setVisible(R.id.im_xuanzhang, true);
                    holder.setImg(R.id.im_xuanzhang, data.getUser_medal_show().getMedal_img());

                } else {
                    holder.setVisible(R.id.im_xuanzhang, false);

                }
                TextView attention_tv = (TextView) holder.getView(R.id.attention_tv);
                ZzTool.setIsGuanzhu(attention_tv, data.getIs_follow(), data.getMember_id());
                attention_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ZzTool.getIsZan derives the new follow state from the current flag. The
                        // state is sent to the presenter with "3", then written back and redrawn
                        // at once, without waiting for the request's result.
                        int isZan = ZzTool.getIsZan(data.getIs_follow());
                        presenter.addMyAttention(isZan, data.getMember_id() + "", "3");
                        data.setIs_follow(isZan + "");
                        ZzTool.setIsGuanzhu(attention_tv, data.getIs_follow(), data.getMember_id());

                    }
                });
            }

            @Override
            protected void onItemClick(TuijianGuanzhuBean.ListBean data, int position) {

                // A tap anywhere on the row opens the person screen for that row's member id.
                ActManager.goToPersionAct(ctx, data.getMember_id());

            }
        };
        ImgUtils.setRvAdapter(ctx, mrecyclerView, myBaseRvAdapter);
        tvGetscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is advanced before fetching, so the first tap requests page 2; the
                // refresh handler also reaches this path through performClick.
                mPage+=1;
                initData();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is nothing to follow before the first recommendation page has loaded.
                if (list == null) {
                    return;
                }
                loadingDialog = new LoadingDialog(ctx, "正在加载...");
                loadingDialog.show();
                // items refers to the same list object as the field, so the error handler restores
                // the rows changed here; oldFollow keeps each row's previous flag at the same
                // index.
                final List<TuijianGuanzhuBean.ListBean> items = list;
                final List<String> oldFollow = new ArrayList<>();
                List<String> uid =new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {

                    uid.add(list.get(i).getMember_id());
                }
                // The member ids are joined by ZzTool.getString with "," as the separator and sent
                // as one string.
                String string = ZzTool.getString(uid, ",");

                for (int i = 0; i < list.size(); i++) {

                   // Every item is marked followed locally before the request is sent. The flags
                   // stay set when the request succeeds; on error the previous flags are put
                   // back.
                   oldFollow.add(list.get(i).getIs_follow());
                   list.get(i).setIs_follow("1");
                }

                // Redraws with every row shown as followed before the request goes out.
                myBaseRvAdapter.setData(list);
                MyNetClient.getInstance().postAllFollow(string, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String response) {
                        // On success only the dialog closes; the flags set before the request are
                        // kept.
                        loadingDialog.myDismiss();

                    }

                    @Override
                    public void onReceiveError(String response, int errorCode) {
                        loadingDialog.myDismiss();
                        // oldFollow was filled in the same loop order as items, so index i
                        // restores that row's own previous flag.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setIs_follow(oldFollow.get(i));
                        }
                        myBaseRvAdapter.setData(list);

                    }
                }));

            }
        });

    }

    private PraisePresenter presenter;

    @Override
    public void initData() {
        // The page number and "8" are passed as strings. On error nothing is changed, so the
        // current rows stay on screen.
        MyNetClient.getInstance().getFollowUsersTj(mPage+"", "8", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                TuijianGuanzhuBean parse = JsonUtils.parse(response, TuijianGuanzhuBean.class);
                // When the response has no list, this becomes null, and follow-all does nothing
                // again until a later fetch succeeds.
                list = parse.getList();
                myBaseRvAdapter.setData(list);
            }

            @Override
            public void onReceiveError(String response, int errorCode) {

            }
        }));

    }

    @Override
    protected int setLayoutId() {
        return R.layout.tuijianguanzhu_fragment;
    }

}
