/*
 * Holds two separate collections: plain keyword strings, and topic rows of id, title and com_str.
 * Each getter returns the stored list itself, so changes made through a getter alter this bean.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getHuatiTj: suggested topics and keywords.
 */
public class TuijianHuatiBean {
    /**
     * Null until set. Nothing links keys to list, so their lengths need not match.
     */
    private List<String> keys;
    private List<ListBean> list;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String com_str;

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

        public String getCom_str() {
            return com_str;
        }

        public void setCom_str(String com_str) {
            this.com_str = com_str;
        }
    }
}
