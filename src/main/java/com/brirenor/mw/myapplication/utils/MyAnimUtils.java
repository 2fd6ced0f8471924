/*
 * Ready-made view animations: fading, shrinking and sliding effects, a drop-in with bounce,
 * point-to-point moves along a curve or a straight line, and moving and shrinking layouts when the
 * soft keyboard opens. getAlphaAnimation, getScaleAnimation and getAnimationSet all go through
 * setAnimation, which sets the duration and wires the optional StartCallback and EndCallback;
 * hideAnimation combines them. setZoomIn drives zoomIn and zoomOut from the keyboard state. These
 * two must be used as a pair, because zoomOut assumes the 0.8 scale that zoomIn leaves.
 */
package com.brirenor.mw.myapplication.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.widget.boommenu.BezierEvaluator;
import com.brirenor.mw.myapplication.widget.boommenu.BounceEaseOut;

public class MyAnimUtils {

    /**
     * 1.属性动画 view 执行动画的view
     * start 起始点
     * end   终止点
     * durtaion  动画执行时间
     */
    public static void attrAnim(View view, Point start, Point end, int durtaion) {
        // Each holder has a single value, so each property animates from its current value to that
        // value. The view spins to -360 degrees, shrinks to zero and fades out while translating
        // to start minus end. Example: start (100,200) and end (40,50) move it to translation
        // (60,150).
        ObjectAnimator moveX = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, start.x - end.x),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, start.y - end.y),
                // 旋转
                PropertyValuesHolder.ofFloat(View.ROTATION, -360f),
                // 在x,y轴方法线性变化
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f),
                // 渐变透明
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        moveX.setDuration(durtaion);
        moveX.setInterpolator(new FastOutSlowInInterpolator());
        moveX.start();

    }

    public static void setSnake(View shake) {
        // Plays the shake from the tab_shake resource. This is a view animation, so it moves only
        // what is drawn, not the layout position.
        Animation trans = AnimationUtils.loadAnimation(shake.getContext(), R.anim.tab_shake);
        shake.startAnimation(trans);
    }

    public static void setDropout(View view) {

        // endY is the view's bottom edge in its parent, so a starting translation of -endY places
        // the view fully above the parent's top. Example: top 100 and height 50 start it at -150.
        int endY = view.getTop() + view.getHeight();

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view,
                "alpha", 0, 1f);

        BounceEaseOut pe = new BounceEaseOut(1000.0f);

        ValueAnimator translator = ObjectAnimator.ofFloat(view,
                "translationY", -endY, 0);
        // The BounceEaseOut evaluator, not an interpolator, shapes the fall. The 1200 ms duration
        // below applies to both the alpha and the translation, which run together.
        translator.setEvaluator(pe);

        animatorSet.playTogether(alpha, translator);
        animatorSet.setDuration(1200);
        animatorSet.start();
    }


    public static void ShopCarLine(final View bezierPointView, Point pointA, Point pointB) {
        // 提供了一个可以更新一个point的坐标的Evaluator:贝塞尔
        // 1 自由定点
        if (pointA != null && pointB != null) {
            // Nothing happens when either point is null. The control point sits halfway between A
            // and B horizontally and 100 dp above A, and it is given to BezierEvaluator. Example:
            // A (0,500) and B (200,500) give C (100, 500 minus 100 dp in pixels).
            Point pointC = new Point((pointA.x + pointB.x) / 2, pointA.y - UIUtils.dip2px(100));
            BezierEvaluator evaluator = new BezierEvaluator(pointC);
            // 首尾点定点
            ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, pointA, pointB);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Point floatPoint = (Point) animation.getAnimatedValue();
                    // setX and setY set absolute positions within the parent, so the view follows
                    // the evaluated point itself rather than an offset.
                    bezierPointView.setX(floatPoint.x);
                    bezierPointView.setY(floatPoint.y);
                }
            });
            valueAnimator.setDuration(400);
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

    public static void fallDown(final View imgBall) {
        new LinearInterpolator();//匀速
        new AccelerateInterpolator();//加速
        new DecelerateInterpolator();   //减速
        new AccelerateDecelerateInterpolator();     //先加速后减速

        int width = UIUtils.getScreenWidth();
        int height = UIUtils.getScreenHeight();

        //点A,点B

        final PointF pointA = new PointF(width / 2, 0);
        // The end point puts the ball's right edge at the screen's horizontal middle and its
        // bottom edge at the screen height. getWidth and getHeight are 0 before layout, so in that
        // case the end becomes (width/2, height).
        final PointF pointB = new PointF(width / 2 - imgBall.getWidth(), height - imgBall.getHeight());

        final ValueAnimator animator = new ValueAnimator();

        animator.setObjectValues(pointA, pointB);

        // The DecelerateInterpolator slows the fraction toward the end. The evaluator below maps
        // that fraction linearly onto the straight line from A to B, so the ball moves fast and
        // then slows.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setEvaluator(new TypeEvaluator() {

            /**
             * 在起点和终点之间按fraction线性插值
             *
             * @param fraction 当前动画进度
             * @param startValue 开始坐标
             * @param endValue 结束坐标
             * @return 当前坐标
             */
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {

                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;

                // 根据解析器计算当前时刻的位置
                float x = startPoint.x + fraction * (endPoint.x - startPoint.x);
                // Example: fraction 0.5 with A (540,0) and B (440,1800) gives (490,900).
                float y = startPoint.y + fraction * (endPoint.y - startPoint.y);

                PointF nearPoint = new PointF(x, y);

                // Logs on every frame while KLog.DEBUG is on.
                KLog.log("Interpolator", "fraction" + fraction);
                return nearPoint;
            }
        });
        animator.setDuration(1000);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                PointF pointF = (PointF) animator.getAnimatedValue();
                imgBall.setX(pointF.x);
                imgBall.setY(pointF.y);
            }
        });
    }


    public static void hideAnimation(final View mask_view) {
        // Fades from opaque to clear while growing to 1.2 times around the center, both over 500
        // ms. The view is set to GONE once the set ends, so it stops taking space and touches.
        Animation alphaAnimation = getAlphaAnimation(1, 0, 500, null, null);
        Animation scaleAnimation = getScaleAnimation(1, 1.2f, 500, null, null);
        mask_view.startAnimation(getAnimationSet(500, null, new EndCallback() {
            @Override
            public void onEnd() {
                mask_view.setVisibility(View.GONE);
            }
        }, alphaAnimation, scaleAnimation));
    }


    public static Animation getAlphaAnimation(float fromalpha, float toalpha, long duration, StartCallback start, EndCallback end) {
        AlphaAnimation a = new AlphaAnimation(fromalpha, toalpha);
        setAnimation(a, duration, start, end);
        return a;
    }


    public static Animation getScaleAnimation(float from, float to, long duration, StartCallback start, EndCallback end) {
        // Scales X and Y by the same factors, pivoting on the view's own center.
        ScaleAnimation a = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        setAnimation(a, duration, start, end);
        return a;
    }


    public static Animation getAnimationSet(long duration, StartCallback start, EndCallback end, final Animation... animation) {
        // Passing false lets each child keep its own interpolator. Each child's duration is
        // overwritten with the set's duration.
        AnimationSet animationSet = new AnimationSet(false);
        setAnimation(animationSet, duration, start, end);
        for (int i = 0; i < animation.length; i++) {
            animation[i].setDuration(duration);
            animationSet.addAnimation(animation[i]);
        }
        return animationSet;
    }


    public static void setAnimation(Animation animation, long duration, final StartCallback start, final EndCallback end) {
        animation.setDuration(duration);
        // No listener is attached when both callbacks are null, so any listener already on the
        // animation stays in place.
        if (start != null || end != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (start != null) {
                        start.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (end != null) {
                        end.onEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


    /**
     * Called when the animation given to setAnimation starts.
     */
    public interface StartCallback {
        void onStart();
    }


    /**
     * Called when the animation given to setAnimation ends; hideAnimation uses it to hide the
     * view.
     */
    public interface EndCallback {
        void onEnd();
    }


    /**
     * 软键盘顶起布局 同时缩小
     *
     * @param expand         展开状态
     * @param keyboardHeight 软键盘高度
     */
    public static void setZoomIn(boolean expand, int keyboardHeight, View contentlayer, View zoomLayout) {
        int screenHeight = UIUtils.getScreenHeight();//屏幕高度

        if (expand) {

            final int[] location = new int[2];
            contentlayer.getLocationOnScreen(location);

            final int x = location[0];
            final int y = location[1];
            KLog.log("y", y);
            //bottom为输入框到底部的距离
            final int bottom = screenHeight - (y + contentlayer.getHeight());
            KLog.log("bottom", bottom);

            // When the keyboard fits in that gap, nothing moves.
            if (keyboardHeight > bottom) {
                //计算出遮挡部分
                final int offset = keyboardHeight - bottom;
                //步骤一：定义动画
                ObjectAnimator oa = ObjectAnimator.ofFloat(contentlayer, "translationY", 0, -offset);
                //步骤二：设置动画属性
                oa.setDuration(300);
                oa.setInterpolator(new AccelerateDecelerateInterpolator());
                //步骤三：开始动画
                oa.start();
                zoomIn(zoomLayout, offset);
            }
        } else {
            //键盘收起，布局归位
            ObjectAnimator oa = ObjectAnimator.ofFloat(contentlayer, "translationY", contentlayer.getTranslationY(), 0);
            oa.setDuration(300);
            oa.setInterpolator(new AccelerateDecelerateInterpolator());
            oa.start();
            zoomOut(zoomLayout);
        }
    }


    public static void slideToUp(View view) {
        // The deltas are fractions of the view's own size: the view starts one full height below
        // its place and slides up to it.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(300);
        // Fill after keeps the end state drawn once the 300 ms are over. The listener below does
        // nothing.
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

    }

    public static void slideToDown(View view, final AnimationListener listener) {
        // The reverse of slideToUp: slides one full height down and stays drawn there, leaving
        // visibility unchanged. When the slide ends, listener.onFinish is called if a listener was
        // given.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });

    }

    /**
     * Single callback for slideToDown, called once its slide ends.
     */
    public interface AnimationListener {
        void onFinish();
    }

    /**
     * 在键盘弹出时使上部的布局往上移动并缩小，以免被键盘挡住
     *
     * @param zoomView    要移动的布局
     * @param keyboardVal 被键盘遮挡的高度
     */
    public static void zoomIn(final View zoomView, float keyboardVal) {
        // The pivot is at bottom center, so shrinking to 0.8 keeps the bottom edge fixed. The view
        // also rises by half the hidden height, and all three animators run together for 300 ms.
        zoomView.setPivotY(zoomView.getHeight());   //缩放中心Y坐标
        zoomView.setPivotX(zoomView.getWidth() / 2);//缩放中心X坐标
        //创建AnimatorSet对象，便于控制多个动画的播放
        AnimatorSet set = new AnimatorSet();
        //3个动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(zoomView, "scaleX", 1f, 0.80f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(zoomView, "scaleY", 1f, 0.80f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(zoomView, "translationY", 0f, -keyboardVal / 2);
        //组合在一起run
        set.play(translationY).with(scaleX).with(scaleY);
        //设置持续时间
        set.setDuration(300);
        //开始
        set.start();
    }


    /**
     * 在键盘收回时，使上部布局恢复原样。
     *
     * @param zoomView 要恢复的布局
     */
    public static void zoomOut(final View zoomView) {
        // A translation of 0 means zoomIn has not moved the view, so there is nothing to undo.
        // Scale always animates back from 0.8, matching what zoomIn leaves.
        if (zoomView.getTranslationY() == 0) {
            return;
        }
        zoomView.setPivotY(zoomView.getHeight());   //缩放中心Y坐标
        zoomView.setPivotX(zoomView.getWidth() / 2);//缩放中心X坐标
        //创建AnimatorSet对象，便于控制多个动画的播放
        AnimatorSet set = new AnimatorSet();
        //3个动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(zoomView, "scaleX", 0.80f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(zoomView, "scaleY", 0.80f, 1f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(zoomView, "translationY", zoomView.getTranslationY(), 0);
        //组合在一起run
        set.play(translationY).with(scaleX).with(scaleY);
        //设置持续时间
        set.setDuration(300);
        //开始
        set.start();
    }

}
