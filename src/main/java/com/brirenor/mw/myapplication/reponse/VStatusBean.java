package com.brirenor.mw.myapplication.reponse;

/**
 * The v_status object of a user (verified type).
 */
public class VStatusBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
