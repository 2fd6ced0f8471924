/*
 * Wraps the cTags key of a Gson-parsed response as a list of TagsBean, which stays null when the
 * key is absent.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

public class TuCaobean {

    private List<TagsBean> cTags;

    public List<TagsBean> getCTags() {
        return cTags;
    }

    public void setCTags(List<TagsBean> cTags) {
        this.cTags = cTags;
    }



}
