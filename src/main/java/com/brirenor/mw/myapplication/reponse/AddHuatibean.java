/*
 * Data holder for one topic record. Every field, the comment count and time included, is a string
 * named after the reply's key, so numbers must be parsed before any arithmetic.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One topic row of searchHuati.
 */
public class AddHuatibean {
    private String add_time;
    private String com_num;
    private String id;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCom_num() {
        return com_num;
    }

    public void setCom_num(String com_num) {
        this.com_num = com_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
