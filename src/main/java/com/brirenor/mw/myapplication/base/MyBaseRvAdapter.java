/*
 * Generic RecyclerView adapter for a list of items with an optional header, footer and empty-view
 * row. getDataPos maps adapter positions to list indexes, shifting by one when a header is set.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the layout registered for that
 * type, and onBindViewHolder wires click handlers before handing the item to the subclass's
 * loadView. View holders cache child views by id. An optional entry animation plays as rows first
 * scroll into view.
 */
package com.brirenor.mw.myapplication.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <h1>通用Rv适配</h1>
 *  1.构造(Context ctx, int itemTypeId(可为0), Collection<T> dataList) <br/>
 *  2.重写loadView   <br/>
 *  3.重写onItemClick <br/>
 *  4.(可选)多类型时实现MultiItemEntity接口，返回itemType <br/>
 *  5.(可选)addHeaderView / addFooterView / addEmptyView 加头尾和空模板 <br/>
 */
public abstract class MyBaseRvAdapter<T> extends RecyclerView.Adapter<MyBaseRvAdapter<T>.MyBaseVHolder> {
    /**
     * Maps view type to layout id. addItemType uses the current size as the key, so layouts get
     * types 0, 1, 2 in call order. The first registered layout is therefore type 0, the default
     * type for items that do not implement MultiItemEntity.
     */
    protected SparseArray<Integer> layouts=new SparseArray<>();
    protected List<T> mData = new ArrayList<>();
    protected Context ctx;
    private MyItemClick myItemClick;
    private MyItemLongClick myItemLongClick;
    /**
     * view的类型常量
     */
    protected final static int HEADER_VIEW = 0x00000111;
    /**
     * These reserved types are tested before the layouts map, so an item type equal to one of them
     * would be built as the header, empty or footer view.
     */
    protected final static int EMPTY_VIEW = 0x00000184;
    protected final static int FOOTER_VIEW = 0x00000222;

    public interface MultiItemEntity {
        int getItemType();

    }

    protected void addItemType(int layoutId) {
        if (layouts == null){
            layouts = new SparseArray<>();
        }
        layouts.put(layouts.size(), layoutId);
    }
    /**
     * The items are copied into a new list, so later changes to the caller's collection do not
     * reach the adapter. An itemTypeId of 0 registers no layout, which leaves it to the subclass
     * to call addItemType.
     */
    public MyBaseRvAdapter(Context ctx, int itemTypeId, Collection<T> data) {
        this.ctx = ctx;
        mData = new ArrayList<>(data);
        if (itemTypeId != 0) addItemType(itemTypeId);
    }
    public MyBaseRvAdapter(Context ctx, int itemTypeId, T... data) {
        this(ctx, itemTypeId, ZzTool.getListArr(data));
    }
    public MyBaseRvAdapter(Context ctx, int itemTypeId) {
        this(ctx, itemTypeId, new ArrayList<T>());
    }

    /**
     * Every holder goes through here, including the header, footer and empty rows.
     */
    public MyBaseVHolder getVHolder(View view) {
        UIUtils.customWH(view);
        return new MyBaseVHolder(view);
    }


