/*
 * Holds one feed row that carries a list of user entries rather than a single post; the getter
 * returns the stored list itself, so changes made through it alter this row.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * A home feed row of type 7 (getListNewsLists): users to follow.
 */
public class ShouYeTuijian7 {
    /**
     * May be null or empty; check before iterating, since a for-each over null throws
     * NullPointerException.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String member_id;
        private String username;
        private String head_photo;
        private String profile;
        /**
         * Held as a String, so a follow check is a text comparison, not a boolean read.
         */
        private String is_follow;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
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

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
