package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

/**
 * A product row of index2TahList (IndexNew/listBottom).
 */
public class TagBottomBean {
    private String id;
    private String name;
    private String type_name;
    private String adv_image;
    private String n_val;
    private String w_val;
    private String follow_num;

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public String getN_val() {
        return n_val;
    }

    public void setN_val(String n_val) {
        this.n_val = n_val;
    }

    public String getW_val() {
        return w_val;
    }

    public void setW_val(String w_val) {
        this.w_val = w_val;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }
}
