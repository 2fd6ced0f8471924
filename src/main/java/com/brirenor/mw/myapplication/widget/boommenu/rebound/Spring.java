package com.brirenor.mw.myapplication.widget.boommenu.rebound;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Damped spring (Hooke's law) moving its current value towards the end value. Moving springs are
 * stepped once per display frame on the main thread, in 1 ms physics steps, and report every
 * frame to their listeners.
 */
public class Spring {
    private static final double STEP = 0.001;
    private static final double REST = 0.005;
    private static final List<Spring> ACTIVE = new ArrayList<>();
    private static long lastFrameNanos;
    private static final Choreographer.FrameCallback FRAME = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // At most 64 ms per frame, so a stalled frame does not make the springs jump.
            double seconds = Math.min((frameTimeNanos - lastFrameNanos) / 1e9, 0.064);
            lastFrameNanos = frameTimeNanos;
            for (Spring spring : new ArrayList<>(ACTIVE)) {
                spring.advance(seconds);
            }
            if (!ACTIVE.isEmpty()) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    private double tension;
    private double friction;
    private double currentValue;
    private double endValue;
    private double velocity;
    private boolean atRest = true;
    private final List<SimpleSpringListener> listeners = new ArrayList<>();

    Spring(double tension, double friction) {
        setConfig(tension, friction);
    }

    /**
     * Origami values as used by Facebook's rebound: tension 40, friction 7 is a soft bounce.
     */
    void setConfig(double origamiTension, double origamiFriction) {
        tension = origamiTension == 0 ? 0 : (origamiTension - 30.0) * 3.62 + 194.0;
        friction = origamiFriction == 0 ? 0 : (origamiFriction - 8.0) * 3.0 + 25.0;
    }

    void addListener(SimpleSpringListener listener) {
        listeners.add(listener);
    }

    public double getCurrentValue() {
        return currentValue;
    }

    /**
     * Jumps to the value and rests there (the end value becomes the same).
     */
    public Spring setCurrentValue(double value) {
        currentValue = value;
        endValue = value;
        velocity = 0;
        ACTIVE.remove(this);
        atRest = true;
        for (SimpleSpringListener listener : new ArrayList<>(listeners)) {
            listener.onSpringUpdate(this);
        }
        return this;
    }

    public Spring setEndValue(double value) {
        if (value == endValue && isAtRest()) {
            return this;
        }
        endValue = value;
        if (!ACTIVE.contains(this)) {
            ACTIVE.add(this);
            if (ACTIVE.size() == 1) {
                lastFrameNanos = System.nanoTime();
                Choreographer.getInstance().postFrameCallback(FRAME);
            }
        }
        return this;
    }

    private boolean isAtRest() {
        return Math.abs(velocity) <= REST && Math.abs(endValue - currentValue) <= REST;
    }

    private void advance(double seconds) {
        if (atRest) {
            atRest = false;
            for (SimpleSpringListener listener : new ArrayList<>(listeners)) {
                listener.onSpringActivate(this);
            }
        }
        for (double t = 0; t < seconds; t += STEP) {
            velocity += (tension * (endValue - currentValue) - friction * velocity) * STEP;
            currentValue += velocity * STEP;
        }
        boolean rest = isAtRest();
        if (rest) {
            currentValue = endValue;
            velocity = 0;
            ACTIVE.remove(this);
            atRest = true;
        }
        for (SimpleSpringListener listener : new ArrayList<>(listeners)) {
            listener.onSpringUpdate(this);
            if (rest) {
                listener.onSpringAtRest(this);
            }
        }
    }
}
