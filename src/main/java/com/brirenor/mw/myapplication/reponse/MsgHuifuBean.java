/*
 * Holds one reply message as plain fields. The sender's details are nested in UserInfoBean, and
 * that sender's decoration image sits one level further in UserHangerBean. Every value, ids and
 * times included, is kept as a String with no parsing or checks, so callers must convert numbers
 * themselves and treat any field never set as null. Each getter returns exactly what the matching
 * setter last stored, with no shared state between instances.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One reply message of getMessageList_Huifu.
 */
public class MsgHuifuBean {
    private String pid;
    private String type;
    private String content;
    /**
     * p_content is a separate string next to content, and nothing here links or derives one from
     * the other.
     */
    private String p_content;
    private String img;
    private String from_str;
    /**
     * The time is stored as text exactly as given, with no date parsing, so formatting or
     * comparing times is up to the caller.
     */
    private String addtimes;
    /**
     * Stays null until setUserInfo is called, so a chain such as getUserInfo().getUsername() must
     * guard against a missing sender first.
     */
    private UserInfoBean userInfo;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getP_content() {
        return p_content;
    }

    public void setP_content(String p_content) {
        this.p_content = p_content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFrom_str() {
        return from_str;
    }

    public void setFrom_str(String from_str) {
        this.from_str = from_str;
    }

    public String getAddtimes() {
        return addtimes;
    }

    public void setAddtimes(String addtimes) {
        this.addtimes = addtimes;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sender profile nested in a reply; being static, it can be created without an enclosing
     * MsgHuifuBean.
     */
    public static class UserInfoBean {
        private String head_photo;
        private String member_id;
        private String username;
        /**
         * A further nesting level that may be null even when the user itself is present.
         */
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

        public UserHangerBean getUser_hanger() {
            return user_hanger;
        }

        public void setUser_hanger(UserHangerBean user_hanger) {
            this.user_hanger = user_hanger;
        }

        /**
         * Wraps a single image string; other beans declare their own UserHangerBean of the same
         * shape, but these are distinct types, so a value of one cannot be assigned to another.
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
