/*
 * Holds one feed row as plain mutable fields: each getter returns what its setter last stored, or
 * null before any set, with no checks or conversion. The row nests a user record, which itself
 * nests a one-field image holder and a status object built on the shared package-level type.
 * Nothing is filled in by default, so callers must check each level for null; for example,
 * getUser_info().getUser_hanger().getImage() throws NullPointerException if either nested object
 * is unset.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A home feed row of type 1, 2 or 3 (getListNewsLists).
 */
public class ShouYeTuijian1 {
    /**
     * Stored as text, so a type test is a string comparison such as "2".equals(getType()), not an
     * int comparison.
     */
    private String type;
    private String title;
    private String content;
    private String image;
    private String is_select;
    private String k_tag;
    private String l_tag;
    /**
     * Counts are Strings, so arithmetic means parsing: Integer.parseInt("12") gives 12, while null
     * or "12k" throws NumberFormatException.
     */
    private String zan_count;
    private String comment_num;
    private UserInfoBean user_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * A class of its own: its fields match the user records nested in the other feed row types,
     * but an instance of one cannot be assigned to a field of another.
     */
    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * Typed with the nested subclass, so a value read here can be passed wherever the shared
         * VStatusBean is expected, but a plain shared instance cannot be set here.
         */
        private VStatusBean v_status;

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

        public UserHangerBean getUser_hanger() {
            return user_hanger;
        }

        public void setUser_hanger(UserHangerBean user_hanger) {
            this.user_hanger = user_hanger;
        }

        public VStatusBean getV_status() {
            return v_status;
        }

        public void setV_status(VStatusBean v_status) {
            this.v_status = v_status;
        }

        public static class UserHangerBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * The shared v_status type, under the name the home feed adapter declares.
         */
        public static class VStatusBean extends com.brirenor.mw.myapplication.reponse.VStatusBean {
        }
    }
}
