package com.brirenor.mw.myapplication.ui.activity.search;

/**
 * A suggested search word of getSearch_tj (discover/search_tj).
 */
public class TuijianBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
