/*
 * A dialog fragment with a list under an AppBarLayout. As the bar collapses, the header's
 * background colour is derived from the collapse fraction and the header is shifted by the
 * scrolled distance. A scroll listener records the scroll direction and the last fully visible row
 * in onScrolled. onScrollStateChanged uses those values to detect that scrolling stopped with the
 * last row in view, and only logs then.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class TestFragment1 extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView view;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.header_view)
    View header;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.im_fenxiang)
    ImageView imFenxiang;
    @BindView(R.id.mImg_setting)
    ImageView mImgSetting;
    /**
     * Updated only on scrolls toward the end (dy > 0); read in onScrollStateChanged to test
     * whether the last row is reached.
     */
    private int mLastVisibleItem;
    private MyBaseRvAdapter<String> myBaseRvAdapter;
    /**
     * True when the most recent onScrolled had dy > 0.
     */
    boolean mIsPullingUp = false;
    /**
     * When true, the end-of-list branch logs completion and returns early.
     */
    boolean mAllDataLoaded = false;

    public static TestFragment1 newInstance(String title) {
        TestFragment1 messageFragment = new TestFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.test_fragment1;
    }

    @Override
    protected void initData() {

        List<String> list = ZzTool.getList(100, "扫一扫");

        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float distanceTota = Math.abs(verticalOffset);
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                //滚动距离/AppBarLayout的总滚动距离，用于计算头部背景色的渐变
                float progress = distanceTota / totalScrollRange;
                header.setBackgroundColor(ZzTool.getColor(progress, 0, Color.parseColor("#e4e4e4")));
                // The scrolled distance is passed as the second margin argument, so the header's
                // offset grows as the bar collapses.
                UIUtils.setMargins(header, 0, (int) distanceTota, 0, 0);
            }
        });
        view.setLayoutManager(new LinearLayoutManager(ctx));
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KLog.log("newState == RecyclerView.SCROLL_STATE_IDLE", newState == RecyclerView.SCROLL_STATE_IDLE);
                KLog.log("mLastVisibleItem + 1", mLastVisibleItem + 1, recyclerView.getAdapter().getItemCount());
                // All three must hold: the last scroll moved toward the end, scrolling has
                // stopped, and the last completely visible index is the final one; with 100 items,
                // index 99 gives 99 + 1 == 100.
                if (mIsPullingUp && newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem + 1 == recyclerView.getAdapter().getItemCount()) {
                    if (mAllDataLoaded) {
                        KLog.log("addMore", "全部加载完成");
                        return;
                    }
                    KLog.log("addMore", "");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    mIsPullingUp = true;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible.
                    mLastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                } else {
                    mIsPullingUp = false;
                }
            }
        });
        // Built after the scroll listener, but before any scrolling can call
        // getAdapter().getItemCount().
        myBaseRvAdapter = new MyBaseRvAdapter<String>(ctx, R.layout.layout_title, list) {
            @Override
            protected void loadView(MyBaseVHolder holder, String bean, int position) {
                holder.setText(R.id.titlename, bean + position);
            }

            @Override
            protected void onItemClick(String bean, int position) {

            }
        };
        view.setAdapter(myBaseRvAdapter);
    }
}
