package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of upDateImg: the address of the uploaded image.
 */
public class AddSrcBean {
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
