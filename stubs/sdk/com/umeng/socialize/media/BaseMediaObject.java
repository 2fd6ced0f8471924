// Stand-in for the UMeng share SDK (com.umeng.socialize): what a shared item carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title, description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
