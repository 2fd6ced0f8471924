/*
 * Declares three presenter calls, each taking an int ctype, an id and a type, plus an empty Ui
 * interface.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

public interface PraiseContract {
    interface Presenter {
        //点赞功能
        void NewClickPost(int ctype, String id, String type);

        void addMyAttention(int ctype, String id, String type);

        void addMyCollection(int ctype, String id, String type);

    }

    interface Ui {

    }
}
