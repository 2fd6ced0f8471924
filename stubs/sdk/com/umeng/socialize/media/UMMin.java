// Stand-in for the UMeng share SDK (com.umeng.socialize): a shared WeChat mini program page (url is the fallback web page).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String url;
    private String path, userName;

    public UMMin(String url) {
        this.url = url;
    }

    /** Page path inside the mini program. */
    public void setPath(String path) {
        this.path = path;
    }

    /** Original id of the mini program. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
