/*
 * Holds pendant and medal catalogues plus the user's current choice. hanger_list and medal_list
 * list the items, and user_info holds the user with the pendant and medal now shown. Each
 * catalogue item carries a normal and a gray image, a String isHaving and a boolean select. Unlike
 * the holders in other beans, user_info's UserHangerBean and UserMedalShowBean carry an id, so a
 * current item can be compared with a catalogue item by id.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of hangerList: pendants and medals and the user's current ones.
 */
public class GuajianBean {
    private List<HangerListBean> hanger_list;
    private List<MedalListBean> medal_list;
    /**
     * user_info may be null until set, so reading the current pendant goes through two getters
     * that can each return null.
     */
    private UserInfoBean user_info;

    public List<HangerListBean> getHanger_list() {
        return hanger_list;
    }

    public void setHanger_list(List<HangerListBean> hanger_list) {
        this.hanger_list = hanger_list;
    }

    public List<MedalListBean> getMedal_list() {
        return medal_list;
    }

    public void setMedal_list(List<MedalListBean> medal_list) {
        this.medal_list = medal_list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class HangerListBean {
        private String id;
        private String name;
        private String node;
        /**
         * isHaving is a String, not a boolean, so choosing between pendant_img and
         * pendant_img_gray means comparing its text; nothing in this class makes that choice.
         */
        private String isHaving;
        private String pendant_img;
        private String pendant_img_gray;
        /**
         * select is a primitive, so it starts false and is never null. The class only gets and
         * sets it, and it does not affect isHaving.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public String getIsHaving() {
            return isHaving;
        }

        public void setIsHaving(String isHaving) {
            this.isHaving = isHaving;
        }

        public String getPendant_img() {
            return pendant_img;
        }

        public void setPendant_img(String pendant_img) {
            this.pendant_img = pendant_img;
        }

        public String getPendant_img_gray() {
            return pendant_img_gray;
        }

        public void setPendant_img_gray(String pendant_img_gray) {
            this.pendant_img_gray = pendant_img_gray;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Has the same shape as HangerListBean but with medal fields; the two are separate classes, so
     * a method that takes one cannot take the other.
     */
    public static class MedalListBean {
        private String id;
        private String name;
        private String node;
        private String isHaving;
        private String medal_img;
        private String medal_img_gray;
        /**
         * Like HangerListBean.select, this is a primitive boolean that defaults to false. Setting
         * it on one item leaves the others unchanged, so keeping a single selection is up to the
         * caller.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public String getIsHaving() {
            return isHaving;
        }

        public void setIsHaving(String isHaving) {
            this.isHaving = isHaving;
        }

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }

        public String getMedal_img_gray() {
            return medal_img_gray;
        }

        public void setMedal_img_gray(String medal_img_gray) {
            this.medal_img_gray = medal_img_gray;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class UserInfoBean {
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

        /**
         * Carries an id next to the image. Matching getUser_hanger().getId() against
         * HangerListBean.getId() is a String comparison, so it needs equals rather than ==.
         */
        public static class UserHangerBean {
            private String id;
            private String image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Follows the same pattern as UserHangerBean: an id plus medal_img, comparable with
         * MedalListBean.getId() by equals. getUser_medal_show() returns null when this was never
         * set.
         */
        public static class UserMedalShowBean {
            private String id;
            private String medal_img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMedal_img() {
                return medal_img;
            }

            public void setMedal_img(String medal_img) {
                this.medal_img = medal_img;
            }
        }
    }
}
