package com.brirenor.mw.myapplication.widget.boommenu;

import android.animation.TypeEvaluator;

/**
 * Bounce ease-out evaluator (Robert Penner's easing equation): the value falls to the end value
 * and bounces three times with shrinking height. The equation runs on t = duration * fraction
 * over duration, so the curve is the same for any duration.
 */
public class BounceEaseOut implements TypeEvaluator<Number> {
    private final float mDuration;

    public BounceEaseOut(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float b = startValue.floatValue();
        float c = endValue.floatValue() - b;
        float t = mDuration * fraction;
        t /= mDuration;
        if (t < 1 / 2.75f) {
            return c * (7.5625f * t * t) + b;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return c * (7.5625f * t * t + .75f) + b;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return c * (7.5625f * t * t + .9375f) + b;
        }
        t -= 2.625f / 2.75f;
        return c * (7.5625f * t * t + .984375f) + b;
    }
}
