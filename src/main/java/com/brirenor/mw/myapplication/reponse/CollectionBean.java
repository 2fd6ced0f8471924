/*
 * Holds one collected post as plain mutable data: flat String fields for the post, a list of image
 * strings, and a nested UserDataBean for the author, which in turn holds pendant and medal image
 * holders. Nothing is computed or checked; each getter returns exactly what the matching setter
 * last stored, and every field stays null until it is set.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * One collected post of getFollowList.
 */
public class CollectionBean {
    private String id;
    private String pl_id;
    private String btype;
    private String title;
    private String content;
    private String communityName;
    private String device_info;
    /**
     * The getter returns this same list reference and the setter stores the caller's list as
     * given, so a change made through either one is seen by everyone holding it. A null list and
     * an empty list are both kept as they are.
     */
    private List<String> image;
    /**
     * Counts are kept as Strings, so any arithmetic on comment_num or zan_count needs parsing
     * first, and that parse fails on a null or non-numeric value.
     */
    private String comment_num;
    private String zan_count;
    /**
     * is_zan is a String flag rather than a boolean, so callers must compare its text, and it is
     * null when never set.
     */
    private String is_zan;
    /**
     * Author data is a separate object that may be null. A chain such as
     * getUserData().getUser_hanger().getImage() can therefore throw a NullPointerException at
     * either step when a level was never set.
     */
    private UserDataBean userData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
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

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /**
     * Static nested class, so it can be created without an enclosing CollectionBean; its inner
     * holder classes are distinct types from the like-named ones in other beans.
     */
    public static class UserDataBean {
        private String head_photo;
        private String username;
        private UserHangerBean user_hanger;
        private UserMedalShowBean user_medal_show;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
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

        public UserMedalShowBean getUser_medal_show() {
            return user_medal_show;
        }

        public void setUser_medal_show(UserMedalShowBean user_medal_show) {
            this.user_medal_show = user_medal_show;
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
    }
}