    @Override
    public MyBaseVHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == EMPTY_VIEW) {
            return getVHolder(mEmptyView);
        } else if (viewType == HEADER_VIEW) {
            return getVHolder(mHeaderView);
        } else if (viewType == FOOTER_VIEW) {
            return getVHolder(mFooterView);
        } else {
            // An unregistered type falls back to the empty layout. For example, itemTypeId 0 with
            // no addItemType call makes type 0 inflate layout_emptyview.
            Integer layoutId = layouts.get(viewType);
            if (layoutId == null) {
                layoutId = R.layout.layout_emptyview;
            }
            return getVHolder(LayoutInflater.from(ctx).inflate(layoutId, parent, false));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first and tests the data index, not the adapter position. With a
        // header, position 0 gives getDataPos -1 and stays the header, while position 1 becomes
        // the empty row.
        if (mEmptyView != null && getDataPos(position) == 0) {
            return EMPTY_VIEW;
        } else if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        } else if (mFooterView != null && position == getItemCount() - 1) {
            return FOOTER_VIEW;
        } else if (mData.get(getDataPos(position)) instanceof MultiItemEntity) {
            //实现了此接口，由item决定类型
            return ((MultiItemEntity) mData.get(getDataPos(position))).getItemType();
        } else {
            //没有实现此接口，也没重写getItemViewType，也没有头尾。固取第0个layoutId
            return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In a grid only the header spans the full row. Every other row, including the footer,
            // takes one column.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (mHeaderView != null && position == 0) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(MyBaseVHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.getItemViewType();
        // In staggered grids the header is made full-span and is not animated. All other rows, and
        // the header in other layout managers, go through addAnimation.
        if (mHeaderView != null &&
                holder.getLayoutPosition() == 0 && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        } else {
            addAnimation(holder);
        }
    }

    private View mEmptyView;
    private View mHeaderView;
    private View mFooterView;


    //  ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓动画↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    /** 动画类型 ************************/
    public static final int ALPHAIN = 10001;
    public static final int SCALEIN = 10002;
    public static final int SLIDEIN_BOTTOM = 10003;
    public static final int SLIDEIN_LEFT = 10004;
    public static final int SLIDEIN_RIGHT = 10005;


    /**
     * mLastPosition holds the highest layout position animated so far. A row animates only when it
     * lies beyond that position, so scrolling back does not replay animations.
     */
    private boolean mOpenAnimationEnable = false;
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mLastPosition = -1;
    private int animationType = -1;//动画种类

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            if (holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : getAnimation(animationType, holder.itemView)) {
                    anim.setDuration(300).start();
                    anim.setInterpolator(mInterpolator);
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Turns animations on. An unknown type falls back to the alpha fade in getAnimation.
     */
    public void openLoadAnimation(int type) {
        this.mOpenAnimationEnable = true;
        this.animationType = type;
    }

    /**
     * 设置动画
     */
    public Animator[] getAnimation(int type, View view) {
        switch (type) {
            case ALPHAIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            case SCALEIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
            case SLIDEIN_BOTTOM:
                // Bottom slides start one measured row height below. Left and right slides start a
                // full root-view width off-screen on that side.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
            case SLIDEIN_LEFT:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
            case SLIDEIN_RIGHT:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }

    //获取数据位置
    public int getDataPos(int position) {
        // Example: with a header, adapter position 3 gives data index 2, and the header itself
        // maps to -1.
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * Replaces any existing header and reports an insert at 0 so the list shifts down by one row.
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public Context getContext() {
        return ctx;
    }

    public View getHeaderView() {
        return mHeaderView;
    }
    public View getFooderView() {
        return mFooterView;
    }
    /**
     * The default footer is inflated once, with its text made visible. No change notification is
     * sent, so the row appears on the next refresh of the list.
     */
    public void addFooterView(RecyclerView recyclerView) {//默认
        if (mFooterView == null) {
            View mFooterView = LayoutInflater.from(ctx).inflate(R.layout.module_all_load_footer_layout, recyclerView, false);
            TextView textView = mFooterView.findViewById(R.id.module_all_load_tv);
            textView.setVisibility(View.VISIBLE);
            this.mFooterView = mFooterView;
        }
    }

    /**
     * Only takes effect while no footer is set; call removeFooterView first to replace one.
     */
    public void addFooterView(View mFooterView) {//手动
        if (this.mFooterView == null) {
            this.mFooterView = mFooterView;
        }
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            this.mFooterView = null;
        }
    }

    /**
     * Each call inflates a fresh empty view and replaces the previous one.
     */
    public void addEmptyView(RecyclerView recyclerView) {
        mEmptyView = LayoutInflater.from(ctx).inflate(R.layout.layout_emptyview, recyclerView, false);
        notifyItemInserted(0);
    }

    public void removeEmptyView() {
        if (mEmptyView != null) {
            mEmptyView = null;
            notifyItemRemoved(0);
        }
    }

    /**
     * ************************************************************************************************
     * Rv的方法
     * ************************************************************************************************
     */
    /**
     * 绑定item,头尾不处理
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(MyBaseVHolder holder, int position) {
        // Header, footer and empty rows carry no item, so binding stops before mData is read.
        if (getItemViewType(position) == HEADER_VIEW) {
            return;
        }
        if (getItemViewType(position) == FOOTER_VIEW || getItemViewType(position) == EMPTY_VIEW) {
            return;
        }
        // dataPos and item are captured at bind time, so the click handlers below use the index
        // the row had when it was last bound.
        final int dataPos = getDataPos(position);
        final T item=mData.get(dataPos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener set through setMyItemClick replaces the subclass's onItemClick; only
                // one of them runs.
                if(myItemClick!=null)
                    myItemClick.onItemClick(dataPos);
                else
                    onItemClick(item,dataPos);
            }
        });
        if(myItemLongClick!=null)
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    myItemLongClick.onItemLongClick(dataPos);
                    return true;
                }
            });
        //一个viewType对应一个layout
        try {
            // An exception from loadView is logged so a single bad row does not stop the list from
            // drawing; the item is then stored as the row's tag.
            loadView(holder, item, dataPos);
        } catch (Exception e) {
            KLog.log(e, "MyBaseVHolder");
        }
        holder.itemView.setTag(item);
    }
    @Override
    public int getItemCount() {
        // Replaces a null list, such as one passed to setData(null), with an empty one. Example: a
        // header and footer with no data and an empty view gives 3.
        if(mData==null){
            KLog.log("mData","为空","null");
            mData=new ArrayList<>();
        }
        int size =mData.size();
        if (mHeaderView != null)
            size = size + 1;
        if (mFooterView != null)
            size = size + 1;
        if (mEmptyView != null && mData.size() == 0)
            size = size + 1;
        return size;
    }


    protected abstract void loadView(MyBaseVHolder vh, T item, int position);
    protected abstract void onItemClick(T item, int position);
    
    /**
     * 通用vh
     */
    public class MyBaseVHolder extends RecyclerView.ViewHolder {
        /**
         * Caches views found by id. An id that is not found is stored as null, so it is searched
         * again on every later call.
         */
        protected SparseArray<View> views = new SparseArray<>();
        public MyBaseVHolder(View view) {
            super(view);
        }
        /**
         * 取view并设置点击事件
         */
        public <T extends View> T getView(int id, View.OnClickListener listener) {
            // Throws NullPointerException if the id is not in this row's layout.
            View view = getView(id);
            view.setOnClickListener(listener);
            return (T) view;
        }
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
        /**
         * Each setter returns the holder, so calls can be chained inside loadView.
         */
        public MyBaseVHolder setText(int id, String text) {
            ImgUtils.setText((TextView) getView(id), text);
            return this;
        }
        public MyBaseVHolder setText(int id, int text) {
            ImgUtils.setText((TextView) getView(id), text);
            return this;
        }
        public MyBaseVHolder setText(int id, CharSequence charSequence) {
            ImgUtils.setText((TextView) getView(id), charSequence);
            return this;
        }
        public MyBaseVHolder setImg(int id, String url) {
            ImgUtils.setImg((ImageView) getView(id), url);
            return this;
        }

        public MyBaseVHolder setImg_shape(int viewid, String url) {
            ImgUtils.setImg_shape((ImageView) getView(viewid), url);
            return this;
        }
        public MyBaseVHolder setImageResid(int id, int resid) {
            ((ImageView) getView(id)).setImageResource(resid);
            return this;
        }
        public MyBaseVHolder setImg_ava(int id, String url) {
            ImgUtils.setImg_ava((ImageView) getView(id), url);
            return this;
        }
        public MyBaseVHolder setImg_Guajian(int id, String url, String gjrl) {
            ImgUtils.setImg_Guajian((ImageView) getView(id), url, gjrl);
            return this;
        }

        public MyBaseVHolder setVisible(int viewid, boolean visible) {
            ImgUtils.setVisible((View) getView(viewid), visible);
            return this;
        }

    }
    public void setMyItemClick(MyItemClick itemClick) {
        this.myItemClick = itemClick;
    }
    public void setMyItemLongClick(MyItemLongClick longClick) {
        this.myItemLongClick = longClick;
    }
    public interface MyItemClick {
        void onItemClick(int position);
    }
    public interface MyItemLongClick {
        void onItemLongClick(int position);
    }


    /**
     * 刷新列表数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        // Unlike the constructor, this keeps the caller's list itself, so later changes to that
        // list are seen by the adapter.
        mData = data;
        notifyDataSetChanged();
    }

//  ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓常用方法↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /*
        重置适配器
     */
    public void clear() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }
    
    /**
     * position is a data index, not an adapter position. Indexes at or beyond the size return
     * silently, but a negative index reaches remove and throws.
     */
    public void removeItem(final int position, final RecyclerView mRecyclerView) {
        if (mData.size() == 0) {
            return;
        } else if (mData.size() <= position) {
            return;
        }
        int listviewHeight = mRecyclerView.getHeight();
        //step1: 数据层删除
        mData.remove(position);
        // Adds one for the header so the notifications below target the right adapter row.
        int adapterPos = mHeaderView != null ? position + 1 : position;
        //step2: 视图层删除
        notifyItemRemoved(adapterPos);
        /*
         * remove item 之后, 其后的所有Item都要执行onBindViewHolder()
         */
        notifyItemRangeChanged(adapterPos, mData.size());
        // The range refresh above rebinds the rows after the removed one, so their captured
        // dataPos values drop by one.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int columnmun = 1;
        if (layoutManager instanceof GridLayoutManager) {
            columnmun = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // A remainder of zero means a whole row disappeared. Example: 3 columns and 7 items, minus
        // one, leaves 6, and 6 % 3 == 0. If after 300 ms the height still matches the value read
        // before removal, the whole list is refreshed.
        if (mData.size() % columnmun == 0) {
            /*
             * 删除后整行减少时，若RecyclerView高度未变，延迟强制刷新一次
             */
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRecyclerView.getHeight() == listviewHeight) {
                        // RecyclerView的高度如果没有发生变化的话 , 则需要手动刷新
                        MyBaseRvAdapter.this.notifyDataSetChanged();
                    }
                }
            }, 300L);
        }
    }
    //  ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑常用方法↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

}
