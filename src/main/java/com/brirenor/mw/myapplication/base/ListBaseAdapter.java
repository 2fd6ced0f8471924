/*
 * Generic BaseAdapter for ListView or GridView. Each row is inflated once from the given layout,
 * and a ViewHolder is stored in its tag and reused when the row is recycled. loadView then fills
 * the row for the current item, and a click on the row calls onItemClick with that item and
 * position. setData swaps the whole list and redraws; a null list becomes an empty one, so
 * getCount returns 0 instead of failing.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.utils.ImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配: 构造传布局和数据,重写 loadView 和 onItemClick
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context ctx;
    private final int layoutId;
    protected List<T> mData;

    public ListBaseAdapter(Context ctx, int layoutId, List<T> data) {
        this.ctx = ctx;
        this.layoutId = layoutId;
        // Null is replaced by an empty list here and in setData, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so a new row and holder are
        // made; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T item = getItem(position);
        // A new listener is set on every bind, so a recycled row reports its current item and
        // position, not the ones it was created with.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
        loadView(holder, item, position);
        return convertView;
    }

    protected abstract void loadView(ViewHolder holder, T item, int position);

    protected abstract void onItemClick(T item, int position);

    public class ViewHolder {
        /**
         * Caches views by id for one row, so findViewById runs once per id per row.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A lookup that finds nothing is stored as null, so that id is searched again on every
            // call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the caller's type V must match the view with this id, or a
            // ClassCastException appears where the result is used.
            return (V) view;
        }

        public ViewHolder setText(int id, String text) {
            ImgUtils.setText((TextView) getView(id), text);
            return this;
        }

        public ViewHolder setImageResid(int id, int resid) {
            ((ImageView) getView(id)).setImageResource(resid);
            return this;
        }

        /** 本地图片路径或网络地址 */
        public ViewHolder setImageUri(int id, String path) {
            ImgUtils.setImg((ImageView) getView(id), path);
            return this;
        }
    }
}
