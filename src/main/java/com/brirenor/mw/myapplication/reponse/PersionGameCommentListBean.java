/*
 * Holds one game review by a member. The review's text, two value fields, time string and counters
 * sit on the outer class, and the reviewer sits in UserInfoBean. UserInfoBean in turn nests
 * holders for a decoration image, a medal image and a pair of values. Every field is a String,
 * stored and returned unchanged, so numbers and flags arrive as text and fields never set stay
 * null.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One game review of a member (Member/gameCommentList).
 */
public class PersionGameCommentListBean {
    private String id;
    private String product_name;
    private String content;
    /**
     * k_value and m_value are two separate strings, and no relation between them is enforced here.
     */
    private String k_value;
    private String m_value;
    /**
     * Already a string form of the time; nothing here formats or parses it.
     */
    private String addtimestring;
    private String comments_num;
    /**
     * A count kept as text, so updating it locally means parsing, changing and storing it back,
     * for example "9" parsed to 9, plus one gives 10, then stored as "10".
     */
    private String thumbs_num;
    /**
     * A flag kept as text, so test it by calling equals on the expected literal rather than on the
     * field; that test is simply false, not a thrown exception, when the field is null.
     */
    private String thumbs_islike;
    private UserInfoBean userInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getK_value() {
        return k_value;
    }

    public void setK_value(String k_value) {
        this.k_value = k_value;
    }

    public String getM_value() {
        return m_value;
    }

    public void setM_value(String m_value) {
        this.m_value = m_value;
    }

    public String getAddtimestring() {
        return addtimestring;
    }

    public void setAddtimestring(String addtimestring) {
        this.addtimestring = addtimestring;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public String getThumbs_num() {
        return thumbs_num;
    }

    public void setThumbs_num(String thumbs_num) {
        this.thumbs_num = thumbs_num;
    }

    public String getThumbs_islike() {
        return thumbs_islike;
    }

    public void setThumbs_islike(String thumbs_islike) {
        this.thumbs_islike = thumbs_islike;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Reviewer profile. Unlike PCWBean's author it carries no member_id, so username is the only
     * identifying value held here.
     */
    public static class UserInfoBean {
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        private UserMedalShowBean user_medal_show;
        private UserValBean user_val;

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

        public UserMedalShowBean getUser_medal_show() {
            return user_medal_show;
        }

        public void setUser_medal_show(UserMedalShowBean user_medal_show) {
            this.user_medal_show = user_medal_show;
        }

        public UserValBean getUser_val() {
            return user_val;
        }

        public void setUser_val(UserValBean user_val) {
            this.user_val = user_val;
        }

        /**
         * A distinct type from the same-shaped hanger holders of the other beans.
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

        public static class UserMedalShowBean {
            private String medal_img;

            public String getMedal_img() {
                return medal_img;
            }

            public void setMedal_img(String medal_img) {
                this.medal_img = medal_img;
            }
        }

        /**
         * Holds two independent strings, aveFor_n and aveFor_w, either of which may be null.
         */
        public static class UserValBean {
            private String aveFor_n;
            private String aveFor_w;

            public String getAveFor_n() {
                return aveFor_n;
            }

            public void setAveFor_n(String aveFor_n) {
                this.aveFor_n = aveFor_n;
            }

            public String getAveFor_w() {
                return aveFor_w;
            }

            public void setAveFor_w(String aveFor_w) {
                this.aveFor_w = aveFor_w;
            }
        }
    }
}
