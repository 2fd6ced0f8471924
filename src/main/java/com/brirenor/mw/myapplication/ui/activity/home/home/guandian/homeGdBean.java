package com.brirenor.mw.myapplication.ui.activity.home.home.guandian;

import java.util.List;

/**
 * Reply of getHomeHuatiLists (indexNew/themeLists).
 */
public class homeGdBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String img_url;
        private String is_select;
        private String k_tag;
        private String l_tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getIs_select() {
            return is_select;
        }

        public void setIs_select(String is_select) {
            this.is_select = is_select;
        }

        public String getK_tag() {
            return k_tag;
        }

        public void setK_tag(String k_tag) {
            this.k_tag = k_tag;
        }

        public String getL_tag() {
            return l_tag;
        }

        public void setL_tag(String l_tag) {
            this.l_tag = l_tag;
        }
    }
}
