package com.brirenor.mw.myapplication.reponse;

/**
 * The link_tags object of a post or dynamic.
 */
public class LinkTagsBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
