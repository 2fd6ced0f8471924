/*
 * Builds a five-tab screen of the current user's own published content. MyBaseTabActivity calls
 * initMyAdapter, which sets the header, creates one fragment per tab with the stored user's member
 * id, and pairs them with the title array in a MyPagerAdapter.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brirenor.mw.myapplication.base.MyBaseTabActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Coment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Discuss;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Discuss_huati;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Dynamic;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_jianghu;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 发布
 */
public class MyFabuActivity extends MyBaseTabActivity {

    /**
     * Titles are matched to fragments by index, so this order must stay the same as the add order
     * in initMyAdapter.
     */
    private String[] title = {"动态",    "评价",       "讨论", "话题", "江湖"};

    @Override
    public MyPagerAdapter initMyAdapter() {
        setTVTitle("我发布的");
        llXian.setVisibility(View.VISIBLE);
        // Sets the divider's height to 1dp converted to pixels.
        UIUtils.setViewWH(llXian, -1, UIUtils.dip2px(1));
        ActTo.position(ctx);

        List<Fragment> list = new ArrayList<>();
        // The stored current user is dereferenced directly, so a user must be saved in MyspUtils
        // before this screen opens.
        String member_id = MyspUtils.getCurrentUser(ctx).getMember_id();
        list.add(NewFragment_Dynamic.newInstance(member_id));//动态
        list.add(NewFragment_Coment.newInstance(member_id));//评价
        list.add(NewFragment_Discuss.newInstance(member_id));//讨论
        list.add(NewFragment_Discuss_huati.newInstance(member_id));//讨论-话题
        list.add(NewFragment_jianghu.newInstance(member_id));//我的-江湖
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(title, list);
        return pagerAdapter;
    }
}
