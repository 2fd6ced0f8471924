/*
 * Holds one conversation row as six Strings, type, title, name, head_img, time and unReadNum, each
 * with a plain getter and setter. Nothing converts time or unReadNum, and every field is null
 * until set.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One conversation row of getMessage.
 */
public class MessageBean {
    /**
     * type is free text; the class fixes no set of values, so branching on it is string
     * comparison.
     */
    private String type;
    private String title;
    private String name;
    private String head_img;
    private String time;
    /**
     * unReadNum is text; parse it before comparing with zero, and expect NumberFormatException on
     * null.
     */
    private String unReadNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }
}
