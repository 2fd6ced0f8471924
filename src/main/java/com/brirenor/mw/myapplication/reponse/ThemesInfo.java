/*
 * Holds one topic row: text, a list of images, display strings, counts and a nested author record.
 * Unlike the feed rows, the author sits under userData, and it carries a medal holder instead of a
 * status object. All fields are Strings or nested objects except itemType, an int that reads 0
 * until set. Getters return the stored objects themselves, so the returned image list can be
 * changed in place.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * A topic row of getThemeList (Member/recommendList).
 */
public class ThemesInfo {
    private String id;
    private String title;
    private String content;
    /**
     * A list despite the singular name; it may be null or empty, so reading the first entry needs
     * a size check to avoid IndexOutOfBoundsException.
     */
    private List<String> image;
    private String device_info;
    private String communityName;
    private String k_tag;
    private String l_tag;
    private String is_zan;
    /**
     * Both counts are Strings: Integer.parseInt("5") gives 5, and a null value throws
     * NumberFormatException.
     */
    private String zan_count;
    private String comment_num;
    /**
     * The only primitive field: it is never null and reads 0 until setItemType is called, so a 0
     * cannot tell an unset value apart from a set one.
     */
    private int itemType;
    /**
     * Named userData here rather than user_info, so code written for the feed row types cannot
     * read this author through the same getter name.
     */
    private UserDataBean userData;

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

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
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

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /**
     * Its own class, with a medal holder in place of the status object found in other user
     * records.
     */
    public static class UserDataBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * May be null; check it before calling getMedal_img().
         */
        private UserMedalShowBean user_medal_show;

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

        /**
         * Holds a single image String; nothing here checks or loads it.
         */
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
