package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getPostQx (Member/getJurisdiction): whether the member may post.
 */
public class getQxBean {
    private String status;
    private String title;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
