/*
 * Builds an auto-rolling image banner from a horizontal RecyclerView with a snap helper and a row
 * of dot indicators. The scroll listeners and the roll handler both read bannerLayoutManager,
 * which only setData(MyBaseRvAdapter) creates, and every public setData path and setDataWx end by
 * calling it. The handler advances one item every 6000 ms, but only while isRunning (set on attach
 * and by startRoll) and isSelectRunning (set only by the public startRoll) are both true. Touches
 * pause the roll on down and reschedule it on up. The dot listener maps the first visible position
 * to a dot and moves the highlight from lastposition to it.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MyRVViewPager extends LinearLayout implements View.OnTouchListener {
    public RecyclerView rvPicview;
    private LinearLayout llPointview;
    private Handler handler;
    View myView;
    private Context ctx;
    /**
     * Replaced on every setData(MyBaseRvAdapter) call; getCurrentItem and both dot listeners query
     * it for the first visible item.
     */
    private BannerLayoutManager bannerLayoutManager;
    /**
     * Created and attached only once, because attaching a second LinearSnapHelper to a
     * RecyclerView that already has a fling listener throws IllegalStateException.
     */
    private LinearSnapHelper mLinearSnapHelper;
    private MyBaseRvAdapter<String> myBaseRvAdapter;
    public static final String TYPE4 = "4";
    public static final String TYPE5 = "5";
    public MyRVViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The handler is built before inflation so that it exists for onDetachedFromWindow and
        // startRoll.
        initHandler();
        init(context);
    }

    private void init(Context context) {
        ctx=context;
        // Inflating with this as root attaches the layout to this view, so myView is this
        // container itself.
        myView = LayoutInflater.from(context).inflate(R.layout.layout_myviewpager,this);
        llPointview = (LinearLayout)myView. findViewById(R.id.ll_pointview);
        rvPicview = (RecyclerView) myView.findViewById(R.id.rv_picview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching only sets the flag and posts nothing, so rolling resumes only on the next
        // startRoll call.
        isRunning = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
        // Each ROLL message reposts itself, so removing the pending one ends the loop.
        handler.removeMessages(ROLL);
    }

    /**
     * 自动轮播的异步handler处理消息
     */
    private boolean isRunning = false;
    /**
     * Only the public startRoll sets this, so the touch-driven startRoll(int) cannot begin rolling
     * unless startRoll() ran first.
     */
    private boolean isSelectRunning = false;

    private final int ROLL = 100;

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!isRunning || !isSelectRunning) {
                    return;
                }
                // The next item wraps modulo the item count, and the zero check avoids division by
                // zero. For example, with 3 images repeated 100 times there are 300 items, and a
                // first-visible index of 299 gives 300 % 300 = 0.
                position = getCurrentItem() + 1;
                if (myBaseRvAdapter.getItemCount() != 0) {
                    position = position % myBaseRvAdapter.getItemCount();
                }
                rvPicview.smoothScrollToPosition(position);
                // Reschedules itself, so after the first 3000 ms delay from startRoll() the banner
                // moves every 6000 ms.
                handler.sendEmptyMessageDelayed(ROLL, 6000);
            }
        };
    }

    public void startRoll() {
        isSelectRunning = true;
        startRoll(3000);
    }

    private void startRoll(int delayTime) {
        isRunning = true;
        handler.removeMessages(ROLL);
        handler.sendEmptyMessageDelayed(ROLL, delayTime);

    }

    /**
     * 获取当前幅度栏的小标下标
     */
    private int getCurrentItem() {
        // This is the leftmost item that is even partly visible, so mid-swipe it can still be the
        // outgoing item.
        return bannerLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * position is shared by the handler and the dot listener, and lastposition is the index of the
     * dot currently highlighted.
     */
    int position = 0;
    int lastposition = 0;
    private RecyclerView.OnScrollListener dotScrollListener;

    /**
     * Repeats the adapter's list 100 times so the banner can keep scrolling forward, while the
     * dots come from the original list. For example, 4 images give 400 adapter items and 4 dots.
     * card_info keeps the list read before setData, and its size drives the dot count and the
     * modulo.
     */
    public void setDataWx(MyBaseRvAdapter myBaseRvAdapter) {
        final List<String> card_info = myBaseRvAdapter.getData();
        List<String> listSum=new ArrayList<>();
        for (int i = 0; i <100 ; i++) {
            listSum.addAll(card_info);
        }
        myBaseRvAdapter.setData(listSum);
        // Resets the highlight when the new list is shorter, so getChildAt(lastposition) stays
        // within the rebuilt dots.
        if (lastposition >= card_info.size()) {
            lastposition = 0;
        }
        llPointview.removeAllViews();
        for (int i = 0; i < card_info.size(); i++) {
            ImageView imView = new ImageView(ctx);
            if (i == lastposition) {
                imView.setBackgroundResource(R.drawable.shape_yes);
            } else {
                imView.setBackgroundResource(R.drawable.shape_no);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 8;
            imView.setLayoutParams(lp);
            llPointview.addView(imView);
        }
        // Removes the previous listener so that repeated calls don't stack listeners that all
        // repaint the dots.
        if (dotScrollListener != null) {
            rvPicview.removeOnScrollListener(dotScrollListener);
        }
        dotScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int new_posit = bannerLayoutManager.findFirstVisibleItemPosition();
                if (new_posit != position && new_posit >= 0 && !card_info.isEmpty()) {
                    // Folds the repeated-list index back onto a dot. For example, 3 images with
                    // first visible 7 gives dot 7 % 3 = 1.
                    position = new_posit % card_info.size();
                    View view = llPointview.getChildAt(position);
                    View lastview = llPointview.getChildAt(lastposition);
                    // The old dot is cleared before the new one is set, so when both are the same
                    // view it ends up highlighted.
                    lastview.setBackgroundResource(R.drawable.shape_no);
                    view.setBackgroundResource(R.drawable.shape_yes);
                    lastposition = position;
                }
            }
        };
        rvPicview.addOnScrollListener(dotScrollListener);
        setData(myBaseRvAdapter);
        //默认滑动
        startRoll();
    }


    public void setData(MyBaseRvAdapter myBaseRvAdapter) {
        // Routes the RecyclerView's touches to onTouch, which pauses and resumes the roll.
        rvPicview.setOnTouchListener(this);
        // A fresh layout manager on every call, including when the same adapter is passed again.
        bannerLayoutManager = new BannerLayoutManager(getContext());
        rvPicview.setLayoutManager(bannerLayoutManager);
        rvPicview.setHasFixedSize(true);
        rvPicview.setNestedScrollingEnabled(false);
        if (mLinearSnapHelper == null) {
            mLinearSnapHelper = new LinearSnapHelper();
            mLinearSnapHelper.attachToRecyclerView(rvPicview);
        }
        // A different adapter is installed. Passing the current adapter again just notifies it.
        if (this.myBaseRvAdapter!=myBaseRvAdapter)
        {
            this.myBaseRvAdapter = myBaseRvAdapter;
            rvPicview.setAdapter(this.myBaseRvAdapter);
        }else {
            this.myBaseRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without change for a null or empty list. Type "1" or "2" picks the item layout. This
     * overload builds no dots and adds no dot listener, and bgImgUrl is not read.
     */
    public void setData(String type,final List<String> image,final String videourl,String bgImgUrl) {
        if (image==null||image.size()==0){
            return;
        }
        int layoutid=0;
        if ("1".equals(type)){
            layoutid=R.layout.my_item_banner;
        }
        if ("2".equals(type)){
            layoutid=R.layout.my_item_banner2;
        }
        setData(new MyBaseRvAdapter<String>(getContext(), layoutid,image) {
            @Override
            protected void loadView(MyBaseVHolder holder, String item, int position) {
                holder.setImg(R.id.img,item);
                //设置是否显示
                if (position==0&&ZzTool.isNoEmpty(videourl))
                {
                    holder.setVisible(R.id.im_bofang,true);
                }else {
                    holder.setVisible(R.id.im_bofang,false);
                }
            }

            @Override
            protected void onItemClick(String item, int position) {
                // Mirrors loadView: with a video, tapping item 0 opens videourl and every other
                // item opens the full-size image viewer at its index.
                if (position==0&&ZzTool.isNoEmpty(videourl))
                {
                    //调用播放视频
                    ActTo.openLLQ(ctx,videourl);
                }else {
                    ShowImgUtils.showBigPic(ctx,(ArrayList)image,position);
                }
            }
        });
    }

    public void setData(String type, final List<String> image) {
        if (image==null||image.size()==0){
            return;
        }
        int layoutid=0;
        if (TYPE4.equals(type)){
            layoutid=R.layout.my_item_banner4;
        }
        if (TYPE5.equals(type)){
            layoutid=R.layout.my_item_banner5;
        }
        // The dots are cleared only once an adapter has been installed before; on the first call
        // the dot row is filled from empty.
        if (myBaseRvAdapter!=null)
        {
            llPointview.removeAllViews();
        }
        if (lastposition >= image.size()) {
            lastposition = 0;
        }
        for (int i = 0; i < image.size(); i++) {
            ImageView imView = new ImageView(ctx);
            if (i == lastposition) {
                imView.setBackgroundResource(R.drawable.shape_yes);
            } else {
                imView.setBackgroundResource(R.drawable.shape_no);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 8;
            imView.setLayoutParams(lp);
            llPointview.addView(imView);
        }
        if (dotScrollListener != null) {
            rvPicview.removeOnScrollListener(dotScrollListener);
        }
        dotScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int new_posit = bannerLayoutManager.findFirstVisibleItemPosition();
                // No modulo here, because this adapter holds the list once, so the adapter
                // position equals the dot index.
                if (new_posit != position && new_posit >= 0) {
                    position = new_posit;
                    View view = llPointview.getChildAt(position);
                    View lastview = llPointview.getChildAt(lastposition);
                    lastview.setBackgroundResource(R.drawable.shape_no);
                    view.setBackgroundResource(R.drawable.shape_yes);
                    lastposition = position;
                }
            }
        };
        rvPicview.addOnScrollListener(dotScrollListener);
        setData(new MyBaseRvAdapter<String>(getContext(), layoutid,image) {
            @Override
            protected void loadView(MyBaseVHolder holder, String item, int position) {
                holder.setImg(R.id.img,item);
            }

            @Override
            protected void onItemClick(String item, int position) {
                ShowImgUtils.showBigPic(ctx,(ArrayList)image,position);
            }
        });
    }


    int touchDownX;
    int touchDownY;
    long startDownTime;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下时暂停
                handler.removeMessages(ROLL);
                KLog.log("ACTION_DOWN","取消");
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                startDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://抬起时候开启
                KLog.log("ACTION_UP","startRoll");
                int touchUpX = (int) event.getX();
                int touchUpY = (int) event.getY();
                //向右拖动超过100时延后恢复轮播
                if (touchUpX - touchDownX > 2*50)
                {
                    startRoll(6000);
                }else{
                    startRoll(300);
                }
                long endDownTime = SystemClock.uptimeMillis();
                KLog.log("touchUpX - touchDownX",touchUpX - touchDownX);
                int offsetDiffX= Math.abs(touchUpX - touchDownX);
                int offsetDiffY= Math.abs(touchUpY - touchDownY);
                double sqrt= Math.sqrt(offsetDiffX*offsetDiffX+offsetDiffY*offsetDiffY);
                int points= (int) sqrt;
                //移动距离小于20视为点击
                if (points< 20)
                {
                    long clickTime = endDownTime - startDownTime;
                }

                break;
        }
        // Returns this container's onTouchEvent result; a false result leaves the RecyclerView to
        // handle the event itself.
        return onTouchEvent(event);
    }

    /**
     * A horizontal, non-reversed layout whose smoothScrollToPosition, used by the roll handler,
     * scrolls more slowly than the stock scroller.
     */
    public class BannerLayoutManager extends LinearLayoutManager {
        private float mTimeSmooth = 150f;//speed
        private long mTimeDelayed = 1000;

        public BannerLayoutManager(Context context) {
            super(context, LinearLayoutManager.HORIZONTAL, false);
        }

        public BannerLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

        @Override
        public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel is 150 / densityDpi, six times LinearSmoothScroller's
                    // default of 25. For example, at 480 dpi that is 0.3125 ms per pixel, so 1080
                    // px takes about 337 ms.
                    return mTimeSmooth / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
