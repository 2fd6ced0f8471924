/*
 * Shows one item's properties as two ViewPager pages, each a PropertyFragment built with the same
 * ActTo.title(ctx) value and a type of "1" or "2". Each fragment fetches its own data and calls
 * setFragmentData back on this activity to fill the shared header. The two counters inside
 * tvNeiwai switch the pager between the two pages.
 */
package com.brirenor.mw.myapplication.ui.activity.property;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;
import com.brirenor.mw.myapplication.reponse.PropertyBean;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

import java.util.ArrayList;
import java.util.List;

public class PropertyActivity extends MyBaseActivityTmp {
    private List<Fragment> listFragment;
    private ViewPager mViewPager;
    private NeiAndWaiView2 tvNeiwai;
    private AppBarLayout mHeader;

    @Override
    protected void bindEvent() {
        // Uses tvNeiwai and mViewPager, so initView must have assigned both before this runs. Page
        // 0 holds the type "1" fragment and page 1 the type "2" one, in the order initView adds
        // them.
        tvNeiwai.tvNeiNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        tvNeiwai.tvWaiNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void isImmersionBarEnabled() {
        // Only API levels above 26 (Build.VERSION_CODES.O) fit system windows; level 26 and below
        // get the same bar settings with fitsSystemWindows false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            mImmersionBar
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .barColor(R.color.transparent)
                    .navigationBarColor(R.color.virtualkeyboard)
                    .init();
        } else {
            mImmersionBar
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .barColor(R.color.transparent)
                    .navigationBarColor(R.color.virtualkeyboard)
                    .init();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_property);
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = ImgUtils.getView(ctx, R.id.recyclerView);
        tvNeiwai = ImgUtils.getView(ctx, R.id.tv_neiwai);
        listFragment = new ArrayList<>();
        listFragment.add(PropertyFragment.newInstance(ActTo.title(ctx), "1"));
        listFragment.add(PropertyFragment.newInstance(ActTo.title(ctx), "2"));
        mHeader = findViewById(R.id.ll_head);
        mViewPager.setAdapter(new MyPagerFragmentAdapter(getSupportFragmentManager(), listFragment));
        // ZzTool.code3Yuan gets true only when ActTo.position(ctx) equals "1"; "1".equals also
        // returns false for null, so a missing position takes the same path as any other value.
        mViewPager.setCurrentItem(ZzTool.code3Yuan("1".equals(ActTo.position(ctx)), 0, 1));
    }

    /**
     * Each fragment's network callback calls this, so both pages write the same header views and
     * the response that arrives last decides what is shown.
     */
    protected void setFragmentData(PropertyBean bean) {
        ImgUtils.setImg(ctx, R.id.im_view, bean.getImage());
        ImgUtils.setText(ctx, R.id.tv_name, bean.getName());
        ImgUtils.setText(ctx, R.id.comments_num, bean.getComments_num());
        tvNeiwai.setText("内", bean.getC_liver(), "外", bean.getW_liver());
    }
}
