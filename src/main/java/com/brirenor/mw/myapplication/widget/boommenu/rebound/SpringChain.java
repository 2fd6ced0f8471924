package com.brirenor.mw.myapplication.widget.boommenu.rebound;

import java.util.ArrayList;
import java.util.List;

/**
 * Springs that follow each other: the control spring uses the main tension/friction and the
 * others the attachment ones. Whenever a spring moves, its neighbour further from the control
 * spring is pulled to its value, so a move of the control spring ripples along the chain.
 */
public class SpringChain {
    private final double mainTension, mainFriction, attachmentTension, attachmentFriction;
    private final List<Spring> springs = new ArrayList<>();
    private int controlIndex;

    private SpringChain(double mainTension, double mainFriction, double attachmentTension, double attachmentFriction) {
        this.mainTension = mainTension;
        this.mainFriction = mainFriction;
        this.attachmentTension = attachmentTension;
        this.attachmentFriction = attachmentFriction;
    }

    public static SpringChain create(int mainTension, int mainFriction, int attachmentTension, int attachmentFriction) {
        return new SpringChain(mainTension, mainFriction, attachmentTension, attachmentFriction);
    }

    /**
     * Adds a spring at the end of the chain; listener hears about that spring.
     */
    public SpringChain addSpring(SimpleSpringListener listener) {
        Spring spring = new Spring(attachmentTension, attachmentFriction);
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int index = springs.indexOf(spring);
                double value = spring.getCurrentValue();
                if (index >= controlIndex && index + 1 < springs.size()) {
                    springs.get(index + 1).setEndValue(value);
                }
                if (index <= controlIndex && index > 0) {
                    springs.get(index - 1).setEndValue(value);
                }
            }
        });
        spring.addListener(listener);
        springs.add(spring);
        return this;
    }

    public List<Spring> getAllSprings() {
        return springs;
    }

    public SpringChain setControlSpringIndex(int index) {
        controlIndex = index;
        for (int i = 0; i < springs.size(); i++) {
            if (i == index) {
                springs.get(i).setConfig(mainTension, mainFriction);
            } else {
                springs.get(i).setConfig(attachmentTension, attachmentFriction);
            }
        }
        return this;
    }

    public Spring getControlSpring() {
        return springs.get(controlIndex);
    }
}
