/*
 * Maps ChannelAttr entries to grid cells. Whether an item type is even or odd decides both the
 * text view that is filled and the cell's width: even types fill a whole grid row, and odd types
 * take one cell.
 */
package com.brirenor.mw.myapplication.widget.channel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;

import java.util.List;

public class MyChannelAdapter extends MyBaseRvAdapter<ChannelAttr> {
     public MyChannelAdapter(Context context,List<ChannelAttr> data ) {
        super(context, 0, data);
        // Registers six layouts in turn: the title layout on even passes and the grid item layout
        // on odd ones.
        for (int i = 0; i < 6; i++) {
           if (i % 2 == 0) {
                addItemType(R.layout.layout_channeltitle);
            } else {
                addItemType(R.layout.layout_grid_item);
            }
        }
    }

     @Override
     protected void loadView(MyBaseVHolder holder, ChannelAttr item, int position) {
         // Even types such as 4 fill tv_channelname; odd types such as 3 or 5 fill text.
         if (item.getItemType() % 2 == 0) {
             holder.setText(R.id.tv_channelname, item.channel);
         } else {
             holder.setText(R.id.text, item.channel);
         }
     }

     @Override
     public void onAttachedToRecyclerView(RecyclerView recyclerView) {
         super.onAttachedToRecyclerView(recyclerView);
         RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
         // The lookup is installed only for a GridLayoutManager. MyChannelView.setData sets one
         // with four columns before it sets this adapter, so an even type spans 4 cells and an odd
         // type spans 1.
         if (manager instanceof GridLayoutManager) {
             final GridLayoutManager gridManager = ((GridLayoutManager) manager);
             gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                 @Override
                 public int getSpanSize(int position) {
                     return (getItemViewType(position) % 2 == 0) ? gridManager.getSpanCount() : 1;
                 }
             });
         }
     }

     @Override
     protected void onItemClick(ChannelAttr item, int position) {

     }


}
