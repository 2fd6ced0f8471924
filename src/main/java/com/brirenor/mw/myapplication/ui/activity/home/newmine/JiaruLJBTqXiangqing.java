/*
 * A pager that shows a scrolling list of seven fixed drawables and opens it at a position taken
 * from its arguments. bindEvent() wraps msrc in a MyBaseRvAdapter whose loadView puts each
 * drawable id into the im_view ImageView. It hands that adapter to the MyRVViewPager, then scrolls
 * its rvPicview to the parsed index. initData() is empty, so all content comes from the array.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;

public class JiaruLJBTqXiangqing extends MyBasePager {

    @BindView(R.id.vp_view)
    protected MyRVViewPager view2;


    @Override
    protected int setLayoutId() {
        return R.layout.jiarutequanxiangqing_activity;
    }

    public JiaruLJBTqXiangqing(Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void bindEvent() {
        String arguments = getArguments();

        MyBaseRvAdapter<Integer> albumAdapter = new MyBaseRvAdapter<Integer>(ctx, R.layout.layout_myviewpager2, ZzTool.getList(msrc)) {
            @Override
            protected void onItemClick(Integer entry, int position) {

            }

            @Override
            protected void loadView(MyBaseVHolder holder, Integer entry, int position) {
                ImageView view = (ImageView) holder.getView(R.id.im_view);
                view.setImageResource(entry);

            }


        };
        view2.setData(albumAdapter);

        // The argument string is parsed by ZzTool.parseInt, so "3" opens on the fourth drawable.
        // This runs after setData, so the adapter is already attached when the scroll happens.
        view2.rvPicview.scrollToPosition(ZzTool.parseInt(arguments));


    }

    /**
     * Drawable ids in display order. Position 0 is the first page, so valid scroll targets run
     * from 0 to 6.
     */
    final Integer[] msrc = {R.drawable.icon_shipingxiangqing1, R.drawable.icon_shipingxiangqing2,
            R.drawable.icon_shipingxiangqing3, R.drawable.icon_shipingxiangqing4, R.drawable.icon_shipingxiangqing5,
            R.drawable.icon_shipingxiangqing6, R.drawable.icon_shipingxiangqing7

    };


}
