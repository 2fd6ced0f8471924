package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getShareAddress_gr (user/userCard): what a member's share card shows.
 */
public class ShareBean_gr {
    private String username;
    private String head_photo;
    private String profile;
    private String background;
    private String description;
    private String wordsNum;
    private UserValBean user_val;
    private List<UserMedalBean> user_medal;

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }

    public UserValBean getUser_val() {
        return user_val;
    }

    public void setUser_val(UserValBean user_val) {
        this.user_val = user_val;
    }

    public List<UserMedalBean> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<UserMedalBean> user_medal) {
        this.user_medal = user_medal;
    }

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

    public static class UserMedalBean {
        private String medal_img;

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }
    }
}
