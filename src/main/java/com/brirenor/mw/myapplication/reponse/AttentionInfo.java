/*
 * Data holder for one followed user, with fields named after the reply's keys. It carries the
 * profile text, the member id and the follow flag as strings, plus nested hanger and medal images.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One followed user of gettoFollowUser.
 */
public class AttentionInfo {
    private String head_photo;
    /**
     * Kept as a string, so callers compare its text instead of testing a boolean.
     */
    private String is_follow;
    private String member_id;
    private String profile;
    private String username;
    private UserHangerBean user_hanger;
    private UserMedalShowBean user_medal_show;

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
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

    /**
     * Shares its name with types in other beans but is a distinct class, so values must be copied
     * field by field to move between them.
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
}
