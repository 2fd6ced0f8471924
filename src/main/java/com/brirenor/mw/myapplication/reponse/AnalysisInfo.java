/*
 * Data holder for one analysis record, with snake_case field names that follow the reply's keys.
 * Besides id, title, time and the two tag strings, it nests the author in UserInfoBean. That class
 * in turn holds the head photo, name, hanger image and shown medal image. Every value is a string
 * or a nested object, so times and tags reach callers as raw text.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One analysis (观点) row of getAnalysisList.
 */
public class AnalysisInfo {
    private String addtime;
    private String id;
    private String post_k_tag;
    private String post_l_tag;
    private String title;
    /**
     * Stays null until it is set, so readers must check it before reaching into the author's
     * fields.
     */
    private UserInfoBean user_info;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_k_tag() {
        return post_k_tag;
    }

    public void setPost_k_tag(String post_k_tag) {
        this.post_k_tag = post_k_tag;
    }

    public String getPost_l_tag() {
        return post_l_tag;
    }

    public void setPost_l_tag(String post_l_tag) {
        this.post_l_tag = post_l_tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Author profile nested in each record. Beans with the same shape are declared separately in
     * AttentionInfo and CollectFxBean, so these types can't be swapped for one another.
     */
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
         * Holds one hanger image address for the author.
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

        /**
         * Holds one address, the image of the medal the author shows.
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
