/*
 * Plain mutable holder for one game entry: five strings plus a select flag, each with a getter and
 * setter that do no checks. Every string starts null and select starts false until something sets
 * them.
 */
package com.brirenor.mw.myapplication.ui.activity.search;

/**
 * One game of searchGame / searchGameTj; select is kept on the device.
 */
public class MHSearchBean {
    private String id;
    private String name;
    private String head_image;
    private String company;
    private String c_liver_string;
    /**
     * Nothing here ties this flag to the other fields, so any code that toggles it must keep it
     * consistent with the list it belongs to.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getC_liver_string() {
        return c_liver_string;
    }

    public void setC_liver_string(String c_liver_string) {
        this.c_liver_string = c_liver_string;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
