/*
 * Holds one XP record as three Strings, title, num and add_time, with no parsing, so num and
 * add_time stay null or raw text until a caller converts them.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One XP record of getXpList.
 */
public class JingyanBean {
    private String title;
    private String num;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
