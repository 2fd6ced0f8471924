/*
 * Holds a single text value from the exchange reply, stored and returned as given, and null when
 * unset.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of exChageGoods (scoreGoods/exchageGoods).
 */
public class TypeBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
