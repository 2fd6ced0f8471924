package com.brirenor.mw.myapplication.reponse;

/**
 * A game row of getSearchList (UserCenter/search).
 */
public class SearchGameBean {
    private String id;
    private String name;
    private String adv_image;
    private String tag;
    private String n_value;
    private String w_value;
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

    public String getAdv_image() {
        return adv_image;
    }

    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getN_value() {
        return n_value;
    }

    public void setN_value(String n_value) {
        this.n_value = n_value;
    }

    public String getW_value() {
        return w_value;
    }

    public void setW_value(String w_value) {
        this.w_value = w_value;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }
}
