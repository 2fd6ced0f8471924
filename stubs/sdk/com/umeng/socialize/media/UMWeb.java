// Stand-in for the UMeng share SDK (com.umeng.socialize): a shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
