/*
 * Shows a two-page ViewPager and keeps it in step with a RadioGroup. The pages are Page_tc1
 * instances built with the arguments "2" and "1". rgView and mViewpager are filled by the
 * generated binding, so they must be bound before initData runs. initData builds the pages and
 * listeners once, and on later calls only asks the adapter to refresh.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment.Page_tc1;

import java.util.ArrayList;

public class Page_tc extends MyBasePager {

    @BindView(R.id.rg_view)
    protected RadioGroup rgView;
    @BindView(R.id.layout_recyclerView)
    protected ViewPager mViewpager;

    private MyCommPagerAdapter adapter;
    String[] title = {"最新", "最热"};
    String type = "2";
    private String index;


    public Page_tc(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_tc;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void initData() {
        // The null adapter acts as a built-once flag, so repeated initData calls don't stack extra
        // listeners onto the same views.
        if (adapter == null) {
            ArrayList<MyBasePager> bases = new ArrayList<>();

            bases.add(new Page_tc1(ctx).setArguments("2"));
            bases.add(new Page_tc1(ctx).setArguments("1"));

            adapter = new MyCommPagerAdapter(bases);

            rgView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than rb_view1 selects page 1, so a third button would
                    // also land on the second page.
                    mViewpager.setCurrentItem(checkedId == R.id.rb_view1 ? 0 : 1);
                }
            });
            adapter.addViewPager(mViewpager);
            mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // This mirrors the radio listener: page 0 checks rb_view1 and any other page
                    // checks rb_view2, so both controls agree whichever one the user touches.
                    rgView.check(position == 0 ? R.id.rb_view1 : R.id.rb_view2);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }


}
