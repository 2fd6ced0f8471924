/*
 * Runs a pop-out menu whose items are the children of an inflated LinearLayout and whose toggle is
 * an ImageView. After the first layout it records an anchor point next to the toggle and the
 * centre of each item. open() and close() move every item along a curved path between that anchor
 * and its own centre, one index after another, while fading and scaling it. Tapping an item bursts
 * it, shrinks the rest, then reports its index and closes the menu. center, listPoint and IsOpen
 * are shared by all of these, so open() and close() must not run before the posted layout step has
 * filled the two point fields.
 */
package com.brirenor.mw.myapplication.widget.boommenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.widget.boommenu.rebound.SimpleSpringListener;
import com.brirenor.mw.myapplication.widget.boommenu.rebound.Spring;
import com.brirenor.mw.myapplication.widget.boommenu.rebound.SpringChain;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionMenu extends FrameLayout {

    private final LinearLayout llContainer;
    private final ImageView imOpenView;
    /**
     * Counted once at inflation; any children added to the container later are neither animated
     * nor given click listeners.
     */
    private final int childCount;
    /**
     * Point the items gather at when closed; stays null until the posted runnable in the
     * constructor runs.
     */
    private Point center;
    private List<Point> listPoint;

    private MyOnClick.position onClickListener;
    private MyOnClick.Boolean onOpenListener;
    /**
     * Starts true, so the first tap on the toggle calls close(), treating the menu as already
     * shown open.
     */
    private boolean IsOpen = true;
    private int DURATION = 300; //动画周期
    private int LAG_BETWEEN_ITEMS = 50; //动画前后延迟时间

    public FloatingActionMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_bmb, this);

        llContainer = (LinearLayout) findViewById(R.id.ll_viewview);


        imOpenView = (ImageView) findViewById(R.id.im_openshadow);

        childCount = llContainer.getChildCount();
        // Posted so it runs after layout; inside the constructor getLeft, getWidth and the item
        // centres would all still be zero.
        post(new Runnable() {
            @Override
            public void run() {


                // Anchor is half the toggle's width left of its left edge, level with its top:
                // left 600, width 120, top 900 gives (540, 900).
                center =
                        new Point(
                                (int) (imOpenView.getLeft() - imOpenView.getWidth() / 2),
                                (int) (imOpenView.getTop()));
                listPoint = new ArrayList<Point>();

                for (int i = 0; i < childCount; i++) {
                    View childItemView = llContainer.getChildAt(i);
                    // Items become clickable only here, after layout, at the same time as their
                    // centres are recorded in matching index order.
                    childItemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v);
                        }
                    });
                    Point viewCenterPoint =
                            UIUtils.getViewCenterPoint(childItemView);
                    listPoint.add(viewCenterPoint);
                }

            }
        });
        ImgUtils.setOnClick(imOpenView, new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses by the stored flag, not by what is on screen, so a tap during a running
                // animation simply starts the opposite one.
                if (IsOpen) {
                    close();
                } else {
                    open();
                }
            }
        });
    }

    /**
     * Matches the tapped view by identity: that item gets the burst animation and every other item
     * the shrink animation.
     */
    private void onClickView(View view) {

        for (int i = 0; i < childCount; i++) {
            final View childItemView = llContainer.getChildAt(i);
            if (childItemView == view) {
                final int finalIndex = i;
                resolveButtonClickAnimationIn(childItemView);
                if (onClickListener != null) {
                    // The 200 ms wait equals the click animations' duration, so the index is
                    // reported and close() starts once they finish; with no listener set, the
                    // items stay GONE and the menu is not closed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onClickListener.OnClick(finalIndex);
                            close();
                        }
                    }, 200);
                }
            } else {
                resolveButtonClickAnimationOut(childItemView);
            }
        }
    }

    /**
     * Doubles the item about its centre while fading it out over 200 ms; fill-after is off, so the
     * view snaps back to its normal look and the GONE at the end hides it until animateMenuOpening
     * makes it VISIBLE again.
     */
    private void resolveButtonClickAnimationIn(final View button) {
        final AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 2, 1f, 2,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
        );

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(false);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) {
                button.setVisibility(View.GONE);
            }
        });

        button.startAnimation(animationSet);
    }
    /**
     * Same as the burst above, except the item shrinks to nothing about its centre instead of
     * growing.
     */
    private void resolveButtonClickAnimationOut(final View button) {
        final AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
        );

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(false);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) {
                button.setVisibility(View.GONE);
            }
        });

        button.startAnimation(animationSet);
    }

    /**
     * Hides every item by alpha, then opens after 400 ms so the items fade in from the anchor
     * instead of flashing at their final places.
     */
    public void InitAnim() {

        for (int i = 0; i < childCount; i++) {
            View childItemView = llContainer.getChildAt(i);
            childItemView.setAlpha(0);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                open();
            }
        }, 400);

    }


    public void setOnClick(MyOnClick.position OnClickListener) {
        this.onClickListener = OnClickListener;
    }

    public void setOnOpenLister(MyOnClick.Boolean openLister) {
        this.onOpenListener = openLister;
    }


    /**
     * Reports true right away, while close() reports only after a delay.
     */
    public void open() {
        IsOpen = true;
        animateMenuOpening();
        if (onOpenListener != null) {
            onOpenListener.isBoolean(IsOpen);
        }
    }

    public void close() {
        IsOpen = false;
        animateMenuClosing();
        if (onOpenListener != null) {
            // Fires 300 ms after close(), the length of one item's move, and reads IsOpen at that
            // moment, so reopening within that window reports true.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenListener.isBoolean(IsOpen);
                }
            }, 300);
        }
    }

    /**
     * Drives each item by a spring whose value is its downward offset in pixels; scale and alpha
     * are 1 + 2·value/height, so with a 400 px container a value of 400 gives 3 and a value of 0
     * gives 1.
     */
    public void startAnimationsIn() {
        SpringChain chain = SpringChain.create(
                80,
                6,
                80,
                7);
        for (int i = 0; i < childCount; i++) {
            View childItemView = llContainer.getChildAt(i);
            final View view = childItemView;
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringActivate(Spring spring) {
                    super.onSpringActivate(spring);
                    view.setVisibility(VISIBLE);
                }

                @Override
                public void onSpringUpdate(Spring spring) {
                    view.setTranslationY((float) spring.getCurrentValue());
                    float scale = (float) spring.getCurrentValue()
                            * 2.0f / llContainer.getHeight() + 1.0f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setAlpha(scale);
                }
            });
        }
        List<Spring> springs = chain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            Spring spring = springs.get(i);
            // Every spring starts one container height below its place, so the items rise into
            // position from below.
            spring.setCurrentValue(llContainer.getHeight());
        }
        // Spring 0 is the chain's driver and is sent to zero, pulling the springs back to their
        // normal offset.
        chain.setControlSpringIndex(0).getControlSpring().setEndValue(0.0);
    }

    /**
     * Reverse of startAnimationsIn: the springs move items downward from 0 to the container height
     * while shrinking them.
     */
    public void startAnimationsOut() {
        SpringChain chain = SpringChain.create(
                40,
                6,
                50,
                7);
        int origin = 0;
        for (int i = 0; i < childCount; i++) {
            View childItemView = llContainer.getChildAt(i);
            final View view = childItemView;
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    view.setTranslationY((float) spring.getCurrentValue());
                    // Scale is (height − 2·value)/height and is updated only while the value is
                    // positive: with a 400 px container a value of 100 gives 0.5 and 200 gives 0.
                    if (spring.getCurrentValue() > 0) {
                        float scale = (llContainer.getHeight()
                                - (float) spring.getCurrentValue() * 2.0f)
                                / llContainer.getHeight();
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setAlpha(scale);
                    }
                }
            });

        }
        List<Spring> springs = chain.getAllSprings();
        for (int i = origin; i < springs.size(); i++) {
            Spring spring = springs.get(i);
            spring.setCurrentValue(0);
        }
        // The fourth spring added is made the driver, so this expects the container to hold at
        // least four children.
        chain.setControlSpringIndex(3).getControlSpring()
                .setEndValue(llContainer.getHeight());
    }

    /**
     * Each item goes from the anchor out to its recorded centre and is made VISIBLE first, because
     * the click animations leave items GONE.
     */
    public void animateMenuOpening() {
        for (int i = 0; i < childCount; i++) {
            View view = llContainer.getChildAt(i);
            view.setVisibility(View.VISIBLE);
            Point point = listPoint.get(i);
            if (i == 4) {
                KLog.log("viewPoint", point.x, point.y);
                KLog.log("center", center.x, center.y);
            }
            ShopCarLine(i, view, center, point, IsOpen);
        }
    }

    public void animateMenuClosing() {
        for (int i = 0; i < childCount; i++) {
            View view = llContainer.getChildAt(i);
            Point point =
                    listPoint.get(i);
            if (i == 4) {
                KLog.log("viewPoint", point.x, point.y);
                KLog.log("center", center.x, center.y);
            }
            // Start and end are swapped compared with opening, so each item travels from its
            // centre back to the anchor.
            ShopCarLine(i, view, point, center, IsOpen);
        }

    }


    /**
     * The childCount parameter is the item's index, not the item count, and it hides the field of
     * the same name.
     */
    public void ShopCarLine(int childCount, final View bezierPointView, Point start, Point end, final boolean isOpen) {
        // 控制点的Y点，方便调整，这个值这样填写，是为了控制点在起始点的上方
        int controlPointY = start.y - UIUtils.dip2px(100);

        // 公式写法
        Point controlPoint = new Point((start.x + end.x) / 2, controlPointY);

        // The control point sits halfway between the endpoints in x and 100 dp above the start:
        // from (100, 500) to (300, 200) its x is 200 and its y is 500 minus 100 dp in pixels.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPoint), start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                bezierPointView.setX(point.x);
                bezierPointView.setY(point.y);
                if (isOpen) {
                    // Opening grows and fades the item in with the animator's current fraction,
                    // and closing uses one minus that fraction, so a closed item ends invisible at
                    // zero size.
                    bezierPointView.setAlpha(animation.getAnimatedFraction());
                    bezierPointView.setScaleX(animation.getAnimatedFraction());
                    bezierPointView.setScaleY(animation.getAnimatedFraction());
                } else {
                    bezierPointView.setAlpha(1.0f - animation.getAnimatedFraction());
                    bezierPointView.setScaleX(1.0f - animation.getAnimatedFraction());
                    bezierPointView.setScaleY(1.0f - animation.getAnimatedFraction());
                }
            }
        });

        // Each item waits 50 ms per index, so with DURATION 300 item 4 starts after 200 ms and
        // arrives at 500 ms.
        valueAnimator.setDuration(DURATION);
        // 每个按钮的启动延迟时间
        valueAnimator.setStartDelay(childCount * LAG_BETWEEN_ITEMS);

        // Adds nothing beyond the base end callback; nothing happens when an item arrives.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }
}
