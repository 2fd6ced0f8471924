/*
 * Holds a game search result as plain data. list holds the matching games, each with its own tag
 * lists, and tags_info holds the tag groups, each a name with its TagsBean entries. TagsBean comes
 * from a ui package and is shared by ListBean.nw_tags and TagsInfoBean.tags, so both lists hold
 * the same class.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

/**
 * Reply of getTagsList: games found for the chosen tags and the tag groups.
 */
public class FindGames {
    private List<ListBean> list;
    private List<TagsInfoBean> tags_info;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<TagsInfoBean> getTags_info() {
        return tags_info;
    }

    public void setTags_info(List<TagsInfoBean> tags_info) {
        this.tags_info = tags_info;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String adv_image;
        /**
         * n_val and w_val are Strings, so any numeric use needs parsing and fails on null.
         */
        private String n_val;
        private String w_val;
        private List<TagsBean> nw_tags;
        /**
         * pro_tags holds ProTagsBean items, which carry only a name, whereas nw_tags uses the
         * shared TagsBean class.
         */
        private List<ProTagsBean> pro_tags;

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

        public List<TagsBean> getNw_tags() {
            return nw_tags;
        }

        public void setNw_tags(List<TagsBean> nw_tags) {
            this.nw_tags = nw_tags;
        }

        public List<ProTagsBean> getPro_tags() {
            return pro_tags;
        }

        public void setPro_tags(List<ProTagsBean> pro_tags) {
            this.pro_tags = pro_tags;
        }

        public static class ProTagsBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Each group's tags list is stored and returned by reference and may be null or empty as set,
     * so edits made through getTags change this bean.
     */
    public static class TagsInfoBean {
        private String name;
        private List<TagsBean> tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }
    }
}
