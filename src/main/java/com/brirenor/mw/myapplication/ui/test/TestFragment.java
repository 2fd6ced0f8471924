/*
 * A dialog fragment showing a list under a collapsing AppBarLayout with a Toolbar. newInstance
 * stores the title in the arguments, and initData reads it back for the toolbar. The app bar
 * listener logs how far the bar has collapsed. An ItemTouchHelper lets rows be dragged in any
 * direction to reorder the adapter's list; the swipe flags are zero, so swipe-to-remove is off.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.Collections;
import java.util.List;

public class TestFragment extends BaseDialogFragment {

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.orderRecyclerView)
    RecyclerView view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MyBaseRvAdapter<String> myBaseRvAdapter;

    /**
     * The title goes into the arguments Bundle because the framework rebuilds fragments through
     * the no-argument constructor and restores only their arguments.
     */
    public static TestFragment newInstance(String title) {
        TestFragment messageFragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.test_fragment;
    }

    @Override
    protected void initData() {

        Bundle args = getArguments();
        String title = args != null ? args.getString("title") : null;
        // Falls back to the default title when there are no arguments or no "title" entry.
        toolbar.setTitle(title != null ? title : "个人中心");
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and falls to minus the total scroll
                // range when collapsed, so progress/vertical runs from 0 to 1; an offset of -150
                // with a range of 300 logs 0.5. The early return also means a zero range, where
                // the offset stays 0, never reaches the division.
                float progress = Math.abs(verticalOffset);
                float vertical = appBarLayout.getTotalScrollRange();
                if(verticalOffset==0){return;}
                KLog.log("progress=="+progress/vertical);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();


            }
        });
        int sdkInt = Build.VERSION.SDK_INT;

        // The adapter is built over this list, and the drag and swipe callbacks change the list
        // returned by getData() directly.
        List<String> list = ZzTool.getList(100, "扫一扫");
        view.setLayoutManager(new LinearLayoutManager(ctx));
        myBaseRvAdapter = new MyBaseRvAdapter<String>(ctx, R.layout.layout_title, list) {
            @Override
            protected void loadView(MyBaseVHolder holder, String bean, int position) {
                // The label is the item text plus its position at bind time, so row 3 of "扫一扫"
                // items shows "扫一扫3".
                holder.setText(R.id.titlename, bean + position);
            }

            @Override
            protected void onItemClick(String bean, int position) {

            }
        };
        view.setAdapter(myBaseRvAdapter);
        //创建ItemTouchHelper
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            // Drag is allowed up, down, left and right; swipeFlags of 0 disables swiping.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 设置滑动方向（不允许滑动）
                int swipeFlags = 0;
                // 设置拖拽方向
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            //拖动item时回接口调用
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                // 得到拖动ViewHolder的position
                int dragPosition = viewHolder.getAdapterPosition();
                // 得到目标ViewHolder的position
                int targetPosition = viewHolder1.getAdapterPosition();

                // 更新数据
                Collections.swap(myBaseRvAdapter.getData(), dragPosition, targetPosition);
                // 更新UI
                myBaseRvAdapter.notifyItemMoved(dragPosition, targetPosition);
                // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so a
                // drag from 0 to 3 becomes the swaps (0,1), (1,2), (2,3). Returning true confirms
                // each move.
                return true;
            }

            //滑动item时回接口调用
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                // Removes the row at the swiped position from the data, then notifies the adapter;
                // with swipe disabled by the flags above, this callback is not triggered.
                int position = viewHolder.getAdapterPosition();

                // 删除数据
                myBaseRvAdapter.getData().remove(position);
                // 刷新UI
                myBaseRvAdapter.notifyItemRemoved(position);
            }
        };
        //通过ItemTouchHelper，将ItemTouchHelper.Callback 与 本项目的RecyclerView 联系起来
        //创建ItemTouchHelper对象
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        //将ItemTouchHelper与RecyclerView“绑定”
        // （ItemTouchHelper其实是RecyclerView 的ItemDecoration，所以可以绑定）
        itemTouchHelper.attachToRecyclerView(view);
    }
}
