/*
 * Holds one view of a topic. The outer class carries the text, device info, image list, two tags
 * and counters, and the author sits in UserDataBean. The nested types match
 * PersionGameCommentListBean.UserInfoBean and its holders field for field, but they are separate
 * classes, so neither can be passed where the other is expected. All scalar values are Strings
 * kept as given, and unset fields stay null.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * One view of a topic (viewPingjiaComent).
 */
public class PingjiaComentInfo {
    private String id;
    private String content;
    /**
     * Device info is free text stored unchanged, with no parsing or validation.
     */
    private String device_info;
    /**
     * Unlike the single image strings elsewhere, this is a list of strings held by reference. It
     * may be null or empty, so iterate only after a null check.
     */
    private List<String> image;
    /**
     * k_tag and l_tag are independent strings, and nothing here restricts their values.
     */
    private String k_tag;
    private String l_tag;
    /**
     * The comment count is kept as text and must be parsed before any arithmetic.
     */
    private String comment_num;
    private String zan_count;
    private UserDataBean userData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /**
     * Author profile; each of its nested holders can be null on its own even when the profile is
     * present.
     */
    public static class UserDataBean {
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
         * The same pair of strings as PersionGameCommentListBean's UserValBean, but in its own
         * type.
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
