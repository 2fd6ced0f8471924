/*
 * Lets the user arrange tags in two four-column grids: selected tags on top, which can be dragged
 * to reorder, and the remaining tags below. initData fetches every tag and splits them by
 * is_selected into selectList and noselectList, which feed the two adapters. Tapping a tag in
 * either grid appends it to the other list and removes it from its own grid. The fetch callback
 * writes into both adapters, so they must already exist from bindEvent. The title-bar action saves
 * the upper grid's order locally, posts the comma-joined ids, then broadcasts and closes the
 * pager.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectTagsFragment extends MyBasePager {

  @BindView(R.id.recyclerviewselect)
  RecyclerView mRecyclerviewselect;
  @BindView(R.id.recyclerViewAll_nei)
  RecyclerView mRecyclerviewAll;

  /**
   * Adapter for the upper grid of selected tags; its data order is what gets saved and posted.
   */
  private MyBaseRvAdapter<SelectTagsBean.ComDataBean> myBaseRvAdapter;

  /**
   * Adapter for the lower grid of unselected tags.
   */
  private MyBaseRvAdapter<SelectTagsBean.ComDataBean> neiAdapter;

  /**
   * Both lists stay null until the tag response arrives; a tap in one grid appends the tapped item
   * to the opposite list.
   */
  private List<SelectTagsBean.ComDataBean> selectList;
  private List<SelectTagsBean.ComDataBean> noselectList;

  public SelectTagsFragment(Context context) {
    super(context);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.selecttag_fragment2;
  }

  @Override
  protected void bindEvent() {
    getEmptyAct().setRightText("完成",new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Nothing has loaded yet, so there is nothing to save.
        if (selectList == null) {
          return;
        }
        // Reads the adapter's data, which is the list the drag handler reorders, so the saved
        // order matches what the user arranged.
        List<SelectTagsBean.ComDataBean> data = myBaseRvAdapter.getData();
        String ids="";
        // Joins the ids with commas: ids "3", "7", "9" give "3,7,9", and an empty grid gives "".
        for (int i=0;i<data.size();i++){
          if (i==0){
            ids=data.get(0).getId();
          }else {
            ids+=","+data.get(i).getId();
          }
        }
        // Saved locally before the network call, so the local copy is written even if the post
        // fails.
        MyspUtils.saveTagsList(ctx,data);
        KLog.log("保存ss",ids);
        MyNetClient.getInstance().postSelectTags(ids, new MyCallBack(ctx, new MyCallBack.DataCallback() {
          @Override
          public void onReceiveData(String json) {
            // Notifies local receivers registered for this action before the pager closes.
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE1"));
            finishFragment(ctx);
          }

          @Override
          public void onReceiveError(String message, int code) {

          }
        }));
      }
    });
    // Each RecyclerView needs its own LayoutManager, since one manager can be attached to only one
    // view.
    GridLayoutManager manager = new GridLayoutManager(ctx, 4);
    GridLayoutManager manager1 = new GridLayoutManager(ctx, 4);
    myBaseRvAdapter = new MyBaseRvAdapter<SelectTagsBean.ComDataBean>(ctx, R.layout.layout_grid_item) {
      @Override
      protected void loadView(MyBaseVHolder holder, SelectTagsBean.ComDataBean comDataBean, int position) {
        TextView text = (TextView) holder.getView(R.id.text);
        ImageView image = (ImageView) holder.getView(R.id.iv);
        text.setText(comDataBean.getName());
        image.setImageResource(R.drawable.icon_shanchuwai);
      }

      @Override
      protected void onItemClick(SelectTagsBean.ComDataBean o, int position) {
        // isLoading is shared by both grids; after a move, taps in either grid are ignored until
        // the 500 ms delayed reset runs.
        if (isLoading) {

          return;
        }
        isLoading = true;
        // Appends to the end of the lower list and rebinds it, then removes the tapped item from
        // the upper grid.
        noselectList.add(o);
        neiAdapter.setData(noselectList);
        myBaseRvAdapter.removeItem(position,mRecyclerviewselect);

        mRecyclerviewAll.postDelayed(new Runnable() {
          @Override
          public void run() {

            isLoading = false;

          }
        }, 500);

      }
    };

    ImgUtils.setRvAdapter(mRecyclerviewselect, manager, myBaseRvAdapter);

    // Dragging in any of the four directions reorders the upper grid; the swipe flags are 0.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // ItemTouchHelper calls onMove each time the dragged item passes a neighbour, so a drag
        // from 0 to 2 swaps 0 with 1 and then 1 with 2.
        Collections.swap(myBaseRvAdapter.getData(), fromPosition, toPosition);
        myBaseRvAdapter.notifyItemMoved(fromPosition, toPosition);

        return true;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // Removes the swiped item from the adapter data and animates its removal.
        int pos = viewHolder.getAdapterPosition();

        myBaseRvAdapter.getData().remove(pos);

        myBaseRvAdapter.notifyItemRemoved(pos);
      }
    });
    itemTouchHelper.attachToRecyclerView(mRecyclerviewselect);


    // The lower grid shows only the tag name and sets no delete icon.
    neiAdapter = new MyBaseRvAdapter<SelectTagsBean.ComDataBean>(ctx, R.layout.layout_grid_item) {
      @Override
      protected void loadView(MyBaseVHolder holder, SelectTagsBean.ComDataBean comDataBean, int position) {
        holder.setText(R.id.text, comDataBean.getName());

      }


      @Override
      protected void onItemClick(SelectTagsBean.ComDataBean o, int position) {
        if (isLoading) {

          return;
        }
        isLoading = true;
        // Mirrors the upper grid's tap: the item is appended at the end of the selected list,
        // which is also its save position unless it is dragged.
        selectList.add(o);
        myBaseRvAdapter.setData(selectList);
        neiAdapter.removeItem(position,mRecyclerviewAll);

        mRecyclerviewAll.postDelayed(new Runnable() {
          @Override
          public void run() {

            isLoading = false;

          }
        }, 500);

      }
    };

    ImgUtils.setRvAdapter(mRecyclerviewAll, manager1, neiAdapter);
  }

  /**
   * Tap guard shared by both grids, cleared by a delayed task posted on the lower RecyclerView.
   */
  private boolean isLoading;

  @Override
  public void initData() {
    MyNetClient.getInstance().getSelectTags(new MyCallBack(ctx, new MyCallBack.DataCallback() {
      @Override
      public void onReceiveData(String json) {
        // The bc tags are appended after the common tags, then the combined list is split:
        // is_selected "1" goes to the upper grid, and any other value, including null, goes to the
        // lower grid.
        SelectTagsBean bean = JsonUtils.parse(json, SelectTagsBean.class);
        List<SelectTagsBean.ComDataBean> comData = bean.getComData();
        comData.addAll(bean.getBcData());
        // Each response builds fresh lists, replacing any from an earlier load.
        selectList = new ArrayList<>();
        noselectList = new ArrayList<>();
        for (int i = 0; i < comData.size(); i++) {
          SelectTagsBean.ComDataBean comDataBean = comData.get(i);
          if ("1".equals(comDataBean.getIs_selected())) {
            selectList.add(comDataBean);
          } else {
            noselectList.add(comDataBean);
          }
        }
        myBaseRvAdapter.setData(selectList);
        neiAdapter.setData(noselectList);
      }

      @Override
      public void onReceiveError(String message, int code) {

      }
    }));

  }
}
