/*
 * Carries one integer, search_type, which reads as 0 until its setter is called.
 */
package com.brirenor.mw.myapplication.reponse;

public class ExtraDataBean {
    private int search_type;

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }
}
