/*
 * Gives the point at fraction t on a quadratic Bezier curve from startValue to endValue, bent
 * towards the fixed control point, with coordinates truncated to int. For example, start (0,0),
 * control (100,0), end (100,100) and t 0.5 give (75,25).
 */
package com.brirenor.mw.myapplication.widget.boommenu;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Quadratic Bezier from start to end through one control point.
 */
public class BezierEvaluator implements TypeEvaluator<Point> {
    private final Point controlPoint;

    public BezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        float u = 1 - t;
        int x = (int) (u * u * startValue.x + 2 * t * u * controlPoint.x + t * t * endValue.x);
        int y = (int) (u * u * startValue.y + 2 * t * u * controlPoint.y + t * t * endValue.y);
        return new Point(x, y);
    }
}
