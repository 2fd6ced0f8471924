/*
 * Holds one shared link as plain mutable data: the link fields (url, host, image), text, a time
 * and counters, all as Strings, plus the poster's details in UserInfoBean. Getters return what
 * setters stored, nothing is checked or derived, and every field starts null.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One shared link (江湖) of getJianghuList.
 */
public class FabuJIanghu {
    private String id;
    private String title;
    private String content;
    /**
     * url and host are independent Strings; nothing here derives host from url or checks that the
     * two agree.
     */
    private String url;
    private String host;
    private String image;
    /**
     * add_time is kept as raw text, so any date handling must parse it first.
     */
    private String add_time;
    private String comment_num;
    /**
     * share_count, zan_count and comment_num are Strings, so counting needs parsing and fails on
     * null or non-numeric text.
     */
    private String share_count;
    private String zan_count;
    private String is_zan;
    /**
     * This field may be null when never set, so reading getUser_info().getUsername() needs a null
     * check first.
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {
        private String head_photo;
        private String member_id;
        private String username;
        /**
         * VStatusBean is neither nested here nor imported, so it resolves to a top-level type in
         * this same package; this bean only stores the reference.
         */
        private VStatusBean v_status;
        private UserHangerBean user_hanger;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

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

        public VStatusBean getV_status() {
            return v_status;
        }

        public void setV_status(VStatusBean v_status) {
            this.v_status = v_status;
        }

        public UserHangerBean getUser_hanger() {
            return user_hanger;
        }

        public void setUser_hanger(UserHangerBean user_hanger) {
            this.user_hanger = user_hanger;
        }

        /**
         * Holds only image, unlike the UserHangerBean in GuajianBean, which also carries an id;
         * the two are distinct types.
         */
        public static class UserHangerBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
