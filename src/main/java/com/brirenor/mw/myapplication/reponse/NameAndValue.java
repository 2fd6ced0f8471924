package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.base.MyOnClick;

/**
 * A name paired with a value: JsonUtils pairs a field type name with its converter,
 * NewMineFragment pairs a menu label with its icon.
 */
public class NameAndValue {
    private String name;
    private MyOnClick.getObject mll;
    private int src;

    public NameAndValue() {
    }

    public NameAndValue(String name, MyOnClick.getObject mll) {
        this.name = name;
        this.mll = mll;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyOnClick.getObject getMll() {
        return mll;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
