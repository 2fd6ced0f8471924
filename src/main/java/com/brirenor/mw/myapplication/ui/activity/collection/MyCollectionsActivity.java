/*
 * Builds a three-tab attention screen on top of MyBaseTabActivity. initMyAdapter sets the title,
 * shows llXian, reads one position value through ActTo.position and passes that same value to each
 * of the three fragments, whose order must match the labels in title.
 */
package com.brirenor.mw.myapplication.ui.activity.collection;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brirenor.mw.myapplication.base.MyBaseTabActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Collect_huati;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.AttentionChanpinFragment;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.AttentionFragment;
import com.brirenor.mw.myapplication.utils.ActTo;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionsActivity extends MyBaseTabActivity {
    /**
     * Tab labels, matched by index to the fragments added in initMyAdapter, so both must keep the
     * same length and order.
     */
    private String[] title={"用户","产品","话题"};
    @Override
    public MyBaseTabActivity.MyPagerAdapter initMyAdapter() {
        setTVTitle("关注");
        llXian.setVisibility(View.VISIBLE);
        String position = ActTo.position(ctx);
        List<Fragment> list=new ArrayList<>();
        list.add(AttentionFragment.newInstance(position));
        list.add(AttentionChanpinFragment.newInstance(position));
        list.add(NewFragment_Collect_huati.newInstance(position));
        return new MyBaseTabActivity.
                MyPagerAdapter(title,list);
    }
}
