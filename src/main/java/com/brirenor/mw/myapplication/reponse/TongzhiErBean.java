/*
 * Holds one notice entry as five String fields with plain getters and setters. Its fields match
 * the first five of TongzhiList.ListBean, which adds a username and a user record.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A row of getNoticeDetail (followNotice/noticeListDetail).
 */
public class TongzhiErBean {
    private String pid;
    private String type;
    private String title;
    private String content;
    /**
     * Kept as raw text; any date parsing or formatting is left to the caller.
     */
    private String addtime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
