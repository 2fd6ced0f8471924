/*
 * Models one reply as a mutable holder with no logic of its own: a count string, a list of
 * ListBean entries and a list of TjDataBean entries, each reached through a get/set pair. Every
 * field starts as null and stays null until its setter runs, so a reader must check each getter's
 * result before use, including the nested entries inside each list.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import com.brirenor.mw.myapplication.reponse.TjDataBean;

import java.util.List;

/**
 * Reply of productDataPingjia: a game's reviews plus recommended items.
 */
public class newPingjiaBean {
    /**
     * Kept as text rather than a number, so arithmetic needs a parse first; Integer.parseInt
     * throws NumberFormatException on null or on text such as "12a".
     */
    private String count;
    /**
     * The getter hands back this same list object, not a copy, so adding or removing through it
     * changes the bean's own list.
     */
    private List<ListBean> list;
    private List<TjDataBean> tj_data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<TjDataBean> getTj_data() {
        return tj_data;
    }

    public void setTj_data(List<TjDataBean> tj_data) {
        this.tj_data = tj_data;
    }

    /**
     * A separate type from newTaolunBean.ListBean and newTaolunBean2.ListBean despite the shared
     * simple name; a file that imports two of them must qualify one.
     */
    public static class ListBean {
        private String id;
        private String from_uid;
        private String username;
        private String head_photo;
        private String content;
        private String add_time;
        private String pl_tags;
        /**
         * show_tag_str, w_tag_str and pl_tags are independent strings; no setter here touches any
         * field but its own.
         */
        private String show_tag_str;
        private String w_tag_str;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(String from_uid) {
            this.from_uid = from_uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPl_tags() {
            return pl_tags;
        }

        public void setPl_tags(String pl_tags) {
            this.pl_tags = pl_tags;
        }

        public String getShow_tag_str() {
            return show_tag_str;
        }

        public void setShow_tag_str(String show_tag_str) {
            this.show_tag_str = show_tag_str;
        }

        public String getW_tag_str() {
            return w_tag_str;
        }

        public void setW_tag_str(String w_tag_str) {
            this.w_tag_str = w_tag_str;
        }
    }
}
