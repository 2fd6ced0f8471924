package com.brirenor.mw.myapplication.reponse;

/**
 * EventBus event. The message is "<screen class simple name>刷新界面" to ask that screen to reload.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
