/*
 * Shows a four-column channel grid and rearranges channels by touch without changing the adapter.
 * After setData, a posted pass records each child's position in its ChannelAttr and attaches touch
 * listeners to odd-typed entries. A gesture longer than RANGE swaps the dragged entry with a
 * nearby one. A shorter gesture moves a channel between the select list (type 3 at start) and the
 * noselect list (type 5 at start). Moves only rewrite stored coordinates and animate views through
 * gotoView; later entries slide into earlier points, and the view's height is animated through
 * onMeasure when a row appears or disappears.
 */
package com.brirenor.mw.myapplication.widget.channel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyChannelView extends RecyclerView {

    /**
     * Entries currently in the chosen area; the tap handler removes from and adds to this list and
     * noselect.
     */
    private List<ChannelAttr> select;
    private List<ChannelAttr> noselect;
    private MyChannelAdapter  myChannelAdapter;
    final private Context     ctx;


    public MyChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;

    }

    /**
     * Pixel threshold used twice: a gesture longer than this counts as a drag, and a dropped view
     * within this distance of another entry's point swaps with it.
     */
    private final int RANGE = 100;

    /**
     * dragX/dragY keep the last raw touch point and downX/downY the ACTION_DOWN point; moveX/moveY
     * hold the current raw point during a move.
     */
    float dragX;
    float dragY;
    float moveX;
    float moveY;
    float downX;
    float downY;

    private List<ChannelAttr> mList;

    private final int DURATION_TIME = 200;
    /**
     * While this is true, onMeasure reports animateHeight instead of measuring normally.
     */
    private boolean isAnimateChangeHeight;// 是否正在改变高度
    private int animateHeight;// 动画高度

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        KLog.log("widthMeasureSpec", heightMeasureSpec);
        // During a height animation the width comes from the parent spec and the height from the
        // animator, so the grid resizes frame by frame.
        if (isAnimateChangeHeight) {
            KLog.log("onMeasure", animateHeight);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), animateHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    private void animateChangeGridViewHeight(int detalHeight) {
        KLog.log("动画改变高度", detalHeight);
        // A zero delta does nothing. Otherwise the height runs from the measured height to that
        // height plus the delta over 200 ms, e.g. 600 with -150 goes down to 450. Each frame sets
        // the flag and requests layout, and the end of the animation clears the flag so measuring
        // returns to super.
        if (detalHeight == 0) return;
        ValueAnimator anim = ValueAnimator.ofInt(getMeasuredHeight(),
                getMeasuredHeight() + detalHeight);
        anim.setDuration(DURATION_TIME);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt supplies the animated value as an Integer.
                animateHeight = (int) animation.getAnimatedValue();
                KLog.log("animateHeight", animateHeight);
                isAnimateChangeHeight = true;// 控制自定义高度
                requestLayout();
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimateChangeHeight = false;// animate finished
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private AnimatorSet animatorSet = new AnimatorSet();

    private void exChannel(View moveView, int drg_position) {
        // Both the dragged entry and the target must sit in select or noselect; an entry in
        // neither list, such as a title, blocks the swap.
        ChannelAttr fromitem = (ChannelAttr) moveView.getTag();
        // The first selected or unselected channel within RANGE swaps places with the dragged view
        // and ends the loop. Every
        // item checked before that sends the dragged view back to its stored point.
        for (int i = 0; i < mList.size(); i++) {
            ChannelAttr toItem = mList.get(i);
            // Skips the dragged entry's own index and any entry of type 0.
            if (i == drg_position || toItem.getItemType() == 0) {//如果is同一个位置或者是条目
                continue;
            }
            ChannelAttr toTag = toItem;
            int toX = (int) toTag.getCoordinate().x;
            int toY = (int) toTag.getCoordinate().y;

            // Distance by Pythagoras, e.g. dragged view at (300,200) and target at (240,120): dx
            // 60, dy 80, distance 100, which is within RANGE, so they swap.
            int sqrt_ = (int) Math.sqrt((moveView.getX() - toX) * (moveView.getX() - toX)
                    + (moveView.getY() - toY) * (moveView.getY() - toY));  //勾股定理算出来的长度
            List<ChannelAttr> fromList = select.contains(fromitem) ? select : noselect.contains(fromitem) ? noselect : null;
            List<ChannelAttr> toList = select.contains(toItem) ? select : noselect.contains(toItem) ? noselect : null;
            if (sqrt_ <= RANGE && fromList != null && toList != null) {//在范围内才能交换
                // The two entries trade slots, even across the two lists, so a drag can move a
                // channel between the selected and unselected areas.
                int fromIndex = fromList.indexOf(fromitem);
                int toIndex = toList.indexOf(toItem);
                fromList.set(fromIndex, toItem);
                toList.set(toIndex, fromitem);
                // The target's point is saved before it is overwritten, so the dragged entry can
                // take it; both views then animate to their new points.
                PointF fromc = toItem.getCoordinate();
                toItem.setCoordinate(fromitem.getCoordinate());//交换两者坐标
                fromitem.setCoordinate(fromc);
                gotoView(toItem.getView());//交换后就直接交换了位置
                gotoView(moveView);
                //ok 完成正向交换
                return;
            } else {
                gotoView(moveView);//无法交换就回去
            }
        }
    }


    private void gotoView(View toView) {
        // The view's tag must be its ChannelAttr; the view animates to that entry's stored point
        // over DURATION_TIME.
        ChannelAttr toItem = (ChannelAttr) toView.getTag();

        toView.animate()
                .x(toItem.getCoordinate().x)
                .y(toItem.getCoordinate().y)
                .setDuration(DURATION_TIME);
    }

    //获取选中频道
    public List<ChannelAttr> getSelect() {
        return getSelectByType(3);
    }

    //数据类型
    public List<ChannelAttr> getSelectByType(int type) {
        // Builds a new list on each call, in mList order, by comparing the raw type field.
        List<ChannelAttr> select = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ChannelAttr item = mList.get(i);
            if (item.type == type) {
                select.add(item);
            }
        }
        return select;
    }

    //添加频道
    private void AddItem(View moveview) {
        // Chooses where the added channel lands from the current select size. Empty: one item
        // height below the first CHANNEL entry. Full rows, e.g. 8: one item height below
        // select[4], which opens a new row. Otherwise, e.g. 6: a quarter screen width to the right
        // of select[5].
        int dis;
        PointF finishPoint;
        if (select.size() == 0) {
            ChannelAttr toItem = getSelectByType(ChannelAttr
                    .CHANNEL).get(0);
            finishPoint = new PointF(toItem.getCoordinate().x,
                    toItem.getCoordinate().y + moveview.getHeight());//其他view往下移动条目的高度
            dis = moveview.getHeight();
        } else if (select.size() % 4 == 0) {//整数行 增加行
            ChannelAttr toItem = select.get(select.size() - 4);
            finishPoint = new PointF(toItem.getCoordinate().x,
                    toItem.getCoordinate().y + moveview.getHeight());
            dis = moveview.getHeight();
        } else {// 其他  直接拼到末尾
            ChannelAttr toItem = select.get(select.size() - 1);
            dis = 0;
            int animwidth = UIUtils.getScreenWidth() / 4;
            finishPoint = new PointF(toItem.getCoordinate().x + animwidth, toItem.getCoordinate().y);
        }
        KLog.log("添加", !(dis == 0));
        // A new row means the grid grows by one item height, and the first type-4 entry and every
        // noselect entry move down by that height.
        if (!(dis == 0)) {//其他view往下移动条目的高度
            animateChangeGridViewHeight(moveview.getHeight());
            ChannelAttr toItem = getSelectByType(4).get(0);
            toItem.setY(toItem.getCoordinate().y + moveview.getHeight());
            gotoView(toItem.getView());
            //向其他view赋值当前坐标   下移一个条目
            for (int i = 0; i < noselect.size(); i++) {
                ChannelAttr item1 = noselect.get(i);
                item1.setY(item1.getCoordinate().y + moveview.getHeight());
                gotoView(item1.getView());
            }
        }
        ChannelAttr fromItem = (ChannelAttr) moveview.getTag();
        //计算坐标点
        fromItem.setCoordinate(finishPoint);
        gotoView(moveview);

        // Collects noselect entries from the tapped one to the end. The tapped entry is still in
        // noselect here because the caller updates the lists only afterwards.
        List<ChannelAttr> will2Ex = new ArrayList<>();
        int dragPos = noselect.indexOf(fromItem);//不包括标题
        for (int i = 0; i < noselect.size(); i++) {
            if (i < dragPos) continue;
            will2Ex.add(noselect.get(i));
        }

        // Each later entry moves into the previous entry's last point. For tapped A followed by B
        // and C: B takes the point A left, then C takes the point B just left.
        for (int i = 1; i < will2Ex.size(); i++) {//开始向前挪动
            ChannelAttr item1 = will2Ex.get(i - 1);
            ChannelAttr item2 = will2Ex.get(i);
            item2.setCoordinate(item1.getLastcoordinate());//如果不是临时记录，后续执行到这一步，item1点坐标已被修改
            gotoView(item2.getView());
        }
    }

    //删除频道
    private void delectItem(View moveView) {
        boolean isHH;
        // A remainder of 1 means the entry being removed is alone on the last selected row, e.g.
        // size 5, so that row goes away; with size 6 it does not.
        if (select.size() % 4 == 1) {//余一 删除行
            isHH = true;
        } else {
            isHH = false;
        }
        KLog.log("isHH", isHH, select.size() % 4);
        ChannelAttr fromitem = (ChannelAttr) moveView.getTag();

        PointF finishPoint;//需要获取终点坐标
        //2 修改选择区
        if (isHH) {

            // The grid shrinks by one item height, and the first type-4 entry and every noselect
            // entry move up by that height before the drop point is computed.
            animateChangeGridViewHeight(-moveView.getHeight());//动画改变Gridview高度
            ChannelAttr toitem = getSelectByType(4).get(0);
            toitem.setY(toitem.getCoordinate().y - moveView.getHeight());
            gotoView(toitem.getView());
            for (int i = 0; i < noselect.size(); i++) {
                ChannelAttr item1 = noselect.get(i);
                item1.setY(item1.getCoordinate().y - moveView.getHeight());
                gotoView(item1.getView());
            }
        }
        // The drop point follows the noselect size, using positions already shifted up. Empty: one
        // item height below the first type-4 entry. Multiple of 4: below the entry four back.
        // Otherwise: a quarter screen width to the right of the last entry.
        if (noselect.size() == 0) {
            ChannelAttr toitem = getSelectByType(4).get(0);
            finishPoint = new PointF(toitem.getCoordinate().x,
                    toitem.getCoordinate().y + moveView.getHeight());
        } else if (noselect.size() % 4 == 0) {//整数行 增加行
            ChannelAttr toItem = noselect.get(noselect.size() - 4);
            finishPoint = new PointF(toItem.getCoordinate().x,
                    toItem.getCoordinate().y + moveView.getHeight());
        } else {// 其他  直接拼到末尾
            ChannelAttr toItem = noselect.get(noselect.size() - 1);
            int animWidth = UIUtils.getScreenWidth() / 4;
            finishPoint = new PointF(toItem.getCoordinate().x + animWidth, toItem.getCoordinate
                    ().y);
        }
        fromitem.setCoordinate(finishPoint);
        gotoView(moveView);

        // Selected entries from the removed one onward slide back into each predecessor's last
        // point, the same way AddItem shifts noselect.
        List<ChannelAttr> will2Ex = new ArrayList<>();
        int dragPos = select.indexOf(fromitem);
        for (int i = 0; i < select.size(); i++) {
            if (i < dragPos) continue;
            will2Ex.add(select.get(i));
        }
        for (int i = 1; i < will2Ex.size(); i++) {
            ChannelAttr item1 = will2Ex.get(i - 1);
            ChannelAttr item2 = will2Ex.get(i);
            item2.setCoordinate(item1.getLastcoordinate());
            gotoView(item2.getView());
        }
    }


    private void channelDrag(View view, MotionEvent event) {
        // The view moves by the raw-pointer change since the last event, e.g. from (100,50) to
        // (112,47) it shifts by +12 and -3. Raw coordinates stay steady while the view under the
        // finger moves.
        moveX = event.getRawX();
        moveY = event.getRawY();
        view.setX(view.getX() + (moveX - dragX));
        view.setY(view.getY() + (moveY - dragY));
        dragX = moveX;
        dragY = moveY;
    }

    public void setData(List<ChannelAttr> dataList) {
        // mList must be set first because getSelect and getSelectByType read it. The layout
        // manager is set before the adapter so MyChannelAdapter finds a GridLayoutManager when it
        // attaches.
        this.mList = dataList;
        select = getSelect();

        noselect = getSelectByType(5);
        this.setLayoutManager(new GridLayoutManager(ctx, 4));
        myChannelAdapter = new MyChannelAdapter(ctx, this.mList);
        this.setAdapter(myChannelAdapter);
        setOnClick();
    }

    public void setOnClick() {
        //拿到所有view，记录其坐标，并拖动交换
        post(new Runnable() {
            @Override
            public void run() {
                // Relies on child index i being list position i, which holds only while every item
                // from the first is laid out on screen.
                for (int i = 0; i < getChildCount(); i++) {
                    final View childAt = getChildAt(i);
                    final ChannelAttr item = mList.get(i);
                    item.setCoordinate(new PointF(childAt.getX(), childAt.getY()));
                    item.setView(childAt);
                    //为频道view添加触摸监听
                    if (item.getItemType() % 2 == 1) {
                        // finalI keeps this child's list index for the listener's later events.
                        final int finalI = i;
                        childAt.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                int sqrt_ = 0;
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//第一个位置
                                    downX = dragX = motionEvent.getRawX();
                                    downY = dragY = motionEvent.getRawY();
                                }
                                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                                    // Asks ancestors not to intercept, so the drag is not taken
                                    // over by a scrolling parent.
                                    requestDisallowInterceptTouchEvent(true);
                                    //正在拖动
                                    channelDrag(view, motionEvent);
                                }
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() ==
                                        MotionEvent.ACTION_CANCEL) {
                                    // Measures from the down point to the last drag point. For
                                    // example, (100,100) to (160,180) gives exactly 100, which is
                                    // not above RANGE, so it is treated as a tap.
                                    sqrt_ = (int) Math.sqrt(
                                            (dragX - downX) * (dragX - downX)
                                                    + (dragY - downY) * (dragY - downY)
                                    );
                                    KLog.log("sqrt", sqrt_);
                                    if (sqrt_ > RANGE) {
                                        exChannel(view, finalI);
                                    } else {//点击事件
                                        ChannelAttr item1 = mList.get(finalI);
                                        // The view move runs before the lists change, so the
                                        // helpers see the size before the move and still find the
                                        // entry in its old list. For example, with 5 selected,
                                        // delectItem sees size 5 and removes a row.
                                        if (select.contains(item1)) {
                                            //有数据删除吧
                                            delectItem(childAt);//改界面位置
                                            select.remove(item1);//改数据
                                            noselect.add(item1);//改数据
                                        } else if (noselect.contains(item1)) {
                                            //加入频道
                                            AddItem(childAt);//改界面位置
                                            noselect.remove(item1);//改数据
                                            select.add(item1);//改数据
                                        }

                                    }
                                }
                                return false;

                            }
                        });
                    }
                }

            }
        });
    }

    private void noSelectforwardSort(ChannelAttr item1) {
    }
}
