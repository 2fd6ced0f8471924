/*
 * Holds the data of one link as five independent Strings: a title, two URLs and a gid/gname pair.
 * There are no checks or derived values, and each field is null until set.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getCurlInfo: the page data of a pasted link.
 */
public class GetUrlInfo {
    private String title;
    private String url;
    /**
     * url2 is stored apart from url, and nothing here relates the two.
     */
    private String url2;
    private String gid;
    private String gname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
