/*
 * Computes points on a cubic Bezier curve for a property animation, using the animation's start
 * and end values as endpoints and the two constructor points as fixed control points.
 */
package com.brirenor.mw.myapplication.widget.boommenu;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class HeartBezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public HeartBezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        //写好最基本的贝塞尔函数
        float timeLeft = 1 - fraction;
        // A new point is built on each call, so values already returned are not changed by later
        // frames.
        PointF pointF = new PointF();

        // Bernstein weights (1−t)³, 3(1−t)²t, 3(1−t)t² and t³ always add up to 1; at fraction 0.5
        // they are 0.125, 0.375, 0.375 and 0.125.
        pointF.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                + 3 * timeLeft * timeLeft * fraction * (pointF1.x)
                + 3 * timeLeft * fraction * fraction * (pointF2.x)
                + fraction * fraction * fraction * (endValue.x);

        pointF.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                + 3 * timeLeft * timeLeft * fraction * (pointF1.y)
                + 3 * timeLeft * fraction * fraction * (pointF2.y)
                + fraction * fraction * fraction * (endValue.y);
        return pointF;
    }
}
