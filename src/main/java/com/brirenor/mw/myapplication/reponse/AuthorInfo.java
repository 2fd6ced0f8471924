/*
 * Holds two separate lists of TagsBean, lTagsData and kTagsData, each read and written only
 * through its own getter and setter. Both are null until set.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

public class AuthorInfo {
    private List<TagsBean>  lTagsData;
    private List<TagsBean>  kTagsData;

    public List<TagsBean> getlTagsData() {
        return lTagsData;
    }

    public void setlTagsData(List<TagsBean> lTagsData) {
        this.lTagsData = lTagsData;
    }

    public List<TagsBean> getkTagsData() {
        return kTagsData;
    }

    public void setkTagsData(List<TagsBean> kTagsData) {
        this.kTagsData = kTagsData;
    }
}
