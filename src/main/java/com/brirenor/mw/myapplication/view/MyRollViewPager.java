/*
 * ViewPager that moves back and forth through its pages every three seconds, keeps a row of
 * indicator dots in step with the selected page, and turns a short, still touch into an item
 * click. setViews builds the dots, the adapter and the page listener. startRoll queues a delayed
 * message, and while isRunning holds, the handler moves one page and queues the next. Touching
 * stops the roll and lifting or cancelling restarts it.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class MyRollViewPager extends ViewPager {

    /**
     * Message code used both to queue and to remove roll messages.
     */
    private final int ROLL = 100;
    private LinearLayout llPointview;
    private int lastPosition;
    private Handler handler;
    private boolean isStart = true;
    private int pageSize;
    private Context ctx;
    /**
     * Set from the MyView styleable. When it is false, startRoll does nothing, so pages never
     * auto-advance.
     */
    private boolean isSelectRunning = false;
    private boolean isRunning = false;
    private MyOnClick.position itemClickListener;
    long startDownTime;
    int touchDownX;
    int touchDownY;
    private final Drawable mSelectSrc;
    private final Drawable mNormalSrc;
    private int downX, downY;

    public MyRollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        //初始化TypedArray实例
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        isSelectRunning = array.getBoolean(6, false);
        mSelectSrc = array.getDrawable(20);
        mNormalSrc = array.getDrawable(15);
        //回收内存
        array.recycle();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (isRunning) {
                    // Direction flips at the ends, so pages go back and forth instead of wrapping:
                    // with three pages the order is 0, 1, 2, 1, 0, 1 and so on.
                    if (getCurrentItem() == pageSize - 1) {
                        isStart = false;
                    } else if (getCurrentItem() == 0) {
                        isStart = true;
                    }
                    if (isStart) {
                        setCurrentItem(getCurrentItem() + 1);
                    } else {
                        setCurrentItem(getCurrentItem() - 1);
                    }
                    // Each handled message queues the next one, so the chain ends only when a
                    // message arrives while isRunning is false.
                    handler.sendEmptyMessageDelayed(ROLL, 3000);
                }
            }
        };
    }

    /**
     * 绑定窗口的时候开启轮播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isRunning is set even when isSelectRunning is false; in that case startRoll returns
        // without queuing anything.
        isRunning = true;
        startRoll();
    }

    /**
     * 解绑窗口的时候停止轮播
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No message is removed here. A pending one still runs, but it does nothing and queues no
        // follow-up because isRunning is false.
        isRunning = false;
    }

    public void setViews(int size, LinearLayout llPointview, MyOnClick.setViewData list) {
        this.pageSize = size;
        // Reset so that the first onPageSelected clears the dot at index 0, which the loop below
        // draws as selected.
        this.lastPosition = 0;
        // Dots from an earlier call are removed from the old container before the new container is
        // kept.
        if (this.llPointview != null) {
            this.llPointview.removeAllViews();
        }
        this.llPointview = llPointview;
        //添加指示点，数量与页数相同
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(ctx);
            if (i == 0) {
                point.setImageDrawable(mSelectSrc);
            } else {
                point.setImageDrawable(mNormalSrc);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 8;
            params.rightMargin = 8;
            point.setLayoutParams(params);
            this.llPointview.addView(point);
        }
        setAdapter(new MyRollAdapter(size, list));
        setPageTransformer(true, new DepthPageTransformer());
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int po) {
                // Dot indices match page indices, because setViews adds exactly size dots for size
                // pages.
                ImageView page = (ImageView) MyRollViewPager.this.llPointview.getChildAt(po);
                //把之前的小圆点设为普通状态
                ImageView pagerBeforer = (ImageView) MyRollViewPager.this.llPointview.getChildAt(lastPosition);
                pagerBeforer.setImageDrawable(mNormalSrc);
                //把当前页面的小圆点设为选中状态
                page.setImageDrawable(mSelectSrc);
                //记录
                lastPosition = po;
            }

            /**
             * 说明:值为SCROLL_STATE_IDLE SCROLL_STATE_DRAGGING SCROLL_STATE_SETTLING
             *
             * SCROLL_STATE_IDLE:代表空闲，静止的状态
             * SCROLL_STATE_DRAGGING:代表拖动状态
             * SCROLL_STATE_SETTLING:代表惯性向前滚动，自动跳转 ，当我们引导界面，继续左滑或者右滑的时候，就会出现这个状态。我们也要做处理
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    public void setOnItemClickListener(MyOnClick.position itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startRoll() {
        if (!isSelectRunning) {
            return;
        }
        isRunning = true;
        // Removing first keeps a single roll message queued, so repeated calls do not speed up the
        // roll.
        handler.removeMessages(ROLL);
        handler.sendEmptyMessageDelayed(ROLL, 3000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                startRoll();
                int upX = (int) ev.getX();
                int upY = (int) ev.getY();
                long upTime = SystemClock.uptimeMillis();
                int disX = Math.abs(upX - touchDownX);
                int disY = Math.abs(upY - touchDownY);
                int dis = (int) Math.sqrt(disX * disX + disY * disY);
                // Distance is in pixels, truncated to an int. A down at (100,100) and an up at
                // (112,116) gives 20, which is not below 20, so no click fires.
                if (dis < 20 && upTime - startDownTime < 500) {//判断位置偏差小于20px，时间不超过0.5s，视为点击
                    if (itemClickListener != null)
                        itemClickListener.OnClick(MyRollViewPager.this.getCurrentItem());
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stopping on down keeps the page from moving under the finger. The down point and
                // time are kept for the click test on up.
                isRunning = false;
                handler.removeMessages(ROLL);
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                startDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
                startRoll();
                break;
        }
        // The event always reaches ViewPager as well, so swipes still change pages after the click
        // test.
        return super.onTouchEvent(ev);
    }

    public class MyRollAdapter extends PagerAdapter {
        private int size;
        private MyOnClick.setViewData mll;

        public MyRollAdapter(int pageSize, MyOnClick.setViewData list) {
            this.size = pageSize;
            this.mll = list;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The caller's initView builds each page. The view itself is returned as the key, which is
         * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mll.initView(position, container);
            UIUtils.customWH(view);
            container.addView(view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }

}
