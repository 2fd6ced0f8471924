package com.brirenor.mw.myapplication.reponse;

/**
 * One day of getQdYueData (memberSign/monthSignList): a signed-in day and the points it gave.
 */
public class NewQiandaoBean {
    private String add_time;
    private String num;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
