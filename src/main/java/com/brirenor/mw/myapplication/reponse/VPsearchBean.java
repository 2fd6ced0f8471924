/*
 * Holds one search result topic as five strings: id, title, community name, c_liver_string and add
 * time. Each is passed through its accessor unchanged.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A topic row of getSearchList (UserCenter/search).
 */
public class VPsearchBean {
    private String id;
    private String title;
    private String community_name;
    private String c_liver_string;
    /**
     * The time is kept as text in whatever form it was set. This class neither parses nor formats
     * it, and it is null when unset.
     */
    private String addtime;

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

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getC_liver_string() {
        return c_liver_string;
    }

    public void setC_liver_string(String c_liver_string) {
        this.c_liver_string = c_liver_string;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
