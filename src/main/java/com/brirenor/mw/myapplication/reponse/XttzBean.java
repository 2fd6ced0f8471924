/*
 * Holds one notice as seven strings: pid, type, title, des, con, image and time. Each accessor
 * passes its value through unchanged.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A row of getMessageXxtzList (message/noticeListNew): a system notice.
 */
public class XttzBean {
    private String pid;
    /**
     * pid and type are opaque text here. Nothing in this class ties a type value to how pid is
     * used.
     */
    private String type;
    private String title;
    private String des;
    private String con;
    private String image;
    private String add_time;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
