package com.brirenor.mw.myapplication.widget.boommenu.rebound;

/**
 * Spring callbacks; override the ones needed.
 */
public class SimpleSpringListener {
    /**
     * The spring starts moving after being at rest.
     */
    public void onSpringActivate(Spring spring) {
    }

    /**
     * The current value changed.
     */
    public void onSpringUpdate(Spring spring) {
    }

    /**
     * The spring reached its end value and stopped.
     */
    public void onSpringAtRest(Spring spring) {
    }
}
