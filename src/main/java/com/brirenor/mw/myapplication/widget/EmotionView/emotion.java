package com.brirenor.mw.myapplication.widget.EmotionView;

/**
 * One emotion: its name as typed in text (e.g. "[微笑]") and its drawable resource.
 */
public class emotion {
    private final String name;
    private final int src;

    public emotion(String name, int src) {
        this.name = name;
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public int getSrc() {
        return src;
    }
}
