/*
 * Holds one invitation as an id, title and time, plus a nested inviter object of id, name and
 * avatar, all passed through plain accessors.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A row of getYaoqingwo (message/inviteList): an invitation to the member.
 */
public class XiaoxiYQBean {
    private String id;
    private String title;
    private String add_time;
    /**
     * Null until set, so reading the inviter's name needs a check on this object first.
     */
    private UserInfoBean user_info;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * This nested UserInfoBean has only three fields and no decoration objects. Despite the shared
     * name, it is a distinct type from the top-level UserInfoBean and from other classes' nested
     * ones.
     */
    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;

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
    }
}
