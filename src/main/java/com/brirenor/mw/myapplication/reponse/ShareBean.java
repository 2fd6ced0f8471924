package com.brirenor.mw.myapplication.reponse;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One cell of a share sheet or message grid: icon, platform, label and an optional count.
 */
public class ShareBean {
    private int img;
    private SHARE_MEDIA message;
    private String name;
    private String num;

    public ShareBean(int img, SHARE_MEDIA message, String name) {
        this.img = img;
        this.message = message;
        this.name = name;
    }

    public ShareBean(int img, SHARE_MEDIA message, String name, String num) {
        this(img, message, name);
        this.num = num;
    }

    public int getImg() {
        return img;
    }

    public SHARE_MEDIA getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
